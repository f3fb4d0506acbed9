/*
 * Registers MeetMeModule's two provider methods with Dagger's object graph. The constructor hands
 * the module's injects, includes and flags to ModuleAdapter, and getBindings adds one
 * ProvidesBinding per method under a key that is the fully qualified type name. Each binding keeps
 * the module instance and calls the matching method on get().
 */
package com.lorrerex.meetme;

import com.lorrerex.meetme.data.DataModule;
import com.lorrerex.meetme.data.location.LocationModule;
import com.lorrerex.meetme.ui.UiModule;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import de.greenrobot.event.EventBus;

import javax.inject.Provider;

/**
 * A manifest of {@code @Provides} methods for {@link MeetMeModule}.
 */
public final class MeetMeModule$$ModuleAdapter extends ModuleAdapter<MeetMeModule> {
  private static final String[] INJECTS = {
      "members/com.lorrerex.meetme.ui.activities.MainActivity",
  };
  private static final Class<?>[] STATIC_INJECTIONS = {
  };
  private static final Class<?>[] INCLUDES = {
      UiModule.class,
      DataModule.class,
      LocationModule.class,
  };

  public MeetMeModule$$ModuleAdapter() {
    // complete=true means every dependency must resolve inside this module and its includes;
    // library=true stops Dagger reporting bindings that nothing uses.
    super(MeetMeModule.class, INJECTS, STATIC_INJECTIONS, 
        false /*overrides*/, 
        INCLUDES, 
        true /*complete*/, 
        true /*library*/ );
  }

  @Override public void getBindings(BindingsGroup map, MeetMeModule module) {
    map.contributeProvidesBinding("com.lorrerex.meetme.MeetMeApp",
        new ProvideApplicationProvidesAdapter(module));
    map.contributeProvidesBinding("de.greenrobot.event.EventBus",
        new ProvideEventBusProvidesAdapter(module));
  }

  public static final class ProvideApplicationProvidesAdapter extends ProvidesBinding<MeetMeApp> implements Provider<MeetMeApp> {
    private final MeetMeModule module;

    public ProvideApplicationProvidesAdapter(MeetMeModule module) {
      // The true argument marks the binding as a singleton, matching @Singleton on
      // provideApplication, so the graph keeps the first result instead of calling get() again.
      super("com.lorrerex.meetme.MeetMeApp", true, "com.lorrerex.meetme.MeetMeModule", "provideApplication");
      this.module = module;
      // Library status is also set per binding so an unused provider is not reported as an error.
      setLibrary(true);
    }

    @Override public MeetMeApp get() {
      return module.provideApplication();
    }
  }

  public static final class ProvideEventBusProvidesAdapter extends ProvidesBinding<EventBus> implements Provider<EventBus> {
    private final MeetMeModule module;

    public ProvideEventBusProvidesAdapter(MeetMeModule module) {
      super("de.greenrobot.event.EventBus", true, "com.lorrerex.meetme.MeetMeModule", "provideEventBus");
      this.module = module;
      setLibrary(true);
    }

    @Override public EventBus get() {
      return module.provideEventBus();
    }
  }
}
