/*
 * Finds the three views MeetingStoppedLayout needs in the inflated source. It then wires the
 * member list's click and long-click, and the info button's click, to the layout's handler
 * methods. reset clears the two stored view references again.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;

public class MeetingStoppedLayout$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is missing, so the layout must
    // contain all three ids.
    view = finder.findRequiredView(source, R.id.meeting_member_list, "field 'meetingMemberList', method 'onMemberItemClick', and method 'onMeetingItemLongClick'");
    target.meetingMemberList = (ListView) view;
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the row position p2 is passed on; the handler looks the member up in its own
          // adapter.
          target.onMemberItemClick(p2);
        }
      });
    ((AdapterView<?>) view).setOnItemLongClickListener(
      new AdapterView.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // The handler's result decides whether the long press is consumed; MeetingStoppedLayout
          // always returns true, so no item click follows the long press.
          return target.onMeetingItemLongClick(p2);
        }
      });
    view = finder.findRequiredView(source, R.id.meeting_stopped_info, "field 'meetingStoppedInfo'");
    target.meetingStoppedInfo = view;
    view = finder.findRequiredView(source, R.id.meeting_got_it, "method 'closeMeetingInfo'");
    // The debouncing listener drops repeated clicks that arrive in quick succession before
    // forwarding to closeMeetingInfo.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.closeMeetingInfo();
        }
      });
  }

  public static void reset(com.lorrerex.meetme.ui.layouts.meeting.MeetingStoppedLayout target) {
    // Only the two view fields are cleared; the listeners set in inject stay on the views.
    target.meetingMemberList = null;
    target.meetingStoppedInfo = null;
  }
}
