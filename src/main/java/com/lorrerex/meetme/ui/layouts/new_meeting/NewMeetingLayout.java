/*
 * Screen for creating a meeting: the user names it in a dialogue card, positions a map fragment,
 * and saves through a SaveButtonPressedEvent. onCreateButtonClicked checks the name and calls
 * startAdd, which sends the name and the map's base coordinates to MeetingsHandler. The shared
 * newMeetingObserver then goes back on a valid result or shows the form again. The creating flag
 * blocks a second request while one runs, and the stored subscription lets detach stop listening;
 * the map fragment is added on attach and removed on detach.
 */
package com.lorrerex.meetme.ui.layouts.new_meeting;

import android.app.ActionBar;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.MeetingsHandler;
import com.lorrerex.meetme.data.events.SaveButtonPressedEvent;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.layouts.FormsLayout;
import com.lorrerex.meetme.ui.maps.NewMeetingMapFragment;
import com.lorrerex.meetme.utils.CustomisableKeyboard;
import com.lorrerex.meetme.utils.Logger;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;
import com.gc.materialdesign.views.Card;

import de.greenrobot.event.EventBus;

import flow.Flow;

import java.util.Collections;

import javax.inject.Inject;

import rx.Subscription;

public class NewMeetingLayout extends FormsLayout
{
    @Inject
    Flow flow;
    @Inject
    MeetingsHandler meetingsHandler;
    @Inject
    MenuManager menuManager;
    @Inject
    ActionBar actionBar;
    @Inject
    FragmentManager fragmentManager;
    @Inject
    UserPreferences userPreferences;
    @InjectView(R.id.meeting_name)
    EditText meetingNameEditText;
    @InjectView(R.id.new_meeting_progress)
    View progressView;
    @InjectView(R.id.new_meeting_dialogue)
    Card newMeetingDialogue;
    @Inject
    EventBus eventBus;
    /**
     * Set by setupMapFragment and cleared on detach, so it is null between a detach and the next
     * attach.
     */
    private NewMeetingMapFragment meetingMapFragment;
    private String meetingName = null;
    /**
     * True from the start of a request until the observer gets a result or an error; while true,
     * onCreateButtonClicked does nothing.
     */
    private boolean creating = false;
    private Subscription newMeetingRequest;
    /**
     * One observer serves both a new request and one resumed in onFinishInflate, so results reach
     * the view the same way in either case.
     */
    private InfiniteObserver<MeetingModel> newMeetingObserver;

    public NewMeetingLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // menuManager and actionBar are used right after this call, so injection has to come first
        // in the constructor.
        ScopedContext.inject(context, this);
        menuManager.addGroup(R.id.menu_meeting_new);
        actionBar.setTitle("New Meeting");

        newMeetingObserver = new InfiniteObserver<MeetingModel>()
        {
            @Override
            public void onError(Throwable e)
            {
                // Clearing the flag lets the user try again after a failed request.
                creating = false;
                displayError(e.getMessage());
            }

            @Override
            public void onNext(MeetingModel meetingResponse)
            {
                // The progress view is hidden before the result is checked, so it disappears on
                // both outcomes.
                progressView.setVisibility(INVISIBLE);
                if (meetingResponse.isValid())
                {
                    created();
                    creating = false;
                } else
                {
                    // An invalid response keeps the user on this screen with the form shown again
                    // and a short notice.
                    creating = false;
                    showForm(true);
                    Toast.makeText(getContext(), getContext().getString(R.string.new_meeting_not_created), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.inject(this);
        registerForm(Collections.<View>emptyList(), progressView);
        meetingNameEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent)
            {
                // IME_NULL covers the enter key of a hardware keyboard; either action only hides
                // the keyboard and returns true to consume it, without saving.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL)
                {
                    CustomisableKeyboard.hideKeyboard(textView);
                    return true;
                }
                return false;
            }
        });

        // A request started before this view was inflated may still be running in the handler, so
        // the form is put in its finished state and the observer subscribes to that request to
        // receive its result.
        if (meetingsHandler.isCreating())
        {
            finishedForm();
            newMeetingRequest = meetingsHandler.getCurrentAddMeetingRequest().subscribe(newMeetingObserver);
        }

        menuManager.addGroup(R.id.menu_meeting_new);
        // onAttachedToWindow checks isRegistered, so this registration is not repeated there, yet
        // the view is registered again after a detach unregistered it.
        eventBus.register(this);
    }

    @Override
    protected void onAttachedToWindow()
    {
        // Null on the first attach and after a detach removed the fragment.
        if (meetingMapFragment == null)
        {
            setupMapFragment();
        }
        if (!eventBus.isRegistered(this))
        {
            eventBus.register(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow()
    {
        // A fragment transaction on a destroyed manager throws, so the map is removed only while
        // the manager is still alive; state loss is allowed, as the screen may be left while the
        // app is in the background.
        if (!fragmentManager.isDestroyed())
        {
            fragmentManager
                        .beginTransaction()
                        .remove(meetingMapFragment)
                        .commitAllowingStateLoss();
            // A later attach sets up a map fragment again.
            meetingMapFragment = null;
        }
        if (newMeetingRequest != null)
        {
            newMeetingRequest.unsubscribe();
        }
        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    public void setupMapFragment()
    {
        try
        {
            // A fragment already in the map container is reattached; otherwise a new one is placed
            // there with replace, and in both cases moveToUser is called on it.
            meetingMapFragment = (NewMeetingMapFragment) fragmentManager.findFragmentById(R.id.meeting_map);
            if (meetingMapFragment == null)
            {
                meetingMapFragment = NewMeetingMapFragment.getInstance(null);
                fragmentManager
                            .beginTransaction()
                            .replace(R.id.meeting_map, meetingMapFragment)
                            .commit();
            } else
            {
                fragmentManager
                            .beginTransaction()
                            .attach(meetingMapFragment)
                            .commit();
            }
            meetingMapFragment.moveToUser();

        } catch (Exception ex)
        {
            // Any failure while setting up the map is only logged, so the layout still shows and
            // the exception does not reach the caller.
            Logger.Log(ex.toString());
        }
    }

    /**
     * EventBus delivers SaveButtonPressedEvent to this method by its onEvent name while the view
     * is registered, so a posted save event starts creation.
     */
    public void onEvent(SaveButtonPressedEvent event)
    {
        onCreateButtonClicked();
    }

    @OnClick(R.id.meeting_name_set_button)
    public void meetingNameSetButton()
    {
        CustomisableKeyboard.hideKeyboard(meetingNameEditText);
        // A non-empty name, including one of only spaces, hides the dialogue card; an empty one
        // leaves it open with an inline error.
        if (!meetingNameEditText.getText().toString().equals(""))
        {
            newMeetingDialogue.setVisibility(INVISIBLE);
        } else
        {
            meetingNameEditText.setError("Your meeting must have a name");
        }
    }

    public void onCreateButtonClicked()
    {
        // Repeated saves while a request is running are ignored.
        if (!creating)
        {
            CustomisableKeyboard.hideKeyboard(meetingNameEditText);
            String name = meetingNameEditText.getText().toString();

            if (name.length() != 0)
            {
                progressView.setVisibility(View.VISIBLE);
                // The flag is set before startAdd, so a save event arriving during the call cannot
                // start a second request.
                creating = true;
                startAdd(name);
            } else if (name.length() == 0)
            {
                meetingNameEditText.setError(getContext().getString(R.string.meeting_name_invalid));
            }
        }
    }

    private void startAdd(String name)
    {
        // The meeting position is taken from the map fragment's base coordinates at the moment of
        // saving; the subscription is kept so onDetachedFromWindow can unsubscribe.
        newMeetingRequest = meetingsHandler.addMeetingForUser(name, meetingMapFragment.baseLatitude,
                    meetingMapFragment.baseLongitude).subscribe(newMeetingObserver);
    }

    private void created()
    {
        // Leaves the screen first, then confirms with a long toast.
        flow.goBack();
        Toast.makeText(getContext(), getContext().getString(R.string.new_meeting_created), Toast.LENGTH_LONG).show();
    }
}
