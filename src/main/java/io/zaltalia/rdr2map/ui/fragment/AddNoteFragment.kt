/*
 * Shows a frameless, non-cancelable dialog for entering a title, a description and a color for a
 * note at a map position taken from the fragment arguments. Save checks that the title is not
 * blank and posts the note through SpringApi behind a loading spinner. On success it dispatches
 * AddNoteAction to the store, dismisses the dialog, shows a toast and tracks the event. Errors are
 * logged and shown as a toast. The request joins the base class's compositeDisposable, and the
 * open members let subclasses change the title, color setup, save and cancel.
 */
package io.zaltalia.rdr2map.ui.fragment

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import api.SpringApi
import base.BaseDialogFragment
import butterknife.BindView
import butterknife.ButterKnife
import com.google.android.gms.maps.model.LatLng
import com.thebluealliance.spectrum.SpectrumPalette
import io.zaltalia.farcry6map.R
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.ui.MapActivity
import io.zaltalia.rdr2map.utils.AnalyticsTracker
import io.zaltalia.rdr2map.utils.applySchedulers
import io.zaltalia.rdr2map.utils.showToast
import io.zaltalia.rdr2map.utils.withLoadingSpinner
import io.reactivex.rxkotlin.addTo
import timber.log.Timber

open class AddNoteFragment : BaseDialogFragment() {

  @BindView(R.id.add_note_title) lateinit var titleInput: EditText
  @BindView(R.id.add_note_description) lateinit var descriptionInput: EditText
  @BindView(R.id.add_note_color_picker) lateinit var colorPickerView: SpectrumPalette

  /**
   * Stays null until the user taps a color, so saving without a tap sends a null color; for
   * example 0xFFFF0000 masked with 0xffffff formats to "ff0000".
   */
  var selectedColor: Int? = null

  // Selected color as a 6-digit hex string without the alpha channel
  val selectedColorHex: String? get() =
    selectedColor?.let { "%06x".format(it and 0xffffff) }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Theme 0 keeps the style's default theme.
    setStyle(DialogFragment.STYLE_NO_FRAME, 0)
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val layout = LayoutInflater.from(context!!)
        .inflate(R.layout.dialog_add_note, null, false)

    // Save and Cancel get their real listeners in the show listener, so a failed title check
    // leaves the dialog open.
    val dialog = AlertDialog.Builder(activity!!, R.style.AppTheme_Dialog)
        .setTitle(getDialogTitle())
        .setView(layout)
        .setCancelable(false)
        .setNegativeButton("Cancel", null)
        .setNeutralButton("Delete", null)
        .setPositiveButton("Save", null)
        .create().apply {
          // Resizing keeps the inputs visible above the soft keyboard.
          window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
          setOnShowListener {
            // The content view exists only once the dialog is shown, so the background is set
            // here.
            findViewById<View?>(android.R.id.content)
                ?.background = resources.getDrawable(R.drawable.background)
            getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener { closeDialog() }
            getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener { saveNote() }
          }
        }

    // Binding must come before setupColorPicker, which reads colorPickerView; the base class keeps
    // the unbinder.
    ButterKnife.bind(this, layout).also { setUnbinder(it) }
    setupColorPicker(layout)

    return dialog
  }

  open fun setupColorPicker(view: View) {
    val resources = context!!.resources
    colorPickerView.setSelectedColor(resources.getColor(R.color.color_picker_default_color))
    colorPickerView.setOnColorSelectedListener { selectedColor = it }
  }

  /**
   * Only clears the pending position on MapActivity; this method does not call dismiss itself.
   */
  open fun closeDialog() {
    (activity as MapActivity).setAddNotePosition(null)
  }

  open fun saveNote() {
    val title = titleInput.text.toString()
    val description = descriptionInput.text.toString()
    // A title of only spaces fails too, and the dialog stays open.
    if (title.isNullOrBlank()) {
      context?.let { it.showToast("You must add a title") }
      return
    }

    // Throws if the fragment was not built through newInstance, because the position is then
    // missing.
    val position = arguments!!.getParcelable<LatLng>(ARG_POSITION)!!
    val request = SpringApi.create().addNote(
        title,
        description,
        selectedColorHex,
        position.latitude,
        position.longitude,
        store.state.userState.user?.username
    )
        .withLoadingSpinner(context!!, "Saving note...")
        .applySchedulers()
        .subscribe({
          // The store is updated before dismissing, so the new note is already in state when the
          // dialog closes.
          store.dispatch(StoreActions.AddNoteAction(it))
          dismiss()
          // Context can be null once the fragment is detached, and then the toast is skipped.
          context?.let { it.showToast("Note added!") }
          AnalyticsTracker.trackNoteCreated()
        }) { error ->
          Timber.e(error)
          context?.let { it.showToast("Error adding note: ${error.message}") }
        }

    // Holding the disposable lets the base class cancel the request together with its other
    // subscriptions.
    request.addTo(compositeDisposable)
  }

  open fun getDialogTitle(): String = "Add Note"

  companion object {
    const val TAG = "add_note_dialog"
    private const val ARG_POSITION = "ARG_POSITION"

    /**
     * Does nothing when no fragment has TAG or that fragment is not a DialogFragment.
     */
    fun dismissExisting(fm: FragmentManager) =
      fm.findFragmentByTag(TAG)
          ?.let { it as? DialogFragment }
          ?.dismiss()

    /**
     * dismissExisting finds this dialog only if it was shown under TAG.
     */
    fun newInstance(position: LatLng) = AddNoteFragment().apply {
      arguments = Bundle().apply {
        putParcelable(ARG_POSITION, position)
      }
    }
  }
}
