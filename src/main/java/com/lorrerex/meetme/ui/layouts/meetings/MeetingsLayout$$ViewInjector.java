/*
 * Binds MeetingsLayout's progress bar, empty-state text and list view by resource id, and routes
 * the list's taps and long presses to the layout's handlers. Each lookup fails with a message
 * naming the field when its id is missing. reset nulls the three view fields but leaves both
 * listeners on the list view.
 */
package com.lorrerex.meetme.ui.layouts.meetings;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;
import com.gc.materialdesign.views.ProgressBarCircularIndeterminate;

public class MeetingsLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MeetingsLayout target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.meetings_progress, "field 'progressBar'");
    target.progressBar = (ProgressBarCircularIndeterminate) view;
    view = finder.findRequiredView(source, R.id.meetings_no_meetings, "field 'noMeetingsTextView'");
    target.noMeetingsTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.meetings_list, "field 'meetingsListView', method 'onMeetingItemClick', and method 'onMeetingItemLongClick'");
    target.meetingsListView = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position is passed on; the parent view, row view and row id are dropped.
          target.onMeetingItemClick(p2);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override public boolean onItemLongClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The handler's result becomes the long-press result, so returning true marks the press
          // as consumed.
          return target.onMeetingItemLongClick(p2);
        }
      });
  }

  public static void reset(MeetingsLayout target) {
    target.progressBar = null;
    target.noMeetingsTextView = null;
    target.meetingsListView = null;
  }
}
