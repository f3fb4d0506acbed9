/*
 * Screen shown while a meeting is running: a sliding panel over a map fragment, with a list of the
 * meeting's members. After injection, the constructor sets the title, menu group and member
 * adapter. onFinishInflate binds the list, attaching adds the map fragment and starts sync, and
 * detaching removes the fragment, stops sync and leaves the event bus. EventBus events drive
 * meeting updates, sync pause and resume, stopping the meeting, moving the base and inviting
 * people. updateMeeting is the shared path that swaps the current MeetingModel into the field, the
 * adapter and UserPreferences, and it stops changing them once the stopping flag is set.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.events.BaseLocationChangeRequestEvent;
import com.lorrerex.meetme.data.events.MeetingUpdateEvent;
import com.lorrerex.meetme.data.events.PauseSyncEvent;
import com.lorrerex.meetme.data.events.ShowBaseEvent;
import com.lorrerex.meetme.data.events.ShowChatScreen;
import com.lorrerex.meetme.data.events.ShowMeetingInviteEvent;
import com.lorrerex.meetme.data.events.StartSyncEvent;
import com.lorrerex.meetme.data.events.StopMeetingEvent;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.maps.MeetingMapFragment;
import com.lorrerex.meetme.utils.DialHelper;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.ScopedContext;
import com.gc.materialdesign.widgets.Dialog;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Locale;

import javax.inject.Inject;

import rx.Subscription;

public class MeetingStartedLayout extends SlidingUpPanelLayout implements
        ContainerView.TransitionListener, SlidingUpPanelLayout.PanelSlideListener {

    @Inject
    ActionBar actionBar;

    @Inject
    FragmentManager fragmentManager;

    @InjectView(R.id.meeting_member_list)
    ListView meetingMemberList;

    @Inject
    Flow flow;

    @Inject
    MenuManager menuManager;

    @Inject
    MeetingModel meeting;

    @Inject
    UserPreferences userPreferences;

    @Inject
    EventBus eventBus;

    @Inject
    MeetingsHandler meetingsHandler;

    private MeetingMapFragment meetingMapFragment;
    private MemberAdapter memberAdapter;
    private Subscription meetingSubscription;
    private boolean stopping =  false;
    private int selectedMemberPosition = 0;

    public MeetingStartedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Injection must run first, because the lines below read actionBar, meeting, menuManager
        // and userPreferences.
        ScopedContext.inject(context, this);

        actionBar.setTitle(meeting.name);
        menuManager.setDisplayMenu(true);
        menuManager.addGroup(R.id.menu_meeting_started);
        setPanelSlideListener(this);
        userPreferences.setCurrentMeeting(meeting);
        // The adapter is built here but attached to the list only in onFinishInflate, because
        // meetingMemberList is null until Butter Knife binds it.
        memberAdapter = new MemberAdapter(getContext());
        memberAdapter.setUserPreferences(userPreferences);
        memberAdapter.setMeeting(meeting);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);
        // EventBus rejects a second register call for the same subscriber, which is why
        // onAttachedToWindow unregisters before registering again.
        eventBus.register(this);
        meetingMemberList.setAdapter(memberAdapter);
    }

    @Override
    public void onTransitionFromBegin(Flow.Direction direction) {

    }

    @Override
    public void onTransitionToComplete(Flow.Direction direction) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // The fragment reference is null on first attach and after a detach has removed it, so
        // each attach sets up a map again.
        if(meetingMapFragment == null) {
            setupMapFragment();
        }
        // Unregistering first lets the register call below succeed whether or not onFinishInflate
        // already registered this view.
        eventBus.unregister(this);
        if(!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Starting sync on attach pairs with the unsubscribe in onDetachedFromWindow.
        startBackgroundJobs();
    }

    @Override
    protected void onDetachedFromWindow() {

        // An exception in the fragment removal is only logged; the unsubscribe and the bus
        // unregister still run.
        try {
            // Committing a transaction on a destroyed FragmentManager throws, so removal is
            // skipped when the host is already gone.
            if(!fragmentManager.isDestroyed()) {
                fragmentManager.beginTransaction().remove(meetingMapFragment).commit();
                // A later attach sets up a map fragment again.
                meetingMapFragment = null;
            }
        }
        catch(Exception ex) {
            Logger.Log("SYNC" + ex.toString());
        }

        if (meetingSubscription != null) {
            meetingSubscription.unsubscribe();
        }
        eventBus.unregister(this);

        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void startBackgroundJobs() {

        // The adapter and preferences are refreshed from the current model before the sync
        // subscription is replaced.
        updateMeeting(meeting);

        // Any live subscription is cancelled before being replaced, so only one meeting sync runs
        // at a time.
        if (meetingSubscription != null && !meetingSubscription.isUnsubscribed()) {
            meetingSubscription.unsubscribe();
        }
        meetingSubscription = meetingsHandler.MeetingSyncSubscription();
    }

    public void setupMapFragment() {

        try {
            // A fragment already registered under the map container is reattached rather than
            // replaced, which keeps its state; otherwise a new one is created for the current
            // meeting.
            meetingMapFragment = (MeetingMapFragment) fragmentManager.findFragmentById(R.id.meeting_map);
            if (meetingMapFragment == null) {
                meetingMapFragment = MeetingMapFragment.getInstance(meeting);
                fragmentManager.beginTransaction()
                        .replace(R.id.meeting_map, meetingMapFragment)
                        .commit();
            } else {
                fragmentManager.beginTransaction()
                        .attach(meetingMapFragment)
                        .commit();

            }
        } catch(Exception ex) {

        }
    }


    public void updateMeeting(MeetingModel meeting) {

        // After the owner confirms stopping, later updates are ignored, so sync results cannot
        // overwrite the deactivated model that is saved to preferences.
        if (!stopping) {
            this.meeting = meeting;
            // The adapter takes the member list of the new model, and the list redraws after
            // notifyDataSetChanged.
            memberAdapter.setMemberModels(meeting.members);
            meetingMemberList.destroyDrawingCache();
            memberAdapter.notifyDataSetChanged();
            userPreferences.setCurrentMeeting(meeting);
        }
    }

    @OnItemLongClick(R.id.meeting_member_list)
    public boolean onMeetingItemLongClick(final int position) {

        // The position goes into a field because the inner listener's own position parameter,
        // which picks the option, hides this one.
        selectedMemberPosition = position;

        String[] names = { "Call Member", "Remove from meeting" };
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());

        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_meeting_member_options, null);
        alertDialog.setView(convertView);
        alertDialog.setTitle("Options");

        ListView lv = (ListView) convertView.findViewById(R.id.member_options_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item,names);

        lv.setAdapter(adapter);

        final AlertDialog optionsDialog = alertDialog.show();
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                optionsDialog.dismiss();

                final UserModel userModel = memberAdapter.getItem(selectedMemberPosition);
                // Option 0 is "Call Member"; any other option is "Remove from meeting".
                if(position == 0) {
                    DialHelper.dialNumber(getContext(), userModel.phone);
                }
                else {

                    // Removal is allowed only when the current user owns the meeting or has picked
                    // themselves.
                    if(userPreferences.getId() == meeting.owner_id || userPreferences.getId().equals(userModel.getId())) {
                        String title = "";
                        String message = "";
                        // The wording is chosen in this order: if the picked member is the owner
                        // the dialog offers "Delete Meeting", if it is the current user it offers
                        // "Leave meeting", and otherwise it offers "Remove from meeting".
                        if(meeting.owner_id == userModel.getId()) {
                            message = "You are the owner of this meeting. This will delete the meeting for everyone";
                            title = "Delete Meeting";
                        }
                        else if(userPreferences.getId().equals(userModel.getId())){
                            message = "You will no longer receive updates";
                            title = "Leave meeting";
                        }
                        else {
                            message = "This member will no longer receive updates";
                            title = "Remove from meeting";
                        }

                        Dialog dialog = new Dialog(getContext(), title, message);
                        dialog.addCancelButton("Cancel", new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The cancel handler does nothing, so cancelling only closes the
                                // dialog.
                                return;
                            }
                        });

                        dialog.setOnAcceptButtonClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The server is told first, then the member is removed from the
                                // local model and the list is refreshed. When the owner is the one
                                // removed, the screen navigates to the meetings list.
                                meetingsHandler.leaveMeeting(userModel.getId(), meeting.id);
                                meeting.removeMeetingMember(userModel.getId());
                                memberAdapter.notifyDataSetChanged();

                                if(meeting.owner_id == userModel.getId()) {
                                    flow.goTo(new Screens.Meetings());
                                }
                            }
                        });
                        dialog.show();
                    }
                    else {
                        String message = "You do not have permission to remove users";
                        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        return true;
    }


    @OnItemClick(R.id.meeting_member_list)
    public void onMeetingMemberClick(int position) {

        UserModel userModel = memberAdapter.getItem(position);
        // moveToMarker returns false when there is no marker for the member, and the toast then
        // tells whether the member shares their location at all.
        if(!meetingMapFragment.moveToMarker(userModel.getId())) {

            if(userModel.share_location) {
                Toast.makeText(getContext(), "Location of the user is not available", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(getContext(), "The member has not shared their location", Toast.LENGTH_SHORT).show();
            }
        }
        else{
            // The panel collapses so the map, now centred on the member, is visible.
            collapsePanel();
        }
    }

    public void openInMaps() {

        // Locale.ENGLISH keeps a decimal point in %f. For example, latitude 51.5 and longitude
        // -0.12 give "geo:51.500000,-0.120000?z=17&q=51.500000,-0.120000": a zoom 17 view with a
        // pin on the base.
        String mapAddress = String.format(Locale.ENGLISH, "geo:%f,%f?z=17&q=%f,%f",
                meeting.base_latitude, meeting.base_longitude, meeting.base_latitude, meeting.base_longitude);

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mapAddress));

        getContext().startActivity(intent);
    }

    @OnClick(R.id.show_base)
    public void showBase() {
        // Marker id 0 is used for the base, and the result is ignored, so nothing is shown if that
        // marker is absent.
        meetingMapFragment.moveToMarker(0L);
    }

    public void onEvent(MeetingUpdateEvent event) {
        updateMeeting(event.meetingmodel);
    }

    /**
     * The onEventMainThread handlers are delivered on the main thread, so they can touch views and
     * start navigation.
     */
    public void onEventMainThread(StartSyncEvent event) {
        Logger.Log("Started event");
        startBackgroundJobs();
    }
    public void onEventMainThread(PauseSyncEvent event) {
        Logger.Log("Paused events");
        // The subscription reference is kept after unsubscribing; StartSyncEvent replaces it with
        // a new one.
        if(meetingSubscription != null) {
            meetingSubscription.unsubscribe();
        }
    }

    public void onEventMainThread(ShowBaseEvent event) {
        openInMaps();
    }

    public void onEventMainThread(ShowChatScreen event) {
        flow.goTo(new Screens.MeetingStartedChat(meeting));
    }

    public void onEventMainThread(StopMeetingEvent event) {

        // Only the meeting owner may stop it; everyone else gets a toast.
        if(meeting.owner_id == userPreferences.getId()) {
            String message = "Meeting members will no longer receive location updates.";
            Dialog dialog = new Dialog(getContext(), getResources().getString(R.string.dialog_title_default), message);
            dialog.addCancelButton("Cancel", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    return;
                }
            });
            dialog.setOnAcceptButtonClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is set first so that updates arriving during the shutdown are
                    // ignored. The deactivated model is then saved locally, sent to the server,
                    // and shown on the stopped screen.
                    stopping = true;
                    meeting.activated = false;
                    userPreferences.setCurrentMeeting(meeting);
                    meetingsHandler.deactivateMeeting(meeting.id);
                    flow.goTo(new Screens.MeetingStoppedView(meeting));
                }
            });
            dialog.show();
        }
        else {
            String message = "You do not have permission to stop the meeting. Why don't you send a message?";
            Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The accepted location is written to the model, pushed to the map fragment so the base marker
     * moves, and sent to the server. Cancel leaves everything unchanged.
     */
    public void onEvent(final BaseLocationChangeRequestEvent event) {

        String message = "Do you want to move the base location to this point?";
        Dialog dialog = new Dialog(getContext(), getResources().getString(R.string.dialog_title_default), message);
        dialog.addCancelButton("Cancel", new OnClickListener() {
            @Override
            public void onClick(View v) {
                return;
            }
        });
        dialog.setOnAcceptButtonClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {

                    meeting.base_latitude = event.base_latitude;
                    meeting.base_longitude = event.base_longitude;
                    meetingMapFragment.setMeeting(meeting);
                    meetingsHandler.updateMeeting(meeting.id,event.base_latitude, event.base_longitude);
                }
            });
        dialog.show();
    }

    public void onEvent(ShowMeetingInviteEvent event) {
        // The size limit is checked before permission. With 10 members the owner can invite; with
        // 11 or more everyone sees the maximum-size message.
        if(meeting.members.size() < 11) {
            if(meeting.owner_id != userPreferences.getId()) {
                Toast.makeText(getContext(), getContext().getString(R.string.meeting_invite_no_perms), Toast.LENGTH_SHORT).show();
            }
            else {
                flow.goTo(new Screens.InviteToStartedMeeting(meeting));
            }
        }
        else {
            Toast.makeText(getContext(), getContext().getString(R.string.meeting_invite_max), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The panel listener callbacks only log, or do nothing.
     */
    @Override
    public void onPanelSlide(View view, float v) {
        Logger.Log("PANEL SLIDE - ON");
    }

    @Override
    public void onPanelCollapsed(View view) {

    }

    @Override
    public void onPanelExpanded(View view) {

    }

    @Override
    public void onPanelAnchored(View view) {
        Logger.Log("PANEL SLIDE - ANCHORED");
    }

    @Override
    public void onPanelHidden(View view) {
        Logger.Log("PANEL SLIDE - HIDDEN");
    }
}
