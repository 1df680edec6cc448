/*
 * Gives typed access to the five required children of the fragment_multimedia layout: three
 * ConstraintLayout groups, a Button and a SegmentedControlView. Inflation passes the new root to
 * bind. bind checks each child in turn and either returns a fully populated binding or throws.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlView;

public final class FragmentMultimediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * A Button in this layout, although FragmentModelBinding binds the same id name as a TextView.
   * The declared type must match this layout's element.
   */
  @NonNull
  public final Button modelTitleView;

  @NonNull
  public final SegmentedControlView pickerSegmentedControl;

  @NonNull
  public final ConstraintLayout titleComtentView;

  @NonNull
  public final ConstraintLayout topContentView;

  private FragmentMultimediaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull Button modelTitleView,
      @NonNull SegmentedControlView pickerSegmentedControl,
      @NonNull ConstraintLayout titleComtentView, @NonNull ConstraintLayout topContentView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.modelTitleView = modelTitleView;
    this.pickerSegmentedControl = pickerSegmentedControl;
    this.titleComtentView = titleComtentView;
    this.topContentView = topContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMultimediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that bind receives the layout root. When attachToParent is true
   * the root is then added to parent, which must be non-null.
   */
  @NonNull
  public static FragmentMultimediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_multimedia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMultimediaBinding bind(@NonNull View rootView) {
    // Holds the id being tested, in alphabetical order of id name, so a break leaves it pointing
    // at the first view not found. For example, it names titleComtentView when that view and
    // topContentView are both absent.
    int id;
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.modelTitleView;
      Button modelTitleView = rootView.findViewById(id);
      if (modelTitleView == null) {
        break missingId;
      }

      id = R.id.pickerSegmentedControl;
      SegmentedControlView pickerSegmentedControl = rootView.findViewById(id);
      if (pickerSegmentedControl == null) {
        break missingId;
      }

      id = R.id.titleComtentView;
      ConstraintLayout titleComtentView = rootView.findViewById(id);
      if (titleComtentView == null) {
        break missingId;
      }

      id = R.id.topContentView;
      ConstraintLayout topContentView = rootView.findViewById(id);
      if (topContentView == null) {
        break missingId;
      }

      // Built only after all five lookups succeed. The root is cast to ConstraintLayout, so the
      // layout's top element must be one.
      return new FragmentMultimediaBinding((ConstraintLayout) rootView, contentView, modelTitleView,
          pickerSegmentedControl, titleComtentView, topContentView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
