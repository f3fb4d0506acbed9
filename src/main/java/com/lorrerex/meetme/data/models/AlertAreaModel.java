/*
 * Plain holder for an alert area, a center point and radius tied to a user and a meeting, listed
 * in MeetingModel.
 */
package com.lorrerex.meetme.data.models;

public class AlertAreaModel {

    public Long user_id;
    public Long meeting_id;
    public Double base_latitude;
    public Double base_longitude;
    public Long radius;

    public AlertAreaModel() {

    }
}
