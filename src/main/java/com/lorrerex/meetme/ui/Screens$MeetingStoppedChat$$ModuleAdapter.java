/*
 * Connects Screens.MeetingStoppedChat to Dagger 1 so that MeetingChatLayout receives a meeting.
 * getBindings contributes a MeetingModel binding backed by the screen's provideMeeting. The screen
 * object holds that meeting and has no no-argument constructor, so it must be passed in as the
 * module instance.
 */
package com.lorrerex.meetme.ui;

import com.lorrerex.meetme.data.models.MeetingModel;

import dagger.internal.BindingsGroup;
import dagger.internal.ModuleAdapter;
import dagger.internal.ProvidesBinding;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class Screens$MeetingStoppedChat$$ModuleAdapter extends ModuleAdapter<Screens.MeetingStoppedChat> {
  private static final String[] INJECTS = { "members/com.lorrerex.meetme.ui.layouts.chat.MeetingChatLayout" };
  private static final Class<?>[] STATIC_INJECTIONS = { };
  private static final Class<?>[] INCLUDES = { };

  public Screens$MeetingStoppedChat$$ModuleAdapter() {
    super(Screens.MeetingStoppedChat.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, true, false);
  }

  @Override public void getBindings(BindingsGroup map, Screens.MeetingStoppedChat module) {
    // Same MeetingModel key as the started-chat adapter; which meeting arrives depends only on
    // which screen object backs the module.
    map.contributeProvidesBinding("com.lorrerex.meetme.data.models.MeetingModel", new ProvideMeetingProvidesAdapter(module));
  }

  public static final class ProvideMeetingProvidesAdapter extends ProvidesBinding<MeetingModel> implements Provider<MeetingModel> {
    private final Screens.MeetingStoppedChat module;

    public ProvideMeetingProvidesAdapter(Screens.MeetingStoppedChat module) {
      // Unscoped binding: each get() calls provideMeeting, which returns the stored meeting
      // unchanged.
      super("com.lorrerex.meetme.data.models.MeetingModel", false, "com.lorrerex.meetme.ui.Screens.MeetingStoppedChat", "provideMeeting");
      this.module = module;
      setLibrary(false);
    }

    @Override public MeetingModel get() {
      return module.provideMeeting();
    }
  }
}
