/*
 * Shows the login form and turns its outcome into navigation. Dagger fills the dependencies in the
 * constructor, and ButterKnife binds the views in onFinishInflate. Credentials entered with the
 * button or the keyboard's Done key are checked for emptiness and sent through LoginHandler. A
 * stored token is checked automatically when the user is already logged in. Both kinds of request
 * report to the one shared loginObserver through the single loginRequest subscription: a valid
 * UserModel creates the sync account and replaces the screen with Meetings, and an invalid one
 * restores the form and shows a toast. onMeasure infers keyboard visibility from height changes so
 * it can hide the front icon.
 */
package com.lorrerex.meetme.ui.layouts.login;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.background.authenticator.AccountUtils;
import com.lorrerex.meetme.data.api.handlers.LoginHandler;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.ContactPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.layouts.FormsLayout;
import com.lorrerex.meetme.utils.CustomisableKeyboard;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.SoftKeyboardListener;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class LoginLayout extends FormsLayout implements View.OnClickListener{

    //region [Dependencies]

    @Inject ActionBar actionBar;
    @Inject Flow flow;
    @Inject MenuManager menuStateManager;
    @Inject LoginHandler loginHandler;
    @Inject UserPreferences userPreferences;
    @Inject ContactPreferences contactPreferences;

    //endregion

    @InjectView(R.id.login_username) EditText usernameEditText;
    @InjectView(R.id.login_password) EditText passwordEditText;
    @InjectView(R.id.login_progress) View progressView;
    @InjectView(R.id.ic_front_icon) ImageView frontIcon;
    @InjectViews({R.id.ic_front_icon, R.id.login_frame_username, R.id.login_frame_password, R.id.login_button, R.id.login_info})
    List<View> formViews;

    private SoftKeyboardListener onSoftKeyboardListener;
    private boolean softKeyboardShowing = false;

    private Subscription loginRequest;
    private InfiniteObserver<UserModel> loginObserver;

    public LoginLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before actionBar and menuStateManager are used below, because both stay null
        // until injection.
        ScopedContext.inject(context, this);

        //set the title of the action bar
        actionBar.setTitle("Login");

        menuStateManager.setDisplayMenu(true);
        menuStateManager.removeGroup(R.id.menu_meetings);

        // Built once and reused for every login and token request, so all of them end in the same
        // navigation or toast.
        loginObserver = new InfiniteObserver<UserModel>() {

            @Override
            public void onError(Throwable e) {
                displayError(e.getMessage());
            }

            @Override
            public void onNext(UserModel loginResponse) {
                if (loginResponse.isValid()) {
                    login();
                } else { // Incorrect details entered
                    showForm(true);

                    Toast.makeText(getContext(), getContext().getString(R.string.login_failed), Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound only here, so the view fields are still null during the constructor.
        // registerForm needs formViews and progressView to be bound already.
        ButterKnife.inject(this);
        registerForm(formViews, progressView);

        passwordEditText.setOnEditorActionListener(new EditText.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL also covers Enter pressed on a hardware keyboard, so both paths submit
                // and close the keyboard.
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    onLoginButtonClick();
                    CustomisableKeyboard.hideKeyboard(v);
                    return true;
                }
                return false;
            }
        });

        //if the screen has been recycled and there is a pending login request display it
        if(loginHandler.isLoggingIn()) {
            // A rebuilt layout shows the progress state of the request that is still running, then
            // resubscribes so that request's result still reaches this new view.
            ButterKnife.apply(formViews, VISIBLE, false);
            progressView.setVisibility(View.VISIBLE);

            loginRequest = loginHandler.getCurrentLoginRequest().subscribe(loginObserver);
        }

        try {
            if (userPreferences.isLoggedIn()) {
                startTokenCheck(userPreferences.getLoginToken());
            }
        }catch (Exception ex){

        }

        menuStateManager.setDisplayMenu(true);
        menuStateManager.removeGroup(R.id.menu_meetings);

        //Show or hide the icon depending on the keyboard state
        setOnSoftKeyboardListener(new SoftKeyboardListener() {
            @Override
            public void onShow() {
                frontIcon.setVisibility(View.GONE);
            }

            @Override
            public void onHide() {
                frontIcon.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        //unsubscribe from any pending login request
        if(loginRequest != null) loginRequest.unsubscribe();

        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(onSoftKeyboardListener != null) {
            // Both values are pixel heights despite their names. For example, a previous measure
            // of 1200 followed by a new 700 means the keyboard is showing. A later 1200 with the
            // flag set means it has hidden. On the first pass the old height is 0, but the flag is
            // still false, so onHide is not fired.
            int newSpec = MeasureSpec.getSize(heightMeasureSpec);
            int oldSpec = this.getMeasuredHeight();

            if (oldSpec > newSpec) {
                //height has shrunk, so the keyboard is showing
                softKeyboardShowing = true;
                onSoftKeyboardListener.onShow();
            } else if ((oldSpec < newSpec) && softKeyboardShowing) {
                //height has grown and the keyboard was previously showing
                softKeyboardShowing = false;
                onSoftKeyboardListener.onHide();
            }

        }
        // Called after the comparison so that getMeasuredHeight still returns the previous pass's
        // height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setOnSoftKeyboardListener(SoftKeyboardListener listener) {
        this.onSoftKeyboardListener = listener;
    }

    @OnClick(R.id.login_button)
    public void onLoginButtonClick(){
        CustomisableKeyboard.hideKeyboard(passwordEditText);

        // Store values at the time of the login attempt.
        String username = usernameEditText.getText().toString();
        String password = passwordEditText.getText().toString();

        // Both fields are checked so both errors can appear at once. No request starts while
        // either field is empty.
        if (username.length() == 0 || password.length() == 0) {
            if (username.length() == 0) {
                usernameEditText.setError(getContext().getString(R.string.login_username_error));
            }
            if (password.length() == 0) {
                passwordEditText.setError(getContext().getString(R.string.login_password_error));
            }

        } else startLogin(username, password);
    }

    @OnClick(R.id.login_info)
    public void onRegisterClick(){
        flow.goTo(new Screens.Register());
    }

    //subscribe to the login for the current credentials
    private void startLogin(String username, String password) {
        // The form is hidden before the request starts and comes back only through the observer
        // when the login fails.
        showForm(false);

        // An earlier request's result is dropped, so only the latest one navigates or toasts.
        if(loginRequest != null) loginRequest.unsubscribe();
        loginRequest = loginHandler.login(username, password).subscribe(loginObserver);
    }

    //checks a stored token for its validity
    private void startTokenCheck(String token){
        showForm(false);

        loginRequest = loginHandler.check(token).subscribe(loginObserver);
    }

    private void login(){
        // The account is created before navigation. replaceTo, unlike goTo in onRegisterClick,
        // swaps out the history, so Back does not return to the login screen.
        AccountUtils.CreateSyncAccount(getContext());

        flow.replaceTo(new Screens.Meetings());
    }

    @Override
    public void onClick(View v) {
        // Any click routed here hides the soft keyboard for this view.
        CustomisableKeyboard.hideKeyboard(this);
    }

}
