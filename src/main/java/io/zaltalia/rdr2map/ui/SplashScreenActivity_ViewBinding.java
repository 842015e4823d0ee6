/*
 * Binds SplashScreenActivity's logo and error views from a root view, and clears them once in
 * unbind(). The one-argument constructor searches the activity's decor view.
 */
package io.zaltalia.rdr2map.ui;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zaltalia.farcry6map.R;

public final class SplashScreenActivity_ViewBinding implements Unbinder {
   private SplashScreenActivity target;

   @UiThread
   public SplashScreenActivity_ViewBinding(SplashScreenActivity target) {
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public SplashScreenActivity_ViewBinding(SplashScreenActivity target, View source) {
      this.target = target;
      // Plain findRequiredView with no type check, so logoView is taken as any View, while
      // errorView must be a TextView.
      target.logoView = Utils.findRequiredView(source, R.id.splash_logo, "field 'logoView'");
      target.errorView = Utils.findRequiredViewAsType(source, R.id.splash_error_view, "field 'errorView'", TextView.class);
   }

   @Override
   public void unbind() {
      SplashScreenActivity target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.logoView = null;
         target.errorView = null;
      }
   }
}
