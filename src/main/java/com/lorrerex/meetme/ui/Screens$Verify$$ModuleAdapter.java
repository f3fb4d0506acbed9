/*
 * Lets Dagger 1 use Screens.Verify as a complete, non-library module that injects only
 * VerifyLayout. Verify is stateless with a no-argument constructor, so newModule can build one
 * whenever needed.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$Verify$$ModuleAdapter extends ModuleAdapter<Screens.Verify> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.verify.VerifyLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$Verify$$ModuleAdapter() {
    super(Screens.Verify.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.Verify newModule() {
    return new Screens.Verify();
  }
}
