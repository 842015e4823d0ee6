// Stand-in for Play services' maps Marker (not served): a marker kept on the stand-in map.
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

public final class Marker extends GoogleMap.Shape {
    /**
     * The getters read these options live, so later changes to them show here, unlike on a Play
     * services marker.
     */
    private final MarkerOptions options;
    private float alpha = 1f;

    public Marker(GoogleMap map, MarkerOptions options) {
        super(map);
        this.options = options;
    }

    public String getTitle() { return options.getTitle(); }
    public String getSnippet() { return options.getSnippet(); }
    public LatLng getPosition() { return options.getPosition(); }
    public BitmapDescriptor getIcon() { return options.getIcon(); }
    public float getZIndex() { return options.getZIndex(); }
    public float getAlpha() { return alpha; }
    public void setAlpha(float alpha) { this.alpha = alpha; }
}
