/*
 * Gives typed access to the views of the fragment_device_mic layout. Callers either inflate the
 * layout, which hands the new root to bind, or call bind directly on an existing tree. bind
 * confirms that all eight required children exist before the private constructor stores them, and
 * the references then stay fixed to that tree.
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
import com.zendetra.fancyland.colorPicer.View.FCSlider;

public final class FragmentDeviceMicBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed only through getRoot. bind casts whatever root it is given to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout speedContentView;

  @NonNull
  public final TextView speedLabel;

  @NonNull
  public final ImageView speedMaxImgView;

  @NonNull
  public final ImageView speedMinImgView;

  @NonNull
  public final FCSlider speedSlider;

  private FragmentDeviceMicBinding(@NonNull ConstraintLayout rootView, @NonNull View divider1,
      @NonNull View divider2, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout speedContentView, @NonNull TextView speedLabel,
      @NonNull ImageView speedMaxImgView, @NonNull ImageView speedMinImgView,
      @NonNull FCSlider speedSlider) {
    this.rootView = rootView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.recyclerView = recyclerView;
    this.speedContentView = speedContentView;
    this.speedLabel = speedLabel;
    this.speedMaxImgView = speedMaxImgView;
    this.speedMinImgView = speedMinImgView;
    this.speedSlider = speedSlider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent, so the root's XML layout parameters are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentDeviceMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is passed to the inflater only so it can build matching layout parameters.
   * Attaching happens afterwards by hand, and only when attachToParent is true, in which case the
   * parent must be non-null.
   */
  @NonNull
  public static FragmentDeviceMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_device_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceMicBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up beneath rootView in alphabetical order of id name, and id holds the
    // current one. The first null result breaks out of this block before construction, so if
    // speedLabel and speedSlider are both absent the error names speedLabel.
    missingId: {
      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.speedContentView;
      ConstraintLayout speedContentView = rootView.findViewById(id);
      if (speedContentView == null) {
        break missingId;
      }

      id = R.id.speedLabel;
      TextView speedLabel = rootView.findViewById(id);
      if (speedLabel == null) {
        break missingId;
      }

      id = R.id.speedMaxImgView;
      ImageView speedMaxImgView = rootView.findViewById(id);
      if (speedMaxImgView == null) {
        break missingId;
      }

      id = R.id.speedMinImgView;
      ImageView speedMinImgView = rootView.findViewById(id);
      if (speedMinImgView == null) {
        break missingId;
      }

      id = R.id.speedSlider;
      FCSlider speedSlider = rootView.findViewById(id);
      if (speedSlider == null) {
        break missingId;
      }

      return new FragmentDeviceMicBinding((ConstraintLayout) rootView, divider1, divider2,
          recyclerView, speedContentView, speedLabel, speedMaxImgView, speedMinImgView,
          speedSlider);
    }
    // Converts the numeric id into its resource name so the exception text shows which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
