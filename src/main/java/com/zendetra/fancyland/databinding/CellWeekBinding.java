/*
 * Binds the cell_week layout and exposes a title text view and a week button along with the root.
 * Unlike the other cell bindings, contentView is not looked up by id but is the root itself, so
 * contentView and getRoot return the same object. bind finds titleTextView, then weekBtn, and
 * throws naming the first missing id.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

public final class CellWeekBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final Button weekBtn;

  private CellWeekBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull TextView titleTextView,
      @NonNull Button weekBtn) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.titleTextView = titleTextView;
    this.weekBtn = weekBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_week, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellWeekBinding bind(@NonNull View rootView) {
    // The root layout itself serves as the content view.
    ConstraintLayout contentView = (ConstraintLayout) rootView;
    // On a missing view, the labeled block is left with the id that failed the lookup.
    int id;
    // The root was already cast before this block, so a root of another type fails with
    // ClassCastException before any id is checked.
    missingId: {
      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.weekBtn;
      Button weekBtn = rootView.findViewById(id);
      if (weekBtn == null) {
        break missingId;
      }

      // rootView is passed twice, once as the root and once as contentView, so both fields point
      // at the same layout.
      return new CellWeekBinding((ConstraintLayout) rootView, contentView, titleTextView, weekBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
