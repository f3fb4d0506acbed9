/*
 * Tests the meetings list screen, a ViewAnimator that shows one child at a time, such as the list
 * or the no-meetings view. waitForShown polls until that screen is up and showing the child with
 * the given id. The tests call it after login and after going back, before they read rows.
 */
package com.lorrerex.meetme.ui.layouts.meetings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.widget.ViewAnimator;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.ui.layouts.meeting.MeetingStartedLayout;
import com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout;

import org.junit.Test;

import java.util.concurrent.Callable;

public class MeetingsTest extends AppTestCase {

    private void waitForShown(final int id) throws Exception {
        waitFor("child " + id, new Callable<Boolean>() {
            @Override public Boolean call() {
                return screen() instanceof MeetingsLayout && ((ViewAnimator) screen()).getCurrentView().getId() == id;
            }
        });
    }

    @Test public void listShowsMeetingsAndTapOpensStartedOrStopped() throws Exception {
        picnicWithBob(-33.86, 151.2);
        String ann = server.findUser("ann").loginToken;
        long party = createMeeting(ann, "Party", -33.86, 151.2);
        // Only Party is activated, so the second row opens the started screen and the first row
        // opens the stopped one.
        post("meetings/" + party + "/update", "login_token=" + ann + "&activated=true");

        logIn("ann", "secret");
        waitForShown(R.id.meetings_list);
        assertEquals(2, rows(R.id.meetings_list));
        assertNotNull(findByText(row(R.id.meetings_list, 0), "Picnic"));

        clickRow(R.id.meetings_list, 1);
        waitForScreen(MeetingStartedLayout.class);
        assertEquals("Party", title());
        activity().onBackPressed();
        waitForShown(R.id.meetings_list);
        clickRow(R.id.meetings_list, 0);
        waitForScreen(MeetingStoppedLayout.class);
        assertEquals("Picnic", title());
    }

    @Test public void ownerLeavingByLongPressDeletesTheMeeting() throws Exception {
        long picnic = picnicWithBob(-33.86, 151.2);
        logIn("ann", "secret");
        waitForShown(R.id.meetings_list);
        // For the owner, accepting the leave offered by a long press deletes the meeting on the
        // server.
        longClickRow(R.id.meetings_list, 0);
        clickDialogButton("Accept");

        waitForShown(R.id.meetings_no_meetings);
        assertNull(server.getMeeting(picnic));
        // The no-meetings child replaces the list, which is now empty.
        assertEquals(0, rows(R.id.meetings_list));
    }
}
