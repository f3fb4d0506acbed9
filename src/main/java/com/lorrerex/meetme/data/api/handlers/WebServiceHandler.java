/*
 * Base class for the handlers of signed-in calls, which share its four dependencies. request()
 * moves delivery to the main thread and checks each error for UnauthorizedException.
 * checkUnauthorized is also called directly on paths that swallow errors, so a 401 is still
 * reported there. loginToken reads the stored token at the moment a call is built.
 */
package com.lorrerex.meetme.data.api.handlers;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.WebServices;
import com.lorrerex.meetme.data.api.networkutils.WebServiceErrorHandler;
import com.lorrerex.meetme.data.events.UnauthorizedAccessEvent;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import de.greenrobot.event.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * What the handlers for signed-in calls share: results come back on the main thread, and a 401
 * from any call posts UnauthorizedAccessEvent.
 */
abstract class WebServiceHandler {
    protected final MeetMeApp app;
    protected final WebServices webServices;
    protected final UserPreferences userPreferences;
    protected final EventBus eventBus;

    /**
     * For calls whose result nobody waits for; failures are only logged.
     */
    protected final InfiniteObserver<Object> ignoreResult = new InfiniteObserver<Object>() {
        @Override public void onError(Throwable e) {
            Logger.Log("Request failed : " + e.getMessage());
        }

        // The result is discarded; subscribing with this observer only makes the request run.
        @Override public void onNext(Object result) {
        }
    };

    WebServiceHandler(MeetMeApp app, WebServices webServices, UserPreferences userPreferences, EventBus eventBus) {
        this.app = app;
        this.webServices = webServices;
        this.userPreferences = userPreferences;
        this.eventBus = eventBus;
    }

    /**
     * Read when the call is built, not when it is subscribed to, so a call built before login
     * carries whatever token was stored at that time.
     */
    protected String loginToken() {
        return userPreferences.getLoginToken();
    }

    protected <T> Observable<T> request(Observable<T> call) {
        // doOnError comes after observeOn, so the event is posted on the main thread. The error is
        // only inspected, not consumed, so subscribers still get onError.
        return call.observeOn(AndroidSchedulers.mainThread()).doOnError(new Action1<Throwable>() {
            @Override public void call(Throwable e) {
                checkUnauthorized(e);
            }
        });
    }

    protected void checkUnauthorized(Throwable e) {
        // Only this exception type posts the event; network and other server failures do not.
        if (e instanceof WebServiceErrorHandler.UnauthorizedException) {
            eventBus.post(new UnauthorizedAccessEvent());
        }
    }
}
