/*
 * Dagger module that supplies a shared OkHttpClient and the GcmNotification builder, and pulls in
 * the API, persistence and location modules. complete false lets it depend on bindings such as
 * MeetMeApp that other modules provide. library true keeps its unused provisions from being
 * reported.
 */
package com.lorrerex.meetme.data;

import com.lorrerex.meetme.background.GcmRegistrationService;
import com.lorrerex.meetme.background.TrackingService;
import com.lorrerex.meetme.background.contacts.ContactsSyncAdapterService;
import com.lorrerex.meetme.background.contacts.ContactsUpdateService;
import com.lorrerex.meetme.background.push.GcmMessage;
import com.lorrerex.meetme.background.push.GcmNotification;
import com.lorrerex.meetme.data.api.ApiModule;
import com.lorrerex.meetme.data.location.LocationModule;
import com.lorrerex.meetme.data.persistence.PersistenceModule;
import com.lorrerex.meetme.ui.activities.IconActivity;
import com.lorrerex.meetme.MeetMeApp;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module(includes = {ApiModule.class, PersistenceModule.class, LocationModule.class},
        injects = {GcmRegistrationService.class, TrackingService.class, IconActivity.class, ContactsSyncAdapterService.class, ContactsUpdateService.class, GcmMessage.class}, complete = false, library = true)
public class DataModule {
    // @Singleton means one client is shared by everything injected from the graph.
    @Provides @Singleton public OkHttpClient provideOkHttpClient() {
        return new OkHttpClient();
    }

    // The application instance is passed as the Context, so GcmNotification never holds an
    // activity.
    @Provides @Singleton public GcmNotification provideGcmNotification(MeetMeApp app) {
        return new GcmNotification(app);
    }
}
