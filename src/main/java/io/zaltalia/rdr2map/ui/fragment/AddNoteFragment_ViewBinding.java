/*
 * Binds AddNoteFragment's title and description inputs and its SpectrumPalette color picker by id,
 * and nulls them in unbind(). A missing or mistyped view makes the constructor throw. A second
 * unbind() throws IllegalStateException because the target is already null.
 */
package io.zaltalia.rdr2map.ui.fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.thebluealliance.spectrum.SpectrumPalette;

import io.zaltalia.farcry6map.R;

public class AddNoteFragment_ViewBinding implements Unbinder {
   private AddNoteFragment target;

   /**
    * This is the only constructor, so the caller must pass the fragment's inflated root view as
    * the search root.
    */
   @UiThread
   public AddNoteFragment_ViewBinding(AddNoteFragment target, View source) {
      this.target = target;
      target.titleInput = Utils.findRequiredViewAsType(source, R.id.add_note_title, "field 'titleInput'", EditText.class);
      target.descriptionInput = Utils.findRequiredViewAsType(source, R.id.add_note_description, "field 'descriptionInput'", EditText.class);
      target.colorPickerView = Utils.findRequiredViewAsType(source, R.id.add_note_color_picker, "field 'colorPickerView'", SpectrumPalette.class);
   }

   @Override
   @CallSuper
   public void unbind() {
      AddNoteFragment target = this.target;
      if (target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.titleInput = null;
         target.descriptionInput = null;
         target.colorPickerView = null;
      }
   }
}
