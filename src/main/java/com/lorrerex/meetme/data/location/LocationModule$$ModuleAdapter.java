/*
 * Registers LocationModule's single provision with Dagger 1's runtime: getBindings contributes one
 * binding keyed by the tracker's class name. The linker attaches the binding before serving it, so
 * attach fetches the app and preferences bindings first, and get passes their values to
 * provideDeviceLocationTracking.
 */
package com.lorrerex.meetme.data.location;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import dagger.internal.Binding;
import dagger.internal.BindingsGroup;
import dagger.internal.Linker;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import java.util.Set;

import javax.inject.Provider;

public final class LocationModule$$ModuleAdapter extends ModuleAdapter<LocationModule> {
  private static final String[] INJECTS = { };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public LocationModule$$ModuleAdapter() {
    // Arguments: no injection targets, no static injections, not overriding, no includes, complete
    // false and library true, matching LocationModule's annotation.
    super(LocationModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public LocationModule newModule() {
    return new LocationModule();
  }

  @Override public void getBindings(BindingsGroup map, LocationModule module) {
    map.contributeProvidesBinding("com.lorrerex.meetme.data.location.DeviceLocationTracking", new ProvideDeviceLocationTrackingProvidesAdapter(module));
  }

  public static final class ProvideDeviceLocationTrackingProvidesAdapter extends ProvidesBinding<DeviceLocationTracking> implements Provider<DeviceLocationTracking> {
    private final LocationModule module;
    private Binding<MeetMeApp> app;
    private Binding<UserPreferences> userPreferences;

    public ProvideDeviceLocationTrackingProvidesAdapter(LocationModule module) {
      // The true flag marks the binding singleton, matching @Singleton on the method; the last two
      // strings name the module and method that provide it.
      super("com.lorrerex.meetme.data.location.DeviceLocationTracking", true, "com.lorrerex.meetme.data.location.LocationModule", "provideDeviceLocationTracking");
      this.module = module;
      // A library binding is not reported when nothing in the graph injects it.
      setLibrary(true);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
      // Keys are fully qualified class names; the requesting class and its loader let the linker
      // report and load the requested type.
      app = (Binding<MeetMeApp>) linker.requestBinding("com.lorrerex.meetme.MeetMeApp", LocationModule.class, getClass().getClassLoader());
      userPreferences = (Binding<UserPreferences>) linker.requestBinding("com.lorrerex.meetme.data.persistence.UserPreferences", LocationModule.class, getClass().getClassLoader());
    }

    /**
     * Both dependencies are listed so graph validation checks they are bound, since this module
     * provides neither.
     */
    @Override public void getDependencies(Set<Binding<?>> bindings, Set<Binding<?>> injectMembersBindings) {
      bindings.add(app);
      bindings.add(userPreferences);
    }

    @Override public DeviceLocationTracking get() {
      // Calls the module method on each get; keeping one instance is left to the linker's
      // singleton handling.
      return module.provideDeviceLocationTracking(app.get(), userPreferences.get());
    }
  }
}
