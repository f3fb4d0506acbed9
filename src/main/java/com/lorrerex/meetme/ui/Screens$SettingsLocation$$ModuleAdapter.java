/*
 * Lets Dagger 1 use Screens.SettingsLocation as a complete, non-library module whose only
 * injection target is SettingsLocationLayout. The screen has no state and a no-argument
 * constructor, so newModule can build it with no outside input.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$SettingsLocation$$ModuleAdapter extends ModuleAdapter<Screens.SettingsLocation> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.settings.SettingsLocationLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$SettingsLocation$$ModuleAdapter() {
    super(Screens.SettingsLocation.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.SettingsLocation newModule() {
    return new Screens.SettingsLocation();
  }
}
