/*
 * Fills the @Inject fields of a NewMeetingLayout from Dagger's object graph. attach looks up one
 * binding per dependency through the Linker. getDependencies hands those bindings to the graph for
 * linking. injectMembers reads each binding into the matching package-visible field and then
 * passes the object to the FormsLayout members binding. attach has to run before injectMembers,
 * because every binding field stays null until then.
 */
package com.lorrerex.meetme.ui.layouts.new_meeting;

import android.app.ActionBar;
import android.support.v4.app.FragmentManager;

import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.layouts.FormsLayout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

/**
 * A {@code Binding<NewMeetingLayout>} implementation which satisfies
 * Dagger's infrastructure requirements including:
 * <ul>
 * <li>Response to requests for {@code Binding<NewMeetingLayout>}.
 * <li>Member injection for the supertype.
 * <li>Injecting all {@code @Inject}-annotated fields declared by the type and its supertypes.
 * </ul>
 */
public final class NewMeetingLayout$$InjectAdapter extends Binding<NewMeetingLayout> implements MembersInjector<NewMeetingLayout> {
  /**
   * One binding per injected field of NewMeetingLayout; attach sets them and injectMembers reads
   * them.
   */
  private Binding<Flow> flow;
  private Binding<MeetingsHandler> meetingsHandler;
  private Binding<MenuManager> menuManager;
  private Binding<ActionBar> actionBar;
  private Binding<FragmentManager> fragmentManager;
  private Binding<UserPreferences> userPreferences;
  private Binding<EventBus> eventBus;
  /**
   * Covers the fields that FormsLayout declares itself, so they are not listed here.
   */
  private Binding<FormsLayout> supertype;

  public NewMeetingLayout$$InjectAdapter() {
    // The null provide key means this binding only injects into an existing NewMeetingLayout and
    // is never asked to construct one; the "members/" key names that role, and false marks it as
    // not a singleton.
    super(null, "members/com.lorrerex.meetme.ui.layouts.new_meeting.NewMeetingLayout", false, NewMeetingLayout.class);
  }

  @Override public void attach(Linker linker) {
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", NewMeetingLayout.class, getClass().getClassLoader());
    meetingsHandler = (Binding<MeetingsHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", NewMeetingLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", NewMeetingLayout.class, getClass().getClassLoader());
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", NewMeetingLayout.class, getClass().getClassLoader());
    fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", NewMeetingLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", NewMeetingLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", NewMeetingLayout.class, getClass().getClassLoader());
    // The superclass is requested by its members key, so FormsLayout's own fields are filled
    // through their own binding; the false flag accepts a superclass that has no injectable
    // fields.
    supertype = (Binding<FormsLayout>) linker.requestBinding("members/com.lorrerex.meetme.ui.layouts.FormsLayout", NewMeetingLayout.class, getClass().getClassLoader(), false, true);
  }

  /**
   * All eight bindings go into injectMembersBindings and none into getBindings, since this adapter
   * only injects fields and never provides an instance.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(flow);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(fragmentManager);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(supertype);
  }

  /**
   * Fields of this class are set first and the FormsLayout fields last, through the supertype
   * binding.
   */
  @Override public void injectMembers(NewMeetingLayout object) {
    object.flow = flow.get();
    object.meetingsHandler = meetingsHandler.get();
    object.menuManager = menuManager.get();
    object.actionBar = actionBar.get();
    object.fragmentManager = fragmentManager.get();
    object.userPreferences = userPreferences.get();
    object.eventBus = eventBus.get();
    supertype.injectMembers(object);
  }

}
