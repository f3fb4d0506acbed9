package com.lorrerex.meetme.data.events;

import com.lorrerex.meetme.data.models.MeetingChat;

import java.util.List;

/**
 * The stored chats of the meeting being synced, oldest first.
 */
public class ChatUpdatedEvent {
    /**
     * One list object is shared by everyone who receives this event.
     */
    public List<MeetingChat> chats;
}
