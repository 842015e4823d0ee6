// Stand-in for Play services' MapView (not served): a plain view whose map draws nothing and is
// ready at once.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x6b, 0x8e, 0x5a));
    }

    public void getMapAsync(OnMapReadyCallback callback) { callback.onMapReady(map); }
}
