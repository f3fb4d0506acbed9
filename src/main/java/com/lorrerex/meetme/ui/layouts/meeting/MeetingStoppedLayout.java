/*
 * Shows a meeting that has not been started: a list of its members, an info panel, and dialogs for
 * calling, removing or leaving members and for starting the meeting. Injection in the constructor
 * must come first, since everything after it reads injected fields. onFinishInflate then binds the
 * views, registers on the EventBus, starts the sync subscription and fills the list. Sync results
 * and menu actions arrive as EventBus events that update the shared meeting, restart or pause the
 * subscription, or move Flow to another screen. The starting flag, once set, stops incoming
 * updates from replacing the meeting.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import android.animation.Animator;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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
import com.lorrerex.meetme.data.events.MeetingUpdateEvent;
import com.lorrerex.meetme.data.events.PauseSyncEvent;
import com.lorrerex.meetme.data.events.ShowChatScreen;
import com.lorrerex.meetme.data.events.ShowMeetingInviteEvent;
import com.lorrerex.meetme.data.events.StartMeetingEvent;
import com.lorrerex.meetme.data.events.StartSyncEvent;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.DialHelper;
import com.lorrerex.meetme.utils.ScopedContext;
import com.gc.materialdesign.widgets.Dialog;

import de.greenrobot.event.EventBus;

import flow.Flow;

import javax.inject.Inject;

import rx.Subscription;

public class MeetingStoppedLayout extends BetterViewAnimator implements ContainerView.TransitionListener {

    @Inject Flow flow;
    @Inject MenuManager menuManager;
    @Inject Activity activity;
    @Inject ActionBar actionBar;
    @Inject MeetingModel meeting;
    @Inject UserPreferences userPreferences;
    @Inject EventBus eventBus;
    @Inject MeetingsHandler meetingsHandler;

    /**
     * Set only when the owner accepts starting the meeting; from then on updateMeeting ignores
     * sync results.
     */
    private boolean starting = false;
    /**
     * The row last tapped; the options dialog reads it when an option is chosen.
     */
    private int selectedMemberPosition = 0;

    private MemberAdapter memberAdapter;
    @InjectView(R.id.meeting_member_list) ListView meetingMemberList;

    @InjectView(R.id.meeting_stopped_info) View meetingStoppedInfo;

    /**
     * Live sync from MeetingsHandler, created in onFinishInflate or on StartSyncEvent and ended on
     * detach or PauseSyncEvent.
     */
    private Subscription meetingSubscription;

    public MeetingStoppedLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fills the @Inject fields; every line below reads them, so this call must come before
        // them.
        ScopedContext.inject(context, this);

        actionBar.setTitle(meeting.name);
        menuManager.setDisplayMenu(true);
        menuManager.addGroup(R.id.menu_meeting_stopped);

        userPreferences.setCurrentMeeting(meeting);

        // The adapter is made here but attached to the list only in onFinishInflate, after the
        // views are bound.
        memberAdapter = new MemberAdapter(getContext());
        memberAdapter.setUserPreferences(userPreferences);
        memberAdapter.setMeeting(meeting);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Binds meetingMemberList and the info panel; setAdapter below would hit a null list
        // without it.
        ButterKnife.inject(this);

        eventBus.register(this);

        meetingMemberList.setAdapter(memberAdapter);

        // A subscription is created only if none exists yet.
        if(meetingSubscription == null){
            meetingSubscription = meetingsHandler.MeetingSyncSubscription();
        }

        // Fills the list with the meeting's current members before any sync result arrives.
        updateMeeting(meeting);

    }

    @Override public void onTransitionFromBegin(Flow.Direction direction) {

    }

    @Override public void onTransitionToComplete(Flow.Direction direction) {

    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // On first attach, registration already happened in onFinishInflate; this re-registers
        // only after a detach removed it.
        if(!eventBus.isRegistered(this)){
            eventBus.register(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops sync and event delivery once the view leaves the window, so no updates reach a
        // view that is no longer shown.
        if(meetingSubscription != null) meetingSubscription.unsubscribe();
        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }


    /**
     * Sync results are delivered on the main thread, where the list may be changed.
     */
    public void onEventMainThread(MeetingUpdateEvent event){
        updateMeeting(event.meetingmodel);
    }

    public void updateMeeting(MeetingModel meeting){
        // Once the owner has accepted starting, updates are dropped so the local meeting, already
        // marked activated, is not replaced before the screen changes.
        if(!starting){
            this.meeting = meeting;
            memberAdapter.setMemberModels(meeting.members);
            memberAdapter.notifyDataSetChanged();
            userPreferences.setCurrentMeeting(meeting);
        }
    }

    @OnItemClick(R.id.meeting_member_list) public void onMemberItemClick(int position){
        onMemberItemClicked(position);
    }

    /**
     * A long press opens the same options as a tap and returns true to consume the press.
     */
    @OnItemLongClick(R.id.meeting_member_list) public boolean onMeetingItemLongClick(int position){
        onMemberItemClicked(position);
        return true;
    }

    public boolean onMemberItemClicked(final int position){
        selectedMemberPosition = position;

        // Order matters: the click handler below treats index 0 as calling and any other index as
        // removal.
        String[] names = { "Call Member", "Remove from meeting"};

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        View convertView = LayoutInflater.from(getContext()).inflate(R.layout.layout_meeting_member_options, null);
        alertDialog.setView(convertView);
        alertDialog.setTitle("Options");
        ListView lv = (ListView) convertView.findViewById(R.id.member_options_list);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.select_dialog_item, names);
        lv.setAdapter(adapter);
        // show() returns the dialog, which is kept so that an option click can dismiss it.
        final AlertDialog optionsDialog = alertDialog.show();

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
                optionsDialog.dismiss();

                // The member is read through the field set above rather than through the position
                // argument.
                final UserModel userModel = memberAdapter.getItem(selectedMemberPosition);

                if(index == 0){
                    DialHelper.dialNumber(getContext(), userModel.phone);
                } else if(userPreferences.getId() != meeting.owner_id && !userPreferences.getId().equals(userModel.getId())){
                    Toast.makeText(getContext(), "You do not have permission to remove users", Toast.LENGTH_SHORT).show();
                } else {
                    String title = "Remove from meeting";
                    String desc = "This member will no longer receive updates";
                    // The title and text depend on who is removed: removing the owner deletes the
                    // meeting for everyone, removing oneself means leaving, and anyone else gets a
                    // plain removal.
                    if(meeting.owner_id == userModel.getId()){
                        title = "Delete Meeting";
                        desc = "You are the owner of this meeting. This will delete the meeting for everyone";
                    } else if(userPreferences.getId().equals(userModel.getId())){
                        title = "Leave meeting";
                        desc = "You will no longer receive updates";
                    }

                    final Dialog dialog = new Dialog(getContext(), title, desc);
                    dialog.addCancelButton("Cancel", new OnClickListener() {
                        @Override public void onClick(View v) {

                        }
                    });
                    dialog.setOnAcceptButtonClickListener(new OnClickListener() {
                        @Override public void onClick(View v) {
                            // The server call is made and the member is dropped from the local
                            // model at once, so the list updates without waiting for a sync.
                            meetingsHandler.leaveMeeting(userModel.getId(), meeting.id);
                            meeting.removeMeetingMember(userModel.getId());
                            memberAdapter.notifyDataSetChanged();
                            // Removing the owner ends the meeting, so the screen moves back to the
                            // meeting list.
                            if(meeting.owner_id == userModel.getId()){
                                flow.goTo(new Screens.Meetings());
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
        return true;
    }

    @OnClick(R.id.meeting_got_it) public void closeMeetingInfo(){
        // Slides the panel 200 pixels down, then hides it; INVISIBLE keeps its space in the
        // layout.
        meetingStoppedInfo.animate()
                .translationY(200)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        meetingStoppedInfo.setVisibility(INVISIBLE);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
    }

    public void onEventMainThread(StartSyncEvent event){
        // The old subscription is ended first so two syncs never run at the same time.
        if(meetingSubscription != null && !meetingSubscription.isUnsubscribed()){
            meetingSubscription.unsubscribe();
        }
        meetingSubscription = this.meetingsHandler.MeetingSyncSubscription();
    }

    public void onEventMainThread(ShowChatScreen event){
        this.flow.goTo(new Screens.MeetingStoppedChat(meeting));
    }

    public void onEventMainThread(PauseSyncEvent event){
        // Only ends the subscription; the field stays set, and a later StartSyncEvent replaces it.
        if(meetingSubscription != null){
            meetingSubscription.unsubscribe();
        }
    }

    public void onEventMainThread(StartMeetingEvent event){
        // Only the owner may start the meeting; others are told to send a message instead.
        if(meeting.owner_id == userPreferences.getId()){
            Dialog dialog = new Dialog(getContext(), getResources().getString(R.string.dialog_title_default),
                    "Meeting members will be notified that the meeting has started.");
            dialog.addCancelButton("Cancel", new OnClickListener(){
                @Override
                public void onClick(View v) {

                }});

            dialog.setOnAcceptButtonClickListener(new OnClickListener() {
                @Override public void onClick(View v) {
                    // starting is set before the flag and the server call so that a sync result
                    // arriving now is ignored by updateMeeting.
                    starting = true;
                    meeting.activated = true;
                    meetingsHandler.activateMeeting(meeting.id);
                    flow.goTo(new Screens.MeetingStartedView(meeting));
                }
            });

            dialog.show();


        }else{
            Toast.makeText(getContext(), "You do not have permission to start the meeting. Why don't you send a message?", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Delivered on the posting thread, unlike the other handlers here, which use
     * onEventMainThread.
     */
    public void onEvent(ShowMeetingInviteEvent event){
        // Invites are allowed while the meeting has at most 10 members, and only the owner may
        // invite; with 11 or more members the limit toast is shown.
        if(meeting.members.size() < 11) {
            if(meeting.owner_id != userPreferences.getId()){
                Toast.makeText(getContext(), getContext().getString(R.string.meeting_invite_no_perms), Toast.LENGTH_SHORT).show();

            }else{
                flow.goTo(new Screens.InviteToStoppedMeeting(meeting));
            }
        }else{
            Toast.makeText(getContext(), getContext().getString(R.string.meeting_invite_max), Toast.LENGTH_SHORT).show();
        }
    }




}
