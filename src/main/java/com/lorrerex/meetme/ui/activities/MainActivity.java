/*
 * Hosts the app's screen navigation with Flow. onCreate injects the activity from the app graph,
 * registers it on the EventBus and builds a backstack. That backstack comes from saved state, else
 * from the MEETING_ID and MEETING_CHAT intent extras, else it is Login. go() renders each screen
 * inside a child object graph scoped to that screen. Menu items either move the Flow or post
 * events on the EventBus for other subscribers to handle. Location requirements are rechecked on
 * resume, on every navigation and on settings-update events, which start or stop tracking.
 */
package com.lorrerex.meetme.ui.activities;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.background.TrackingService;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.events.LocationServicesUpdateEvent;
import com.lorrerex.meetme.data.events.PauseSyncEvent;
import com.lorrerex.meetme.data.events.ResyncContactsEvent;
import com.lorrerex.meetme.data.events.SaveButtonPressedEvent;
import com.lorrerex.meetme.data.events.ShowBaseEvent;
import com.lorrerex.meetme.data.events.ShowChatScreen;
import com.lorrerex.meetme.data.events.StartMeetingEvent;
import com.lorrerex.meetme.data.events.StartSyncEvent;
import com.lorrerex.meetme.data.events.StopMeetingEvent;
import com.lorrerex.meetme.data.events.UnauthorizedAccessEvent;
import com.lorrerex.meetme.data.events.UserSettingsUpdatedEvent;
import com.lorrerex.meetme.data.location.DeviceLocationTracking;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.AppContainer;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;
import com.gc.materialdesign.widgets.Dialog;

import dagger.ObjectGraph;

import de.greenrobot.event.EventBus;

import flow.Backstack;
import flow.Flow;
import flow.HasParent;
import flow.Layouts;
import flow.Parcer;

import javax.inject.Inject;

import rx.Subscription;

public class MainActivity extends FragmentActivity implements Flow.Listener {
    /**
     * The same key is used to write the backstack in onSaveInstanceState and to read it back in
     * getInitialBackStack.
     */
    private static final String BUNDLE_BACK_STACK = "backstack";

    @Inject
    Parcer<Object> parcer;
    @Inject
    UserPreferences userPreferences;
    @Inject
    MeetingPreferences meetingPreferences;
    @Inject
    ContactPreferences contactPreferences;
    @Inject
    ChatPreferences chatPreferences;
    @Inject
    EventBus eventBus;
    @Inject
    AppContainer appContainer;
    @Inject
    MenuManager menuManager;
    @Inject
    MeetingsHandler meetingsHandler;
    @Inject
    DeviceLocationTracking deviceLocationTracking;

    /**
     * A child of the app graph extended with ActivityModule; getView derives a further graph from
     * it for each screen.
     */
    private ObjectGraph activityObjectGraph;

    private ContainerView containerView;
    private Flow flow;
    /**
     * Created at most once, the first time location is available, and released in onDestroy.
     */
    private Subscription locationSubscription;
    private InfiniteObserver<Location> locationObserver;
    /**
     * Set once the settings dialog is shown so it is not shown again on every check; it is reset
     * when tracking starts.
     */
    private boolean shownWarning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MeetMeApp app = MeetMeApp.get(this);
        // Injection has to come first: eventBus, appContainer and the other fields used below stay
        // null until this call fills them.
        app.inject(this);
        eventBus.register(this);

        // Both the activity graph and containerView must exist before the go() call below, since
        // getView and displayView use them.
        activityObjectGraph = app.getObjectGraph().plus(new ActivityModule(this));
        containerView = appContainer.get(this, app);

        flow = new Flow(getInitialBackStack(savedInstanceState), this);
        // Renders the initial screen directly, moving forward.
        go(flow.getBackstack(), Flow.Direction.FORWARD);
    }

    @Override protected void onResume() {
        super.onResume();
        // The app-status flag is true only while the activity is resumed; onPause and onDestroy
        // set it back to false.
        userPreferences.setAppStatus(true);

        checkAllRequirements();

        eventBus.post(new LocationServicesUpdateEvent());
        eventBus.post(new StartSyncEvent());
    }

    @Override protected void onPause() {
        super.onPause();
        userPreferences.setAppStatus(false);
        eventBus.post(new PauseSyncEvent());
    }

    @Override protected void onDestroy() {
        userPreferences.setAppStatus(false);
        eventBus.unregister(this);
        // The null check is needed because the subscription exists only if location was available
        // at some check.
        if (locationSubscription != null) locationSubscription.unsubscribe();
        super.onDestroy();
    }

    /**
     * Checks that location services are available and starts location tracking if they are
     */
    public void checkAllRequirements(){
        // Each location update hands work to TrackingService through WakefulIntentService, which
        // keeps the device awake while that work is queued.
        locationObserver = new InfiniteObserver<Location>() {
            @Override public void onError(Throwable e) {
                Logger.Log("Location : Sync Main Err : "+e.toString());
            }

            @Override public void onNext(Location loc) {
                Logger.Log("LOCATION : starting");
                WakefulIntentService.sendWakefulWork(getApplicationContext(), TrackingService.class);
            }
        };

        // The availability state is refreshed first. Location off with no warning shown yet opens
        // the settings dialog. Otherwise, if location is unavailable, tracking stops. In every
        // other case tracking starts.
        deviceLocationTracking.checkLocationAvailable();
        if(!deviceLocationTracking.isLocationEnabled() && !shownWarning) {
            showSettingsAlert();
        }else if(!deviceLocationTracking.locationAvailable) {
            deviceLocationTracking.stopTracking();
        }else{
            shownWarning = false;
            deviceLocationTracking.startTracking();

            // This method runs on each resume and navigation, so the null check keeps repeated
            // calls from stacking extra subscriptions.
            if (locationSubscription == null)
                locationSubscription = deviceLocationTracking.getLocationUpdates().subscribe(locationObserver);
        }
    }

    /**
     * Accepting opens the system location settings and cancelling does nothing. shownWarning is
     * set as soon as the dialog appears, whichever button is later pressed.
     */
    public void showSettingsAlert() {
        Dialog dialog = new Dialog(this, getResources().getString(R.string.dialog_title_settings),
                getResources().getString(R.string.dialog_message_settings));
        dialog.addCancelButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                MainActivity.this.startActivity(intent);
            }
        });
        dialog.show();
        shownWarning = true;
    }

    @Override protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The backstack is stored as a Parcelable built with the injected parcer, and
        // getInitialBackStack reverses this.
        outState.putParcelable(BUNDLE_BACK_STACK, flow.getBackstack().getParcelable(parcer));
    }

    /**
     * Example: an intent with MEETING_ID for a stored, activated meeting plus a MEETING_CHAT extra
     * starts on MeetingStartedChat. Without MEETING_CHAT it starts on MeetingStartedView, and the
     * Stopped variants are used when the meeting is not activated. An unknown id or no MEETING_ID
     * falls back to a single Login screen.
     */
    private Backstack getInitialBackStack(Bundle savedInstanceState) {
        Backstack backstack;
        if (savedInstanceState != null) {
            backstack = Backstack.from(savedInstanceState.getParcelable(BUNDLE_BACK_STACK), parcer);
        } else {
            // Swap in the initial screen here
            if (getIntent().hasExtra("MEETING_ID")) {
                long meetingId = getIntent().getExtras().getLong("MEETING_ID");
                MeetingModel meetingModel = meetingPreferences.getMeetingById(meetingId);
                if(meetingModel != null) {
                    if (meetingModel.activated) {
                        if (getIntent().hasExtra("MEETING_CHAT"))
                            backstack = Backstack.fromUpChain(new Screens.MeetingStartedChat(meetingModel));
                        else
                            backstack = Backstack.fromUpChain(new Screens.MeetingStartedView(meetingModel));
                    } else {
                        if (getIntent().hasExtra("MEETING_CHAT"))
                            backstack = Backstack.fromUpChain(new Screens.MeetingStoppedChat(meetingModel));
                        else
                            backstack = Backstack.fromUpChain(new Screens.MeetingStoppedView(meetingModel));
                    }
                }else{
                    // The meeting id is not in local storage, so the app starts on Login.
                    backstack = Backstack.single(new Screens.Login());
                }
            } else {
                backstack = Backstack.single(new Screens.Login());
            }
        }
        return backstack;
    }

    /**
     * Flow.Listener entry point: the screen is rendered synchronously and only then is Flow told
     * the transition finished.
     */
    @Override public void go(Backstack backstack, Flow.Direction direction, Flow.Callback callback) {
        go(backstack, direction);
        callback.onComplete();
    }

    public void go(Backstack backstack, Flow.Direction direction) {
        // Every navigation rechecks location and hides the soft keyboard before the new view is
        // shown.
        checkAllRequirements();
        hideVirtualKeyboard();
        Object screen = backstack.current().getScreen();
        // The up arrow is enabled only for screens that implement HasParent; onOptionsItemSelected
        // maps it to flow.goUp.
        boolean hasUp = screen instanceof HasParent;
        ActionBar actionBar = getActionBar();
        actionBar.setDisplayHomeAsUpEnabled(hasUp);
        actionBar.setHomeButtonEnabled(hasUp);
        actionBar.setDisplayShowCustomEnabled(false);
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayShowTitleEnabled(true);
        // The action bar title is the screen class's simple name.
        actionBar.setTitle(screen.getClass().getSimpleName());
        actionBar.setSubtitle(null);
        containerView.displayView(getView(screen), direction);
        // Invalidating the menu makes Android call onPrepareOptionsMenu again, so menuManager can
        // adjust the items for the new screen.
        invalidateOptionsMenu();
    }

    private View getView(Object screen) {
        // NOTE important part: creating a new scope  for this screen
        ObjectGraph graph = activityObjectGraph.plus(screen);
        // The screen object is added to the graph as its module, and ScopedContext carries that
        // graph so the view Layouts builds can inject from the screen's own scope.
        Context injectingContext = new ScopedContext(this, graph);
        return Layouts.createView(injectingContext, screen);
    }

    public Flow getFlow() {
        return flow;
    }

    @Override public void onBackPressed() {
        // The menu is re-enabled before going back. When Flow has no earlier screen (goBack
        // returns false), the default back behaviour finishes the activity.
        menuManager.setDisplayMenu(true);
        if (!flow.goBack()) {
            super.onBackPressed();
        }
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onPrepareOptionsMenu(Menu menu) {
        // Returning false here stops Android from showing the options menu at all.
        if (!menuManager.hasMenu()) return false;
        menuManager.prepareMenu(menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        // Each case returns true when it handles the item. Started and stopped meeting screens use
        // separate item ids but share the same handlers.
        switch (item.getItemId()) {
            case android.R.id.home:
                return flow.goUp();
            case R.id.save_settings:
                return sendSaveButtonPressBroadcast();
            case R.id.menu_new_meeting:
                flow.goTo(new Screens.NewMeeting());
                return true;
            case R.id.menu_settings:
                flow.goTo(new Screens.Settings());
                return true;
            case R.id.menu_logout:
                logout();
                return true;
            case R.id.stop_meeting:
                return sendStopMeetingBroadcast();
            case R.id.menu_invite_started:
                return showMeetingInviteRoutine();
            case R.id.menu_leave_started:
                return showMeetingLeaveRoutine();
            case R.id.menu_chat_started:
                return sendShowChatBroadcast();
            case R.id.show_in_gmaps:
                return sendShowBaseBroadcast();
            case R.id.start_meeting:
                return sendStartMeetingBroadcast();
            case R.id.menu_invite:
                return showMeetingInviteRoutine();
            case R.id.menu_leave:
                return showMeetingLeaveRoutine();
            case R.id.menu_chat:
                return sendShowChatBroadcast();
            case R.id.save_meeting:
                return sendSaveButtonPressBroadcast();
            case R.id.menu_resync_contacts:
                return sendResyncBroadcast();
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each send method posts an event for subscribers elsewhere to act on and returns true to mark
     * the menu item as handled.
     */
    public boolean sendResyncBroadcast(){
        eventBus.post(new ResyncContactsEvent());
        return true;
    }

    public boolean sendShowChatBroadcast(){
        eventBus.post(new ShowChatScreen());
        return true;
    }

    public boolean sendShowBaseBroadcast(){
        eventBus.post(new ShowBaseEvent());
        return true;
    }

    public boolean sendStartMeetingBroadcast(){
        eventBus.post(new StartMeetingEvent());
        return true;
    }

    public boolean sendStopMeetingBroadcast(){
        eventBus.post(new StopMeetingEvent());
        return true;
    }

    public boolean sendSaveButtonPressBroadcast(){
        eventBus.post(new SaveButtonPressedEvent());
        return true;
    }

    /**
     * Menu option, if owner of meeting will lead to DELETION OF MEETING
     * otherwise the user leaves the meeting
     * @return true as we are consuming the event
     */
    public boolean showMeetingLeaveRoutine() {
        String info_message;
        // The message depends on whether the logged-in user owns the current meeting; both
        // branches lead to the same leave call.
        if(userPreferences.getId() == userPreferences.getCurrentMeeting().owner_id)
            info_message = "You are the owner of this meeting. This will delete the meeting for everyone";
        else
            info_message = "You will no longer be able to see other member locations";

        Dialog dialog = new Dialog(this, getResources().getString(R.string.dialog_title_default),
                info_message);
        dialog.addCancelButton("Cancel", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //do nothing
            }
        });
        dialog.setOnAcceptButtonClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The leave request goes through meetingsHandler, and the user is taken to the
                // Meetings list straight away.
                meetingsHandler.leaveMeeting(userPreferences.getId(),userPreferences.getCurrentMeeting().id);
                flow.goTo(new Screens.Meetings());
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Menu operation performed to show the invite screen for the current meeting
     * @return true as we are consuming the event
     */
    public boolean showMeetingInviteRoutine(){
        MeetingModel model = userPreferences.getCurrentMeeting();

        // Invites are allowed only below 11 members, so 10 members can still invite and 11 cannot.
        // Only the owner may invite, and the screen depends on whether the meeting is activated.
        if(model.members.size()<11) {
            if(model.owner_id != userPreferences.getId()){
                Toast.makeText(this,getString(R.string.meeting_invite_no_perms),Toast.LENGTH_SHORT).show();
            }else {
                if(model.activated)
                    flow.goTo(new Screens.InviteToStartedMeeting(model));
                else
                    flow.goTo(new Screens.InviteToStoppedMeeting(model));
            }
        }else{
            Toast.makeText(this,getString(R.string.meeting_invite_max),Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    private void hideVirtualKeyboard() {
        InputMethodManager inputManager =
                (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus; the exception is swallowed so
        // navigation still continues.
        try {
            inputManager.hideSoftInputFromWindow(this.getCurrentFocus()
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }catch(Exception e){
            //ignore the nullpointer
        }
    }

    /**
     * Local user, contact and chat data are cleared before going to Login, so the next screen
     * starts with no leftover session; Login replaces the whole backstack.
     */
    private void logout() {
        userPreferences.logout();
        contactPreferences.clearContacts();
        chatPreferences.logout();
        Toast.makeText(this, getString(R.string.logged_out), Toast.LENGTH_SHORT).show();
        flow.forward(Backstack.single(new Screens.Login()));
    }

    /**
     * Logs the user out when access was rejected as unauthorized
     * @param event unauthorized access event
     */
    public void onEventMainThread(final UnauthorizedAccessEvent event){
        // EventBus delivers this handler on the main thread, which logout needs for its Toast and
        // navigation.
        logout();
    }

    /**
     * EventBus calls onEventMainThread on the main thread and onEvent on the posting thread, so
     * each UserSettingsUpdatedEvent runs checkAllRequirements twice.
     */
    public void onEventMainThread(final UserSettingsUpdatedEvent event){
        checkAllRequirements();
    }

    public void onEvent(final UserSettingsUpdatedEvent event){
        checkAllRequirements();
    }
}
