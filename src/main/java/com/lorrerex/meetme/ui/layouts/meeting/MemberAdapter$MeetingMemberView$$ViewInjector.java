/*
 * Finds the five views of one member row in the inflated row and stores them in the row holder;
 * reset clears all five references again.
 */
package com.lorrerex.meetme.ui.layouts.meeting;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class MemberAdapter$MeetingMemberView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, com.lorrerex.meetme.ui.layouts.meeting.MemberAdapter.MeetingMemberView target, Object source) {
    View view;
    // Each lookup fails with the quoted field name if the row layout lacks that id, so every row
    // layout must contain all five ids.
    view = finder.findRequiredView(source, R.id.meeting_member_list_icon, "field 'meetingMemberIcon'");
    target.meetingMemberIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.meeting_member_list_name, "field 'meetingMemberListName'");
    target.meetingMemberListName = (TextView) view;
    view = finder.findRequiredView(source, R.id.meeting_member_list_distance, "field 'meetingMemberListDistance'");
    target.meetingMemberListDistance = (TextView) view;
    view = finder.findRequiredView(source, R.id.meeting_member_list_synced, "field 'meetingMemberListSynced'");
    target.meetingMemberListSynced = (TextView) view;
    view = finder.findRequiredView(source, R.id.meeting_list_member_tracking_number, "field 'meetingListMemberTrackingNumber'");
    target.meetingListMemberTrackingNumber = (TextView) view;
  }

  public static void reset(com.lorrerex.meetme.ui.layouts.meeting.MemberAdapter.MeetingMemberView target) {
    // After reset the holder no longer refers to its row views, so binding with it would find null
    // fields.
    target.meetingMemberIcon = null;
    target.meetingMemberListName = null;
    target.meetingMemberListDistance = null;
    target.meetingMemberListSynced = null;
    target.meetingListMemberTrackingNumber = null;
  }
}
