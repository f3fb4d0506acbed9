package com.lorrerex.meetme.data.location;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Not complete: MeetMeApp and UserPreferences must come from another module in the same graph.
 */
@Module(complete = false, library = true)
public class LocationModule {
    // One tracker for the app, so every screen sees the same location state.
    @Provides @Singleton public DeviceLocationTracking provideDeviceLocationTracking(MeetMeApp app,
                                                                                  UserPreferences userPreferences) {
        return new DeviceLocationTracking(app, userPreferences);
    }
}
