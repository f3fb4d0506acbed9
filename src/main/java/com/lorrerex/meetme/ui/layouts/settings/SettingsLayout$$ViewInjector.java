/*
 * Finds the settings ListView inside a SettingsLayout, stores it in settingsListView, and forwards
 * each item click to onSettingItemClick with only the clicked position; the parent, the row view
 * and the id are ignored.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class SettingsLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingsLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.settings_listview, "field 'settingsListView' and method 'onSettingItemClick'");
    target.settingsListView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          target.onSettingItemClick(p2);
        }
      });
  }

  /**
   * Clears only the field; the click listener stays on the list.
   */
  public static void reset(SettingsLayout target) {
    target.settingsListView = null;
  }
}
