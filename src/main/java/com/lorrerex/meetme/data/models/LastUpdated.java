/*
 * Sugar-persisted timestamp of a meeting's last chat update, one row per meeting, created on
 * demand by ChatPreferences.getLastUpdated with a starting value of 0.
 */
package com.lorrerex.meetme.data.models;

import com.orm.SugarRecord;

public class LastUpdated extends SugarRecord<LastUpdated> {

    public Long meetingId;
    public Long lastUpdated;

    public LastUpdated() {
    }

    public LastUpdated(Long meetingId, Long lastUpdated) {
        this.meetingId = meetingId;
        this.lastUpdated = lastUpdated;
    }
}
