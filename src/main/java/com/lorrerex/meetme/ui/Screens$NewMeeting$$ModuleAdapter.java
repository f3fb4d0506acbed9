/*
 * Lets Dagger 1 use Screens.NewMeeting as a complete, non-library module whose sole injection
 * target is NewMeetingLayout. NewMeeting is stateless with a no-argument constructor, so newModule
 * can create it directly.
 */
package com.lorrerex.meetme.ui;

import dagger.internal.ModuleAdapter;

@SuppressWarnings("unchecked")
public final class Screens$NewMeeting$$ModuleAdapter extends ModuleAdapter<Screens.NewMeeting> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.new_meeting.NewMeetingLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$NewMeeting$$ModuleAdapter() {
    super(Screens.NewMeeting.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public Screens.NewMeeting newModule() {
    return new Screens.NewMeeting();
  }
}
