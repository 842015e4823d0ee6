/*
 * Small view helpers: a short toast, closing the soft keyboard for a view's window, and a
 * dp-to-pixel conversion at the system density, truncated, so 10 dp at density 2.75 gives 27.
 */
package io.zaltalia.rdr2map.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

fun Context.showToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun View.hideKeyboard() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(windowToken, 0)
}

val Int.dpToPx: Int get() = (this * Resources.getSystem().displayMetrics.density).toInt()
