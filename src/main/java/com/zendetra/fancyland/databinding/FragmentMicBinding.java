/*
 * Gives typed access to the eight required children of the fragment_mic layout, including a
 * ColumnarView, a SegmentedControlView and an FCSlider. The inflate overloads build the tree and
 * hand its root to bind. bind locates and checks each child before the private constructor fixes
 * the references for the life of the object.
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
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.colorPicer.View.SegmentedControlView;
import com.zendetra.fancyland.multimedia.mic.ColumnarView;

public final class FragmentMicBinding implements ViewBinding {
  /**
   * Backs getRoot. bind supplies it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ColumnarView, so the layout element with this id must be that type or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ColumnarView columnarView;

  @NonNull
  public final ImageView micImgView;

  @NonNull
  public final SegmentedControlView musicModeSeg;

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

  private FragmentMicBinding(@NonNull ConstraintLayout rootView,
      @NonNull ColumnarView columnarView, @NonNull ImageView micImgView,
      @NonNull SegmentedControlView musicModeSeg, @NonNull ConstraintLayout speedContentView,
      @NonNull TextView speedLabel, @NonNull ImageView speedMaxImgView,
      @NonNull ImageView speedMinImgView, @NonNull FCSlider speedSlider) {
    this.rootView = rootView;
    this.columnarView = columnarView;
    this.micImgView = micImgView;
    this.musicModeSeg = musicModeSeg;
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
   * Same as inflate(inflater, null, false): the tree is built without a parent and left
   * unattached.
   */
  @NonNull
  public static FragmentMicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false to the inflater keeps its return value as the layout root, which bind needs. Any
   * attaching is then done through addView, so a null parent with attachToParent true is not
   * allowed.
   */
  @NonNull
  public static FragmentMicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMicBinding bind(@NonNull View rootView) {
    int id;
    // Each child is sought beneath rootView in alphabetical order of id name while id tracks the
    // current one. A null breaks out here, so a missing micImgView is reported even if speedSlider
    // is missing too.
    missingId: {
      id = R.id.columnarView;
      ColumnarView columnarView = rootView.findViewById(id);
      if (columnarView == null) {
        break missingId;
      }

      id = R.id.micImgView;
      ImageView micImgView = rootView.findViewById(id);
      if (micImgView == null) {
        break missingId;
      }

      id = R.id.musicModeSeg;
      SegmentedControlView musicModeSeg = rootView.findViewById(id);
      if (musicModeSeg == null) {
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

      return new FragmentMicBinding((ConstraintLayout) rootView, columnarView, micImgView,
          musicModeSeg, speedContentView, speedLabel, speedMaxImgView, speedMinImgView,
          speedSlider);
    }
    // Names the first missing view in the exception, using the resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
