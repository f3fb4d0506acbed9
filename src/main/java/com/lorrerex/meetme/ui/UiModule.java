package com.lorrerex.meetme.ui;

import com.lorrerex.meetme.ui.maps.MeetingMapFragment;
import com.lorrerex.meetme.ui.maps.NewMeetingMapFragment;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * App-wide UI state: the container every screen is shown in and the menu the screens share.
 */
@Module(injects = {MeetingMapFragment.class, NewMeetingMapFragment.class}, complete = false, library = true)
public class UiModule {
    // One AppContainer for the app; it keeps no state, and each get builds a new view.
    @Provides @Singleton public AppContainer provideAppContainer() {
        return new AppContainer();
    }

    // Singleton so that every screen changes the same menu state.
    @Provides @Singleton public MenuManager provideMenuManager() {
        return new MenuManager();
    }
}
