/*
 * Lets Dagger 1 use Screens.Settings as a complete, non-library module that injects only
 * SettingsLayout. Settings holds no state and has a no-argument constructor, so newModule can make
 * it.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$Settings$$ModuleAdapter extends ModuleAdapter<Screens.Settings> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.settings.SettingsLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$Settings$$ModuleAdapter() {
    super(Screens.Settings.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.Settings newModule() {
    return new Screens.Settings();
  }
}
