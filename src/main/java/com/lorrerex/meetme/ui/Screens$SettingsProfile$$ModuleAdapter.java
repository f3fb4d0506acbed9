/*
 * Lets Dagger 1 use Screens.SettingsProfile as a complete, non-library module whose only injection
 * target is SettingsProfileLayout. The screen holds no fields and has a no-argument constructor,
 * so newModule can create it with no outside input.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$SettingsProfile$$ModuleAdapter extends ModuleAdapter<Screens.SettingsProfile> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.settings.SettingsProfileLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$SettingsProfile$$ModuleAdapter() {
    super(Screens.SettingsProfile.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.SettingsProfile newModule() {
    return new Screens.SettingsProfile();
  }
}
