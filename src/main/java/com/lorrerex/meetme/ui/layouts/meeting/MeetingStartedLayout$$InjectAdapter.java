/*
 * Lets Dagger fill the injectable fields of an existing MeetingStartedLayout, and then those of
 * its SlidingUpPanelLayout superclass. attach() asks the Linker for one binding per field plus the
 * superclass members binding. getDependencies() reports those bindings so the graph can link them.
 * injectMembers() reads a value from each binding into the matching field. attach() must run
 * before injectMembers(), because until then every binding field is null.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import android.app.ActionBar;
import android.support.v4.app.FragmentManager;

import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Set;

/**
 * A {@link dagger.internal.Binding} for {@link com.lorrerex.meetme.ui.layouts.meeting.MeetingStartedLayout
 * com.lorrerex.meetme.ui.layouts.meeting.MeetingStartedLayout} to support field and method injections.
 * <p>
 * <em>This is an implementation detail of the Dagger injector, and should not
 * be referenced by application code.</em>
 */
public final class MeetingStartedLayout$$InjectAdapter extends Binding<MeetingStartedLayout>
    implements MembersInjector<MeetingStartedLayout> {
  private Binding<Flow> flow;
  private Binding<MenuManager> menuManager;
  private Binding<ActionBar> actionBar;
  private Binding<FragmentManager> fragmentManager;
  private Binding<MeetingModel> meeting;
  private Binding<UserPreferences> userPreferences;
  private Binding<EventBus> eventBus;
  private Binding<MeetingsHandler> meetingsHandler;
  private Binding<com.sothree.slidinguppanel.SlidingUpPanelLayout> supertype;

  public MeetingStartedLayout$$InjectAdapter() {
    // The provider key is null and the binding is not a singleton, so this adapter cannot create a
    // layout; it can only inject members into a layout it is given. The members key names the
    // layout class.
    super(null, "members/com.lorrerex.meetme.ui.layouts.meeting.MeetingStartedLayout", false, MeetingStartedLayout.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    // Each key is the fully qualified type name of a field, and MeetingStartedLayout is passed as
    // the class that requires it.
    flow = (Binding<Flow>) linker.requestBinding("flow.Flow", MeetingStartedLayout.class, getClass().getClassLoader());
    menuManager = (Binding<MenuManager>) linker.requestBinding("com.lorrerex.meetme.ui.MenuManager", MeetingStartedLayout.class, getClass().getClassLoader());
    actionBar = (Binding<ActionBar>) linker.requestBinding("android.app.ActionBar", MeetingStartedLayout.class, getClass().getClassLoader());
    fragmentManager = (Binding<FragmentManager>) linker.requestBinding("android.support.v4.app.FragmentManager", MeetingStartedLayout.class, getClass().getClassLoader());
    meeting = (Binding<MeetingModel>) linker.requestBinding("com.lorrerex.meetme.data.models.MeetingModel", MeetingStartedLayout.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", MeetingStartedLayout.class, getClass().getClassLoader());
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MeetingStartedLayout.class, getClass().getClassLoader());
    meetingsHandler = (Binding<MeetingsHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.MeetingsHandler", MeetingStartedLayout.class, getClass().getClassLoader());
    // This key has the "members/" prefix, so it asks for the binding that injects the superclass's
    // members rather than one that provides an instance. The trailing flags relax the rules for
    // finding that binding.
    supertype = (Binding<SlidingUpPanelLayout>) linker.requestBinding("members/com.sothree.slidinguppanel.SlidingUpPanelLayout", MeetingStartedLayout.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Every dependency goes into injectMembersBindings and none into getBindings, since nothing is
   * constructor-injected here.
   */
  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(flow);
    injectMembersBindings.add(menuManager);
    injectMembersBindings.add(actionBar);
    injectMembersBindings.add(fragmentManager);
    injectMembersBindings.add(meeting);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(meetingsHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public void injectMembers(MeetingStartedLayout object) {
    // Each get() returns the value the linked binding provides at this moment, so fields receive
    // whatever scope behaviour their bindings have.
    object.flow = flow.get();
    object.menuManager = menuManager.get();
    object.actionBar = actionBar.get();
    object.fragmentManager = fragmentManager.get();
    object.meeting = meeting.get();
    object.userPreferences = userPreferences.get();
    object.eventBus = eventBus.get();
    object.meetingsHandler = meetingsHandler.get();
    // Superclass members are injected after this class's own fields.
    supertype.injectMembers(object);
  }

}
