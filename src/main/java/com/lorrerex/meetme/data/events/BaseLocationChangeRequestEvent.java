package com.lorrerex.meetme.data.events;

/**
 * The owner asked to move the meeting base to this point.
 */
public class BaseLocationChangeRequestEvent {
    /**
     * Primitive fields default to 0, so an unset point reads as 0, 0.
     */
    public double base_latitude;
    public double base_longitude;
}
