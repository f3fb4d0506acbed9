/*
 * Checks the location page of the settings. With fine-location permission granted, sharing starts
 * switched on and shows the normal hint. Turning it off and saving must reach both the server's
 * user record and the layout's stored preference. After the GPS and network providers are
 * disabled, opening the page again must show the switch off and the hint that location services
 * are not available.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.widget.Switch;
import android.widget.TextView;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;

import org.junit.Test;

public class SettingsLocationTest extends AppTestCase {

    private Switch share() {
        return (Switch) activity().findViewById(R.id.update_share_location);
    }

    private String info() {
        return ((TextView) activity().findViewById(R.id.update_share_location_info)).getText().toString();
    }

    @Test public void sharingIsShownAndSaved() throws Exception {
        // The permission is granted before login and opening settings, so the first checks run
        // with access to fine location.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        openSettings(2);
        waitForScreen(SettingsLocationLayout.class);
        // The layout is kept so its userPreferences can still be read after the save has gone back
        // to SettingsLayout.
        SettingsLocationLayout layout = (SettingsLocationLayout) screen();
        assertTrue(share().isChecked());
        assertEquals(activity().getString(R.string.update_share_location_info), info());

        share().setChecked(false);
        clickMenu(R.id.save_settings);
        waitForScreen(SettingsLayout.class);
        // A server User starts with shareLocation true, and the update call changes it only when
        // share_location is sent, so false here shows that the save reached the server.
        assertFalse(server.findUser("ann").shareLocation);
        assertFalse(layout.userPreferences.isShareLocation());

        LocationManager locations = (LocationManager) app().getSystemService(Context.LOCATION_SERVICE);
        // Both providers are turned off before the page is opened again, so it has no location
        // service to offer.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(locations).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        activity().onBackPressed();
        openSettings(2);
        waitForScreen(SettingsLocationLayout.class);
        assertFalse(share().isChecked());
        assertEquals(activity().getString(R.string.location_services_not_available), info());
    }
}
