/*
 * Binds the LoginLayout fields and click handlers to views that the ButterKnife Finder looks up by
 * id inside source, then collects five of those views into the formViews list. reset clears only
 * the field references and leaves the click listeners attached to the views.
 */
package com.lorrerex.meetme.ui.layouts.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;

/**
 * ButterKnife view injector that injects views into the LoginLayout.
 */
public class LoginLayout$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final LoginLayout target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from source. The quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.login_username, "field 'usernameEditText'");
    target.usernameEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_password, "field 'passwordEditText'");
    target.passwordEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.login_progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.ic_front_icon, "field 'frontIcon'");
    target.frontIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.login_button, "method 'onLoginButtonClick'");
    // The debouncing listener suppresses rapid repeat taps, so a double tap calls
    // onLoginButtonClick once rather than starting two requests.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onLoginButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.login_info, "method 'onRegisterClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onRegisterClick();
        }
      });
    // The list holds the same view instances as frontIcon and the login button, in this order:
    // icon, username frame, password frame, button, info link.
    target.formViews = ButterKnife.Finder.listOf(
        finder.findRequiredView(source, R.id.ic_front_icon, "formViews"), 
        finder.findRequiredView(source, R.id.login_frame_username, "formViews"), 
        finder.findRequiredView(source, R.id.login_frame_password, "formViews"), 
        finder.findRequiredView(source, R.id.login_button, "formViews"), 
        finder.findRequiredView(source, R.id.login_info, "formViews")
    );
  }

  public static void reset(LoginLayout target) {
    target.usernameEditText = null;
    target.passwordEditText = null;
    target.progressView = null;
    target.frontIcon = null;
    target.formViews = null;
  }
}
