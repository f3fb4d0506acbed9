/*
 * Lets Dagger 1 use Screens.Register as a complete, non-library module that injects only
 * RegisterLayout. The screen has no fields and a no-argument constructor, so newModule can build
 * one on demand.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$Register$$ModuleAdapter extends ModuleAdapter<Screens.Register> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.register.RegisterLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$Register$$ModuleAdapter() {
    super(Screens.Register.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.Register newModule() {
    return new Screens.Register();
  }
}
