package com.lorrerex.meetme;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.IntentService;
import android.content.Intent;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorrerex.meetme.server.MeetMeServer;
import com.lorrerex.meetme.ui.layouts.meetings.MeetingsLayout;
import com.lorrerex.meetme.ui.activities.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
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

    /**
     * A verified account on the server, made through its API.
     */
    protected void createUser(String username, String password, String phone) throws Exception {
        post("users/register", "username=" + username + "&password=" + password + "&phone=" + phone
                + "&country_code=61");
        post("users/verify", "code=" + server.findUser(username).code);
    }

    protected String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    protected void type(int id, String text) {
        ((TextView) activity().findViewById(id)).setText(text);
    }

    protected String error(int id) {
        return String.valueOf(((TextView) activity().findViewById(id)).getError());
    }

    protected void click(int id) {
        activity().findViewById(id).performClick();
        idle();
    }

    /**
     * Launches the app and logs in through the Login screen.
     */
    protected void logIn(String username, String password) throws Exception {
        launch();
        type(R.id.login_username, username);
        type(R.id.login_password, password);
        click(R.id.login_button);
        waitForScreen(MeetingsLayout.class);
    }

    /**
     * Picks an item of the options menu as it shows now; fails if the item is hidden.
     */
    protected void clickMenu(int id) {
        RoboMenu menu = new RoboMenu(activity());
        activity().onCreateOptionsMenu(menu);
        assertTrue("Menu hidden", activity().onPrepareOptionsMenu(menu));
        MenuItem item = menu.findItem(id);
        assertTrue("Menu item hidden", item.isVisible());
        activity().onOptionsItemSelected(item);
        idle();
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

    /**
     * Opens Settings from the Meetings menu and taps the row at position (0 profile, 1 password,
     * 2 location).
     */
    protected void openSettings(int position) throws Exception {
        clickMenu(R.id.menu_settings);
        waitForScreen(com.lorrerex.meetme.ui.layouts.settings.SettingsLayout.class);
        ((android.widget.ListView) activity().findViewById(R.id.settings_listview)).performItemClick(null, position, position);
        idle();
    }
}
