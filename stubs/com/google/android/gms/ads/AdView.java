// Stand-in for Play services' ads AdView (not served): an empty banner view that loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdRequest lastRequest;
    private boolean destroyed;

    public AdView(Context context) { super(context); }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public AdSize getAdSize() { return adSize; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdRequest getLastRequest() { return lastRequest; }
    public boolean isDestroyed() { return destroyed; }

    /**
     * This stub only keeps the request for the tests to read, unlike the Play services AdView,
     * which fetches and shows an ad.
     */
    public void loadAd(AdRequest request) { lastRequest = request; }

    public void destroy() { destroyed = true; }
}
