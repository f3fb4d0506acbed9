package com.lorrerex.meetme.ui.maps;

import android.os.Bundle;

import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;

/**
 * Map of the meeting being created. Its base marker is where the user is when the map moves to
 * them, and the meeting is created at that marker's position.
 */
public class NewMeetingMapFragment extends MeetingMapFragment {

    /**
     * The base where the meeting is created; both values stay 0 until moveToUser runs.
     */
    public double baseLatitude;
    public double baseLongitude;

    public static NewMeetingMapFragment getInstance(MeetingModel meetingSelect) {
        NewMeetingMapFragment fragment = new NewMeetingMapFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Moves to the user and shows the base there through the draggable base marker.
     */
    @Override public void moveToUser() {
        super.moveToUser();
        // Built from the last position stored in UserPreferences, not from a fresh fix.
        UserModel user = new UserModel();
        user.name = userPreferences.getName();
        user.latitude = userPreferences.getLatitude();
        user.longitude = userPreferences.getLongitude();
        updateMarker(user);
        // Set after the marker moves, so the base always matches the marker shown.
        baseLatitude = user.latitude;
        baseLongitude = user.longitude;
    }
}
