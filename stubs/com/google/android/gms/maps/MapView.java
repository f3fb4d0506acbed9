// Stand-in for Play services' MapView, which is not served: a plain coloured area standing for
// the map, holding one stand-in GoogleMap. Nothing is rendered, so the lifecycle calls have no
// work to do.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {

    private static final int MAP_COLOR = 0xFFDDE3D5;

    private GoogleMap map;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(MAP_COLOR);
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onDestroy() {
    }

    public GoogleMap getMap() {
        if (map == null) {
            map = new GoogleMap();
        }
        return map;
    }
}
