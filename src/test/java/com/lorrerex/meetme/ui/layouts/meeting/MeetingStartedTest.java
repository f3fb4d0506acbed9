/*
 * Tests the started meeting screen, whose map and member list follow the members' synced
 * locations. openPicnicAs builds Ann's activated meeting with Bob, sets both locations, opens it
 * as the given user and waits until Bob's marker reaches his spot. The map helpers find markers by
 * title on the fragment's map. The tests cover distances and camera moves, the owner-only actions
 * of moving the base and stopping, and how the screen behaves when it is detached or left.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.maps.MeetingMapFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

public class MeetingStartedTest extends AppTestCase {
    private long picnic;

    /**
     * Ann's started meeting Picnic, based at -33.8,151.1, on show to the given user, with Ann at
     * -33.86,151.2 and Bob 1.111 km south of her.
     */
    private void openPicnicAs(String username) throws Exception {
        picnic = picnicWithBob(-33.8, 151.1);
        // Activates the meeting on the server directly, so it opens on the started screen.
        post("meetings/" + picnic + "/update", "login_token=" + server.findUser("ann").loginToken + "&activated=true");
        // Bob's position is sent as his own sync, so the app learns it only by syncing from the
        // server.
        bobIsAt(-33.87);
        setLocation(-33.86, 151.2);
        openMeeting(username, MeetingStartedLayout.class);
        waitForBobAt(-33.87);
    }

    private void bobIsAt(double latitude) throws Exception {
        post("users/sync", "login_token=" + token("bob", "secret") + "&latitude=" + latitude + "&longitude=151.2");
    }

    private void waitForBobAt(final double latitude) throws Exception {
        waitFor("bob's marker", new Callable<Boolean>() {
            @Override public Boolean call() {
                // Positions are compared exactly with LatLng.equals, so the synced coordinates
                // must come through unchanged.
                return marker("bob") != null && marker("bob").getPosition().equals(new LatLng(latitude, 151.2));
            }
        });
    }

    private MeetingMapFragment mapFragment() {
        return (MeetingMapFragment) activity().getSupportFragmentManager().findFragmentById(R.id.meeting_map);
    }

    private GoogleMap map() {
        return mapFragment().getMap();
    }

    private Marker marker(String title) {
        // Returns the first marker with that title, or null when there is none, which is how a
        // removed marker is detected.
        for (Marker marker : map().getMarkers()) if (title.equals(marker.getTitle())) return marker;
        return null;
    }

    private String distance(int position) {
        return ((TextView) row(R.id.meeting_member_list, position).findViewById(R.id.meeting_member_list_distance))
                .getText().toString();
    }

    @Test public void syncedLocationsMoveMarkersAndDistances() throws Exception {
        openPicnicAs("ann");
        assertEquals(new LatLng(-33.8, 151.1), marker("Picnic").getPosition());
        assertEquals("Your location", distance(0));
        // Ann is at -33.86 and Bob at -33.87 on the same longitude, 0.01 degree of latitude apart.
        // At about 111.2 km per degree that is 1.111 km, shown with three decimals.
        assertEquals("1.111 kms away", distance(1));

        bobIsAt(-33.96);
        controller.pause().resume();
        waitForBobAt(-33.96);
        // Moving Bob to -33.96 widens the gap to 0.1 degree, about 11.113 km.
        assertEquals("11.113 kms away", distance(1));

        clickRow(R.id.meeting_member_list, 1);
        assertEquals(new LatLng(-33.96, 151.2), map().getCameraTarget());
        clickRow(R.id.meeting_member_list, 0);
        // Row 0 is the user's own row, labelled Your location. Tapping it shows a toast instead of
        // moving the camera.
        assertEquals("Location of the user is not available", ShadowToast.getTextOfLatestToast());
        click(R.id.show_base);
        assertEquals(new LatLng(-33.8, 151.1), map().getCameraTarget());

        clickMenu(R.id.show_in_gmaps);
        Intent maps = shadowOf(activity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        // The base's coordinates appear with six decimals, both as the geo point and as the query,
        // with zoom 17.
        assertEquals("geo:-33.800000,151.100000?z=17&q=-33.800000,151.100000", maps.getDataString());
    }

    @Test public void ownerMovesBaseByLongPressAndStops() throws Exception {
        openPicnicAs("ann");
        map().longClick(new LatLng(-33.9, 151.3));
        clickDialogButton("Accept");
        waitFor("base moved", new Callable<Boolean>() {
            @Override public Boolean call() {
                return server.getMeeting(picnic).baseLatitude == -33.9;
            }
        });
        assertEquals(151.3, server.getMeeting(picnic).baseLongitude, 0);
        assertEquals(new LatLng(-33.9, 151.3), marker("Picnic").getPosition());

        clickMenu(R.id.stop_meeting);
        clickDialogButton("Accept");
        waitForScreen(MeetingStoppedLayout.class);
        waitFor("stopped", new Callable<Boolean>() {
            @Override public Boolean call() {
                return !server.getMeeting(picnic).activated;
            }
        });
    }

    @Test public void memberMayNotMoveBaseOrStop() throws Exception {
        openPicnicAs("bob");
        map().longClick(new LatLng(-33.9, 151.3));
        // A member's long press opens no dialog, so a member cannot move the base from here.
        assertNull(ShadowDialog.getLatestDialog());

        clickMenu(R.id.stop_meeting);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("You do not have permission to stop"));
    }

    @Test public void mapFollowsMembersAndTheScreen() throws Exception {
        openPicnicAs("ann");
        mapFragment().setTouchable(false);
        assertFalse(mapFragment().getTouchable());

        // Ann removes Bob as the owner. After a resume resyncs, his marker must disappear.
        post("meetings/" + picnic + "/leave", "login_token=" + server.findUser("ann").loginToken
                + "&user_id=" + server.findUser("bob").userId);
        controller.pause().resume();
        waitFor("bob's marker gone", new Callable<Boolean>() {
            @Override public Boolean call() {
                return marker("bob") == null;
            }
        });

        // Taken off the window and put back, the screen shows its map again.
        MeetingStartedLayout layout = (MeetingStartedLayout) screen();
        reattach(layout);
        assertNotNull(mapFragment());

        // Left once the activity's state is saved, the screen still stops listening.
        controller.pause().stop();
        activity().getFlow().goTo(new Screens.Meetings());
        idle();
        assertFalse(layout.eventBus.isRegistered(layout));
    }
}
