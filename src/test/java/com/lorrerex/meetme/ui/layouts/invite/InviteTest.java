/*
 * Covers the invite screen, which lists contacts who use the app and are not yet in the meeting.
 * deviceContacts installs a fake contacts cursor on the app's content resolver, so each test fixes
 * the phone numbers the app reads. The resync item starts a service that matches those numbers
 * against the server, and tapping a listed contact adds that user to the meeting.
 */
package com.lorrerex.meetme.ui.layouts.invite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.provider.ContactsContract;
import android.view.View;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.ui.layouts.chat.MeetingChatLayout;
import com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout;

import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.concurrent.Callable;

public class InviteTest extends AppTestCase {

    private void deviceContacts(Object[][] numbers) {
        RoboCursor contacts = new RoboCursor();
        // Only the number column is defined, so each inner array is one row holding one number.
        contacts.setColumnNames(Collections.singletonList(ContactsContract.CommonDataKinds.Phone.NUMBER));
        contacts.setResults(numbers);
        shadowOf(app().getContentResolver()).setCursor(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, contacts);
    }

    @Test public void resyncListsContactsNotInTheMeetingAndTapInvites() throws Exception {
        long picnic = picnicWithBob(-33.86, 151.2);
        createUser("carl", "secret", "412345680");
        // The first number is Bob's and the second is carl's, written with spaces, a plus sign and
        // dashes. Only carl ends up listed, so numbers are matched across formats and existing
        // members are left out.
        deviceContacts(new Object[][]{{"0412 345 679"}, {"+61 412-345-680"}, {"0299998888"}});
        openMeeting("ann", MeetingStoppedLayout.class);
        clickMenu(R.id.menu_invite);
        assertEquals(View.VISIBLE, activity().findViewById(R.id.join_no_contacts).getVisibility());
        // The invite item is hidden while this screen is up.
        assertFalse(menuShows(R.id.menu_invite));

        clickMenu(R.id.menu_resync_contacts);
        runStartedServices();
        waitForRows(R.id.join_list, 1);
        assertEquals(activity().getString(R.string.meeting_invite_synced), ShadowToast.getTextOfLatestToast());
        assertNotNull(findByText(row(R.id.join_list, 0), "carl"));
        assertEquals(View.GONE, activity().findViewById(R.id.join_no_contacts).getVisibility());

        clickRow(R.id.join_list, 0);
        waitForScreen(MeetingChatLayout.class);
        assertTrue(server.getMeeting(picnic).memberIds.contains(server.findUser("carl").userId));
    }

    @Test public void resyncFindingNoOneWhoUsesMeetMeEnds() throws Exception {
        picnicWithBob(-33.86, 151.2);
        deviceContacts(new Object[][]{{"0299998888"}});
        openMeeting("ann", MeetingStoppedLayout.class);
        clickMenu(R.id.menu_invite);
        clickMenu(R.id.menu_resync_contacts);
        // The resync item hides while a resync runs and returns when it ends, which is what the
        // wait below polls for.
        assertFalse(menuShows(R.id.menu_resync_contacts));

        runStartedServices();
        waitFor("resync", new Callable<Boolean>() {
            @Override public Boolean call() {
                return menuShows(R.id.menu_resync_contacts);
            }
        });
        assertEquals(View.INVISIBLE, activity().findViewById(R.id.join_progress).getVisibility());
    }

    @Test public void backFromInviteReturnsToTheMeeting() throws Exception {
        picnicWithBob(-33.86, 151.2);
        openMeeting("ann", MeetingStoppedLayout.class);
        clickMenu(R.id.menu_invite);
        assertTrue(screen() instanceof InviteLayout);
        activity().onBackPressed();
        assertTrue(screen() instanceof MeetingStoppedLayout);
        // Leaving the invite screen hides its resync item again.
        assertFalse(menuShows(R.id.menu_resync_contacts));
    }
}
