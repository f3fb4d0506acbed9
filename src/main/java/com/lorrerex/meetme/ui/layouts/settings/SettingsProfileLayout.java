/*
 * Profile settings screen where the user renames the account and opens the icon picker. A rename
 * starts from the keyboard's Done action or a SaveButtonPressedEvent; it is checked for emptiness
 * and sent through UpdateHandler.updateName, with the result handled by updateObserver. The icon
 * is loaded with Picasso from the address in UserPreferences and reloaded on each
 * UserSettingsUpdatedEvent. Bus events also switch between the icon and a progress view. The view
 * is registered on the bus only between attach and detach, when the current request is also
 * cancelled.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.events.SaveButtonPressedEvent;
import com.lorrerex.meetme.data.events.StartProgressEvent;
import com.lorrerex.meetme.data.events.StopProgressEvent;
import com.lorrerex.meetme.data.events.UserSettingsUpdatedEvent;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.activities.IconActivity;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.CustomisableKeyboard;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import flow.Flow;

import javax.inject.Inject;

import rx.Subscription;

/**
 * View for changing user profile
 */
public class SettingsProfileLayout extends BetterViewAnimator
        implements ContainerView.TransitionListener, View.OnClickListener {

    /**
     * Null until ScopedContext.inject runs in the constructor.
     */
    @Inject UpdateHandler updateHandler;
    @Inject UserPreferences userPreferences;
    @Inject EventBus eventBus;
    @Inject ActionBar actionBar;
    @Inject MenuManager menuManager;
    @Inject Flow flow;

    /**
     * Set by ButterKnife.inject in onFinishInflate. The icon and progress views are shown one at a
     * time.
     */
    @InjectView(R.id.update_icon) ImageView updateIcon;
    @InjectView(R.id.update_name) TextView updateNameTextView;

    @InjectView(R.id.icon_progress) View progress;

    /**
     * Most recent name update subscription, cancelled on detach; null before the first submit.
     */
    private Subscription updateRequest;
    private InfiniteObserver<UserModel> updateObserver;

    public SettingsProfileLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before menuManager and actionBar are used below.
        ScopedContext.inject(context,this);

        menuManager.setDisplayMenu(true);
        menuManager.addItem(R.id.save_settings);
        actionBar.setTitle("Profile Settings");

        // On success returns to Settings; an error is shown in a toast and leaves the user on this
        // screen.
        updateObserver = new InfiniteObserver<UserModel>() {
            @Override public void onError(Throwable e) {
                Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
            }

            @Override public void onNext(UserModel updateResponse) {
                flow.replaceTo(new Screens.Settings());
                Toast.makeText(getContext(), "Updated", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this);

        // Loads the icon immediately; the progress view shows only between a StartProgressEvent
        // and the StopProgressEvent that follows it.
        loadIcon();

        updateNameTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL is what a hardware Enter key reports. Returning true consumes the
                // action; any other action falls through to default handling.
                if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_NULL){
                    onUpdateButtonClick();
                    CustomisableKeyboard.hideKeyboard(textView);
                    return true;
                }
                return false;
            }
        });

        menuManager.setDisplayMenu(true);
        menuManager.addItem(R.id.save_settings);

    }

    @Override protected void onAttachedToWindow() {
        // Refills the field from stored preferences on every attach, so text typed but not saved
        // is replaced.
        updateNameTextView.setText(userPreferences.getName());

        // EventBus rejects a second registration of the same subscriber, hence the check.
        if (!eventBus.isRegistered(this))
            eventBus.register(this);

        super.onAttachedToWindow();
    }

    @Override protected void onDetachedFromWindow() {

        // Keeps the observer from navigating away or showing a toast after the view is gone.
        if (updateRequest != null)
            updateRequest.unsubscribe();

        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Starts IconActivity from the view's context and returns at once; nothing here waits for a
     * result.
     */
    @OnClick(R.id.update_icon) public void updateIcon(){
        Intent takePictureIntent =  new Intent(getContext(), IconActivity.class);
        getContext().startActivity(takePictureIntent);
    }

    /**
     * Only emptiness is checked, so a name of two spaces has length 2 and is sent as is.
     */
    public void onUpdateButtonClick() {
        CustomisableKeyboard.hideKeyboard(updateNameTextView);
        String name = updateNameTextView.getText().toString();
        boolean validated = true;

        if (name.length() == 0){
            updateNameTextView.setError(getContext().getString(R.string.update_name_error));
            validated = false;
        }

        if (validated){
            // The result, or an error toast, arrives through updateObserver.
            updateRequest = updateHandler.
                    updateName(name).
                    subscribe(updateObserver);
        }
    }

    /**
     * Shows the placeholder while the stored icon loads. Both success and failure post a
     * StopProgressEvent, so the progress view is hidden either way. That event reaches this view
     * only while it is registered.
     */
    public void loadIcon() {
            Picasso.with(getContext()).
                    load(userPreferences.getIcon()).
                    placeholder(R.drawable.powered_by_google_dark).
                    into(updateIcon, new Callback() {
                        @Override
                        public void onSuccess() {
                            eventBus.post(new StopProgressEvent());
                        }

                        @Override
                        public void onError() {
                            eventBus.post(new StopProgressEvent());
                            Toast.makeText(getContext(), "There was an error updating your profile picture. Please try again", Toast.LENGTH_SHORT).show();
                        }
                    });

    }

    /**
     * Reloads the icon when settings change, for example after a new icon has been stored.
     */
    public void onEvent(UserSettingsUpdatedEvent updatedEvent){
        loadIcon();
    }

    /**
     * Swaps the icon out for the progress view; StopProgressEvent reverses this.
     */
    public void onEvent(StartProgressEvent progressEvent){
        progress.setVisibility(View.VISIBLE);
        updateIcon.setVisibility(View.GONE);
    }

    public void onEvent(StopProgressEvent progressEvent){
        progress.setVisibility(View.GONE);
        updateIcon.setVisibility(View.VISIBLE);
    }

    /**
     * The save menu item triggers the same path as the keyboard Done action.
     */
    public void onEvent(SaveButtonPressedEvent savePressed){
        onUpdateButtonClick();
    }

    @Override
    public void onTransitionFromBegin(Flow.Direction direction) {

    }

    @Override
    public void onTransitionToComplete(Flow.Direction direction) {

    }

    @Override
    public void onClick(View view) {

    }
}
