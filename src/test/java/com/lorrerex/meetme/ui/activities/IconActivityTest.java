/*
 * Tests the profile picture flow through IconActivity for a file picked from a chooser, a camera
 * thumbnail, and a cancel. The test registers itself on the main activity's event bus, so its
 * onEvent methods record, in order, the events the upload posts. Results reach IconActivity
 * through the shadow's receiveResult, and the test waits until that activity finishes. It then
 * compares the server's icon URL with the one in user preferences, and for the picked file it
 * compares the served bytes with the file's bytes.
 */
package com.lorrerex.meetme.ui.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.lorrerex.meetme.AppTestCase;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.events.StartProgressEvent;
import com.lorrerex.meetme.data.events.UserSettingsUpdatedEvent;
import com.lorrerex.meetme.ui.layouts.settings.SettingsProfileLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class IconActivityTest extends AppTestCase {
    /**
     * Events in arrival order. The first test expects exactly StartProgressEvent and then
     * UserSettingsUpdatedEvent.
     */
    private final List<Object> events = new ArrayList<>();

    /**
     * Called through the event bus for this parameter type once the test is registered.
     */
    public void onEvent(StartProgressEvent event) {
        events.add(event);
    }

    public void onEvent(UserSettingsUpdatedEvent event) {
        events.add(event);
    }

    /**
     * The activity finishing is the sign that the result was handled and the upload is over.
     */
    private void waitForFinish(final Activity activity) throws Exception {
        waitFor("finish", new Callable<Boolean>() {
            @Override public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    @Test public void pickedPictureIsUploadedAndShown() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        openSettings(0);
        waitForScreen(SettingsProfileLayout.class);
        activity().eventBus.register(this);

        click(R.id.update_icon);
        // Clicking update_icon only records the intent, so IconActivity is built from that intent
        // in its own controller.
        Intent started = shadowOf(activity()).getNextStartedActivity();
        IconActivity icon = Robolectric.buildActivity(IconActivity.class, started).setup().get();
        ShadowActivity.IntentForResult pick = shadowOf(icon).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());

        // These are arbitrary bytes. The check at the end compares the raw bytes the server
        // returns, not a decoded image.
        byte[] image = {1, 2, 3, 4};
        File file = File.createTempFile("icon", ".png");
        file.deleteOnExit();
        FileOutputStream out = new FileOutputStream(file);
        out.write(image);
        out.close();
        // The picked file comes back as a file URI in the result data, as a chooser would return
        // it.
        shadowOf(icon).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitForFinish(icon);

        String url = server.findUser("ann").icon;
        assertEquals(url, activity().userPreferences.getIcon());
        assertEquals(2, events.size());
        assertTrue(events.get(0) instanceof StartProgressEvent);
        assertTrue(events.get(1) instanceof UserSettingsUpdatedEvent);
        byte[] served = new byte[4];
        // The four bytes read from the served URL must equal the four bytes written to the file.
        new URL(url).openStream().read(served);
        assertArrayEquals(image, served);
        // Picasso hands results over after a delay on its own looper, whose clock moves only here.
        waitFor("icon", new Callable<Boolean>() {
            @Override public Boolean call() {
                // Each poll moves the main looper 200 ms, so the image load can hand over its
                // result and show the icon view again.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                return activity().findViewById(R.id.update_icon).getVisibility() == View.VISIBLE;
            }
        });
    }

    @Test public void cameraPictureIsUploadedAndCancelSendsNothing() throws Exception {
        createUser("ann", "secret", "412345678");
        logIn("ann", "secret");
        activity().eventBus.register(this);
        Intent start = new Intent(app(), IconActivity.class);

        // A cancelled result with null data must finish the activity at once and post no events.
        IconActivity cancelled = Robolectric.buildActivity(IconActivity.class, start).setup().get();
        shadowOf(cancelled).receiveResult(shadowOf(cancelled).getNextStartedActivityForResult().intent,
                Activity.RESULT_CANCELED, null);
        assertTrue(cancelled.isFinishing());
        assertTrue(events.isEmpty());

        // The same start intent builds a second, separate IconActivity for the camera case.
        IconActivity icon = Robolectric.buildActivity(IconActivity.class, start).setup().get();
        Bitmap thumbnail = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        shadowOf(icon).receiveResult(shadowOf(icon).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra("data", thumbnail));
        waitForFinish(icon);
        assertNotNull(server.findUser("ann").icon);
        // The upload stores the server's icon URL in user preferences as well.
        assertEquals(server.findUser("ann").icon, activity().userPreferences.getIcon());
    }
}
