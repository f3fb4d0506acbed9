/*
 * Checks ContactPreferences on Robolectric's application context. A synced number is read back as
 * its decimal string, and a contact saved with a user_id equals a fresh model that has the same
 * id.
 */
package com.lorrerex.meetme.data.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.lorrerex.meetme.data.models.UserModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ContactPreferencesTest {

    @Test public void addedNumberIsSynced() {
        ContactPreferences preferences = new ContactPreferences(RuntimeEnvironment.getApplication(), new Gson());
        // The number is added as a long, 61412000000L, and read back as the string "61412000000".
        preferences.addSyncedNumber(61412000000L);
        assertEquals(Arrays.asList("61412000000"), preferences.getAllSyncedNumbers());
    }

    /**
     * A member from the server has its user_id but no local row yet.
     */
    @Test public void serverUserEqualsTheSavedContactWithItsId() {
        UserModel contact = new UserModel();
        contact.user_id = 5L;
        new ContactPreferences(RuntimeEnvironment.getApplication(), new Gson()).addContact(contact);
        UserModel member = new UserModel();
        member.user_id = 5L;
        // The member has only user_id set, so equality can rest on that id alone.
        assertTrue(member.equals(contact));
    }
}
