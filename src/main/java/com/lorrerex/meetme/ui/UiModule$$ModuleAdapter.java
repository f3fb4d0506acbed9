/*
 * Lets Dagger 1 build UiModule's bindings without reflection, naming the two map fragments the
 * module may inject and contributing a binding each for AppContainer and MenuManager. Neither
 * provision takes dependencies, so the bindings have no attach step and get calls the module
 * method directly.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

/**
 * Dagger module adapter for UiModule, listing its injection targets and its two provisions.
 */
public final class UiModule$$ModuleAdapter extends ModuleAdapter<UiModule> {
  /**
   * The members/ prefix asks for field injection of these fragment types, matching injects on
   * UiModule.
   */
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.maps.MeetingMapFragment", "members/com.lorrerex.meetme.ui.maps.NewMeetingMapFragment", };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public UiModule$$ModuleAdapter() {
    // complete false and library true, as set on UiModule's annotation.
    super(UiModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
  }

  @Override public UiModule newModule() {
    return new UiModule();
  }

  @Override public void getBindings(BindingsGroup map, UiModule module) {
    map.contributeProvidesBinding("com.lorrerex.meetme.ui.AppContainer", new ProvideAppContainerProvidesAdapter(module));
    map.contributeProvidesBinding("com.lorrerex.meetme.ui.MenuManager", new ProvideMenuManagerProvidesAdapter(module));
  }

  public static final class ProvideAppContainerProvidesAdapter extends ProvidesBinding<AppContainer> implements Provider<AppContainer> {
    private final UiModule module;

    public ProvideAppContainerProvidesAdapter(UiModule module) {
      // The singleton flag is true, so the graph keeps one AppContainer and one MenuManager and
      // every screen changes the same menu state.
      super("com.lorrerex.meetme.ui.AppContainer", true, "com.lorrerex.meetme.ui.UiModule", "provideAppContainer");
      this.module = module;
      setLibrary(true);
    }

    @Override public AppContainer get() {
      // Builds a new container each call; the singleton flag is what keeps it to one.
      return module.provideAppContainer();
    }
  }

  public static final class ProvideMenuManagerProvidesAdapter extends ProvidesBinding<MenuManager> implements Provider<MenuManager> {
    private final UiModule module;

    public ProvideMenuManagerProvidesAdapter(UiModule module) {
      super("com.lorrerex.meetme.ui.MenuManager", true, "com.lorrerex.meetme.ui.UiModule", "provideMenuManager");
      this.module = module;
      setLibrary(true);
    }

    @Override public MenuManager get() {
      // Like AppContainer's adapter, this calls the module for each get and relies on the
      // singleton flag for sharing.
      return module.provideMenuManager();
    }
  }
}
