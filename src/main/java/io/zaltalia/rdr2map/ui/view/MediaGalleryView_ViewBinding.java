/*
 * Binds the gallery's view pager and its spring dots indicator from a root view into the gallery's
 * fields, and nulls both in unbind.
 */
package io.zaltalia.rdr2map.ui.view;

import androidx.annotation.UiThread;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import io.zaltalia.farcry6map.R;

public final class MediaGalleryView_ViewBinding implements Unbinder {
  private MediaGalleryView target;

  @UiThread
  public MediaGalleryView_ViewBinding(MediaGalleryView target) {
    // The gallery acts as its own root, so both ids must be found among its own children.
    this(target, target);
  }

  @UiThread
  public MediaGalleryView_ViewBinding(MediaGalleryView target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager, "field 'viewPager'", ViewPager.class);
    // If the pager is found but this id is missing, the throw comes after viewPager has already
    // been assigned.
    target.viewPagerIndicator = Utils.findRequiredViewAsType(source, R.id.gallery_view_pager_indicator, "field 'viewPagerIndicator'", SpringDotsIndicator.class);
  }

  @Override
  public void unbind() {
    MediaGalleryView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.viewPager = null;
    target.viewPagerIndicator = null;
  }
}
