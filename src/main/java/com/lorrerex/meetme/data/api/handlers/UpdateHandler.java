/*
 * Sends name, password, location sharing and icon changes through one pipeline, startUpdate. That
 * pipeline copies the user the server returns into UserPreferences and posts
 * UserSettingsUpdatedEvent. While an update runs, its cached request is kept in a field so callers
 * can check for it or subscribe to it again instead of sending a new one.
 */
package com.lorrerex.meetme.data.api.handlers;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.WebServices;
import com.lorrerex.meetme.data.events.UserSettingsUpdatedEvent;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import de.greenrobot.event.EventBus;

import retrofit.mime.TypedOutput;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

/**
 * Changes the user's settings on the server, one request at a time, and keeps the stored user in
 * step with what the server accepted.
 */
public class UpdateHandler extends WebServiceHandler {
    /**
     * Non-null from startUpdate until the request completes or fails.
     */
    private Observable<UserModel> currentUpdateRequest;

    public UpdateHandler(MeetMeApp app, WebServices webServices, UserPreferences userPreferences, EventBus eventBus) {
        super(app, webServices, userPreferences, eventBus);
    }

    public boolean isUpdating() {
        return currentUpdateRequest != null;
    }

    public Observable<UserModel> getCurrentUpdateRequest() {
        return currentUpdateRequest;
    }

    /**
     * Only share_location is sent; the name and password on the server are left unchanged.
     */
    public Observable<UserModel> updateLocation(boolean shareLocation) {
        return startUpdate(webServices.update(loginToken(), null, null, shareLocation));
    }

    /**
     * The layout has already checked that both entries match.
     */
    public Observable<UserModel> updatePassword(String password, String rePassword) {
        // Only the new password is sent; the name and the sharing flag on the server are left
        // unchanged.
        return startUpdate(webServices.update(loginToken(), null, password, null));
    }

    public Observable<UserModel> updateName(String name) {
        return startUpdate(webServices.update(loginToken(), name, null, null));
    }

    /**
     * The upload goes through the same pipeline, so the icon stored afterwards is whatever the
     * server's response names.
     */
    public Observable<UserModel> updateIcon(TypedOutput image) {
        return startUpdate(webServices.uploadIcon(loginToken(), image));
    }

    private Observable<UserModel> startUpdate(Observable<UserModel> call) {
        // The name, icon and sharing flag are copied from the response, not from what was sent, so
        // a change the server did not apply leaves its stored value as the server has it. The
        // event is posted only after storing, and cache makes this happen once per request.
        currentUpdateRequest = request(call).doOnNext(new Action1<UserModel>() {
            @Override public void call(UserModel user) {
                userPreferences.setName(user.name);
                userPreferences.setIcon(user.icon);
                // A null share_location is stored as false.
                userPreferences.setShareLocation(Boolean.TRUE.equals(user.share_location));
                eventBus.post(new UserSettingsUpdatedEvent());
            }
        }).finallyDo(new Action0() {
            @Override public void call() {
                currentUpdateRequest = null;
            }
        }).cache();
        return currentUpdateRequest;
    }
}
