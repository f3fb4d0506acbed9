/*
 * Lets Dagger 1 use Screens.Meetings as a complete, non-library module that injects only
 * MeetingsLayout. Meetings has no state and a no-argument constructor, so newModule can create the
 * module without any input.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$Meetings$$ModuleAdapter extends ModuleAdapter<Screens.Meetings> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$Meetings$$ModuleAdapter() {
    super(Screens.Meetings.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.Meetings newModule() {
    return new Screens.Meetings();
  }
}
