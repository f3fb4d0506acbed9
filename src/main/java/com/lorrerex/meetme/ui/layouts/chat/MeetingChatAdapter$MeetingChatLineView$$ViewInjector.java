/*
 * Each inject call looks up four child views of a chat row by id and stores them, cast, into the
 * row holder's package-private fields; reset nulls the same four fields.
 */
package com.lorrerex.meetme.ui.layouts.chat;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.lorrerex.meetme.R;

/**
 * Butter Knife view injector for {@link MeetingChatAdapter.MeetingChatLineView}: binds its views
 * on inject and clears them on reset.
 */
public class MeetingChatAdapter$MeetingChatLineView$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, MeetingChatAdapter.MeetingChatLineView target, Object source) {
        View view;
        // findRequiredView fails with the quoted field description when the row layout lacks this
        // id, so a missing id surfaces at inject time instead of as a null field later.
        view = finder.findRequiredView(source, R.id.meeting_chat_member_name, "field 'meetingChatMemberName'");
        // Each cast must match the field type declared in MeetingChatLineView.
        target.meetingChatMemberName = (TextView) view;
        view = finder.findRequiredView(source, R.id.meeting_chat_message, "field 'meetingChatMessage'");
        target.meetingChatMessage = (TextView) view;
        view = finder.findRequiredView(source, R.id.meeting_chat_sent, "field 'meetingChatSent'");
        target.meetingChatSent = (TextView) view;
        view = finder.findRequiredView(source, R.id.meeting_chat_member_icon, "field 'meetingChatMemberIcon'");
        target.meetingChatMemberIcon = (ImageView) view;
    }

    public static void reset(MeetingChatAdapter.MeetingChatLineView target) {
        target.meetingChatMemberName = null;
        target.meetingChatMessage = null;
        target.meetingChatSent = null;
        target.meetingChatMemberIcon = null;
    }
}
