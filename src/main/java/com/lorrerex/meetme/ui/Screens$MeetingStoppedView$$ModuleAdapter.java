/*
 * Connects Screens.MeetingStoppedView to Dagger 1, with MeetingStoppedLayout as the only class it
 * injects. Its one binding answers MeetingModel requests by calling provideMeeting on the screen
 * object. That object, which already holds the meeting, must be supplied as the module instance.
 */
package com.lorrerex.meetme.ui;

import com.lorrerex.meetme.data.models.MeetingModel;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class Screens$MeetingStoppedView$$ModuleAdapter extends ModuleAdapter<Screens.MeetingStoppedView> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$MeetingStoppedView$$ModuleAdapter() {
    // Arguments are the module class, inject keys, no static injections, no overrides, no
    // includes, complete on and library off.
    super(Screens.MeetingStoppedView.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, Screens.MeetingStoppedView module) {
    map.contributeProvidesBinding("com.lorrerex.meetme.data.models.MeetingModel", new ProvideMeetingProvidesAdapter(module));
  }

  public static final class ProvideMeetingProvidesAdapter extends ProvidesBinding<MeetingModel> implements Provider<MeetingModel> {
    private final Screens.MeetingStoppedView module;

    public ProvideMeetingProvidesAdapter(Screens.MeetingStoppedView module) {
      // The false leaves the binding unscoped, so provideMeeting runs on every get() but always
      // yields the same meeting.
      super("com.lorrerex.meetme.data.models.MeetingModel", false, "com.lorrerex.meetme.ui.Screens.MeetingStoppedView", "provideMeeting");
      this.module = module;
      setLibrary(false);
    }

    @Override public MeetingModel get() {
      return module.provideMeeting();
    }
  }
}
