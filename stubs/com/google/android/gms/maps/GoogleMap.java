// Stand-in for Play services' GoogleMap (not served). It is a renderer, so this one draws nothing:
// it keeps the markers, circles and polygons the app adds, their tags and visibility, the camera
// target and the listeners, so that the app's code runs and its map can be read back.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import java.util.ArrayList;
import java.util.List;

public class GoogleMap {
    private final List<Shape> shapes = new ArrayList<>();
    private OnMarkerClickListener markerClickListener;
    private OnMapLongClickListener longClickListener;
    private LatLng cameraTarget;
    private float zoom;

    public interface OnMarkerClickListener { boolean onMarkerClick(Marker marker); }

    public interface OnMapLongClickListener { void onMapLongClick(LatLng point); }

    /** What every map object shares: a tag, visibility and removal from the map. */
    public abstract static class Shape {
        private final GoogleMap map;
        private Object tag;
        private boolean visible = true;

        protected Shape(GoogleMap map) { this.map = map; }

        public Object getTag() { return tag; }
        public void setTag(Object tag) { this.tag = tag; }
        public boolean isVisible() { return visible; }
        public void setVisible(boolean visible) { this.visible = visible; }
        public void remove() { map.shapes.remove(this); }
    }

    public Marker addMarker(MarkerOptions options) { return add(new Marker(this, options)); }

    public Circle addCircle(CircleOptions options) { return add(new Circle(this, options)); }

    public Polygon addPolygon(PolygonOptions options) { return add(new Polygon(this, options)); }

    private <T extends Shape> T add(T shape) {
        shapes.add(shape);
        return shape;
    }

    /** The objects now on the map of the given type. */
    public <T extends Shape> List<T> getShapes(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Shape shape : shapes) if (type.isInstance(shape)) result.add(type.cast(shape));
        return result;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) { markerClickListener = listener; }

    public void setOnMapLongClickListener(OnMapLongClickListener listener) { longClickListener = listener; }

    /** What a tap on the marker does on a real map. */
    public void clickMarker(Marker marker) {
        if (markerClickListener != null) markerClickListener.onMarkerClick(marker);
    }

    /** What a long press at the point does on a real map. */
    public void longClick(LatLng point) {
        if (longClickListener != null) longClickListener.onMapLongClick(point);
    }

    public void moveCamera(CameraUpdate update) {
        cameraTarget = update.target;
        zoom = update.zoom;
    }

    public void animateCamera(CameraUpdate update) { moveCamera(update); }

    public LatLng getCameraTarget() { return cameraTarget; }

    public float getZoom() { return zoom; }
}
