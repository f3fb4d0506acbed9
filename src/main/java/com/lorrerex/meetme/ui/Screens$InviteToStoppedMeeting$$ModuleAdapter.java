/*
 * Connects Screens.InviteToStoppedMeeting to Dagger 1, with InviteLayout as its only injection
 * target. getBindings adds a MeetingModel binding that reads the meeting from the screen object
 * through provideMeeting. That object needs a meeting to exist, so it must be supplied as the
 * module instance rather than created here.
 */
package com.lorrerex.meetme.ui;

import com.lorrerex.meetme.data.models.MeetingModel;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class Screens$InviteToStoppedMeeting$$ModuleAdapter extends ModuleAdapter<Screens.InviteToStoppedMeeting> {
  /**
   * The members/ prefix marks a key for filling in InviteLayout's injected fields, not for
   * providing an InviteLayout.
   */
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.invite.InviteLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$InviteToStoppedMeeting$$ModuleAdapter() {
    super(Screens.InviteToStoppedMeeting.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, Screens.InviteToStoppedMeeting module) {
    map.contributeProvidesBinding("com.lorrerex.meetme.data.models.MeetingModel", new ProvideMeetingProvidesAdapter(module));
  }

  public static final class ProvideMeetingProvidesAdapter extends ProvidesBinding<MeetingModel> implements Provider<MeetingModel> {
    private final Screens.InviteToStoppedMeeting module;

    public ProvideMeetingProvidesAdapter(Screens.InviteToStoppedMeeting module) {
      // Unscoped (false), so each get() asks the module again; the module always hands back its
      // one stored meeting.
      super("com.lorrerex.meetme.data.models.MeetingModel", false, "com.lorrerex.meetme.ui.Screens.InviteToStoppedMeeting", "provideMeeting");
      this.module = module;
      setLibrary(false);
    }

    @Override public MeetingModel get() {
      return module.provideMeeting();
    }
  }
}
