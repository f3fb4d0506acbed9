/*
 * Tests the stopped meeting screen, where the owner manages members and starts the meeting, and a
 * member may only leave. Each test builds Ann's Picnic with Bob and opens it as one of them. It
 * then checks the member list, the row options dialog, the permission toasts from the menu, and
 * the server's member list and activated flag.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

public class MeetingStoppedTest extends AppTestCase {

    private int nameColor(int position) {
        return ((TextView) row(R.id.meeting_member_list, position).findViewById(R.id.meeting_member_list_name))
                .getCurrentTextColor();
    }

    @Test public void ownerSeesMembersCallsAndRemovesThem() throws Exception {
        final long picnic = picnicWithBob(-33.86, 151.2);
        openMeeting("ann", MeetingStoppedLayout.class);
        assertEquals(2, rows(R.id.meeting_member_list));
        // Row 0, Ann as owner, is drawn in the main colour, and the other member in the default
        // text colour.
        assertEquals(activity().getResources().getColor(R.color.main_color), nameColor(0));
        assertEquals(activity().getResources().getColor(R.color.default_text), nameColor(1));

        clickRow(R.id.meeting_member_list, 1);
        Dialog options = ShadowDialog.getLatestDialog();
        clickDialogOption("Call Member");
        // Choosing an option closes the options dialog and hands the number to the dialer with
        // ACTION_DIAL, which shows the number without placing the call.
        assertFalse(options.isShowing());
        Intent dial = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The number is dialled with its country code in front and no plus sign.
        assertEquals("tel:61412345679", dial.getDataString());

        clickRow(R.id.meeting_member_list, 1);
        clickDialogOption("Remove from meeting");
        clickDialogButton("Accept");
        waitFor("removal", new Callable<Boolean>() {
            @Override public Boolean call() {
                return server.getMeeting(picnic).memberIds.size() == 1;
            }
        });
        // The list drops the removed row once the server has removed the member.
        assertEquals(1, rows(R.id.meeting_member_list));

        click(R.id.meeting_got_it);
        // Advancing the main looper by one second lets delayed work after the tap run before the
        // visibility check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.INVISIBLE, activity().findViewById(R.id.meeting_stopped_info).getVisibility());
    }

    @Test public void ownerStartsMeeting() throws Exception {
        final long picnic = picnicWithBob(-33.86, 151.2);
        openMeeting("ann", MeetingStoppedLayout.class);

        clickMenu(R.id.start_meeting);
        clickDialogButton("Accept");
        waitForScreen(MeetingStartedLayout.class);
        // The started screen no longer offers the start item.
        assertFalse(menuShows(R.id.start_meeting));
        waitFor("activation", new Callable<Boolean>() {
            @Override public Boolean call() {
                return server.getMeeting(picnic).activated;
            }
        });
    }

    @Test public void memberMayNotStartOrRemoveOthersButMayLeave() throws Exception {
        final long picnic = picnicWithBob(-33.86, 151.2);
        openMeeting("bob", MeetingStoppedLayout.class);
        clickMenu(R.id.start_meeting);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You do not have permission to start"));

        // Bob taps row 0, Ann's row, and the remove option is refused with a toast.
        clickRow(R.id.meeting_member_list, 0);
        clickDialogOption("Remove from meeting");
        assertEquals("You do not have permission to remove users", ShadowToast.getTextOfLatestToast());

        clickMenu(R.id.menu_leave);
        clickDialogButton("Accept");
        waitForScreen(MeetingsLayout.class);
        waitFor("leave", new Callable<Boolean>() {
            @Override public Boolean call() {
                // Leaving takes Bob out, so only Ann is left on the server.
                return server.getMeeting(picnic).memberIds.size() == 1;
            }
        });
    }
}
