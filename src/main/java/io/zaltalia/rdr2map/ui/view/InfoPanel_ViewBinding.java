/*
 * Looks up the info panel's icon, text views, image, play button, chips and share view by id under
 * a root view, stores them in the panel's fields, and clears them all in unbind. Binding and
 * clearing share the single target reference, which unbind nulls, so a second unbind throws.
 */
package io.zaltalia.rdr2map.ui.view;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.chip.Chip;

import io.zaltalia.farcry6map.R;

public final class InfoPanel_ViewBinding implements Unbinder {
  private InfoPanel target;

  @UiThread
  public InfoPanel_ViewBinding(InfoPanel target) {
    // Uses the panel itself as the root, so the lookups search its own child views.
    this(target, target);
  }

  @UiThread
  public InfoPanel_ViewBinding(InfoPanel target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has the wrong type; the
    // quoted text names the field in that error.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.info_icon, "field 'iconView'", ImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.info_title, "field 'titleView'", TextView.class);
    target.categoryView = Utils.findRequiredViewAsType(source, R.id.info_category, "field 'categoryView'", TextView.class);
    target.descriptionView = Utils.findRequiredViewAsType(source, R.id.info_description, "field 'descriptionView'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.info_image, "field 'imageView'", ImageView.class);
    target.videoPlayButton = Utils.findRequiredViewAsType(source, R.id.info_image_play_button, "field 'videoPlayButton'", ImageView.class);
    target.foundView = Utils.findRequiredViewAsType(source, R.id.info_found_chip, "field 'foundView'", Chip.class);
    target.editButton = Utils.findRequiredViewAsType(source, R.id.info_edit_chip, "field 'editButton'", Chip.class);
    // Held only as a plain View, so no type is checked for the share view.
    target.shareButton = Utils.findRequiredView(source, R.id.info_share, "field 'shareButton'");
  }

  @Override
  public void unbind() {
    InfoPanel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.iconView = null;
    target.titleView = null;
    target.categoryView = null;
    target.descriptionView = null;
    target.imageView = null;
    target.videoPlayButton = null;
    target.foundView = null;
    target.editButton = null;
    target.shareButton = null;
  }
}
