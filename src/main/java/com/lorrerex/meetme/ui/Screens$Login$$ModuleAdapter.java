/*
 * Lets Dagger 1 treat Screens.Login as a complete, non-library module whose only injection target
 * is LoginLayout. Login has a no-argument constructor and no state, so newModule can build the
 * module without outside input.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$Login$$ModuleAdapter extends ModuleAdapter<Screens.Login> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.login.LoginLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$Login$$ModuleAdapter() {
    super(Screens.Login.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.Login newModule() {
    return new Screens.Login();
  }
}
