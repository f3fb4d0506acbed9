/*
 * Runs the contacts sync either as a wakeful intent job or as an Android sync adapter, and both
 * paths end in sync. There, device contacts are gathered by ContactsUpdate.sync, sent through
 * loginHandler.friends, and the result is handled by contactsObserver. The sync adapter gets only
 * a Context, so onCreate injects the service and copies the injected collaborators into static
 * fields that the static sync path reads. onCreate must therefore run before any sync, since
 * staticLoginHandler and contactsObserver are null until it does.
 */
package com.lorrerex.meetme.background.contacts;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.IBinder;
import android.os.OperationCanceledException;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.events.ContactsUpdatedEvent;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import dagger.ObjectGraph;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

/**
 * Service to handle Contacts sync. It instantiates the syncadapter and returns its
 * IBinder.
 */
public class ContactsSyncAdapterService extends WakefulIntentService {
    /**
     * Created lazily by getSyncAdapter and shared by every later instance, so it keeps the Context
     * of the service that first bound.
     */
    private static SyncAdapterImpl sSyncAdapter = null;

    private static ContentResolver mContentResolver = null;
    private static final String TAG = "ContactsSyncAdapterService";

    @Inject LoginHandler loginHandler;
    @Inject ContactPreferences contactPreferences;
    @Inject UserPreferences userPreferences;
    @Inject EventBus eventBus;

    /**
     * These are static copies set in each onCreate, so the static sync method can reach the
     * injected instances.
     */
    private static LoginHandler staticLoginHandler;
    private static ContactPreferences staticContactPreferences;
    private static UserPreferences staticUserPreferences;

    /**
     * It is reassigned in each onCreate, and its callbacks use that instance's contactPreferences
     * and eventBus.
     */
    private static InfiniteObserver<List<UserModel>> contactsObserver;
    private static InfiniteObserver<UserModel> tokenCheckObserver;

    private ObjectGraph activityObjectGraph;

    public ContactsSyncAdapterService() {
        super("contactsSyncAdapter");
    }


    public void onCreate() {
        super.onCreate();
        MeetMeApp.get(this).inject(this);

        Logger.Log("TOKEN performSync : START with loginHandler" + loginHandler.toString());

        staticLoginHandler = loginHandler;
        staticUserPreferences = userPreferences;
        staticContactPreferences = contactPreferences;

        contactsObserver = new InfiniteObserver<List<UserModel>>() {
            @Override
            public void onError(Throwable e) {
                Logger.Log("TOKEN " + e.toString());
            }

            @Override
            public void onNext(List<UserModel> userModels) {
                Logger.Log("TOKEN UPDATING CONTACTS");
                // With an empty result, nothing is stored and no ContactsUpdatedEvent is posted,
                // so subscribers hear only when at least one contact came back.
                if (!userModels.isEmpty()) {
                    contactPreferences.addContacts(userModels);
                    eventBus.post(new ContactsUpdatedEvent());
                }
            }
        };
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        sync(getApplicationContext());
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The system binds here to get the adapter's binder, which is how it reaches
        // onPerformSync.
        return getSyncAdapter().getSyncAdapterBinder();
    }

    private SyncAdapterImpl getSyncAdapter() {
        if (sSyncAdapter == null)
            sSyncAdapter = new SyncAdapterImpl(this);
        return sSyncAdapter;
    }

    private static class SyncAdapterImpl extends AbstractThreadedSyncAdapter {
        private Context mContext;

        public SyncAdapterImpl(Context context) {
            // true turns on the adapter's automatic initialization for accounts whose syncable
            // state is not yet set.
            super(context, true);
            mContext = context;
        }

        @Override
        public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
            try {
                // This runs on the framework's sync thread. A cancellation is caught and dropped,
                // which leaves syncResult unchanged.
                ContactsSyncAdapterService.performSync(mContext, account, extras, authority, provider, syncResult);
            } catch (OperationCanceledException e) {
            }
        }
    }

    private static void performSync(Context context, Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult)
            throws OperationCanceledException {
        mContentResolver = context.getContentResolver();
        Logger.Log("TOKEN performSync: " + account.toString());
        sync(context);
    }

    private static void sync(Context context) {
        try {
            // An exception from reading contacts or from starting the friends request is logged
            // and swallowed here, so neither entry point sees it. Errors the request emits go to
            // contactsObserver.onError.
            List<String> finalContacts = ContactsUpdate.sync(context);
            Logger.Log("TOKEN Going to check token");
            staticLoginHandler.friends(finalContacts).subscribe(contactsObserver);
        } catch (Exception ex) {
            Logger.Log(ex.toString());
        }
    }
}
