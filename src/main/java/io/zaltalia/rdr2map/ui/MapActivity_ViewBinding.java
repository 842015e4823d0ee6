/*
 * Connects MapActivity's eight view fields to views found by id under a root view, and disconnects
 * them again. The constructor runs each lookup through ButterKnife's findRequiredViewAsType, which
 * throws when a view is missing or has the wrong type; the quoted field text is used in that
 * error. unbind() reverses the work exactly once: it clears the stored target and nulls the same
 * eight fields.
 */
package io.zaltalia.rdr2map.ui;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.FrameLayout;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import io.zaltalia.farcry6map.R;
import io.zaltalia.rdr2map.ui.view.InfoPanel;
import io.zaltalia.rdr2map.ui.view.NavigationView;
import io.zaltalia.rdr2map.ui.view.SearchBox;
import io.zaltalia.rdr2map.ui.view.UserPanelView;

public class MapActivity_ViewBinding implements Unbinder {
   /**
    * Non-null while bound; null means unbind() has already run.
    */
   private MapActivity target;

   @UiThread
   public MapActivity_ViewBinding(MapActivity target) {
      // Uses the window's decor view as the search root, so the activity's layout must already be
      // set before this is called.
      this(target, target.getWindow().getDecorView());
   }

   @UiThread
   public MapActivity_ViewBinding(MapActivity target, View source) {
      this.target = target;
      // The lookups run in order, so if one required view is missing the exception stops binding
      // and the later fields stay unset.
      target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
      target.searchBox = Utils.findRequiredViewAsType(source, R.id.searchbox, "field 'searchBox'", SearchBox.class);
      target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
      target.userPanel = Utils.findRequiredViewAsType(source, R.id.user_panel, "field 'userPanel'", UserPanelView.class);
      target.slidingPanel = Utils.findRequiredViewAsType(source, R.id.sliding_layout, "field 'slidingPanel'", SlidingUpPanelLayout.class);
      target.infoPanel = Utils.findRequiredViewAsType(source, R.id.sliding_panel, "field 'infoPanel'", InfoPanel.class);
      target.adViewContainer = Utils.findRequiredViewAsType(source, R.id.ad_view_container, "field 'adViewContainer'", FrameLayout.class);
      target.layersButton = Utils.findRequiredViewAsType(source, R.id.map_layers_button, "field 'layersButton'", FloatingActionButton.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      MapActivity target = this.target;
      // A second unbind() lands here. The local copy lets the fields be nulled after this.target
      // is cleared.
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.drawerLayout = null;
         target.searchBox = null;
         target.navigationView = null;
         target.userPanel = null;
         target.slidingPanel = null;
         target.infoPanel = null;
         target.adViewContainer = null;
         target.layersButton = null;
      }
   }
}
