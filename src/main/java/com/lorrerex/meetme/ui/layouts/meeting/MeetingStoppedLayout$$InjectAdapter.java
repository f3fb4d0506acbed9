/*
 * Fills the eight injected fields of MeetingStoppedLayout from the Dagger object graph, then
 * passes the same object to BetterViewAnimator's members binding so the inherited fields are
 * filled too. The linker first calls attach, which resolves one binding per field by its type key.
 * getDependencies then reports those bindings so the graph can be checked and linked. Only after
 * that may injectMembers run, since it reads every field that attach set. This adapter supplies
 * field injection only; it never constructs the layout, which the view system creates.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import android.app.ActionBar;
import android.app.Activity;

import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

public final class MeetingStoppedLayout$$InjectAdapter extends Binding<MeetingStoppedLayout> implements MembersInjector<MeetingStoppedLayout> {
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<Activity> activity;
  private Binding<ActionBar> actionBar;
  private Binding<MeetingModel> meeting;
  private Binding<UserPreferences> userPreferences;
  private Binding<EventBus> eventBus;
  private Binding<MeetingsHandler> meetingsHandler;
  private Binding<BetterViewAnimator> supertype;

  public MeetingStoppedLayout$$InjectAdapter() {
    // A null provide key with a members key means the graph can inject fields into an existing
    // MeetingStoppedLayout but cannot provide one, and false marks the binding as not a singleton.
    super(null, "members/com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout", false, MeetingStoppedLayout.class);
  }

  @Override
  public void attach(Linker linker) {
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", MeetingStoppedLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", MeetingStoppedLayout.class, getClass().getClassLoader());
    activity = (Binding<Activity>) linker.requestBinding("android.app.Activity", MeetingStoppedLayout.class, getClass().getClassLoader());
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", MeetingStoppedLayout.class, getClass().getClassLoader());
    meeting = (Binding<MeetingModel>) linker.requestBinding("com.lorrerex.meetme.data.models.MeetingModel", MeetingStoppedLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", MeetingStoppedLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MeetingStoppedLayout.class, getClass().getClassLoader());
    meetingsHandler = (Binding<MeetingsHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", MeetingStoppedLayout.class, getClass().getClassLoader());
    // The members key asks for the parent class's field injection rather than for an instance of
    // BetterViewAnimator, so the inherited fields are handled by that class's own binding.
    supertype = (Binding<BetterViewAnimator>) linker.requestBinding("members/com.lorrerex.meetme.ui.misc.BetterViewAnimator", MeetingStoppedLayout.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every binding goes into the members set and none into getBindings, because this adapter only
    // sets fields and never calls a constructor.
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(activity);
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(meeting);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MeetingStoppedLayout object) {
    // Each get() reads a binding resolved in attach, so calling this before attach would
    // dereference null fields.
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.activity = activity.get();
    object.actionBar = actionBar.get();
    object.meeting = meeting.get();
    object.userPreferences = userPreferences.get();
    object.eventBus = eventBus.get();
    object.meetingsHandler = meetingsHandler.get();
    // The parent's fields are injected last, after all of this class's own fields are set.
    supertype.injectMembers(object);
  }

}
