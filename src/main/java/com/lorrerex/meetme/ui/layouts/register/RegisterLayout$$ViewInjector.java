/*
 * Binds RegisterLayout's four text fields, its progress view and a list of form views by resource
 * id. It also routes clicks on the register and verify buttons to the layout's methods. inject
 * runs after inflation, and reset nulls the bound fields again.
 */
package com.lorrerex.meetme.ui.layouts.register;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;

public class RegisterLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorrerex.meetme.ui.layouts.register.RegisterLayout target, Object source) {
    View view;
    // Each findRequiredView fails with its description if the id is missing, so every one of these
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.register_username, "field 'usernameEditText'");
    target.usernameEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_password, "field 'passwordEditText'");
    target.passwordEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_phone_country_code, "field 'countryCodeEditText'");
    target.countryCodeEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_phone, "field 'phoneEditText'");
    target.phoneEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.register_progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.register_button, "method 'onRegisterButtonClick'");
    // Debounced, so a second tap that arrives before the listener re-enables itself does not call
    // onRegisterButtonClick again.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRegisterButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.verify_code_button, "method 'verifyCodeButtonClicked'");
    // The verify button gets its own debounced listener that calls verifyCodeButtonClicked.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.verifyCodeButtonClicked();
        }
      });
    // The two buttons are looked up again and also placed in formViews, so code working on the
    // form treats them together with the three input frames; the list keeps this order.
    target.formViews = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.register_frame_username, "formViews"),
        finder.findRequiredView(source, R.id.register_frame_password, "formViews"),
        finder.findRequiredView(source, R.id.register_frame_email, "formViews"),
        finder.findRequiredView(source, R.id.register_button, "formViews"),
        finder.findRequiredView(source, R.id.verify_code_button, "formViews")
    );
  }

  /**
   * The listeners on the two buttons stay set after reset.
   */
  public static void reset(com.lorrerex.meetme.ui.layouts.register.RegisterLayout target) {
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.countryCodeEditText = null;
    target.phoneEditText = null;
    target.progressView = null;
    target.formViews = null;
  }
}
