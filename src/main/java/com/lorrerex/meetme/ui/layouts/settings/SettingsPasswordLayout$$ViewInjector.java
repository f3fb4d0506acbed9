/*
 * Butter Knife view binder that finds the two password fields by id in the inflated layout and
 * stores them on the target, with reset clearing them.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class SettingsPasswordLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, SettingsPasswordLayout target, Object source) {
    View view;
    // A required lookup fails if the id is absent, and the quoted text names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.update_password, "field 'updatePasswordTextView'");
    target.updatePasswordTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.update_repassword, "field 'updateRePasswordTextView'");
    target.updateRePasswordTextView = (TextView) view;
  }

  public static void reset(SettingsPasswordLayout target) {
    target.updatePasswordTextView = null;
    target.updateRePasswordTextView = null;
  }
}
