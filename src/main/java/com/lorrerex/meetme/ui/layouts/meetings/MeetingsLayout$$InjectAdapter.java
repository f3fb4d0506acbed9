/*
 * Supplies values from the dependency graph to MeetingsLayout's injected fields. attach asks the
 * linker for one binding per field, plus a members binding for the parent BetterViewAnimator.
 * getDependencies reports all nine so the graph can resolve them. injectMembers copies each
 * binding's value into the matching field and then lets the parent binding fill the inherited
 * members. attach must run before the other two methods, since both read the bindings it stores.
 */
package com.lorrerex.meetme.ui.layouts.meetings;

import android.app.ActionBar;

import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

public final class MeetingsLayout$$InjectAdapter extends Binding<MeetingsLayout> implements MembersInjector<MeetingsLayout> {
  private Binding<ActionBar> actionBar;
  private Binding<Flow> flow;
  private Binding<MeetingsHandler> meetingsHandler;
  private Binding<EventBus> eventBus;
  private Binding<MenuManager> menuManager;
  private Binding<MeetingPreferences> meetingPreferences;
  private Binding<ChatPreferences> chatPreferences;
  private Binding<UserPreferences> userPreferences;
  /**
   * Binding for the parent class's members, used to fill inherited fields after this class's own.
   */
  private Binding<BetterViewAnimator> supertype;

  public MeetingsLayout$$InjectAdapter() {
    // Only a members key is given, so this binding fills the fields of an existing MeetingsLayout
    // instead of creating one; false marks it as not a singleton.
    super(null, "members/com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout", false, MeetingsLayout.class);
  }

  @Override @SuppressWarnings("unchecked") public void attach(Linker linker) {
    // Each key is the field's type name, and MeetingsLayout is passed as the class that requires
    // it.
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", MeetingsLayout.class, getClass().getClassLoader());
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", MeetingsLayout.class, getClass().getClassLoader());
    meetingsHandler = (Binding<MeetingsHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", MeetingsLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MeetingsLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", MeetingsLayout.class, getClass().getClassLoader());
    meetingPreferences = (Binding<MeetingPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.MeetingPreferences", MeetingsLayout.class, getClass().getClassLoader());
    chatPreferences = (Binding<ChatPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.ChatPreferences", MeetingsLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", MeetingsLayout.class, getClass().getClassLoader());
    // Unlike the field bindings, this request passes extra flags so that a parent class without
    // injectable members of its own is still accepted.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator", MeetingsLayout.class, getClass().getClassLoader(), false, true);
  }

  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into the get set, because each one is used
    // only to fill fields.
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(flow);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(meetingPreferences);
    injectMembersBindings.add(chatPreferences);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override public void injectMembers(MeetingsLayout object) {
    object.actionBar = actionBar.get();
    object.flow = flow.get();
    object.meetingsHandler = meetingsHandler.get();
    object.eventBus = eventBus.get();
    object.menuManager = menuManager.get();
    object.meetingPreferences = meetingPreferences.get();
    object.chatPreferences = chatPreferences.get();
    object.userPreferences = userPreferences.get();
    // The parent's members are injected last, after this class's own fields.
    supertype.injectMembers(object);
  }
}
