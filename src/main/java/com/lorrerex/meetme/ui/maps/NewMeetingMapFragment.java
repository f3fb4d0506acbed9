package com.lorrerex.meetme.ui.maps;

import android.os.Bundle;

import com.lorrerex.meetme.data.models.MeetingModel;

/**
 * Map of the meeting being created. Its base is where the user is when the map moves to them.
 */
public class NewMeetingMapFragment extends MeetingMapFragment {

    public double baseLatitude;
    public double baseLongitude;

    public static NewMeetingMapFragment getInstance(MeetingModel meetingSelect) {
        NewMeetingMapFragment fragment = new NewMeetingMapFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override public void moveToUser() {
        super.moveToUser();
        baseLatitude = userPreferences.getLatitude();
        baseLongitude = userPreferences.getLongitude();
    }
}
