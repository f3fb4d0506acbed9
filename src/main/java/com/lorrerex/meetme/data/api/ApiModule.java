/*
 * Builds the app's HTTP API layer for dependency injection. An OkHttpClient is wrapped as a
 * Retrofit client, then combined with a fixed endpoint and a custom error handler into a
 * RestAdapter that logs at basic level. That adapter turns the WebServices interface into a
 * working implementation. Each request handler then receives the app, that WebServices instance,
 * preference stores and, in every case but registration, an EventBus. Every provider is a
 * singleton, so each graph holds one instance of each.
 */
package com.lorrerex.meetme.data.api;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.background.contacts.ContactsSyncAdapterService;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.api.handlers.RegisterHandler;
import com.lorrerex.meetme.data.api.handlers.SyncHandler;
import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.api.networkutils.WebServiceErrorHandler;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.activities.IconActivity;
import com.squareup.okhttp.OkHttpClient;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.Endpoints;
import retrofit.ErrorHandler;
import retrofit.RestAdapter;
import retrofit.client.Client;
import retrofit.client.OkClient;

/**
 * complete false lets parameters such as OkHttpClient, MeetMeApp and EventBus come from other
 * modules. library true suppresses errors for bindings that nothing injects.
 */
@Module(
        complete = false, library = true,
        injects = {
                IconActivity.class,
                ContactsSyncAdapterService.class
        }
)
public class ApiModule {

    // The default base address, used when the meetme.api.url system property is not set.
    public static final String API_URL = "http://api.example/";

    @Singleton @Provides
    public ErrorHandler provideErrorHandler() {
        return new WebServiceErrorHandler();
    }

    @Singleton @Provides
    public Client provideClient(final OkHttpClient client) {
        // OkClient adapts OkHttp to Retrofit's Client interface, so every request goes through the
        // injected OkHttpClient.
        return new OkClient(client);
    }

    @Singleton @Provides
    public Endpoint provideEndpoint() {
        // The system property meetme.api.url points the app at another server, e.g. one on this machine.
        return Endpoints.newFixedEndpoint(System.getProperty("meetme.api.url", API_URL));
    }

    @Singleton @Provides
    public RestAdapter provideRestAdapter(final Endpoint endpoint, final Client client,
                                          final ErrorHandler errorHandler) {
        // BASIC logging records each request's method and URL and each response's status and
        // timing. Retrofit passes each RetrofitError to the error handler, which decides what
        // callers receive as the thrown exception.
        return new RestAdapter.Builder()
                .setLogLevel(RestAdapter.LogLevel.BASIC)
                .setClient(client)
                .setEndpoint(endpoint)
                .setErrorHandler(errorHandler)
                .build();
    }

    @Singleton @Provides
    public WebServices provideWebServices(final RestAdapter restAdapter) {
        // create returns a proxy that implements WebServices and turns each interface call into an
        // HTTP request against the endpoint. Because of @Singleton it is built once per graph.
        return restAdapter.create(WebServices.class);
    }

    @Singleton @Provides
    public RegisterHandler providerRegisterHandler(final MeetMeApp app, final WebServices webServices,
                                                   final UserPreferences userPreferences) {
        // Registration is the only handler built without an EventBus.
        return new RegisterHandler(app, webServices, userPreferences);
    }

    @Singleton @Provides
    public LoginHandler provideLoginHandler(final MeetMeApp app, final WebServices webServices,
                                            final UserPreferences userPreferences,
                                            final EventBus eventBus) {
        return new LoginHandler(app, webServices, userPreferences, eventBus);
    }

    @Singleton @Provides
    public MeetingsHandler provideMeetingHandler(final MeetMeApp app, final WebServices webServices,
                                                 final MeetingPreferences meetingPreferences,
                                                 final UserPreferences userPreferences,
                                                 final ChatPreferences chatPreferences,
                                                 final EventBus eventBus) {
        return new MeetingsHandler(app, webServices, meetingPreferences, userPreferences, chatPreferences, eventBus);
    }

    @Singleton @Provides
    public SyncHandler provideSyncHandler(final MeetMeApp app, final WebServices webServices,
                                          final UserPreferences userPreferences, final EventBus eventBus) {
        return new SyncHandler(app, webServices, userPreferences, eventBus);
    }

    @Singleton @Provides
    public UpdateHandler provideUpdateHandler(final MeetMeApp app, final WebServices webServices,
                                              final UserPreferences userPreferences, final EventBus eventBus) {
        return new UpdateHandler(app, webServices, userPreferences, eventBus);
    }

}
