/*
 * Lets Dagger build and field-inject TrackingService. attach must run first, requesting the
 * UserPreferences, SyncHandler and WakefulIntentService members bindings from the Linker.
 * getDependencies lists them for linking. injectMembers fills the two @Inject fields from those
 * bindings, then delegates to the supertype binding. get constructs a new service and injects it
 * in one step.
 */
package com.lorrerex.meetme.background;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.data.api.handlers.SyncHandler;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A binding class for {@link TrackingService}.
 */
public final class TrackingService$$InjectAdapter extends Binding<TrackingService> implements Provider<TrackingService>, MembersInjector<TrackingService> {
  private Binding<UserPreferences> userPreferences;
  private Binding<SyncHandler> syncHandler;
  private Binding<WakefulIntentService> supertype;

  public TrackingService$$InjectAdapter() {
    // false means non-singleton; the members/ key is the one used when injecting an already
    // constructed service.
    super("com.lorrerex.meetme.background.TrackingService", "members/com.lorrerex.meetme.background.TrackingService", false, TrackingService.class);
  }

  @Override
  public void attach(Linker linker) {
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", TrackingService.class, getClass().getClassLoader());
    syncHandler = (Binding<SyncHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.SyncHandler", TrackingService.class, getClass().getClassLoader());
    // false and true let WakefulIntentService resolve with no @Inject fields of its own and keep
    // it from being reported as unused.
    supertype = (Binding<WakefulIntentService>) linker.requestBinding("members/com.commonsware.cwac.wakeful.WakefulIntentService", TrackingService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(syncHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public TrackingService get() {
    TrackingService result = new TrackingService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(TrackingService object) {
    // The two fields are set before the supertype step, and both are package-private so this class
    // can assign them.
    object.userPreferences = userPreferences.get();
    object.syncHandler = syncHandler.get();
    supertype.injectMembers(object);
  }

}
