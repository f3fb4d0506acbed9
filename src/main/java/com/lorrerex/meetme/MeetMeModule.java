/*
 * Dagger module that supplies the MeetMeApp given to its constructor and one shared EventBus, and
 * includes the UI, data and location modules for MainActivity.
 */
package com.lorrerex.meetme;

import com.lorrerex.meetme.data.DataModule;
import com.lorrerex.meetme.data.location.LocationModule;
import com.lorrerex.meetme.ui.UiModule;
import com.lorrerex.meetme.ui.activities.MainActivity;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

@Module(library = true, injects = { MainActivity.class },
        includes = { UiModule.class, DataModule.class, LocationModule.class })
public class MeetMeModule {
    private final MeetMeApp app;

    public MeetMeModule(MeetMeApp app){
        this.app = app;
    }

    @Provides
    @Singleton
    public MeetMeApp provideApplication(){
        return this.app;
    }

    // @Singleton makes the graph call this once, so every injected class posts to and subscribes
    // on the same bus.
    @Provides
    @Singleton
    public EventBus provideEventBus(){ return new EventBus(); }
}
