/*
 * Binds MeetingStartedLayout's member list and base button to their views and click handlers with
 * Butter Knife. inject() looks up each view by id and stores or wires it, and reset() clears the
 * stored view field.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;

public class MeetingStartedLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MeetingStartedLayout target, Object source) {
    View view;
    // The description string appears in the error raised when the view is missing;
    // findRequiredView fails rather than returning null.
    view = finder.findRequiredView(source, R.id.meeting_member_list, "field 'meetingMemberList', method 'onMeetingMemberClick', and method 'onMeetingItemLongClick'");
    target.meetingMemberList = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the adapter position is passed on; the row view and id are ignored.
          target.onMeetingMemberClick(p2);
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
          // The handler's boolean is returned as is, and it tells the list whether the long press
          // was consumed.
          return target.onMeetingItemLongClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.show_base, "method 'showBase'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.showBase();
        }
      });
  }

  /**
   * Only the field is cleared; the listeners set on the views stay attached.
   */
  public static void reset(MeetingStartedLayout target) {
    target.meetingMemberList = null;
  }
}
