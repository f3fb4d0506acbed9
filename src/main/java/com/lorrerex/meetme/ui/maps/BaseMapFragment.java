/*
 * Fragment that creates its own ToggleableMapView and forwards each lifecycle callback to it.
 * Touchability, padding and UI-control requests made before the view or its GoogleMap exist are
 * kept in nullable fields, then applied and cleared in onActivityCreated. getMap returns null
 * before the view is created and after it is destroyed, so subclasses can test for that.
 */
package com.lorrerex.meetme.ui.maps;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;

public class BaseMapFragment extends Fragment {

    private ToggleableMapView toggleableMapView;
    /**
     * Null means no pending request. getTouchable reads this field, so it reports false while the
     * field is null, including after onActivityCreated has applied and cleared it.
     */
    private Boolean setTouchable = null;
    private Rect deferredMapPadding;
    private Boolean setUIEnabled;

    public BaseMapFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        toggleableMapView = new ToggleableMapView(getActivity());
        return toggleableMapView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The MapView's onCreate has to be forwarded before its map is queried below.
        toggleableMapView.onCreate(savedInstanceState);
        MapsInitializer.initialize(getActivity());

        if (setTouchable != null) {
            toggleableMapView.setTouchable(setTouchable);
            setTouchable = null;
        }
        // Padding is applied only once the map exists; otherwise it stays stored.
        if (toggleableMapView.getMap() != null && deferredMapPadding != null) {
            toggleableMapView.getMap().setPadding(
                deferredMapPadding.left, deferredMapPadding.top, deferredMapPadding.right, deferredMapPadding.bottom
            );
            deferredMapPadding = null;
        }
        if (setUIEnabled != null) {
            // Calls the method, which stores the request again if the map is still missing, and
            // then clears the field.
            setUIEnabled(setUIEnabled);
            setUIEnabled = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (toggleableMapView != null) toggleableMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (toggleableMapView != null) toggleableMapView.onPause();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if(toggleableMapView!=null) toggleableMapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (toggleableMapView != null) toggleableMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (toggleableMapView != null) toggleableMapView.onDestroy();
        // With the field cleared, the later lifecycle forwards do nothing and getMap returns null.
        toggleableMapView = null;
    }

    public GoogleMap getMap() {
        return ( toggleableMapView != null ) ? toggleableMapView.getMap() : null;
    }

    public MapView getMapView() {
        return toggleableMapView;
    }

    public void setMapPadding(int left, int top, int right, int bottom) {
        // Only the most recent deferred padding is kept; each call replaces the stored Rect.
        if (toggleableMapView == null || toggleableMapView.getMap() == null) {
            deferredMapPadding = new Rect(left, top, right, bottom);
        } else {
            toggleableMapView.getMap().setPadding(left, top, right, bottom);
        }
    }

    public void setTouchable(boolean touchable) {
        if (toggleableMapView != null) {
            toggleableMapView.setTouchable(touchable);
        }
        setTouchable = touchable;
    }

    public boolean getTouchable() {
        return setTouchable != null && setTouchable;
    }

    public void setUIEnabled(boolean uiEnabled) {
        // With no view or map yet, the request is stored and replayed from onActivityCreated.
        if (toggleableMapView == null || toggleableMapView.getMap() == null) {
            setUIEnabled = uiEnabled;
            return;
        }

        // The location button below shows only with the my-location layer on.
        getMap().setMyLocationEnabled(true);

        // enable the map's location button, zoom controls and compass
        UiSettings uiSettings = getMap().getUiSettings();
        uiSettings.setMyLocationButtonEnabled(true);
        uiSettings.setZoomControlsEnabled(true);
        uiSettings.setCompassEnabled(true);
    }
}
