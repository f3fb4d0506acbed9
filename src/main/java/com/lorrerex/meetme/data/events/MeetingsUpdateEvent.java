package com.lorrerex.meetme.data.events;

import com.lorrerex.meetme.data.models.MeetingModel;

import java.util.List;

/**
 * The user's meetings as the server last returned them.
 */
public class MeetingsUpdateEvent {
    /**
     * One list object is shared by everyone who receives this event.
     */
    public List<MeetingModel> meetings;
}
