package com.lorrerex.meetme.ui.maps;

import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.greenrobot.event.EventBus;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding is a single configured binding with Dagger. A linked binding consists of a
 * `factory` for a type and that type's {@linkplain Binding#getDependencies dependencies}.
 */
public final class MeetingMapFragment$$InjectAdapter extends Binding<MeetingMapFragment> implements Provider<MeetingMapFragment>, MembersInjector<MeetingMapFragment> {
  private Binding<EventBus> eventBus;
  private Binding<UserPreferences> userPreferences;
  private Binding<MeetingPreferences> meetingPreferences;
  private Binding<BaseMapFragment> supertype;

  public MeetingMapFragment$$InjectAdapter() {
    // Unlike the VerifyLayout adapter, both keys are given, so this binding can also construct the
    // fragment through get().
    super("com.lorrerex.meetme.ui.maps.MeetingMapFragment", "members/com.lorrerex.meetme.ui.maps.MeetingMapFragment", false, MeetingMapFragment.class);
  }

  /**
   * Used internally to link bindings/providers together at run time
   * according to their dependency graph.
   */
  @Override public void attach(Linker linker) {
    // Each call resolves one dependency by key; the fragment's class loader is used to find the
    // matching adapters.
    eventBus = (Binding<EventBus>) linker.requestBinding("de.greenrobot.event.EventBus", MeetingMapFragment.class, getClass().getClassLoader());
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", MeetingMapFragment.class, getClass().getClassLoader());
    meetingPreferences = (Binding<MeetingPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.MeetingPreferences", MeetingMapFragment.class, getClass().getClassLoader());
    // The BaseMapFragment members binding is requested so that injection of the superclass's
    // fields runs too.
    supertype = (Binding<BaseMapFragment>) linker.requestBinding("members/com.lorrerex.meetme.ui.maps.BaseMapFragment", MeetingMapFragment.class, getClass().getClassLoader(), false, true);
  }

  /**
   * Used internally gather a complete list of the transitive dependencies
   * of bindings and providers.
   */
  @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every requested binding is listed so the graph can check and link all of them.
    injectMembersBindings.add(eventBus);
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(meetingPreferences);
    injectMembersBindings.add(supertype);
  }

  @Override public MeetingMapFragment get() {
    // A fragment built here has no arguments Bundle, unlike those made by getInstance.
    MeetingMapFragment result = new MeetingMapFragment();
    injectMembers(result);
    return result;
  }

  @Override public void injectMembers(MeetingMapFragment object) {
    object.eventBus = eventBus.get();
    object.userPreferences = userPreferences.get();
    object.meetingPreferences = meetingPreferences.get();
    // The superclass's members are injected after this class's own fields.
    supertype.injectMembers(object);
  }
}
