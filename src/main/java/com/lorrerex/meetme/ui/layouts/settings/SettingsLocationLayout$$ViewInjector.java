/*
 * Binds the share-location Switch and its info TextView of a SettingsLocationLayout to its fields,
 * requires both ids in the inflated layout, and clears both references on reset.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class SettingsLocationLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingsLocationLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_share_location, "field 'updateShareLocationCheckbox'");
    target.updateShareLocationCheckbox = (Switch) view;
    view = finder.findRequiredView(source, R.id.update_share_location_info, "field 'updateShareLocationInfo'");
    target.updateShareLocationInfo = (TextView) view;
  }

  /**
   * After reset, any SettingsLocationLayout method that touches either view throws
   * NullPointerException until inject runs again.
   */
  public static void reset(SettingsLocationLayout target) {
    target.updateShareLocationCheckbox = null;
    target.updateShareLocationInfo = null;
  }
}
