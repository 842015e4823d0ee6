/*
 * Binds the registration form's register button, username, email and password inputs, and its
 * error text from a root view into the form's fields, and clears them in unbind. No click or text
 * listeners are attached here, so unbind only nulls fields.
 */
package io.zaltalia.rdr2map.ui.view;

import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import io.zaltalia.farcry6map.R;

public final class RegistrationView_ViewBinding implements Unbinder {
  private RegistrationView target;

  @UiThread
  public RegistrationView_ViewBinding(RegistrationView target) {
    // The form is its own root, so every id must exist among its own child views.
    this(target, target);
  }

  @UiThread
  public RegistrationView_ViewBinding(RegistrationView target, View source) {
    this.target = target;

    // registerButton is looked up as a plain View, so any view type with this id is accepted.
    target.registerButton = Utils.findRequiredView(source, R.id.registration_view_button_register, "field 'registerButton'");
    target.usernameInput = Utils.findRequiredViewAsType(source, R.id.registration_view_username_input, "field 'usernameInput'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.registration_view_email_input, "field 'emailInput'", EditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.registration_view_password_input, "field 'passwordInput'", EditText.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.registration_view_error_message, "field 'errorView'", TextView.class);
  }

  @Override
  public void unbind() {
    RegistrationView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.registerButton = null;
    target.usernameInput = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.errorView = null;
  }
}
