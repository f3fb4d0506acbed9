/*
 * Registration screen: the user enters a username, password and phone number with country code,
 * and onRegisterButtonClick checks them and passes them to RegisterHandler. registerObserver
 * receives the result of a new or a resumed request, then moves to the Verify screen on success or
 * shows the form again. Country code and phone number are prefilled from the device when the view
 * is inflated. Detaching unsubscribes from a running request.
 */
package com.lorrerex.meetme.ui.layouts.register;

import android.app.ActionBar;
import android.content.Context;
import android.telephony.TelephonyManager;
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
import com.lorrerex.meetme.utils.CountryCode;
import com.lorrerex.meetme.utils.CustomisableKeyboard;
import com.lorrerex.meetme.utils.ScopedContext;
import com.lorrerex.meetme.utils.rx.InfiniteObserver;

import flow.Flow;

import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class RegisterLayout extends FormsLayout
{
    @Inject
    Flow flow;
    @Inject
    RegisterHandler registerHandler;
    @Inject
    MenuManager menuStateManager;
    @Inject
    ActionBar actionBar;
    @InjectView(R.id.register_username)
    EditText usernameEditText;
    @InjectView(R.id.register_password)
    EditText passwordEditText;
    @InjectView(R.id.register_phone_country_code)
    EditText countryCodeEditText;
    @InjectView(R.id.register_phone)
    EditText phoneEditText;
    @InjectView(R.id.register_progress)
    View progressView;
    @InjectViews({R.id.register_frame_username, R.id.register_frame_password,
                  R.id.register_frame_email, R.id.register_button, R.id.verify_code_button})
    List<View> formViews;
    /**
     * Kept so onDetachedFromWindow can stop the observer from receiving a result after the view is
     * gone.
     */
    private Subscription registerRequest;
    private InfiniteObserver<UserModel> registerObserver;

    public RegisterLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        ScopedContext.inject(context, this);
        actionBar.setTitle("Register");
        // The menu is shown without the meetings group while this screen is up; onFinishInflate
        // repeats both calls.
        menuStateManager.setDisplayMenu(true);
        menuStateManager.removeGroup(R.id.menu_meetings);

        registerObserver = new InfiniteObserver<UserModel>()
        {
            @Override
            public void onError(Throwable e)
            {
                // The error message is passed to FormsLayout's displayError.
                displayError(e.getMessage());
            }

            @Override
            public void onNext(UserModel registerResponse)
            {
                // A response that is not registered is reported as a username or email already in
                // use, and the form comes back so the user can change them.
                if (registerResponse.isRegistered())
                {
                    registered();
                } else
                {
                    showForm(true);
                    Toast.makeText(getContext(), "That username or email has already been used", Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        ButterKnife.inject(this);
        registerForm(formViews, progressView);
        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent)
            {
                // Done on the password field submits like the register button, then hides the
                // keyboard.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_NULL)
                {
                    onRegisterButtonClick();
                    CustomisableKeyboard.hideKeyboard(textView);
                    return true;
                }
                return false;
            }
        });

        // A registration started before this view was inflated may still be running, so the form
        // goes to its finished state and the observer subscribes to that request to get its
        // result.
        if (registerHandler.isRegistering())
        {
            finishedForm();
            registerRequest = registerHandler.getCurrentRegisterRequest().subscribe(registerObserver);
        }

        String countryCode = CountryCode.GetCountryZipCode(getContext());
        countryCodeEditText.setText(countryCode);
        TelephonyManager tMgr = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
        // getLine1Number can return null, and then the phone field is left as is. Otherwise "+"
        // plus the prefilled code is removed, so with code "44", "+441234567" becomes "1234567".
        String mPhoneNumber = tMgr.getLine1Number();
        if (mPhoneNumber != null)
            phoneEditText.setText(mPhoneNumber.replace("+" + countryCode, ""));

        menuStateManager.setDisplayMenu(true);
        menuStateManager.removeGroup(R.id.menu_meetings);
    }

    @Override
    protected void onDetachedFromWindow()
    {
        if (registerRequest != null)
        {
            registerRequest.unsubscribe();
        }
        super.onDetachedFromWindow();
    }

    @OnClick(R.id.register_button)
    public void onRegisterButtonClick()
    {
        CustomisableKeyboard.hideKeyboard(passwordEditText);

        String username = usernameEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        String phone = phoneEditText.getText().toString();
        // An empty or non-numeric country code throws NumberFormatException and leaves countryCode
        // at 0. It is then reported by the same check as an entered 0.
        int countryCode = 0;

        try
        {
            countryCode = Integer.parseInt(countryCodeEditText.getText().toString());
        } catch (NumberFormatException ex)
        {
        }

        // Fields are checked in the order phone, country code, username, password, and only the
        // first failing one gets an error; registration starts only when all four pass.
        if (phone.length() == 0)
        {
            phoneEditText.setError(getContext().getString(R.string.register_phone_error));
        } else if (countryCode == 0)
        {
            countryCodeEditText.setError(getContext().getString(R.string.register_phone_country_code_error));
        } else if (username.length() == 0)
        {
            usernameEditText.setError(getContext().getString(R.string.login_username_error));
        } else if (password.length() == 0)
        {
            passwordEditText.setError(getContext().getString(R.string.login_password_error));
        } else
        {
            startRegister(username, password, phone, countryCode);
        }
    }

    @OnClick(R.id.verify_code_button)
    public void verifyCodeButtonClicked()
    {
        // Goes straight to verification through replaceTo, as a successful registration does, but
        // without sending a request or showing a toast.
        flow.replaceTo(new Screens.Verify());
    }

    private void startRegister(String username, String password, String phone, int countryCode)
    {
        // The form is hidden before the request starts, so it cannot be submitted again while the
        // request runs.
        showForm(false);
        registerRequest = registerHandler.register(username, password, phone, countryCode).subscribe(registerObserver);
    }

    private void registered()
    {
        flow.replaceTo(new Screens.Verify());
        Toast.makeText(getContext(), getContext().getString(R.string.new_user_token_sent), Toast.LENGTH_LONG).show();
    }
}
