/*
 * Exercises the app's location handling against Robolectric's shadow location manager. One test
 * covers the settings prompt shown when location is off. The other covers fixes reaching the
 * server only while the user shares location and while a live screen starts the tracking service.
 * moveTo moves the main looper clock a minute before each simulated fix, and runStartedServices
 * then runs whatever service that fix started.
 */
package com.lorrerex.meetme.background;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.server.MeetMeServer;
import com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

public class LocationTrackingTest extends AppTestCase {

    private LocationManager locationManager() {
        return (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * A fix a minute after the last one, as the app asks for at most one a minute.
     */
    private void moveTo(double latitude, double longitude) {
        // Idling first moves the shadow clock, so the fix's wall time and elapsed realtime are one
        // minute after the previous fix, for example t and then t+60s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager()).simulateLocation(location);
        idle();
    }

    @Test public void locationOffShowsTheSettingsDialogOnce() {
        // Location is switched off before launch, so the first screen finds it off and shows the
        // settings dialog.
        shadowOf(locationManager()).setLocationEnabled(false);
        launch();
        assertNotNull(findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                activity().getString(R.string.dialog_title_settings)));

        // Pausing and resuming runs the resume path again. The count staying at 1 shows the check
        // does not show a second prompt.
        controller.pause().resume();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test public void fixesAreSyncedWhileSharing() throws Exception {
        // Both the permission and the enabled GPS provider are in place before login, which is
        // when tracking begins.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(locationManager()).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");

        moveTo(-33.86, 151.21);
        // The shadow only records started services, so they are run here. This also runs the push
        // registration that login started, which is why a device token is expected.
        runStartedServices();
        MeetMeServer.User ann = server.findUser("ann");
        assertEquals(-33.86, ann.latitude, 1e-9);
        assertEquals(151.21, ann.longitude, 1e-9);
        assertNotNull(ann.deviceToken);

        // With sharing off the tracking service sends nothing.
        post("users/update", "login_token=" + ann.loginToken + "&share_location=false");
        controller.pause().stop().destroy();
        // A destroyed screen no longer starts the tracking service.
        moveTo(-33.88, 151.23);
        // A null next started service shows that the fix started nothing after the screen was
        // destroyed.
        assertNull(shadowOf(app()).getNextStartedService());
        // The server-side latitude is cleared, so the final assertNull proves the relaunched
        // screen's fix was not sent while sharing is off.
        ann.latitude = null;
        launch();
        waitForScreen(MeetingsLayout.class);
        moveTo(-33.87, 151.22);
        runStartedServices();
        assertNull(ann.latitude);
    }
}
