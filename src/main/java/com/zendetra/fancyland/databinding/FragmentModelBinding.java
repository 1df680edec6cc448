/*
 * Gives typed access to the seventeen required children of the fragment_model layout. These
 * include brightness and speed sets, each made of a label, min and max image views, an FCSlider
 * and a ConstraintLayout, plus a RecyclerView and a SwitchButton. Both inflate overloads create
 * the tree and pass its root to bind, and bind may also be called on a tree built elsewhere. In
 * either case bind confirms every child before the private constructor stores them, leaving no
 * field null.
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
import com.suke.widget.SwitchButton;

public final class FragmentModelBinding implements ViewBinding {
  /**
   * Root handed out by getRoot. bind casts the supplied view to ConstraintLayout, so the layout
   * must have one at its top.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final ConstraintLayout brightnessContentView;

  @NonNull
  public final TextView brightnessLabel;

  @NonNull
  public final ImageView brightnessMaxImgView;

  @NonNull
  public final ImageView brightnessMinImgView;

  @NonNull
  public final FCSlider brightnessSlider;

  @NonNull
  public final ImageView deviceListImageView;

  @NonNull
  public final View divider2;

  /**
   * A TextView here, whereas FragmentMultimediaBinding binds an id of the same name as a Button.
   * Each binding only matches the element in its own layout.
   */
  @NonNull
  public final TextView modelTitleView;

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

  /**
   * Declared with the SwitchButton type from com.suke.widget, so the layout element with this id
   * must be that class.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ConstraintLayout topContentView;

  /**
   * Private, with bind as the only caller. bind passes arguments already checked for null, in the
   * same order as the fields.
   */
  private FragmentModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentView,
      @NonNull ConstraintLayout brightnessContentView, @NonNull TextView brightnessLabel,
      @NonNull ImageView brightnessMaxImgView, @NonNull ImageView brightnessMinImgView,
      @NonNull FCSlider brightnessSlider, @NonNull ImageView deviceListImageView,
      @NonNull View divider2, @NonNull TextView modelTitleView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout speedContentView, @NonNull TextView speedLabel,
      @NonNull ImageView speedMaxImgView, @NonNull ImageView speedMinImgView,
      @NonNull FCSlider speedSlider, @NonNull SwitchButton switchButton,
      @NonNull ConstraintLayout topContentView) {
    this.rootView = rootView;
    this.bottomContentView = bottomContentView;
    this.brightnessContentView = brightnessContentView;
    this.brightnessLabel = brightnessLabel;
    this.brightnessMaxImgView = brightnessMaxImgView;
    this.brightnessMinImgView = brightnessMinImgView;
    this.brightnessSlider = brightnessSlider;
    this.deviceListImageView = deviceListImageView;
    this.divider2 = divider2;
    this.modelTitleView = modelTitleView;
    this.recyclerView = recyclerView;
    this.speedContentView = speedContentView;
    this.speedLabel = speedLabel;
    this.speedMaxImgView = speedMaxImgView;
    this.speedMinImgView = speedMinImgView;
    this.speedSlider = speedSlider;
    this.switchButton = switchButton;
    this.topContentView = topContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the resulting root is detached and has no
   * container layout parameters.
   */
  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, which makes it return the layout root itself for
   * bind. Attaching, when requested, is a separate addView call that requires a non-null parent.
   */
  @NonNull
  public static FragmentModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentModelBinding bind(@NonNull View rootView) {
    // Tracks the id under test so the error path after the block can name it.
    int id;
    // Lookups go beneath rootView in alphabetical order of id name, and the first null ends the
    // block. If deviceListImageView and switchButton were both absent, the message would name
    // deviceListImageView and switchButton would never be searched.
    missingId: {
      id = R.id.bottomContentView;
      ConstraintLayout bottomContentView = rootView.findViewById(id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.brightnessContentView;
      ConstraintLayout brightnessContentView = rootView.findViewById(id);
      if (brightnessContentView == null) {
        break missingId;
      }

      id = R.id.brightnessLabel;
      TextView brightnessLabel = rootView.findViewById(id);
      if (brightnessLabel == null) {
        break missingId;
      }

      id = R.id.brightnessMaxImgView;
      ImageView brightnessMaxImgView = rootView.findViewById(id);
      if (brightnessMaxImgView == null) {
        break missingId;
      }

      id = R.id.brightnessMinImgView;
      ImageView brightnessMinImgView = rootView.findViewById(id);
      if (brightnessMinImgView == null) {
        break missingId;
      }

      id = R.id.brightnessSlider;
      FCSlider brightnessSlider = rootView.findViewById(id);
      if (brightnessSlider == null) {
        break missingId;
      }

      id = R.id.deviceListImageView;
      ImageView deviceListImageView = rootView.findViewById(id);
      if (deviceListImageView == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.modelTitleView;
      TextView modelTitleView = rootView.findViewById(id);
      if (modelTitleView == null) {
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

      id = R.id.switchButton;
      SwitchButton switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.topContentView;
      ConstraintLayout topContentView = rootView.findViewById(id);
      if (topContentView == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. The argument order must match the
      // constructor's parameter list, because several arguments share a type and a swap would
      // still compile.
      return new FragmentModelBinding((ConstraintLayout) rootView, bottomContentView,
          brightnessContentView, brightnessLabel, brightnessMaxImgView, brightnessMinImgView,
          brightnessSlider, deviceListImageView, divider2, modelTitleView, recyclerView,
          speedContentView, speedLabel, speedMaxImgView, speedMinImgView, speedSlider, switchButton,
          topContentView);
    }
    // Builds the message from the resource name of the id that failed, then throws rather than
    // return a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
