/*
 * Invite screen that lists the stored contacts who are not yet in the current meeting and sends an
 * invite when one is tapped, then moves to the started or stopped meeting screen depending on
 * meeting.activated. getContacts fills InviteAdapter from ContactPreferences. A
 * ResyncContactsEvent hides the list, sets syncing and starts ContactsUpdateService, and a later
 * ContactsUpdatedEvent clears the flag and refills the list. EventBus delivery only happens while
 * the layout is attached to a window.
 */
package com.lorrerex.meetme.ui.layouts.invite;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.commonsware.cwac.wakeful.WakefulIntentService;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.background.contacts.ContactsUpdateService;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.events.ContactsUpdatedEvent;
import com.lorrerex.meetme.data.events.ResyncContactsEvent;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class InviteLayout extends BetterViewAnimator implements ContainerView.TransitionListener
{
    @InjectView(R.id.join_list)                 ListView            joinList;
    @InjectView(R.id.join_no_contacts)          TextView            joinNoContacts;
    @InjectView(R.id.join_progress)             View                progress;

    @Inject                                     Flow                flow;
    @Inject                                     MeetingsHandler     meetingsHandler;
    @Inject                                     LoginHandler        loginHandler;
    @Inject                                     MeetingModel        meeting;
    @Inject                                     UserPreferences     userPreferences;
    @Inject                                     EventBus            eventBus;
    @Inject                                     ActionBar           actionBar;
    @Inject                                     MenuManager         menuManager;
    @Inject                                     ContactPreferences  contactPreferences;

    private InviteAdapter                       inviteAdapter;
    private InfiniteObserver<List<UserModel>>   contactsObserver;
    private InfiniteObserver<MeetingModel>      inviteObserver;
    private Subscription                        inviteSubscription;
    /**
     * True from a resync request until the contacts-updated event arrives; while it is set,
     * getContacts leaves the list hidden.
     */
    private boolean                             syncing = false;

    public InviteLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Injection has to run first, because actionBar and menuManager are used on the next lines
        // and would still be null.
        ScopedContext.inject(context, this);

        // The adapter is created here rather than in onFinishInflate, which attaches it to
        // joinList.
        inviteAdapter = new InviteAdapter(getContext());
        actionBar.setTitle("Invite Contacts");
        menuManager.addGroup(R.id.menu_invite_contacts);
    }

    public void getContacts()
    {
        // Skipped during a sync so the progress view stays visible; onEvent(ContactsUpdatedEvent)
        // calls this again once syncing is cleared.
        if (syncing == false)
        {
            progress.setVisibility(View.INVISIBLE);
            joinList.setVisibility(View.VISIBLE);

            // setUserModels drops current members, and setMeeting has to follow before any row
            // binds, because bindView reads meeting.members.
            inviteAdapter.setUserModels(contactPreferences.getContacts(), meeting.members);
            inviteAdapter.setMeeting(meeting);
            inviteAdapter.notifyDataSetChanged();

            // The empty-state text shows only while there are no contacts to list.
            joinNoContacts.setVisibility(inviteAdapter.userModels.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onFinishInflate()
    {
        super.onFinishInflate();
        // Views must be injected before joinList.setAdapter and before getContacts touches
        // progress and joinNoContacts.
        ButterKnife.inject(this);

        joinList.setAdapter(inviteAdapter);

        inviteObserver = new InfiniteObserver<MeetingModel>()
        {
            @Override
            public void onError(Throwable e)
            {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(MeetingModel meetingResponse)
            {
                // The response is ignored; the choice of screen uses the injected meeting's
                // activated flag.
                if (meeting.activated)
                {
                    flow.goTo(new Screens.MeetingStartedView(meeting));
                }
                else
                {
                    flow.goTo(new Screens.MeetingStoppedChat(meeting));
                }
            }
        };

        getContacts();
    }

    @OnItemClick(R.id.join_list)
    public void onJoinItemList(int position)
    {
        // The position indexes the filtered adapter list, so a tap can only pick a non-member.
        final UserModel userModel = inviteAdapter.getItem(position);
        // Each tap replaces inviteSubscription, so detaching unsubscribes only the most recent
        // invite request.
        inviteSubscription = meetingsHandler.inviteToMeeting(meeting.id, userModel.getId())
                                            .subscribe(inviteObserver);
    }

    @Override
    protected void onAttachedToWindow()
    {
        super.onAttachedToWindow();
        // Pairs with unregister in onDetachedFromWindow, so events reach the layout only while it
        // is attached.
        eventBus.register(this);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // Stays null until the first tap, since only onJoinItemList assigns it.
        if (inviteSubscription != null)
        {
            inviteSubscription.unsubscribe();
        }

        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTransitionFromBegin(Flow.Direction direction)
    {

    }

    @Override
    public void onTransitionToComplete(Flow.Direction direction)
    {

    }

    /**
     * EventBus callbacks
     */
    public void onEventMainThread(ResyncContactsEvent event)
    {
        // Set first so that any getContacts call during the sync does nothing.
        syncing = true;
        menuManager.setDisplayMenu(false);

        Logger.Log("Received resync request");
        progress.setVisibility(View.VISIBLE);
        joinList.setVisibility(View.INVISIBLE);

        // Hands the contact refresh to ContactsUpdateService through a wakeful intent; completion
        // comes back as a ContactsUpdatedEvent.
        WakefulIntentService.sendWakefulWork(getContext(), ContactsUpdateService.class);
    }

    public void onEvent(ContactsUpdatedEvent event)
    {
        final String syncMessage = getContext().getResources().getString(R.string.meeting_invite_synced);
        Toast.makeText(getContext(), syncMessage, Toast.LENGTH_SHORT).show();

        menuManager.setDisplayMenu(true);
        // syncing must be cleared before getContacts, which would otherwise return without showing
        // the list.
        syncing = false;
        getContacts();
    }
}
