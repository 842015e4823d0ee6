/*
 * Binds the gallery item's single image view by id and clears it again in unbind, which throws if
 * called a second time.
 */
package io.zaltalia.rdr2map.ui.view;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zaltalia.farcry6map.R;

public final class MediaGalleryItemView_ViewBinding implements Unbinder {
  private MediaGalleryItemView target;

  @UiThread
  public MediaGalleryItemView_ViewBinding(MediaGalleryItemView target) {
    // Passing the item as both target and source makes it search its own child views for the
    // image.
    this(target, target);
  }

  @UiThread
  public MediaGalleryItemView_ViewBinding(MediaGalleryItemView target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.gallery_item_image, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    MediaGalleryItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imageView = null;
  }
}
