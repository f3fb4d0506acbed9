/*
 * Refreshes the stored contacts on request as a wakeful intent job. doWakefulWork gathers device
 * contacts with ContactsUpdate.sync and passes them to loginHandler.friends, whose result goes to
 * contactsObserver. onCreate injects the dependencies and builds that observer, so it must run
 * before doWakefulWork. The observer posts ContactsUpdatedEvent even when the result is empty.
 */
package com.lorrerex.meetme.background.contacts;

import android.content.Intent;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.events.ContactsUpdatedEvent;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class ContactsUpdateService extends WakefulIntentService {
    private static final int RETRY_COUNT = 3;
    private InfiniteObserver<List<UserModel>> contactsObserver;

    @Inject LoginHandler loginHandler;
    @Inject ContactPreferences contactPreferences;
    @Inject EventBus eventBus;

    public ContactsUpdateService() {
        super("contactsUpdateService");
    }


    public void onCreate() {
        super.onCreate();
        MeetMeApp.get(this).inject(this);

        Logger.Log("Contacts on create");

        // The observer is built after injection, because its callbacks read contactPreferences and
        // eventBus.
        contactsObserver = new InfiniteObserver<List<UserModel>>() {
            @Override
            public void onError(Throwable e) {
                Logger.Log("TOKEN " + e.toString());
            }

            @Override
            public void onNext(List<UserModel> userModels) {
                Logger.Log("TOKEN UPDATING CONTACTS");
                if (!userModels.isEmpty()) {
                    contactPreferences.addContacts(userModels);
                }
                // Also when no contact uses MeetMe: the invite screen waits for it to end its resync.
                eventBus.post(new ContactsUpdatedEvent());
            }
        };
    }

    @Override
    protected void doWakefulWork(Intent intent) {
        Logger.Log("Contacts doing work");
        // There is no try block here, so an exception from ContactsUpdate.sync or friends
        // propagates out of doWakefulWork.
        List<String> contacts = ContactsUpdate.sync(getApplicationContext());
        loginHandler.friends(contacts).subscribe(contactsObserver);
    }
}
