/*
 * Wires the user panel's view fields to views from its layout and clears them again. The
 * constructor looks up each id under a source view, which is the panel itself unless another is
 * given, and assigns the result to the matching field of the target. unbind nulls the same fields
 * so the panel stops holding them. Construction must come after the layout is in place, and unbind
 * may run only once per binding.
 */
package io.zaltalia.rdr2map.ui.view;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zaltalia.farcry6map.R;

public final class UserPanelView_ViewBinding implements Unbinder {
  private UserPanelView target;

  @UiThread
  public UserPanelView_ViewBinding(UserPanelView target) {
    this(target, target);
  }

  @UiThread
  public UserPanelView_ViewBinding(UserPanelView target, View source) {
    this.target = target;

    // findRequiredView throws IllegalStateException naming the field when an id is absent, so a
    // layout missing any of these views fails here rather than at first use.
    target.loggedOutView = Utils.findRequiredView(source, R.id.user_panel_logged_out_view, "field 'loggedOutView'");
    target.loggedInView = Utils.findRequiredView(source, R.id.user_panel_logged_in_view, "field 'loggedInView'");
    // The AsType lookups also cast, so they fail when the view found is not of the stated class,
    // for example when a layout swaps a TextView for another widget.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.user_panel_title, "field 'titleView'", TextView.class);
    target.proTitleView = Utils.findRequiredViewAsType(source, R.id.user_panel_title_pro, "field 'proTitleView'", TextView.class);
    target.accountButton = Utils.findRequiredViewAsType(source, R.id.user_panel_button_account, "field 'accountButton'", TextView.class);
    target.toggleFoundLocationsButton = Utils.findRequiredViewAsType(source, R.id.user_panel_button_toggle_found_locations, "field 'toggleFoundLocationsButton'", TextView.class);
    target.showNotesButton = Utils.findRequiredViewAsType(source, R.id.user_panel_button_show_notes, "field 'showNotesButton'", TextView.class);
    target.notesEnabledSwitch = Utils.findRequiredViewAsType(source, R.id.user_panel_notes_enabled_switch, "field 'notesEnabledSwitch'", SwitchCompat.class);
    target.visitWebsiteButton = Utils.findRequiredViewAsType(source, R.id.user_panel_button_visit_website, "field 'visitWebsiteButton'", TextView.class);
    target.moreMapsButton = Utils.findRequiredViewAsType(source, R.id.user_panel_button_more_maps, "field 'moreMapsButton'", TextView.class);
    target.addNoteButton = Utils.findRequiredView(source, R.id.user_panel_button_add_note, "field 'addNoteButton'");
    target.registerButton = Utils.findRequiredView(source, R.id.user_panel_button_register, "field 'registerButton'");
    target.loginButton = Utils.findRequiredView(source, R.id.user_panel_button_login, "field 'loginButton'");
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.user_panel_email_input, "field 'emailInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.user_panel_password_input, "field 'passwordInput'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.user_panel_recycler, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserPanelView target = this.target;
    // A second unbind finds the target already cleared and throws, which makes a double cleanup
    // visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference to the panel lets it be collected even if this binding object lives
    // on.
    this.target = null;
    target.loggedOutView = null;
    target.loggedInView = null;
    target.titleView = null;
    target.proTitleView = null;
    target.accountButton = null;
    target.toggleFoundLocationsButton = null;
    target.showNotesButton = null;
    target.notesEnabledSwitch = null;
    target.visitWebsiteButton = null;
    target.moreMapsButton = null;
    target.addNoteButton = null;
    target.registerButton = null;
    target.loginButton = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.recyclerView = null;
  }
}
