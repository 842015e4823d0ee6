/*
 * Reuses the AddNoteFragment dialog for a saved note. The note is looked up in the store by the id
 * in the arguments on each read, the inputs are prefilled, and the neutral button deletes. Saving
 * and deleting call the backend first and dispatch to the store only on success. Errors are logged
 * and shown as a toast.
 */
package io.zaltalia.rdr2map.ui.fragment

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import api.SpringApi
import io.reactivex.rxkotlin.addTo
import io.zaltalia.rdr2map.data.store.StoreActions
import io.zaltalia.rdr2map.data.store.store
import io.zaltalia.rdr2map.model.Note
import io.zaltalia.rdr2map.utils.applySchedulers
import io.zaltalia.rdr2map.utils.showToast
import io.zaltalia.rdr2map.utils.withLoadingSpinner
import timber.log.Timber

/** The note dialog for a saved note: saving updates it, delete removes it. */
class EditNoteFragment : AddNoteFragment() {
    /**
     * Re-read from the store on every access. first throws if no note with that id remains.
     */
    private val note: Note
        get() = store.state.userState.notes.first { it.id == requireArguments().getString(ARG_NOTE_ID) }

    override fun getDialogTitle() = "Edit Note"

    /**
     * Prefilling happens after super has built the picker, so selectedColor can then be set.
     */
    override fun setupColorPicker(view: View) {
        super.setupColorPicker(view)
        titleInput.setText(note.title)
        descriptionInput.setText(note.description)
        // A stored "FF0000" is parsed as #FF0000. A null color leaves the picker's selection as it
        // is.
        note.color?.let { selectedColor = Color.parseColor("#$it") }
    }

    /**
     * Buttons exist only once the dialog is shown. A listener set on the button itself keeps the
     * tap from closing the dialog automatically.
     */
    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener { removeNote() }
    }

    override fun closeDialog() = dismiss()

    override fun saveNote() {
        val title = titleInput.text.toString()
        // A blank title stops the save before any request is made.
        if (title.isBlank()) {
            context?.showToast("You must add a title")
            return
        }
        // Keeps id, map and position. Only title, description and color change.
        val edited = note.copy(title = title, description = descriptionInput.text.toString(), color = selectedColorHex)
        SpringApi.create().updateNote(edited)
            .withLoadingSpinner(requireContext(), "Saving note...")
            .applySchedulers()
            .subscribe({
                // The store takes the note the backend returned, not the local copy.
                store.dispatch(StoreActions.UpdateNoteAction(it))
                dismiss()
            }) { error ->
                Timber.e(error)
                context?.showToast("Error saving note: ${error.message}")
            }
            .addTo(compositeDisposable)
    }

    private fun removeNote() {
        // Captured once, so the request and the later RemoveNoteAction carry the same note without
        // a second store lookup.
        val note = note
        SpringApi.create().removeNote(note)
            .applySchedulers()
            .subscribe({
                store.dispatch(StoreActions.RemoveNoteAction(note))
                dismiss()
            }) { error ->
                Timber.e(error)
                context?.showToast("Error deleting note: ${error.message}")
            }
            .addTo(compositeDisposable)
    }

    companion object {
        const val TAG = "edit_note_dialog"
        private const val ARG_NOTE_ID = "ARG_NOTE_ID"

        fun newInstance(note: Note) = EditNoteFragment().apply {
            arguments = Bundle().apply { putString(ARG_NOTE_ID, note.id) }
        }
    }
}
