/*
 * Connects Screens.InviteToStartedMeeting to Dagger 1. The module may inject only InviteLayout,
 * and getBindings adds a MeetingModel binding that forwards each request to the screen's
 * provideMeeting. The screen cannot be built without a meeting, so the graph must be given that
 * screen object as the module instance.
 */
package com.lorrerex.meetme.ui;

import com.lorrerex.meetme.data.models.MeetingModel;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class Screens$InviteToStartedMeeting$$ModuleAdapter extends ModuleAdapter<Screens.InviteToStartedMeeting> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.invite.InviteLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$InviteToStartedMeeting$$ModuleAdapter() {
    // Arguments are the module class, its inject keys, no static injections, no overrides, no
    // includes, complete on and library off.
    super(Screens.InviteToStartedMeeting.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, Screens.InviteToStartedMeeting module) {
    map.contributeProvidesBinding("com.lorrerex.meetme.data.models.MeetingModel", new ProvideMeetingProvidesAdapter(module));
  }

  public static final class ProvideMeetingProvidesAdapter extends ProvidesBinding<MeetingModel> implements Provider<MeetingModel> {
    private final Screens.InviteToStartedMeeting module;

    public ProvideMeetingProvidesAdapter(Screens.InviteToStartedMeeting module) {
      // The false marks the binding as unscoped, so every get() calls provideMeeting again; each
      // call still returns the same stored meeting.
      super("com.lorrerex.meetme.data.models.MeetingModel", false, "com.lorrerex.meetme.ui.Screens.InviteToStartedMeeting", "provideMeeting");
      this.module = module;
      setLibrary(false);
    }

    @Override public MeetingModel get() {
      return module.provideMeeting();
    }
  }
}
