/*
 * Lets Dagger build and field-inject GcmRegistrationService. attach must run first: it asks the
 * Linker for the UserPreferences and SyncHandler bindings and for the members binding of
 * WakefulIntentService. getDependencies reports all three so the graph can check and link them.
 * injectMembers sets the two package-private @Inject fields, then passes the object to the
 * supertype binding for fields declared higher up. get creates the service with its no-arg
 * constructor and injects it.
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
 * A binding class for {@link GcmRegistrationService}.
 */
public final class GcmRegistrationService$$InjectAdapter extends Binding<GcmRegistrationService> implements Provider<GcmRegistrationService>, MembersInjector<GcmRegistrationService> {
  private Binding<UserPreferences> userPreferences;
  private Binding<SyncHandler> syncHandler;
  private Binding<WakefulIntentService> supertype;

  public GcmRegistrationService$$InjectAdapter() {
    // false marks the binding as not a singleton; the members/ key is the one looked up when an
    // existing instance is injected.
    super("com.lorrerex.meetme.background.GcmRegistrationService", "members/com.lorrerex.meetme.background.GcmRegistrationService", false, GcmRegistrationService.class);
  }

  @Override
  public void attach(Linker linker) {
    userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", GcmRegistrationService.class, getClass().getClassLoader());
    syncHandler = (Binding<SyncHandler>) linker.requestBinding("com.lorrerex.meetme.data.api.handlers.SyncHandler", GcmRegistrationService.class, getClass().getClassLoader());
    // The trailing false and true let the superclass resolve even though it declares no @Inject
    // fields, and keep it from being reported as unused.
    supertype = (Binding<WakefulIntentService>) linker.requestBinding("members/com.commonsware.cwac.wakeful.WakefulIntentService", GcmRegistrationService.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // All three go in the members set because nothing is passed to the constructor.
    injectMembersBindings.add(userPreferences);
    injectMembersBindings.add(syncHandler);
    injectMembersBindings.add(supertype);
  }

  @Override
  public GcmRegistrationService get() {
    GcmRegistrationService result = new GcmRegistrationService();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(GcmRegistrationService object) {
    object.userPreferences = userPreferences.get();
    object.syncHandler = syncHandler.get();
    supertype.injectMembers(object);
  }

}
