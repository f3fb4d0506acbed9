/*
 * Checks that the contacts sync adapter stores the users whose numbers are on the device, when the
 * adapter is driven the way the sync system drives it. A provider registered under the contacts
 * authority supplies the device's numbers, and setup creates two users and logs Ann in. The test
 * binds the adapter service, starts a sync as the system uid, and polls the local user table until
 * a row appears.
 */
package com.lorrerex.meetme.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.ISyncAdapter;
import android.content.ISyncContext;
import android.content.Intent;
import android.content.SyncResult;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Process;
import android.provider.ContactsContract;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.background.authenticator.GenericAccountService;
import com.lorrerex.meetme.background.contacts.ContactsSyncAdapterService;
import com.lorrerex.meetme.data.models.UserModel;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowBinder;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The device's contacts are Bob, written with the country code, and a number nobody registered.
 */
public class ContactsSyncTest extends AppTestCase {

    /**
     * The host's provider, standing in for the contacts app.
     */
    public static class Contacts extends ContentProvider {
        @Override public boolean onCreate() {
            return true;
        }

        /**
         * The uri, projection, selection and sort order are all ignored, so every contacts query
         * gets the same two rows in one NUMBER column. The test expects the first row, "+61 412
         * 000-000", to match Bob's registered 412000000 and the second row to match nobody.
         */
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
            cursor.addRow(new Object[]{"+61 412 000-000"});
            cursor.addRow(new Object[]{"0499 999 999"});
            return cursor;
        }

        /**
         * Type lookups and writes answer null or zero, so the provider only serves the rows above.
         */
        @Override public String getType(Uri uri) {
            return null;
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before public void annAndBob() throws Exception {
        // The provider is registered before logging in because login is what creates the sync
        // account and requests the sync.
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        createUser("ann", "secret", "412345678");
        createUser("bob", "secret", "412000000");
        logIn("ann", "secret");
    }

    /**
     * waitFor only waits until some user row exists. The exact asserts after it then require a
     * single row, Bob, so neither the unregistered number nor Ann may be stored.
     */
    private void waitForBob() throws Exception {
        waitFor("contacts", new Callable<Boolean>() {
            @Override public Boolean call() {
                return UserModel.listAll(UserModel.class).size() > 0;
            }
        });
        List<UserModel> contacts = UserModel.listAll(UserModel.class);
        assertEquals(1, contacts.size());
        assertEquals("bob", contacts.get(0).username);
    }

    @Test public void syncAdapterStoresTheContactsWhenTheSystemSyncs() throws Exception {
        // Logging in made the sync account and asked for a sync; the system binds the adapter.
        assertTrue(ContentResolver.getSyncAutomatically(GenericAccountService.GetAccount(), ContactsContract.AUTHORITY));
        // The service is only created, not started. onBind with the sync adapter action returns
        // the binder the sync system would receive.
        ContactsSyncAdapterService service = Robolectric.buildService(ContactsSyncAdapterService.class).create().get();
        ISyncAdapter adapter = ISyncAdapter.Stub.asInterface(service.onBind(new Intent("android.content.SyncAdapter")));
        // The binder call must look as if it comes from the system process, as it does when the
        // sync system starts a sync.
        ShadowBinder.setCallingUid(Process.SYSTEM_UID);
        // The sync context ignores heartbeats and the final result, so the test learns the outcome
        // only by polling the database.
        adapter.startSync(new ISyncContext.Stub() {
            @Override public void sendHeartbeat() {
            }

            @Override public void onFinished(SyncResult result) {
            }
        }, ContactsContract.AUTHORITY, GenericAccountService.GetAccount(), new Bundle());
        waitForBob();
    }
}
