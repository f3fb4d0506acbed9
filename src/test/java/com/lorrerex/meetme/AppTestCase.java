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
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
        // Port 0 lets the system pick a free port, so the URL is known only after start.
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
        // setup takes the activity through create, start and resume until it is visible.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle();
        return controller.get();
    }

    protected MainActivity activity() {
        return controller.get();
    }

    protected void idle() {
        // Runs the tasks queued on the main looper, so posted work happens before the next step.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the main thread run until the condition holds, while requests go on in the background.
     */
    protected void waitFor(String what, Callable<Boolean> condition) throws Exception {
        // Waits ten seconds at most and polls every 20 ms. Each round first runs the main looper,
        // so callbacks from background requests get delivered.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.call()) return;
            assertTrue("Timed out waiting for " + what, System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    protected String title() {
        // String.valueOf turns a missing title into "null".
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
        // The content holds the container, and the container's one child is the screen.
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /**
     * Runs the services the app has started, as the system would, each on this thread.
     */
    @SuppressWarnings("unchecked")
    protected void runStartedServices() throws Exception {
        Intent intent;
        // Each service runs to the end before the next is taken. Services started meanwhile are
        // run as well.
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
        // Values go into the form unencoded, so names and passwords must not hold &, = or spaces.
        post("users/register", "username=" + username + "&password=" + password + "&phone=" + phone
                + "&country_code=61");
        // The verification code is read straight from the server, not from a message.
        post("users/verify", "code=" + server.findUser(username).code);
    }

    protected String post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes("UTF-8"));
        // With \A as the delimiter, the whole body is read as one token. An empty body throws
        // NoSuchElementException, and an error status throws when the input stream is opened.
        return new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next();
    }

    protected void type(int id, String text) {
        ((TextView) activity().findViewById(id)).setText(text);
    }

    protected String error(int id) {
        // A field with no error reads as the string "null".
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
        // Asserts first, so a hidden item fails the test instead of being selected anyway.
        assertTrue("Menu item hidden", menuShows(id));
        // The item is built from the id alone, so it carries no group or title.
        activity().onOptionsItemSelected(new RoboMenuItem(id));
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
        // Exact text match, searched depth first; the first match in child order wins.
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

    /**
     * The login token of a user logged in over HTTP; a later login of that user replaces it.
     */
    protected String token(String username, String password) throws Exception {
        return json(post("users/login", "username=" + username + "&password=" + password)).get("login_token").getAsString();
    }

    /**
     * A meeting made over HTTP by the token's user, with its base at the given place; its id.
     */
    protected long createMeeting(String token, String name, double latitude, double longitude) throws Exception {
        // The name goes in unencoded, like the fields in createUser.
        return json(post("meetings", "login_token=" + token + "&name=" + name + "&base_latitude=" + latitude
                + "&base_longitude=" + longitude)).get("id").getAsLong();
    }

    protected void invite(String token, long meetingId, String username) throws Exception {
        post("meetings/" + meetingId + "/invite", "login_token=" + token + "&user_id=" + server.findUser(username).userId);
    }

    protected static com.google.gson.JsonObject json(String text) {
        return new com.google.gson.JsonParser().parse(text).getAsJsonObject();
    }

    /**
     * Turns location on, lets the app read it and puts the device at the given place.
     */
    protected void setLocation(double latitude, double longitude) {
        // Grants the permission first, then sets the provider and last fix.
        // DeviceLocationTracking.startTracking both registers with GPS and receives this fix at
        // once.
        shadowOf(app()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager manager =
                (android.location.LocationManager) app().getSystemService(android.content.Context.LOCATION_SERVICE);
        android.location.Location location = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf(manager).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, location);
    }

    /**
     * The row the list's adapter makes for the item at the position.
     */
    protected View row(int listId, int position) {
        android.widget.ListView list = (android.widget.ListView) activity().findViewById(listId);
        // getView with no old view builds a new row each call and binds it to the item; this is
        // not the row on screen.
        return list.getAdapter().getView(position, null, list);
    }

    protected int rows(int listId) {
        return ((android.widget.ListView) activity().findViewById(listId)).getAdapter().getCount();
    }

    protected void clickRow(int listId, int position) {
        android.widget.ListView list = (android.widget.ListView) activity().findViewById(listId);
        list.performItemClick(row(listId, position), position, list.getAdapter().getItemId(position));
        idle();
    }

    protected void longClickRow(int listId, int position) {
        android.widget.ListView list = (android.widget.ListView) activity().findViewById(listId);
        // Calls the long-click listener directly; a list without one throws NullPointerException.
        list.getOnItemLongClickListener().onItemLongClick(list, row(listId, position), position,
                list.getAdapter().getItemId(position));
        idle();
    }

    /**
     * Picks an option of the latest AlertDialog whose view is a list, such as the member options.
     */
    protected void clickDialogOption(String text) {
        View option = findByText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        assertTrue("No option " + text, option != null);
        // The option's parent must be the dialog's ListView, as in an AlertDialog built from
        // items.
        android.widget.ListView list = (android.widget.ListView) option.getParent();
        int position = list.getPositionForView(option);
        list.performItemClick(option, position, position);
        idle();
    }

    protected void waitForRows(final int listId, final int count) throws Exception {
        waitFor(count + " rows", new Callable<Boolean>() {
            @Override public Boolean call() {
                return rows(listId) == count;
            }
        });
    }

    /**
     * Users ann and bob, and ann's meeting Picnic, based at the given place, with bob in it; its id.
     */
    protected long picnicWithBob(double latitude, double longitude) throws Exception {
        createUser("ann", "secret", "412345678");
        createUser("bob", "secret", "412345679");
        String ann = token("ann", "secret");
        long picnic = createMeeting(ann, "Picnic", latitude, longitude);
        invite(ann, picnic, "bob");
        return picnic;
    }

    /**
     * Logs the user in and taps the first meeting of the list, which opens the given screen.
     */
    protected void openMeeting(String username, Class<? extends View> screen) throws Exception {
        logIn(username, "secret");
        waitFor("meetings", new Callable<Boolean>() {
            @Override public Boolean call() {
                // Waits for at least one row. The first row is then tapped, whichever meeting it
                // is.
                return rows(R.id.meetings_list) > 0;
            }
        });
        clickRow(R.id.meetings_list, 0);
        waitForScreen(screen);
    }

    /**
     * Takes the screen off the window and puts it back.
     */
    protected void reattach(View screen) {
        // Detaching and reattaching reruns the screen's window attach callbacks without rebuilding
        // the screen.
        ViewGroup parent = (ViewGroup) screen.getParent();
        parent.removeView(screen);
        idle();
        parent.addView(screen);
        idle();
    }

    /**
     * Takes the step while the server stand-in is down, as on a lost network, and waits for the
     * app's toast that says so; the server is then back on its port, with its data.
     */
    protected void whileServerDown(Runnable step) throws Exception {
        // The port is kept so the restarted server has the same URL the app already uses.
        int port = new URL(server.getUrl()).getPort();
        server.stop();
        step.run();
        waitFor("the network error", new Callable<Boolean>() {
            @Override public Boolean call() {
                return "Could not reach the MeetMe server".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        server.start(port);
    }

    /**
     * Whether the options menu as it shows now has the item.
     */
    protected boolean menuShows(int id) {
        // Builds a new menu on every call, created and prepared as the activity would, so it
        // reflects the current MenuManager state.
        RoboMenu menu = new RoboMenu(activity());
        activity().onCreateOptionsMenu(menu);
        // If onPrepareOptionsMenu returns false, no menu shows, so no item counts as visible.
        return activity().onPrepareOptionsMenu(menu) && menu.findItem(id).isVisible();
    }
}
