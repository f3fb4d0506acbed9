/*
 * Gives the Android account framework an authenticator for one fixed local account: the system
 * binds to this service and receives the authenticator's binder from onBind. GetAccount builds
 * that account from the two constants. The inner authenticator returns null from addAccount and
 * confirmCredentials and throws UnsupportedOperationException from the other five operations,
 * since the account has no credentials or tokens to manage.
 */
package com.lorrerex.meetme.background.authenticator;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Authenticator for the local account the contacts sync adapter runs under. The account has no
 * password and nothing to authenticate.
 */
public class GenericAccountService extends Service {
    // Must match android:accountType in res/xml/authenticator.xml and sync_adapter.xml.
    public static final String ACCOUNT_TYPE = "com.lorrerex.meetme.account";
    /**
     * The account is identified by this name together with ACCOUNT_TYPE; Account compares both
     * fields, so two results of GetAccount are equal.
     */
    public static final String ACCOUNT_NAME = "MeetMe";

    /**
     * Set in onCreate, which the framework runs before onBind, so onBind finds it already built.
     */
    private Authenticator authenticator;

    /**
     * Returns a new Account value on each call; building it does not add the account to the
     * AccountManager or check that it exists there.
     */
    public static Account GetAccount() {
        return new Account(ACCOUNT_NAME, ACCOUNT_TYPE);
    }

    @Override public void onCreate() {
        authenticator = new Authenticator(this);
    }

    @Override public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }

    /**
     * Of the seven overrides, only addAccount and confirmCredentials return normally, both with a
     * null Bundle; the others throw.
     */
    private static class Authenticator extends AbstractAccountAuthenticator {
        Authenticator(Context context) {
            super(context);
        }

        @Override public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
            throw new UnsupportedOperationException();
        }

        @Override public Bundle addAccount(AccountAuthenticatorResponse response, String accountType,
                                           String authTokenType, String[] requiredFeatures, Bundle options) {
            return null;
        }

        @Override public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
            return null;
        }

        @Override public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account,
                                             String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override public String getAuthTokenLabel(String authTokenType) {
            throw new UnsupportedOperationException();
        }

        @Override public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account,
                                                  String authTokenType, Bundle options) {
            throw new UnsupportedOperationException();
        }

        @Override public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
            throw new UnsupportedOperationException();
        }
    }
}
