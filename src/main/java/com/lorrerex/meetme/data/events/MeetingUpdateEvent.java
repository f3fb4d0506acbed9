package com.lorrerex.meetme.data.events;

import com.lorrerex.meetme.data.models.MeetingModel;

/**
 * The current meeting as the server last returned it.
 */
public class MeetingUpdateEvent {
    /**
     * One model object is shared by everyone who receives this event.
     */
    public MeetingModel meetingmodel;
}
