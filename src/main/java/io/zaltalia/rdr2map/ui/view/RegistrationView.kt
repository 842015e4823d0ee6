/*
 * A registration form in a vertical layout. The button posts the username, email and password to
 * the backend; on success it toasts and calls onRegistered, and on failure it shows the server's
 * response body or the error's message.
 */
package io.zaltalia.rdr2map.ui.view

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import butterknife.ButterKnife
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.backend.BackendServices
import io.zaltalia.rdr2map.utils.applySchedulers
import io.zaltalia.rdr2map.utils.showToast
import retrofit2.HttpException

/** Registers a user on the backend; the server's refusal shows in the error view. */
class RegistrationView(context: Context, private val onRegistered: () -> Unit) : LinearLayout(context) {
    lateinit var registerButton: View
    lateinit var usernameInput: EditText
    lateinit var emailInput: EditText
    lateinit var passwordInput: EditText
    lateinit var errorView: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_registration, this, true)
        ButterKnife.bind(this)
        registerButton.setOnClickListener {
            // Hides the previous failure before a new attempt, so an old message never sits beside
            // a fresh result.
            errorView.visibility = GONE
            BackendServices.instance.register(usernameInput.text.toString(), emailInput.text.toString(),
                passwordInput.text.toString())
                .applySchedulers()
                .subscribe({
                    context.showToast("Registered! You can now log in.")
                    // The returned user is not kept; the caller decides what follows, such as
                    // closing a dialog.
                    onRegistered()
                }, { error ->
                    errorView.text = (error as? HttpException)?.response()?.errorBody()?.string() ?: error.message
                    errorView.visibility = VISIBLE
                })
        }
    }
}
