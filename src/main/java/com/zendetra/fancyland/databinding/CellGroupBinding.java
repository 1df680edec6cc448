/*
 * Binds the twelve named child views of the cell_group layout into final fields of one object:
 * five content layouts, four image views, a divider, a RecyclerView and a title. inflate builds
 * the view tree and delegates to bind. bind walks the twelve ids in declaration order and stops at
 * the first one not found, reporting its resource name. Otherwise it casts the root and passes all
 * the views to the private constructor in that same order. getRoot returns the root the object was
 * bound to.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

public final class CellGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final ConstraintLayout ctrContentView;

  @NonNull
  public final ImageView ctrIcon;

  @NonNull
  public final ConstraintLayout deviceContentView;

  @NonNull
  public final ConstraintLayout editBigContentView;

  @NonNull
  public final ImageView editBigImagView;

  @NonNull
  public final ConstraintLayout editContentView;

  @NonNull
  public final ImageView editImgView;

  @NonNull
  public final ImageView groupImgView;

  /**
   * Only the reference is stored here; this class attaches no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTextView;

  private CellGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentView, @NonNull View centerDivider,
      @NonNull ConstraintLayout ctrContentView, @NonNull ImageView ctrIcon,
      @NonNull ConstraintLayout deviceContentView, @NonNull ConstraintLayout editBigContentView,
      @NonNull ImageView editBigImagView, @NonNull ConstraintLayout editContentView,
      @NonNull ImageView editImgView, @NonNull ImageView groupImgView,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.bottomContentView = bottomContentView;
    this.centerDivider = centerDivider;
    this.ctrContentView = ctrContentView;
    this.ctrIcon = ctrIcon;
    this.deviceContentView = deviceContentView;
    this.editBigContentView = editBigContentView;
    this.editBigImagView = editBigImagView;
    this.editContentView = editContentView;
    this.editImgView = editImgView;
    this.groupImgView = groupImgView;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with the parent but attachToParent false, and addView is called only
    // when asked. This means the returned root is always the layout's own root, rather than the
    // parent the inflater would return when it attaches.
    View root = inflater.inflate(R.layout.cell_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellGroupBinding bind(@NonNull View rootView) {
    // On a missing view, the labeled block is left with the id that failed the lookup.
    int id;
    // Lookups run in the same order as the constructor parameters, so a new view must be added in
    // both places. For example, if ctr_icon is absent, the first three lookups pass and id stays
    // at R.id.ctr_icon. The message then ends with id/ctr_icon, even if later views are missing
    // too.
    missingId: {
      id = R.id.bottomContentView;
      ConstraintLayout bottomContentView = rootView.findViewById(id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = rootView.findViewById(id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.ctrContentView;
      ConstraintLayout ctrContentView = rootView.findViewById(id);
      if (ctrContentView == null) {
        break missingId;
      }

      // This id is snake_case (ctr_icon) while the field is ctrIcon, so the layout must keep the
      // underscored id.
      id = R.id.ctr_icon;
      ImageView ctrIcon = rootView.findViewById(id);
      if (ctrIcon == null) {
        break missingId;
      }

      id = R.id.deviceContentView;
      ConstraintLayout deviceContentView = rootView.findViewById(id);
      if (deviceContentView == null) {
        break missingId;
      }

      id = R.id.editBigContentView;
      ConstraintLayout editBigContentView = rootView.findViewById(id);
      if (editBigContentView == null) {
        break missingId;
      }

      // The id and the field are both spelled editBigImagView, and the layout must use exactly
      // that id for the lookup to succeed.
      id = R.id.editBigImagView;
      ImageView editBigImagView = rootView.findViewById(id);
      if (editBigImagView == null) {
        break missingId;
      }

      id = R.id.editContentView;
      ConstraintLayout editContentView = rootView.findViewById(id);
      if (editContentView == null) {
        break missingId;
      }

      id = R.id.editImgView;
      ImageView editImgView = rootView.findViewById(id);
      if (editImgView == null) {
        break missingId;
      }

      id = R.id.groupImgView;
      ImageView groupImgView = rootView.findViewById(id);
      if (groupImgView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Every argument here has passed a null check, which is what allows the fields to be
      // declared NonNull.
      return new CellGroupBinding((ConstraintLayout) rootView, bottomContentView, centerDivider,
          ctrContentView, ctrIcon, deviceContentView, editBigContentView, editBigImagView,
          editContentView, editImgView, groupImgView, recyclerView, titleTextView);
    }
    // getResourceName gives the full package:type/entry form, so the message names both the
    // package and the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
