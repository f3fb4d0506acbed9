/*
 * Binds VerifyLayout's token field, progress view and token frame by resource id, and sends a
 * verify button click to onVerifyButtonClick through a debouncing listener.
 */
package com.lorrerex.meetme.ui.layouts.verify;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;

public class VerifyLayout$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final VerifyLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.verify_token, "field 'verifyTokenEditText'");
    target.verifyTokenEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.verify_progress, "field 'progressView'");
    target.progressView = view;
    view = finder.findRequiredView(source, R.id.verify_button, "method 'onVerifyButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View view) {
          target.onVerifyButtonClick();
        }
      });
    // formViews becomes a one-element list that holds only the token frame, which VerifyLayout
    // passes to registerForm.
    target.formViews = ButterKnife.Finder.listOf(finder.findRequiredView(source, R.id.verify_frame_token, "formViews"));
  }

  /**
   * Nulls the three view fields that inject set; the button's click listener stays on the view.
   */
  public static void reset(VerifyLayout target) {
    target.verifyTokenEditText = null;
    target.progressView = null;
    target.formViews = null;
  }
}
