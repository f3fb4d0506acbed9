/*
 * Stores meeting chats and per-meeting update timestamps as Sugar records. Chats whose chat_id is
 * 0 count as pending. addChat matches incoming chats to stored ones by message_id and fills in
 * chat_id and sent, so a pending row becomes confirmed instead of duplicated. getChats returns a
 * meeting's 40 most recent rows oldest first, and logout deletes every chat and timestamp.
 */
package com.lorrerex.meetme.data.persistence;

import android.content.Context;

import com.lorrerex.meetme.data.models.LastUpdated;
import com.lorrerex.meetme.data.models.MeetingChat;
import com.lorrerex.meetme.utils.Logger;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

public class ChatPreferences extends SharedPreferences {

    public ChatPreferences(Context context, Gson gson) {
        super(context, "chatpreferences");
    }

    public void logout() {
        MeetingChat.deleteAll(MeetingChat.class);
        LastUpdated.deleteAll(LastUpdated.class);
    }

    /**
     * Removes the 40 lowest row ids across every meeting, not just one, which are the
     * earliest-inserted chats overall.
     */
    public void clean() {
        MeetingChat.deleteAll(MeetingChat.class, "id IN (SELECT id FROM MEETING_CHAT ORDER BY id LIMIT 40)");
    }

    public void addLastUpdated(Long meetingId, Long lastUpdatedTimestamp) {
        LastUpdated lastUpdated = getLastUpdated(meetingId);
        lastUpdated.lastUpdated = lastUpdatedTimestamp;
        lastUpdated.save();
    }

    public LastUpdated getLastUpdated(Long meetingId) {

        List<LastUpdated> existingLastUpdated = LastUpdated.find(LastUpdated.class, "meeting_id = ?", meetingId + "");
        LastUpdated lastUpdated;

        // A missing row is saved with 0 right away, so addLastUpdated always has a saved row to
        // update in place rather than inserting a second.
        if (existingLastUpdated.size() == 0) {
            lastUpdated = new LastUpdated(meetingId, 0l);
            lastUpdated.save();
        } else
            lastUpdated = existingLastUpdated.get(0);

        return lastUpdated;
    }

    public List<MeetingChat> getChats(Long meetingId) {
        Logger.Log("Chat debug : getChats for " + meetingId);
        // Descending row id with LIMIT 40 selects the 40 most recently inserted chats of the
        // meeting.
        List<MeetingChat> chats = MeetingChat.find(MeetingChat.class, "MEETINGID = ? ORDER BY id DESC LIMIT 40", meetingId + "");

        if (chats.size() > 80)
            clean();
        // This should be done in this reverse order so that we get the latest 40 from DB and then the
        // final log is still most-recent-at-bottom.
        Collections.reverse(chats);
        return chats;
    }

    public List<MeetingChat> getPendingChats(Long meetingId) {
        List<MeetingChat> chats = MeetingChat.find(MeetingChat.class, "MEETINGID = ? AND CHATID = 0 ORDER BY id DESC", meetingId + "");

        Collections.reverse(chats);
        return chats;
    }

    /**
     * Synchronized so two threads adding the same message_id on this instance cannot both miss the
     * stored row and each insert a copy.
     */
    synchronized public void addChat(Long meetingId, MeetingChat chat) {

        boolean pendingFound = false;

        List<MeetingChat> pendingMeetingchats = MeetingChat.find(MeetingChat.class, "MESSAGEID = ?", "" + chat.message_id);

        for (MeetingChat c : pendingMeetingchats) {
            if (c.message_id.equals(chat.message_id)) {
                // A match takes only chat_id and sent from the incoming chat, keeping the stored
                // name, text and meeting.
                c.chat_id = chat.chat_id;
                c.sent = chat.sent;
                c.save();
                pendingFound = true;
            }
        }

        if (!pendingFound) {
            // With no stored match, a new row is copied field by field, with meeting_id taken from
            // the argument rather than the chat and updated_at left unset.
            MeetingChat newChat = new MeetingChat();
            newChat.name = chat.name;
            newChat.message = chat.message;
            newChat.sent = chat.sent;
            newChat.user_id = chat.user_id;
            newChat.message_id = chat.message_id;
            newChat.chat_id = chat.chat_id;
            newChat.meeting_id = meetingId;
            newChat.save();
        }
    }

    public void addChats(Long meetingId, List<MeetingChat> newChats) {
        // Each chat goes through addChat, so a batch that repeats a message_id updates the row
        // saved for the first one instead of inserting twice.
        for (MeetingChat chat : newChats) {
            addChat(meetingId, chat);
        }
    }
}
