package com.lorrerex.meetme.ui.maps;

import android.content.Context;
import android.view.MotionEvent;

import com.google.android.gms.maps.MapView;

/**
 * A MapView whose touches can be switched off, so the map does not take gestures meant for the
 * views around it.
 */
public class ToggleableMapView extends MapView {
    private boolean touchable = true;

    public ToggleableMapView(Context context) {
        super(context);
    }

    public void setTouchable(boolean touchable) {
        this.touchable = touchable;
    }

    /**
     * When not touchable, the event is reported as unhandled, so the map never sees it.
     */
    @Override public boolean dispatchTouchEvent(MotionEvent event) {
        return touchable && super.dispatchTouchEvent(event);
    }
}
