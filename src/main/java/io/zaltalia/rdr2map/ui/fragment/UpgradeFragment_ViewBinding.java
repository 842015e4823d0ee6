/*
 * Binds UpgradeFragment's message and button views, both as TextView, from a given root view.
 * unbind() nulls them and clears the target.
 */
package io.zaltalia.rdr2map.ui.fragment;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zaltalia.farcry6map.R;

public final class UpgradeFragment_ViewBinding implements Unbinder {
   private UpgradeFragment target;

   @UiThread
   public UpgradeFragment_ViewBinding(UpgradeFragment target, View source) {
      this.target = target;
      target.messageView = Utils.findRequiredViewAsType(source, R.id.upgrade_message, "field 'messageView'", TextView.class);
      target.upgradeButton = Utils.findRequiredViewAsType(source, R.id.upgrade_button, "field 'upgradeButton'", TextView.class);
   }

   @Override
   public void unbind() {
      UpgradeFragment target = this.target;
      // The target is already null after the first unbind(), so a repeated call fails here.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.messageView = null;
         target.upgradeButton = null;
      }
   }
}
