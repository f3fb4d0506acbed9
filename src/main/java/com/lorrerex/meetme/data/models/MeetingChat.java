/*
 * Sugar-persisted chat message of a meeting; ChatPreferences saves and queries these, and
 * MeetingChatResponse and MeetingModel carry them.
 */
package com.lorrerex.meetme.data.models;

import com.lorrerex.meetme.utils.UnixTime;
import com.orm.SugarRecord;

public class MeetingChat extends SugarRecord<MeetingChat> {

    public Long chat_id, meeting_id, message_id;
    public String name;
    public String message;
    public Long sent;
    public Long user_id;
    public String updated_at;

    public MeetingChat() {
    }

    public MeetingChat(Long chat_id, Long meeting_id, Long message_id, String name, String message, Long sent, Long user_id, String updated_at) {
        this.chat_id = chat_id;
        this.meeting_id = meeting_id;
        this.message_id = message_id;
        this.name = name;
        this.message = message;
        this.sent = sent;
        this.user_id = user_id;
        this.updated_at = updated_at;
    }

    public String toString() {
        return user_id + " : " + name + " : " + message;
    }

    /**
     * Joins the user id and the value of UnixTime.getCurrentUnixTime as decimal digits and parses
     * the result, e.g. user 42 with a time of 1700 gives 421700; parseLong throws
     * NumberFormatException once the joined digits exceed the long range.
     */
    public static Long getMessageId(long userId) {
        return Long.parseLong("" + userId + UnixTime.getCurrentUnixTime());
    }

    /**
     * Returns the local row id, unlike UserModel, which overrides getId to return user_id.
     */
    @Override
    public Long getId() {
        return id;
    }
}
