/*
 * inject must run after the layout's children exist, since each lookup fails with its quoted
 * description when that id is missing.
 */
package com.lorrerex.meetme.ui.layouts.chat;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.lorrerex.meetme.R;

/**
 * Butter Knife view injector for {@link MeetingChatLayout}: binds its views and the send button
 * click listener on inject and clears the views on reset.
 */
public class MeetingChatLayout$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final MeetingChatLayout target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.meeting_chat_list, "field 'meetingChatList'");
        target.meetingChatList = (ListView) view;
        view = finder.findRequiredView(source, R.id.message_input, "field 'messageInput'");
        target.messageInput = (EditText) view;
        view = finder.findRequiredView(source, R.id.meetings_no_chats, "field 'meetingsNoChats'");
        target.meetingsNoChats = (TextView) view;
        view = finder.findRequiredView(source, R.id.meetings_progress, "field 'meetingsProgress'");
        // Kept as a plain View, so any widget type can serve as the progress indicator.
        target.meetingsProgress = view;
        view = finder.findRequiredView(source, R.id.send_button, "method 'sendButton'");
        // Butter Knife's debouncing listener ignores repeat clicks in quick succession before
        // calling sendButton.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.sendButton();
            }
        });
    }

    /**
     * The send button is never stored in a field, so reset has nothing of it to clear and leaves
     * its click listener in place.
     */
    public static void reset(MeetingChatLayout target) {
        target.meetingChatList = null;
        target.messageInput = null;
        target.meetingsNoChats = null;
        target.meetingsProgress = null;
    }
}
