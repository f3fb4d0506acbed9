/*
 * Map fragment for one meeting: the base marker is kept under key 0, and each member who shares a
 * valid location gets a marker keyed by member id. onActivityCreated, run after the base map is
 * set up, builds the icon table, injects dependencies, attaches the map listeners, centres on the
 * user and draws the members. While the fragment is resumed, a MeetingUpdateEvent on the EventBus
 * resets the meeting and redraws. A long press by the meeting's owner posts a
 * BaseLocationChangeRequestEvent carrying the pressed point. showMarkers and hideMarkers switch
 * member markers on or off.
 */
package com.lorrerex.meetme.ui.maps;

import android.os.Bundle;
import android.support.v4.util.LongSparseArray;

import com.lorrerex.meetme.MeetMeApp;
import com.lorrerex.meetme.R;
import com.lorrerex.meetme.data.events.BaseLocationChangeRequestEvent;
import com.lorrerex.meetme.data.events.MeetingUpdateEvent;
import com.lorrerex.meetme.data.models.MeetingModel;
import com.lorrerex.meetme.data.models.UserModel;
import com.lorrerex.meetme.data.persistence.MeetingPreferences;
import com.lorrerex.meetme.data.persistence.UserPreferences;
import com.lorrerex.meetme.utils.Logger;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import de.greenrobot.event.EventBus;

import java.util.List;

import javax.inject.Inject;

public class MeetingMapFragment extends BaseMapFragment implements
        GoogleMap.OnInfoWindowClickListener, GoogleMap.OnMapLongClickListener {

    public static final String ARG_MEETING_KEY = "meeting";

    @Inject
    EventBus eventBus;

    @Inject
    UserPreferences userPreferences;

    @Inject
    MeetingPreferences meetingPreferences;

    private MeetingModel meeting;
    /**
     * Key 0 holds the base marker; every other key is a member id from getId().
     */
    private LongSparseArray<Marker> markers = new LongSparseArray<>();
    private boolean showMarkers = true;
    private boolean touchEnabled = false;
    /**
     * Index 0 is the base icon and indexes 1 to 13 are member icons, so 13 member markers fit in
     * one refresh.
     */
    private BitmapDescriptor[] MARKER_BITMAPS;

    public static MeetingMapFragment getInstance(MeetingModel meetingSelect) {
        Bundle args = new Bundle();

        // With no meeting, the bundle has no meeting key.
        if (meetingSelect != null) args.putLong(ARG_MEETING_KEY, meetingSelect.id);

        MeetingMapFragment fragment = new MeetingMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static MeetingMapFragment getInstance() {
        Bundle args = new Bundle();

        MeetingMapFragment fragment= new MeetingMapFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        MARKER_BITMAPS = new BitmapDescriptor[] {
            BitmapDescriptorFactory.fromResource(R.drawable.ic_base),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_1),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_2),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_3),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_4),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_5),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_6),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_7),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_8),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_9),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_10),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_11),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_12),
            BitmapDescriptorFactory.fromResource(R.drawable.ic_place_13)

        };

        // The injected fields stay null until this point; onResume, which uses eventBus, runs
        // after onActivityCreated.
        MeetMeApp.get(getActivity()).inject(this);

        getMap().setMyLocationEnabled(true);
        getMap().setOnInfoWindowClickListener(this);
        getMap().setOnMapLongClickListener(this);
        moveToUser();

        updateMeetingMemberMarkers();
    }

    @Override
    public void onInfoWindowClick(Marker uMarker) {

    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration lasts from onResume to onPause, so meeting updates arrive only while the
        // fragment is resumed.
        eventBus.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();

        eventBus.unregister(this);
    }

    /**
     * EventBus calls this method for each MeetingUpdateEvent posted, matching on its name and
     * parameter type.
     */
    public void onEvent(MeetingUpdateEvent uMeeting) {
        setMeeting(uMeeting.meetingmodel);
        updateMeetingMemberMarkers();
    }

    public void setMeeting(MeetingModel uMeeting) {
        meeting = uMeeting;

        // The previous base pin is removed from the map first, so a replaced base never shows
        // twice.
        if(markers.get(0) != null) markers.get(0).remove();
        MarkerOptions mo = new MarkerOptions().position(new LatLng(uMeeting.base_latitude, uMeeting.base_longitude));
        mo.icon(MARKER_BITMAPS[0]);
        if (getMap() != null) {
            markers.put(0,getMap().addMarker(mo));
            markers.get(0).setTitle(uMeeting.name);
        }
    }

    public void moveToUser() {
        // Zooms to level 17 at the stored user position over 200 ms; the callback does nothing.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            new LatLng(userPreferences.getLatitude(), userPreferences.getLongitude()), 17
        );
        getMap().animateCamera(cameraUpdate, 200, new GoogleMap.CancelableCallback() {
            @Override
            public void onFinish() {}
            @Override
            public void onCancel() {}
        });
    }

    public void updateMeetingMemberMarkers() {
        try {
            if (meeting != null) {
                // Every member marker is removed first, so departed, hidden or non-sharing members
                // disappear on refresh; key 0, the base, stays.
                for (int i = markers.size() - 1; i >= 0; i--) {
                    if (markers.keyAt(i) != 0) {
                        markers.valueAt(i).remove();
                        markers.removeAt(i);
                    }
                }
                // n starts at 1 because icon 0 belongs to the base. For members A (sharing), B
                // (not sharing) and C (sharing), A gets icon 1, C gets icon 2, and B uses no icon.
                int n = 1;
                List<UserModel> members = meeting.members;
                for (UserModel m : members) {
                    // When showMarkers is false, the removal above still runs, so only the base
                    // marker stays.
                    if (showMarkers && m.share_location && m.hasValidLocation()) {
                        MarkerOptions mo = new MarkerOptions().position(new LatLng(m.latitude, m.longitude));
                        mo.icon(MARKER_BITMAPS[n++]);
                        if (getMap() != null) {
                            markers.put(m.getId(), getMap().addMarker(mo));
                            markers.get(m.getId()).setTitle(m.name);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // marker updates are best-effort; failures are ignored
        }
    }

    public void updateMarker(UserModel m) {
        // Replaces the base marker under key 0 with a draggable one at m's position; when markers
        // are hidden, the old one is removed and none is added.
        Marker store = markers.get(0);

        if(store != null) store.remove();

        if (showMarkers) {
            MarkerOptions mo = new MarkerOptions()
                .position(new LatLng(m.latitude, m.longitude))
                .draggable(true);
            mo.icon(MARKER_BITMAPS[0]);

            if (getMap() != null) {
                markers.put(0, getMap().addMarker(mo));
                markers.get(0).setTitle(m.name);
            }
        }
    }

    /**
     * Returns false when no marker exists under id; id 0 refers to the base marker.
     */
    public boolean moveToMarker(long id) {
        if (markers.get(id) != null) {
            getMap().animateCamera(CameraUpdateFactory.newLatLng(markers.get(id).getPosition()));
            markers.get(id).showInfoWindow();
            return true;
        } else return false;
    }

    public void showMarkers() {
        showMarkers = true;
        updateMeetingMemberMarkers();
    }

    public void hideMarkers() {
        showMarkers = false;
        updateMeetingMemberMarkers();
    }

    @Override   
    public void onMapLongClick(LatLng point) {
        Logger.Log("ON LONG CLICK");
        // Only the meeting owner's long press posts a change request; getId's boxed Long is
        // unboxed for the comparison.
        if (meeting != null && userPreferences.getId().longValue() == meeting.owner_id) {
            BaseLocationChangeRequestEvent e = new BaseLocationChangeRequestEvent();
            e.base_latitude = point.latitude;
            e.base_longitude = point.longitude;

            eventBus.post(e);
        }
    }
}
