/*
 * Signs up a new user and checks the code the server pushes back, using WebServices directly
 * without a login token or the shared 401 handling. register runs on the io scheduler because
 * getting a push token can block on the network. Both the register and the verify request are
 * cached and kept in fields while they run, so a caller can pick them up again through the
 * getters, which return null once a request has finished.
 */
package com.lorrerex.meetme.data.api.handlers;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.background.GcmRegistrationService;
import com.lorrerex.meetme.data.api.WebServices;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;

import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * Registers a new user and verifies the code the server then pushes to this device.
 */
public class RegisterHandler {
    private final MeetMeApp app;
    private final WebServices webServices;
    private final UserPreferences userPreferences;

    /**
     * Each of these two fields is non-null only from the start of its request until finallyDo
     * clears it.
     */
    private Observable<UserModel> currentRegisterRequest;
    private Observable<UserModel> currentVerificationRequest;

    public RegisterHandler(MeetMeApp app, WebServices webServices, UserPreferences userPreferences) {
        this.app = app;
        this.webServices = webServices;
        this.userPreferences = userPreferences;
    }

    public boolean isRegistering() {
        return currentRegisterRequest != null;
    }

    public Observable<UserModel> getCurrentRegisterRequest() {
        return currentRegisterRequest;
    }

    public boolean isVerifying() {
        return currentVerificationRequest != null;
    }

    public Observable<UserModel> getCurrentVerificationRequest() {
        return currentVerificationRequest;
    }

    public Observable<UserModel> register(final String username, final String password, final String phone,
                                          final int countryCode) {
        // The code is pushed to this device, so it needs a push token before it registers.
        currentRegisterRequest = Observable.defer(new Func0<Observable<UserModel>>() {
            @Override public Observable<UserModel> call() {
                try {
                    return webServices.register(username, password, phone, countryCode, deviceToken());
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).finallyDo(new Action0() {
            @Override public void call() {
                currentRegisterRequest = null;
            }
        }).cache();
        return currentRegisterRequest;
    }

    public Observable<UserModel> verify(long code) {
        // Errors from this call are not checked for a 401 and post no event.
        currentVerificationRequest = webServices.verify(code).observeOn(AndroidSchedulers.mainThread())
                .finallyDo(new Action0() {
                    @Override public void call() {
                        currentVerificationRequest = null;
                    }
                }).cache();
        return currentVerificationRequest;
    }

    /**
     * Once a token is stored it is reused, so only the first call contacts Google Cloud Messaging.
     * register blocks on the network, which is why this runs on the io thread. If it throws,
     * nothing is stored, close still runs and the next call tries again.
     */
    private String deviceToken() throws IOException {
        if (userPreferences.getDeviceToken() == null) {
            GoogleCloudMessaging gcm = GoogleCloudMessaging.getInstance(app);
            try {
                userPreferences.setDeviceToken(gcm.register(GcmRegistrationService.SENDER_ID));
            } finally {
                gcm.close();
            }
        }
        // Returns the stored value, so a token saved by an earlier call comes back unchanged.
        return userPreferences.getDeviceToken();
    }
}
