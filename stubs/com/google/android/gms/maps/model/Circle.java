// Stand-in for Play services' maps Circle (not served): a circle kept on the stand-in map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Circle extends GoogleMap.Shape {
    private final CircleOptions options;

    public Circle(GoogleMap map, CircleOptions options) {
        super(map);
        this.options = options;
    }

    public LatLng getCenter() { return options.getCenter(); }
    public double getRadius() { return options.getRadius(); }
}
