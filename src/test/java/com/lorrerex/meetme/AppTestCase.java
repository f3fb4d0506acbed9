package com.lorrerex.meetme;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrerex.meetme.server.MeetMeServer;
import com.lorrerex.meetme.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * Runs the app under Robolectric against the server stand-in, started on a free local port for
 * each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected MeetMeServer server;
    protected ActivityController<MainActivity> controller;

    @Before public void startServer() throws Exception {
        server = new MeetMeServer();
        server.start(0);
        System.setProperty("meetme.api.url", server.getUrl());
    }

    @After public void stopServer() {
        server.stop();
    }

    protected MeetMeApp app() {
        return (MeetMeApp) RuntimeEnvironment.getApplication();
    }

    /**
     * Starts MainActivity as the launcher does.
     */
    protected MainActivity launch() {
        Intent intent = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    protected MainActivity activity() {
        return controller.get();
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main thread run until the condition holds, while requests go on in the background.
     */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            assertTrue("Timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected String title() {
        return String.valueOf(activity().getActionBar().getTitle());
    }

    protected void waitForScreen(final Class<? extends View> layout) throws Exception {
        waitFor(layout.getSimpleName(), new Callable<Boolean>() {
            @Override public Boolean call() {
                return layout.isInstance(screen());
            }
        });
    }

    /**
     * The view of the screen on show.
     */
    protected View screen() {
        ViewGroup content = (ViewGroup) activity().findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /**
     * Runs the services the app has started, as the system would, each on this thread.
     */
    @SuppressWarnings("unchecked")
    protected void runStartedServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(app()).getNextStartedService()) != null) {
            Class<? extends IntentService> service =
                    (Class<? extends IntentService>) Class.forName(intent.getComponent().getClassName());
            Robolectric.buildIntentService(service, intent).create().handleIntent();
        }
    }

    protected void clickDialogButton(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = findByText(dialog.getWindow().getDecorView(), text);
        assertTrue("No button " + text, button != null);
        button.performClick();
        idle();
    }

    protected static View findByText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
