/*
 * Pairs a list of chats with an updated value and has no behavior of its own.
 */
package com.lorrerex.meetme.data.models;

import java.util.List;

public class MeetingChatResponse {

    public Long updated;
    public List<MeetingChat> chats;
}
