/*
 * Butter Knife view binder that finds the icon, name field and progress view by id and stores them
 * on the target. It also routes taps on the icon to the target's updateIcon method, and reset
 * nulls the three fields.
 */
package com.lorrerex.meetme.ui.layouts.settings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;

public class SettingsProfileLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SettingsProfileLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_icon, "field 'updateIcon' and method 'updateIcon'");
    target.updateIcon = (ImageView) view;
    // DebouncingOnClickListener suppresses rapid repeat taps, so a double tap starts the icon
    // activity only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.updateIcon();
        }
      });
    view = finder.findRequiredView(source, R.id.update_name, "field 'updateNameTextView'");
    target.updateNameTextView = (TextView) view;
    // Stored as a plain View, so any widget type at icon_progress works.
    view = finder.findRequiredView(source, R.id.icon_progress, "field 'progress'");
    target.progress = (View) view;
  }

  public static void reset(SettingsProfileLayout target) {
    target.updateIcon = null;
    target.updateNameTextView = null;
    target.progress = null;
  }
}
