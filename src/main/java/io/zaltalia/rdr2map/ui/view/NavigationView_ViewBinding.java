/*
 * Binds the navigation panel's list, map and region spinners, show and hide buttons, zones switch
 * and upgrade views from a root view, and attaches click listeners to the two buttons. Each
 * listener calls back into the target, captured as final. The binding keeps its own references to
 * the two clicked views so unbind can detach their listeners after clearing the target's fields.
 */
package io.zaltalia.rdr2map.ui.view;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zaltalia.farcry6map.R;

public final class NavigationView_ViewBinding implements Unbinder {
  private NavigationView target;

  /**
   * Kept apart from target.showAllButton because unbind nulls the target's fields before it
   * removes the listeners.
   */
  private View showAllView;

  private View hideAllView;

  @UiThread
  public NavigationView_ViewBinding(NavigationView target) {
    this(target, target);
  }

  @UiThread
  public NavigationView_ViewBinding(final NavigationView target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.mapPicker = Utils.findRequiredViewAsType(source, R.id.navigation_map_picker, "field 'mapPicker'", Spinner.class);
    // Held only as a plain View, so no type is checked for regionSelectorView.
    target.regionSelectorView = Utils.findRequiredView(source, R.id.navigation_region_view, "field 'regionSelectorView'");
    target.regionSelectorPicker = Utils.findRequiredViewAsType(source, R.id.navigation_region_picker, "field 'regionSelectorPicker'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.button_show_all, "field 'showAllButton' and method 'onShowAll'");
    target.showAllButton = view;
    showAllView = view;
    // The debouncing listener drops further clicks that arrive before it re-enables itself, so two
    // taps in quick succession run the handler only once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowAll(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_hide_all, "field 'hideAllButton' and method 'onShowAll'");
    target.hideAllButton = view;
    hideAllView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onShowAll(clicked);
      }
    });
    target.zonesButton = Utils.findRequiredViewAsType(source, R.id.button_toggle_zones, "field 'zonesButton'", SwitchCompat.class);
    target.upgradeButton = Utils.findRequiredViewAsType(source, R.id.button_upgrade, "field 'upgradeButton'", TextView.class);
    target.upgradeView = Utils.findRequiredView(source, R.id.button_upgrade_container, "field 'upgradeView'");
  }

  @Override
  public void unbind() {
    NavigationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.recyclerView = null;
    target.mapPicker = null;
    target.regionSelectorView = null;
    target.regionSelectorPicker = null;
    target.showAllButton = null;
    target.hideAllButton = null;
    target.zonesButton = null;
    target.upgradeButton = null;
    target.upgradeView = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference target.
    showAllView.setOnClickListener(null);
    showAllView = null;
    hideAllView.setOnClickListener(null);
    hideAllView = null;
  }
}
