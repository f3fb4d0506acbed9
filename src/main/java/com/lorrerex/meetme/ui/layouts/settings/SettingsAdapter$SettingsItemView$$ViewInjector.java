/*
 * Binds the name label and the icon of one settings row to a SettingsItemView holder, and clears
 * them again; inject fails through findRequiredView if either id is missing from the row layout.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class SettingsAdapter$SettingsItemView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingsAdapter.SettingsItemView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_item_name, "field 'settingsItemName'");
    target.settingsItemName = (TextView) view;
    view = finder.findRequiredView(source, R.id.settings_item_icon, "field 'settingsImageView'");
    target.settingsImageView = (ImageView) view;
  }

  /**
   * Nulls both references so the holder no longer keeps the row's views alive.
   */
  public static void reset(SettingsAdapter.SettingsItemView target) {
    target.settingsItemName = null;
    target.settingsImageView = null;
  }
}
