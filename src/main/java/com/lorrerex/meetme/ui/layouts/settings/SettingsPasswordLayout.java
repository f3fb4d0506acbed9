/*
 * Screen for changing the account password, with one field for the new password and one for
 * repeating it. A submit comes from the keyboard's Done action or from a SaveButtonPressedEvent on
 * the bus. Either way it is validated and then sent through UpdateHandler.updatePassword, with the
 * outcome going to updateObserver. A request still running when the view is rebuilt is picked up
 * again in onFinishInflate. The view listens on the bus only while attached, and detaching cancels
 * the current subscription.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.UpdateHandler;
import com.lorrerex.meetme.data.events.SaveButtonPressedEvent;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.ContainerView;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.misc.BetterViewAnimator;
import com.lorrerex.meetme.utils.CustomisableKeyboard;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import de.greenrobot.event.EventBus;

import flow.Flow;

import javax.inject.Inject;

import rx.Subscription;

/**
 * View for changing the user's password
 */
public class SettingsPasswordLayout extends BetterViewAnimator
        implements ContainerView.TransitionListener, View.OnClickListener {

    /**
     * Filled by ScopedContext.inject in the constructor. Until that call they are null.
     */
    @Inject UpdateHandler updateHandler;
    @Inject UserPreferences userPreferences;
    @Inject EventBus eventBus;
    @Inject Flow flow;
    @Inject ActionBar actionBar;
    @Inject MenuManager menuManager;

    /**
     * Bound by ButterKnife.inject in onFinishInflate, so they are null before inflation finishes.
     */
    @InjectView(R.id.update_password) TextView updatePasswordTextView;
    @InjectView(R.id.update_repassword) TextView updateRePasswordTextView;

    /**
     * Current subscription to an update; null until one is started or resumed.
     */
    private Subscription updateRequest;
    private InfiniteObserver<UserModel> updateObserver;

    public SettingsPasswordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injection must come first, because menuManager and actionBar are used on the next lines.
        ScopedContext.inject(context,this);

        menuManager.setDisplayMenu(true);
        menuManager.addItem(R.id.save_settings);
        actionBar.setTitle("Update Password");

        // Shared by a resumed request and a new one; on success it replaces this screen with
        // Settings, and an error is shown in a toast.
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
        // Binds the text views. It must happen before the listener below is attached to them.
        ButterKnife.inject(this);


        updateRePasswordTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL covers the Enter key of a hardware keyboard. Returning true consumes
                // the action, and any other action is left to the default handling.
                if (i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_NULL){
                    onUpdateButtonClick();
                    CustomisableKeyboard.hideKeyboard(textView);
                    return true;
                }
                return false;
            }
        });

        // Re-subscribes to an update that is still in flight, so its result still reaches this new
        // view.
        if (updateHandler.isUpdating()){
            updateRequest = updateHandler.
                    getCurrentUpdateRequest().
                    subscribe(updateObserver);
        }

        menuManager.setDisplayMenu(true);
        menuManager.addItem(R.id.save_settings);
    }

    @Override protected void onAttachedToWindow() {
        // Registering an already registered subscriber is an error in EventBus, hence the check.
        if (!eventBus.isRegistered(this))
            eventBus.register(this);

        super.onAttachedToWindow();
    }

    @Override protected void onDetachedFromWindow() {

        // Stops the observer from navigating or showing a toast for a view that is no longer on
        // screen.
        if (updateRequest != null)
            updateRequest.unsubscribe();

        eventBus.unregister(this);
        super.onDetachedFromWindow();
    }

    /**
     * Called by EventBus through the onEvent naming convention while the view is registered.
     */
    public void onEvent(SaveButtonPressedEvent savePressed){
        onUpdateButtonClick();
    }

    /**
     * Both error messages go on the first field, so the later one wins. For "" and "x", the empty
     * check sets its error and then the mismatch error replaces it. For "" and "", only the empty
     * error is set, since the two strings match.
     */
    public void onUpdateButtonClick() {
        CustomisableKeyboard.hideKeyboard(updateRePasswordTextView);
        String password = updatePasswordTextView.getText().toString();
        String rePassword = updateRePasswordTextView.getText().toString();
        boolean validated = true;

        if (password.length() == 0){
            updatePasswordTextView.setError(getContext().getString(R.string.update_password_error));
            validated = false;
        }

        if (!password.equals(rePassword)){
            updatePasswordTextView.setError(getContext().getString(R.string.update_password_error_no_match));
            validated = false;
        }

        if (validated){
            // An earlier request's result is dropped, so only the latest one navigates.
            if (updateRequest != null)
                updateRequest.unsubscribe();
            // Both entries are sent, and the result goes to the shared observer.
            updateRequest = updateHandler.
                    updatePassword(password, rePassword).
                    subscribe(updateObserver);
        }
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
