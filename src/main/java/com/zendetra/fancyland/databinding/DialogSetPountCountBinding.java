/*
 * Binds the dialog_set_pount_count layout and gives callers cancel and confirm buttons, an edit
 * text, a hint text view and a keyboardView container as final fields. inflate builds the layout
 * and calls bind. bind checks cancel_button, confirm_button, editText, hintTextView and
 * keyboardView in that order, and throws on the first one that is missing. No listeners or text
 * are set here; the object only holds references.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

public final class DialogSetPountCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText editText;

  @NonNull
  public final TextView hintTextView;

  @NonNull
  public final ConstraintLayout keyboardView;

  private DialogSetPountCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button confirmButton, @NonNull EditText editText,
      @NonNull TextView hintTextView, @NonNull ConstraintLayout keyboardView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.editText = editText;
    this.hintTextView = hintTextView;
    this.keyboardView = keyboardView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSetPountCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSetPountCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_set_pount_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSetPountCountBinding bind(@NonNull View rootView) {
    // On a missing view, the labeled block is left with the id that failed the lookup.
    int id;
    missingId: {
      // The two button ids use underscores while the matching fields use camelCase, so the layout
      // ids must stay cancel_button and confirm_button.
      id = R.id.cancel_button;
      Button cancelButton = rootView.findViewById(id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.editText;
      EditText editText = rootView.findViewById(id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.hintTextView;
      TextView hintTextView = rootView.findViewById(id);
      if (hintTextView == null) {
        break missingId;
      }

      id = R.id.keyboardView;
      // keyboardView must be a ConstraintLayout in the layout. A view of another type with this id
      // makes the assignment throw ClassCastException before the null check is reached.
      ConstraintLayout keyboardView = rootView.findViewById(id);
      if (keyboardView == null) {
        break missingId;
      }

      return new DialogSetPountCountBinding((ConstraintLayout) rootView, cancelButton, confirmButton,
          editText, hintTextView, keyboardView);
    }
    // For example, if the layout lacks hintTextView, the three lookups before it pass, id is left
    // at R.id.hintTextView, and keyboardView is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
