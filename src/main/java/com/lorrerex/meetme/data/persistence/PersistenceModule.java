/*
 * Supplies the persistence objects as singletons: one Gson, a Gson-backed Parcer, and four
 * preference stores. Each store is built from the application object and that same Gson instance.
 * MeetMeApp is not provided here, and complete = false lets the graph take it from another module.
 */
package com.lorrerex.meetme.data.persistence;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.ui.activities.MainActivity;
import com.lorrerex.meetme.utils.GsonParcer;
import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import flow.Parcer;

import javax.inject.Singleton;

@Module(
        injects = MainActivity.class,
        complete = false,
        library = true
)
public class PersistenceModule {
    @Provides
    @Singleton
    public Gson provideGson() {
        return new Gson();
    }

    @Provides
    @Singleton
    public Parcer<Object> provideParcer(Gson gson) {
        // Reuses the singleton Gson, so Parcer serialization matches the preference stores.
        return new GsonParcer<>(gson);
    }

    @Provides
    @Singleton
    public UserPreferences provideUserPreferences(MeetMeApp meetMeApp, Gson gson) {
        return new UserPreferences(meetMeApp, gson);
    }

    @Provides
    @Singleton
    public MeetingPreferences provideMeetingPreferences(MeetMeApp meetMeApp, Gson gson) {
        return new MeetingPreferences(meetMeApp, gson);
    }

    @Provides
    @Singleton
    public ContactPreferences provideContactPreferences(MeetMeApp meetMeApp, Gson gson) {
        return new ContactPreferences(meetMeApp, gson);
    }

    @Provides
    @Singleton
    public ChatPreferences provideChatPreferences(MeetMeApp meetMeApp, Gson gson) {
        return new ChatPreferences(meetMeApp, gson);
    }
}
