/*
 * Lets Dagger 1 use Screens.SettingsPassword as a complete, non-library module whose only
 * injection target is SettingsPasswordLayout. The screen carries no state and has a no-argument
 * constructor, so newModule can build it with no outside input.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$SettingsPassword$$ModuleAdapter extends ModuleAdapter<Screens.SettingsPassword> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.settings.SettingsPasswordLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$SettingsPassword$$ModuleAdapter() {
    super(Screens.SettingsPassword.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.SettingsPassword newModule() {
    return new Screens.SettingsPassword();
  }
}
