/*
 * Checks the profile page of the settings. The name must not be empty, and a saved name must reach
 * the server and the current user and raise an "Updated" toast. Pictures taken through
 * IconActivity must show in the profile one after another. openProfile creates and logs in a user
 * and opens settings page 0. uploadPicture answers the camera request with a 4x4 bitmap of one
 * colour, then polls until the profile image's first pixel has that colour.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.models.CurrentUser;
import com.lorrerex.meetme.ui.activities.IconActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Callable;

public class SettingsProfileTest extends AppTestCase {

    private void openProfile() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        openSettings(0);
        waitForScreen(SettingsProfileLayout.class);
    }

    /**
     * Takes a camera picture of one colour through IconActivity and waits for the profile to show it.
     */
    private void uploadPicture(final int color) throws Exception {
        // The activity that IconActivity starts for a result is answered with RESULT_OK and a
        // bitmap in the "data" extra, the way a camera returns a thumbnail.
        IconActivity icon = Robolectric.buildActivity(IconActivity.class, new Intent(app(), IconActivity.class)).setup().get();
        Bitmap picture = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        picture.eraseColor(color);
        shadowOf(icon).receiveResult(shadowOf(icon).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", picture));
        waitFor("picture", new Callable<Boolean>() {
            @Override public Boolean call() {
                // Picasso hands results over after a delay on its own looper, whose clock moves only here.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Drawable shown = ((ImageView) activity().findViewById(R.id.update_icon)).getDrawable();
                // Matching the pixel, and not just any BitmapDrawable, makes the second upload
                // wait for its own colour rather than pass on the red left by the first.
                return shown instanceof BitmapDrawable && ((BitmapDrawable) shown).getBitmap().getPixel(0, 0) == color;
            }
        });
        // The progress indicator must be hidden again once the picture shows.
        assertEquals(View.GONE, activity().findViewById(R.id.icon_progress).getVisibility());
    }

    @Test public void nameIsCheckedAndSaved() throws Exception {
        openProfile();
        assertEquals(View.GONE, activity().findViewById(R.id.icon_progress).getVisibility());

        type(R.id.update_name, "");
        clickMenu(R.id.save_settings);
        assertEquals(activity().getString(R.string.update_name_error), error(R.id.update_name));

        type(R.id.update_name, "Ann Lee");
        clickMenu(R.id.save_settings);
        waitForScreen(SettingsLayout.class);
        assertEquals("Ann Lee", server.findUser("ann").name);
        assertEquals("Ann Lee", CurrentUser.getName());
        assertEquals("Updated", ShadowToast.getTextOfLatestToast());
    }

    @Test public void eachNewPictureShows() throws Exception {
        openProfile();
        uploadPicture(Color.RED);
        // Blue after red checks that a later picture replaces the one already shown.
        uploadPicture(Color.BLUE);
    }
}
