/*
 * Account verification form: the user enters a numeric token, RegisterHandler.verify sends it, and
 * one shared observer handles the result. The constructor injects dependencies, sets the title and
 * menu, and builds that observer. onFinishInflate binds the views, registers the form and progress
 * views with FormsLayout, and re-subscribes to a request that is already running, so a recreated
 * view picks up its result. A verified user is sent to the Login screen, while a mismatch shows
 * the form again with a toast. The subscription is dropped on detach.
 */
package com.lorrerex.meetme.ui.layouts.verify;

import android.app.ActionBar;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.api.handlers.RegisterHandler;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.ui.MenuManager;
import com.lorrerex.meetme.ui.Screens;
import com.lorrerex.meetme.ui.layouts.FormsLayout;
import com.lorrerex.meetme.utils.CustomisableKeyboard;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class VerifyLayout extends FormsLayout {

    @Inject
    Flow flow;

    @Inject
    RegisterHandler registerHandler;

    @Inject
    MenuManager menuManager;

    @Inject
    ActionBar actionBar;

    private Subscription verifyRequest;

    private InfiniteObserver<UserModel> verifyObserver;

    @InjectView(R.id.verify_token)
    EditText verifyTokenEditText;

    @InjectView(R.id.verify_progress)
    View progressView;

    @InjectViews(R.id.verify_frame_token)
    List<View> formViews;

    public VerifyLayout(Context context, AttributeSet attrs){
        super(context, attrs);
        // Injection has to come first, because actionBar and menuManager are null until it runs.
        ScopedContext.inject(context, this);
        actionBar.setTitle("Verify Account");

        menuManager.setDisplayMenu(true);
        menuManager.removeGroup(R.id.menu_meetings);

        // New requests and a resumed request both subscribe this same observer, so each result is
        // handled the same way.
        verifyObserver = new InfiniteObserver<UserModel>() {
            @Override
            public void onError(Throwable e) {
                displayError(e.getMessage());
            }

            @Override
            public void onNext(UserModel r) {
                if (r.isVerified()) {
                    verified();
                } else {
                    showForm(true);
                    Toast.makeText(
                        getContext(), "That doesn't match the token we have sent you", Toast.LENGTH_SHORT
                    ).show();
                }
            }
        };
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ButterKnife.inject(this);

        registerForm(formViews, progressView);

        verifyTokenEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    onVerifyButtonClick();
                    CustomisableKeyboard.hideKeyboard(v);
                    handled = true;
                }

                return handled;
            }
        });

        if (registerHandler.isVerifying()) {
            // When a request is pending, FormsLayout's finishedForm is called before the pending
            // request is re-subscribed to verifyObserver.
            finishedForm();
            verifyRequest = registerHandler.getCurrentVerificationRequest().subscribe(verifyObserver);
        }

        menuManager.setDisplayMenu(true);
        menuManager.removeGroup(R.id.menu_meetings);
    }

    @Override
    protected void onDetachedFromWindow() {
        // verifyRequest stays null until a request is started or resumed; unsubscribing keeps the
        // observer from acting on a detached view.
        if (verifyRequest != null) verifyRequest.unsubscribe();
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.verify_button)
    public void onVerifyButtonClick() {
        CustomisableKeyboard.hideKeyboard(verifyTokenEditText);

        long token;
        try {
            // Empty text, non-digits or values outside int range throw here and become 0, which
            // fails the check below. For example, "1234" gives 1234 and is sent, while "abc" gives
            // 0 and shows the error.
            token = Integer.parseInt(verifyTokenEditText.getText().toString());
        } catch (NumberFormatException e) {
            token = 0;
        }

        // Only values strictly above 1000 are sent, so "1000" and "999" are both rejected.
        if (token > 1000) startVerify(token);
        else verifyTokenEditText.setError(getContext().getString(R.string.verify_token_error));
    }

    private void startVerify(long code) {
        // The form stays hidden while the request runs; onNext calls showForm(true) again on a
        // mismatch, and onError calls displayError.
        showForm(false);
        verifyRequest = registerHandler.verify(code).subscribe(verifyObserver);
    }

    private void verified() {
        flow.replaceTo(new Screens.Login());

        Toast.makeText(
                getContext(), getContext().getString(R.string.new_user_registered),
                Toast.LENGTH_LONG
        ).show();
    }

}
