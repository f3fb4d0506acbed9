/*
 * Shows the user's meetings on a screen that switches between a progress spinner, an empty-state
 * message and the meeting list. Dependencies are injected in the constructor and views are bound
 * in onFinishInflate. The meeting sync subscription starts on inflate and on attach, and is
 * dropped on detach or on PauseSyncEvent. Meeting lists arrive through MeetingsUpdateEvent, are
 * saved to MeetingPreferences and are then shown by startShowingMeetings through the adapter.
 * Tapping a row opens that meeting's started or stopped view, and a long press offers to leave or
 * delete it.
 */
package com.lorrerex.meetme.ui.layouts.meetings;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;
import butterknife.OnItemLongClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.events.GooglePlayNotAvailableEvent;
import com.lorrerex.meetme.data.events.MeetingDeletedEvent;
import com.lorrerex.meetme.data.events.MeetingsUpdateEvent;
import com.lorrerex.meetme.data.events.NewMeetingEvent;
import com.lorrerex.meetme.data.events.PauseSyncEvent;
import com.lorrerex.meetme.data.events.StartSyncEvent;
import com.lorrerex.meetme.data.events.UserSettingsUpdatedEvent;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.ChatPreferences;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.ScopedContext;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;
import com.gc.materialdesign.widgets.Dialog;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class MeetingsLayout extends BetterViewAnimator implements ContainerView.TransitionListener, View.OnClickListener{

    @InjectView(R.id.meetings_progress)
    ProgressBarCircularIndeterminate progressBar;

    @InjectView(R.id.meetings_no_meetings)
    TextView noMeetingsTextView;

    @InjectView(R.id.meetings_list)
    ListView meetingsListView;


    /**
     * Created in the constructor and set on the list only in onFinishInflate, and only when the
     * list has no adapter yet.
     */
    private MeetingsAdapter meetingsAdapter;

    @Inject
    ActionBar actionBar;

    @Inject
    Flow flow;

    @Inject
    MeetingsHandler meetingsHandler;

    @Inject
    EventBus eventBus;

    @Inject
    MenuManager menuManager;

    @Inject
    MeetingPreferences meetingPreferences;

    @Inject
    ChatPreferences chatPreferences;

    @Inject
    UserPreferences userPreferences;



    /**
     * The single live sync subscription: startBackgroundJobs replaces it, and detach or
     * PauseSyncEvent unsubscribes it.
     */
    private Subscription meetingsSubscription;

    public MeetingsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come first, because the lines below use actionBar, menuManager and both
        // preference objects.
        ScopedContext.inject(context, this);

        actionBar.setTitle("Meetings");
        menuManager.setDisplayMenu(true);

        // Removes the single-meeting menu groups and adds the meetings group; onDetachedFromWindow
        // removes that group again.
        menuManager.removeGroup(R.id.menu_meeting_new);
        menuManager.removeGroup(R.id.menu_meeting_started);
        menuManager.removeGroup(R.id.menu_meeting_stopped);
        menuManager.addGroup(R.id.menu_meetings);


        meetingsAdapter = new MeetingsAdapter(getContext());
        // The adapter reads both preference objects while binding rows, so they are set before the
        // adapter reaches the list.
        meetingsAdapter.setChatPreferences(chatPreferences);
        meetingsAdapter.setUserPreferences(userPreferences);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // View fields can be bound only after inflation completes, and the null-adapter check
        // below keeps a second call from replacing the adapter.
        ButterKnife.inject(this);
        eventBus.register(this);
        Logger.Log("MeetingsDebug : on finished inflate");
        startBackgroundJobs();
        if (meetingsListView.getAdapter() == null) {
            meetingsListView.setAdapter(meetingsAdapter);
        }


    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skips registration when onFinishInflate has already registered this layout.
        if(!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        Logger.Log("MeetingsDebug : on attached to windows");
        startBackgroundJobs();

    }

    @Override
    protected void onDetachedFromWindow() {
        // Still null if startBackgroundJobs has never run.
        if(meetingsSubscription != null) {
            meetingsSubscription.unsubscribe();
        }
        eventBus.unregister(this);
        menuManager.removeGroup(R.id.menu_meetings);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTransitionFromBegin(Flow.Direction direction) {
        meetingsAdapter.notifyDataSetInvalidated();
    }

    @Override
    public void onTransitionToComplete(Flow.Direction direction) {

    }

    @Override
    public void onClick(View view) {
        // A tap on the empty screen clears this listener so it fires only once and shows the
        // spinner; startShowingMeetings sets the listener again when the list is still empty.
        setOnClickListener(null);
        setDisplayedChildId(R.id.meetings_progress);
    }

    @OnItemClick(R.id.meetings_list)
    public void onMeetingItemClick(int position) {
        MeetingModel meetingModel = meetingsAdapter.getItem(position);
        // Activated meetings open the started view and all others the stopped view.
        if(meetingModel.activated)
            flow.goTo(new Screens.MeetingStartedView(meetingModel));
        else
            flow.goTo(new Screens.MeetingStoppedView(meetingModel));

    }

    @OnItemLongClick(R.id.meetings_list)
    public boolean onMeetingItemLongClick(int position) {
            final MeetingModel meeting = meetingsAdapter.getItem(position);
            String message;
            // The owner is warned that the meeting is removed for everyone, while other members
            // are told they only stop receiving updates.
            if(meeting.owner_id == userPreferences.getId()) {
                message = "You are the owner of this meeting. This will delete the meeting for everyone";
            } else {
                message = "You will no longer receive updates for this meeting";
            }
        Dialog dialog = new Dialog(getContext(), "Delete Meeting", message);
        dialog.addCancelButton("Cancel", new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        dialog.setOnAcceptButtonClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Accepting leaves the meeting through meetingsHandler, removes it from local
                // storage and refreshes the list; Cancel does nothing.
                meetingsHandler.leaveMeeting(userPreferences.getId(), meeting.id);
                meetingPreferences.removeMeeting(meeting);
                meetingsAdapter.notifyDataSetChanged();
            }
        });
        dialog.show();

        // Returning true consumes the long press, so the row's tap handler does not also run.
        return true;
    }

    /**
     * A non-empty saved list goes to the adapter and the list is shown; a null or empty list shows
     * the empty-state message and makes the whole layout clickable.
     */
    public void startShowingMeetings() {
        List<MeetingModel> meetings = meetingPreferences.getMeetingModels();
        if (meetings != null && !meetings.isEmpty()) {
            Logger.Log("Starting to display meetings");
            meetingsAdapter.setMeetingModels(meetings);
            meetingsAdapter.notifyDataSetChanged();
            setDisplayedChildId(R.id.meetings_list);
        } else {
            noMeetingsTextView.setText(R.string.meetings_no_meetings);
            setDisplayedChildId(R.id.meetings_no_meetings);
            setOnClickListener(this);
        }
    }

    public void startBackgroundJobs() {
        Logger.Log("MeetingsDebug : starting background jobs");
        if(eventBus == null || !eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        // Any running subscription is unsubscribed before it is replaced, so this method leaves at
        // most one running.
        if(meetingsSubscription != null && !meetingsSubscription.isUnsubscribed())
            meetingsSubscription.unsubscribe();
        meetingsSubscription = meetingsHandler.MeetingsSyncSubscription();
    }


    public void onEventMainThread(UserSettingsUpdatedEvent event) {
        startBackgroundJobs();
    }

    public void onEvent(UserSettingsUpdatedEvent event) {
        startBackgroundJobs();
    }

    public void onEvent(MeetingsUpdateEvent event) {
        Logger.Log("MEETINGS UPDATED EVENT");
        // The incoming list is saved first, because startShowingMeetings reads it back from
        // preferences.
        meetingPreferences.setMeetingModels(event.meetings);
        startShowingMeetings();
    }

    public void onEventMainThread(GooglePlayNotAvailableEvent event) {
        Logger.Log("OMG NO PLAY!! ");
    }

    public void onEvent(NewMeetingEvent event) {
        // A new meeting triggers a fresh fetch of the user's meetings through meetingsHandler.
        meetingsHandler.getMeetingsForUser();
    }

    public void onEvent(GooglePlayNotAvailableEvent event) {
        Logger.Log("OMG NO PLAY!! ");
    }

    public void onEventMainThread(NewMeetingEvent event) {
        meetingsHandler.getMeetingsForUser();
        meetingsAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(MeetingDeletedEvent event) {
        meetingsHandler.getMeetingsForUser();
        meetingsAdapter.notifyDataSetChanged();
    }

    public void onEvent(MeetingDeletedEvent event) {
        meetingsHandler.getMeetingsForUser();
        meetingsAdapter.notifyDataSetChanged();
    }

    public void onEventMainThread(StartSyncEvent event) {
        startBackgroundJobs();
    }

    public void onEventMainThread(PauseSyncEvent event) {
        // Pausing only unsubscribes; StartSyncEvent or the next attach starts a new subscription.
        if(meetingsSubscription != null)
            meetingsSubscription.unsubscribe();
    }
}
