// Stand-in for Play services' maps Polygon (not served): a polygon kept on the stand-in map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;
import java.util.List;

public final class Polygon extends GoogleMap.Shape {
    private final PolygonOptions options;

    public Polygon(GoogleMap map, PolygonOptions options) {
        super(map);
        this.options = options;
    }

    public List<LatLng> getPoints() { return options.getPoints(); }
}
