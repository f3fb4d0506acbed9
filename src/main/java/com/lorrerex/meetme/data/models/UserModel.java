/*
 * Sugar-persisted user record used for contacts, for meeting members and as the source of the
 * current user. getId is overridden to return user_id, so equals, isRegistered and member lookups
 * in MeetingModel and MeetingPreferences all key on the user id rather than the local row id.
 */
package com.lorrerex.meetme.data.models;

import com.orm.SugarRecord;

public class UserModel extends SugarRecord<UserModel> {

    public Long phone;
    public Boolean verified;
    public String login_token;
    public String icon;
    public String name;
    public Boolean share_location;
    public Double latitude;
    public Double longitude;
    public String username;
    public Long user_id;
    public Long updated;

    public UserModel() {
    }

    public UserModel(long phone, String login_token, String icon, String name, Boolean share_location, Double latitude, Double longitude, String username, Boolean verified, Long updated) {
        this.phone = phone;
        this.login_token = login_token;
        this.icon = icon;
        this.name = name;
        this.share_location = share_location;
        this.latitude = latitude;
        this.longitude = longitude;
        this.username = username;
        this.verified = verified;
        this.updated = updated;
    }

    /**
     * A user counts as valid only once it carries a login token.
     */
    public boolean isValid() {
        if (login_token == null)
            return false;
        return true;
    }

    /**
     * Through the getId override this tests user_id, not the saved row id.
     */
    public boolean isRegistered() {
        if (getId() == 0)
            return false;
        return true;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean hasValidLocation() {
        // Either coordinate being exactly 0 counts as no location, so a point at latitude 0 and
        // longitude 30 is rejected too.
        if (latitude == 0 || longitude == 0)
            return false;
        return true;
    }

    @Override
    public Long getId() {
        return user_id;
    }

    /**
     * Compares user_id, which a user from the server has before it is saved; a user without one
     * equals no other.
     */
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof UserModel)
            isEqual = getId() != null && getId().equals(((UserModel) obj).getId());

        return isEqual;
    }
}
