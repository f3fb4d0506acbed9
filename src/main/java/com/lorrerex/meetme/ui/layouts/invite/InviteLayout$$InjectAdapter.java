/*
 * Dagger members-injector for InviteLayout. attach asks the Linker for a binding for each injected
 * field type and for the BetterViewAnimator supertype. getDependencies reports all of them as
 * members-injection dependencies. injectMembers copies each binding's value into the layout's
 * fields and then lets the supertype binding inject its own members. attach must run before the
 * other two methods, because until then every binding field is null.
 */
package com.lorrerex.meetme.ui.layouts.invite;

import android.app.ActionBar;

import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

public final class InviteLayout$$InjectAdapter extends Binding<InviteLayout> implements MembersInjector<InviteLayout> {
  private Binding<ActionBar> actionBar;
  private Binding<Flow> flow;
  private Binding<MeetingsHandler> meetingsHandler;
  private Binding<MeetingModel> meeting;
  private Binding<UserPreferences> userPreferences;
  private Binding<MenuManager> menuManager;
  private Binding<EventBus> eventBus;
  private Binding<ContactPreferences> contactPreferences;
  private Binding<LoginHandler> loginHandler;
  private Binding<BetterViewAnimator> supertype;

  public InviteLayout$$InjectAdapter() {
    // A null provide key together with the members/ key means this binding only fills fields of an
    // InviteLayout built elsewhere; it is not a singleton, and InviteLayout is recorded as what
    // required it.
    super(null, "members/com.lorrerex.meetme.ui.layouts.invite.InviteLayout", false, InviteLayout.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified name of the field's type, so whichever module provides that
    // type supplies the value, looked up with the class loader that loaded this adapter.
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", InviteLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", InviteLayout.class, getClass().getClassLoader());
    meetingsHandler = (Binding<MeetingsHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", InviteLayout.class, getClass().getClassLoader());
    meeting = (Binding<MeetingModel>) linker.requestBinding("com.lorrerex.meetme.data.models.MeetingModel", InviteLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", InviteLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", InviteLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", InviteLayout.class, getClass().getClassLoader());
    contactPreferences = (Binding<ContactPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.ContactPreferences", InviteLayout.class, getClass().getClassLoader());
    loginHandler = (Binding<LoginHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.LoginHandler", InviteLayout.class, getClass().getClassLoader());
    // The members/ key asks for the superclass's field injector instead of a provider; the false
    // flag lets that binding stand even if BetterViewAnimator has no injected fields.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator", InviteLayout.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(meeting);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(contactPreferences);
    injectMembersBindings.add(loginHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(InviteLayout object) {
    // get is called on every injection, so whether two layouts share an instance depends on each
    // provider's scope.
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.meetingsHandler = meetingsHandler.get();
    object.meeting = meeting.get();
    object.userPreferences = userPreferences.get();
    object.menuManager = menuManager.get();
    object.eventBus = eventBus.get();
    object.contactPreferences = contactPreferences.get();
    object.loginHandler = loginHandler.get();
    // The superclass's fields are filled last, after all of InviteLayout's own fields.
    supertype.injectMembers(object);
  }
}
