/*
 * Walks the new meeting screen end to end. The map starts with a marker at the user's location,
 * and the name must be set before saving. A save while the server is down fails, while a retry
 * whose reply arrives only after the app goes to the background still creates the meeting and
 * lists it.
 */
package com.lorrerex.meetme.ui.layouts.new_meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.server.MeetMeServer;
import com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout;
import com.lorrerex.meetme.ui.maps.NewMeetingMapFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class NewMeetingTest extends AppTestCase {

    @Test public void savedMeetingIsMadeAtTheUsersPlaceAndListed() throws Exception {
        createUser("ann", "secret", "412345678");
        setLocation(-33.86, 151.2);
        logIn("ann", "secret");
        clickMenu(R.id.menu_new_meeting);
        waitForScreen(NewMeetingLayout.class);
        reattach(screen());
        GoogleMap map = ((NewMeetingMapFragment) activity().getSupportFragmentManager()
                .findFragmentById(R.id.meeting_map)).getMap();
        assertEquals(new LatLng(-33.86, 151.2), map.getMarkers().get(0).getPosition());

        click(R.id.meeting_name_set_button);
        assertEquals("Your meeting must have a name", error(R.id.meeting_name));
        type(R.id.meeting_name, "Picnic");
        click(R.id.meeting_name_set_button);
        assertEquals(View.INVISIBLE, activity().findViewById(R.id.new_meeting_dialogue).getVisibility());
        // The attempt made while the server is down leaves the screen in place, so the save item
        // can be clicked again.
        whileServerDown(() -> clickMenu(R.id.save_meeting));
        // The server answers once the app is in the background.
        synchronized (server) {
            clickMenu(R.id.save_meeting);
            controller.pause().stop();
        }

        waitForScreen(MeetingsLayout.class);
        controller.restart().resume();
        // The creation toast is seen after the restart, so a result that arrives while the app is
        // in the background is not lost.
        assertEquals(activity().getString(R.string.new_meeting_created), ShadowToast.getTextOfLatestToast());
        waitForRows(R.id.meetings_list, 1);
        assertNotNull(findByText(row(R.id.meetings_list, 0), "Picnic"));
        MeetMeServer.Meeting meeting = server.getMeeting(2);
        assertEquals("Picnic", meeting.name);
        assertEquals(-33.86, meeting.baseLatitude, 1e-9);
        assertEquals(151.2, meeting.baseLongitude, 1e-9);
    }
}
