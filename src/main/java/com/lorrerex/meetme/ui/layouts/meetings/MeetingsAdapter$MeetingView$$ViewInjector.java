/*
 * Binds the five widgets of a meeting row onto a MeetingView holder by resource id, and clears
 * them again. inject looks up each id in the given source through the finder, which fails with a
 * message naming the field when the id is absent, then casts the view to the field's type. reset
 * sets every field back to null so the holder keeps no views.
 */
package com.lorrerex.meetme.ui.layouts.meetings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

public class MeetingsAdapter$MeetingView$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MeetingsAdapter.MeetingView target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.meeting_list_icon, "field 'meetingListIcon'");
    target.meetingListIcon = (ImageView) view;
    view = finder.findRequiredView(source, R.id.meeting_list_name, "field 'meetingListName'");
    target.meetingListName = (TextView) view;
    view = finder.findRequiredView(source, R.id.meeting_chat_excerpt, "field 'meetingChatExcerpt'");
    target.meetingChatExcerpt = (TextView) view;
    view = finder.findRequiredView(source, R.id.meeting_last_updated, "field 'meetingLastUpdated'");
    target.meetingLastUpdated = (TextView) view;
    view = finder.findRequiredView(source, R.id.meeting_new_chat, "field 'meetingNewChat'");
    target.meetingNewChat = (ImageView) view;
  }

  public static void reset(MeetingsAdapter.MeetingView target) {
    target.meetingListIcon = null;
    target.meetingListName = null;
    target.meetingChatExcerpt = null;
    target.meetingLastUpdated = null;
    target.meetingNewChat = null;
  }
}
