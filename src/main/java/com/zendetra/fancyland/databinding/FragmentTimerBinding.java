/*
 * Wraps the fragment_timer layout, a ConstraintLayout root with five typed children, in a
 * ViewBinding. Both inflate overloads inflate without attaching, optionally call addView on the
 * parent, and then bind. bind resolves the children by id and either constructs the final fields
 * or throws a NullPointerException naming the first id that is absent. The same R.id.toolbar and
 * R.id.toolbar_title_textView ids are used by the setting layout binding, so each binding finds
 * them only within its own root.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

public final class FragmentTimerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain View, fetched without a cast, so the layout may use any view class for this id.
   */
  @NonNull
  public final View centerDivider;

  @NonNull
  public final ConstraintLayout offTimerContentView;

  @NonNull
  public final ConstraintLayout onTimerContentView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitleTextView;

  private FragmentTimerBinding(@NonNull ConstraintLayout rootView, @NonNull View centerDivider,
      @NonNull ConstraintLayout offTimerContentView, @NonNull ConstraintLayout onTimerContentView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleTextView) {
    this.rootView = rootView;
    this.centerDivider = centerDivider;
    this.offTimerContentView = offTimerContentView;
    this.onTimerContentView = onTimerContentView;
    this.toolbar = toolbar;
    this.toolbarTitleTextView = toolbarTitleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent together with attachToParent set to true fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_timer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Five checks run in field order. If centerDivider and offTimerContentView are present but
    // onTimerContentView is not, the third break leaves id at R.id.onTimerContentView for the
    // error message.
    missingId: {
      id = R.id.centerDivider;
      View centerDivider = rootView.findViewById(id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.offTimerContentView;
      ConstraintLayout offTimerContentView = (ConstraintLayout) rootView.findViewById(id);
      if (offTimerContentView == null) {
        break missingId;
      }

      id = R.id.onTimerContentView;
      ConstraintLayout onTimerContentView = (ConstraintLayout) rootView.findViewById(id);
      if (onTimerContentView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title_textView;
      TextView toolbarTitleTextView = (TextView) rootView.findViewById(id);
      if (toolbarTitleTextView == null) {
        break missingId;
      }

      // Cast of the root to ConstraintLayout; a different root class throws ClassCastException
      // here rather than the missing-view error.
      return new FragmentTimerBinding((ConstraintLayout) rootView, centerDivider,
          offTimerContentView, onTimerContentView, toolbar, toolbarTitleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
