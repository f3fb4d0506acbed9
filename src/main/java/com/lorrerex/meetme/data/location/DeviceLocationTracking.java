/*
 * Wraps the platform location service: checkLocationAvailable refreshes a public flag,
 * startTracking registers this object with the GPS and network providers, and stopTracking
 * unregisters it. Fixes from either provider go through onLocationChanged, so the stored
 * coordinates are those of whichever provider reported last. The stream is a PublishSubject, so a
 * subscriber sees only fixes emitted after it subscribes; earlier ones can still be read from
 * UserPreferences.
 */
package com.lorrerex.meetme.data.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

import com.lorrerex.meetme.data.persistence.UserPreferences;

import rx.Observable;
import rx.subjects.PublishSubject;

/**
 * Follows the device's location through the platform LocationManager. Each fix is stored in
 * UserPreferences and emitted to the observers of getLocationUpdates.
 */
public class DeviceLocationTracking implements LocationListener {
    /**
     * Updates come at most about once a minute (60 * 1000 = 60000 ms) and only after a move of at
     * least 10 metres.
     */
    private static final long MIN_TIME_MS = 60 * 1000;
    private static final float MIN_DISTANCE_M = 10;

    private final Context context;
    private final UserPreferences userPreferences;
    private final LocationManager locationManager;
    private final PublishSubject<Location> locationUpdates = PublishSubject.create();
    /**
     * Guards startTracking against a second registration; stopTracking clears it.
     */
    private boolean tracking = false;

    /**
     * True when a provider is enabled and the app may read the location.
     */
    public boolean locationAvailable = false;

    public DeviceLocationTracking(Context context, UserPreferences userPreferences) {
        this.context = context;
        this.userPreferences = userPreferences;
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Nothing else in this class writes locationAvailable, and the provider callbacks below are
     * empty, so this must be called again to see changes.
     */
    public void checkLocationAvailable() {
        locationAvailable = isLocationEnabled() && context.checkCallingOrSelfPermission(
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public boolean isLocationEnabled() {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public void startTracking() {
        // Returning early keeps a repeat call from requesting updates again and replaying the last
        // known fixes.
        if (tracking) return;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            if (locationManager.isProviderEnabled(provider)) {
                locationManager.requestLocationUpdates(provider, MIN_TIME_MS, MIN_DISTANCE_M, this);
                // The last known fix is delivered at once so nobody waits a minute for a first
                // update; with both providers enabled the network fix comes after the GPS one, so
                // it is the one left stored.
                Location last = locationManager.getLastKnownLocation(provider);
                if (last != null) onLocationChanged(last);
            }
        }
        tracking = true;
    }

    /**
     * removeUpdates drops this listener from all providers in one call.
     */
    public void stopTracking() {
        locationManager.removeUpdates(this);
        tracking = false;
    }

    public Observable<Location> getLocationUpdates() {
        return locationUpdates;
    }

    /**
     * Runs for platform fixes and for the replayed ones from startTracking; preferences are
     * written before subscribers are told, so a subscriber reading UserPreferences sees the new
     * coordinates.
     */
    @Override public void onLocationChanged(Location location) {
        userPreferences.setLatitude(location.getLatitude());
        userPreferences.setLongitude(location.getLongitude());
        locationUpdates.onNext(location);
    }

    /**
     * Status and provider changes are ignored; availability is rechecked only through
     * checkLocationAvailable.
     */
    @Override public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override public void onProviderEnabled(String provider) {
    }

    @Override public void onProviderDisabled(String provider) {
    }
}
