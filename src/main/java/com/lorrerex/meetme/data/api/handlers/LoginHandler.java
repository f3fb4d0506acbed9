/*
 * Runs the two login calls, by credentials and by stored token, through one shared pipeline that
 * stores a valid user and starts push registration. While a login runs, the cached request is kept
 * in a field, so a caller can pick it up again through getCurrentLoginRequest instead of sending a
 * second one. friends uses the stored login token to ask which of the given phone numbers belong
 * to users.
 */
package com.lorrerex.meetme.data.api.handlers;

import android.text.TextUtils;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.background.GcmRegistrationService;
import com.lorrerex.meetme.data.api.WebServices;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import de.greenrobot.event.EventBus;

import java.util.List;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Logs in with credentials or a stored token, and finds which contacts use MeetMe. A valid login
 * is stored as the current user and registers the device for push messages.
 */
public class LoginHandler extends WebServiceHandler {
    /**
     * Non-null from the moment startLogin builds the request until finallyDo clears it after
     * completion or error, even if nobody has subscribed yet.
     */
    private Observable<UserModel> currentLoginRequest;

    public LoginHandler(MeetMeApp app, WebServices webServices, UserPreferences userPreferences, EventBus eventBus) {
        super(app, webServices, userPreferences, eventBus);
    }

    public boolean isLoggingIn() {
        return currentLoginRequest != null;
    }

    public Observable<UserModel> getCurrentLoginRequest() {
        return currentLoginRequest;
    }

    public Observable<UserModel> login(String username, String password) {
        return startLogin(webServices.login(username, password));
    }

    public Observable<UserModel> check(String loginToken) {
        return startLogin(webServices.check(loginToken));
    }

    public Observable<List<UserModel>> friends(List<String> phones) {
        // The numbers go as one comma-joined field, e.g. ["+15550100", "+15550199"] is sent as
        // "+15550100,+15550199".
        return request(webServices.friends(loginToken(), TextUtils.join(",", phones)));
    }

    private Observable<UserModel> startLogin(Observable<UserModel> call) {
        // doOnNext sits before cache, so the user is stored once however many callers subscribe.
        // The user, icon and sharing flag are all stored before the push registration work is
        // sent.
        currentLoginRequest = request(call).doOnNext(new Action1<UserModel>() {
            @Override public void call(UserModel user) {
                if (user.isValid()) {
                    userPreferences.setUser(String.valueOf(user.user_id), user);
                    userPreferences.setIcon(user.icon);
                    // A null share_location is stored as false.
                    userPreferences.setShareLocation(Boolean.TRUE.equals(user.share_location));
                    // The push registration syncs its token, which needs the login stored above.
                    WakefulIntentService.sendWakefulWork(app, GcmRegistrationService.class);
                }
            }
        }).finallyDo(new Action0() {
            @Override public void call() {
                currentLoginRequest = null;
            }
        }).cache();
        return currentLoginRequest;
    }
}
