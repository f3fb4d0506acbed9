/*
 * Lets the user turn location sharing on or off and save that choice through UpdateHandler. The
 * Switch is set from UserPreferences each time the view attaches. A save starts from a
 * SaveButtonPressedEvent on the EventBus or from an editor action on the switch, and both lead to
 * onUpdateButtonClick. Each request is subscribed with the shared updateObserver, and its
 * Subscription is kept in updateRequest so it can be replaced or cancelled on detach. A request
 * still running when the view is inflated is picked up again in onFinishInflate.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.events.LocationServicesUpdateEvent;
import com.lorrerex.meetme.data.events.SaveButtonPressedEvent;
import com.lorrerex.meetme.data.location.DeviceLocationTracking;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import de.greenrobot.event.EventBus;

import flow.Flow;

import javax.inject.Inject;

import rx.Subscription;

public class SettingsLocationLayout extends BetterViewAnimator implements ContainerView.TransitionListener, View.OnClickListener {

    @InjectView(R.id.update_share_location)
    Switch updateShareLocationCheckbox;

    @InjectView(R.id.update_share_location_info)
    TextView updateShareLocationInfo;

    @Inject
    EventBus eventBus;

    @Inject
    Flow flow;

    @Inject
    ActionBar actionBar;

    @Inject
    MenuManager menuManager;

    @Inject
    UserPreferences userPreferences;

    @Inject
    UpdateHandler updateHandler;

    @Inject
    DeviceLocationTracking deviceLocationTracking;

    /**
     * Holds at most the newest request's subscription; onUpdateButtonClick and
     * onDetachedFromWindow unsubscribe it.
     */
    private Subscription updateRequest;

    private InfiniteObserver<UserModel> updateObserver;

    public SettingsLocationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScopedContext.inject(context, this);
        // Shows the menu with the save item, which SettingsLayout hides and removes;
        // onFinishInflate repeats both calls.
        menuManager.setDisplayMenu(true);
        menuManager.addItem(R.id.save_settings);
        actionBar.setTitle("Location Settings");

        // Reused for every update request; a successful response replaces the current screen with
        // the settings list and shows a toast, and an error is shown in a toast.
        updateObserver = new InfiniteObserver<UserModel>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(UserModel updateResponse) {
                flow.replaceTo(new Screens.Settings());
                Toast.makeText(getContext(), "Updated", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);

        // IME_NULL covers a plain Enter key that carries no IME action.
        updateShareLocationCheckbox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    onUpdateButtonClick();
                    handled = true;
                }
                return handled;
            }
        });

        // Resubscribes to an update that is still running from an earlier subscription, so its
        // result still reaches updateObserver on this instance.
        if (updateHandler.isUpdating()) {
            updateRequest = updateHandler.getCurrentUpdateRequest().subscribe(updateObserver);
        }

        menuManager.setDisplayMenu(true);
        menuManager.addItem(R.id.save_settings);
    }

    @Override
    protected void onAttachedToWindow() {
        // Reloads the stored preference on every attach, so a switch change that was not saved is
        // lost when the view is reattached.
        updateShareLocationCheckbox.setChecked(userPreferences.isShareLocation());
        updateLocationMessage();
        // The guard keeps a second attach from registering twice, which EventBus rejects with an
        // exception.
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (updateRequest != null) {
            updateRequest.unsubscribe();
        }
        // Unregistering stops save and location events from reaching a detached view.
        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onTransitionToComplete(Flow.Direction direction) {

    }

    @Override
    public void onTransitionFromBegin(Flow.Direction direction) {

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * EventBus finds these handlers by the onEvent name and the parameter type, so they receive
     * events only while the view is registered, from attach to detach.
     */
    public void onEvent(SaveButtonPressedEvent event) {
        onUpdateButtonClick();
    }

    /**
     * Refreshes the info text when a location services update event is posted.
     */
    public void onEvent(LocationServicesUpdateEvent event) {
        updateLocationMessage();
    }

    /**
     * Shows the not-available message while location is unavailable, and the sharing info
     * otherwise.
     */
    public void updateLocationMessage() {
        if (!deviceLocationTracking.locationAvailable) {
            updateShareLocationInfo.setText(getContext().getResources().getString(R.string.location_services_not_available));
        } else {
            updateShareLocationInfo.setText(R.string.update_share_location_info);
        }
    }

    public void onUpdateButtonClick() {
        // Reads the switch when the save is triggered, so the value sent is whatever the switch
        // shows at that moment.
        boolean shareLocation = updateShareLocationCheckbox.isChecked();
        // An earlier request's result is dropped, so only the latest one navigates.
        if (updateRequest != null) {
            updateRequest.unsubscribe();
        }
        // Replacing the field before the old result arrives also means that detach cancels only
        // this newest request.
        updateRequest = updateHandler.updateLocation(shareLocation).subscribe(updateObserver);
    }
}
