/*
 * Turns the fragment_picker_manager layout into an object with seven typed child-view fields and a
 * ConstraintLayout root. inflate builds the view tree, optionally adds it to a parent, and passes
 * it to bind. bind finds each child by id in the order the fields are declared and builds the
 * instance only when all are present. Otherwise it throws a NullPointerException naming the first
 * id it could not find.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;
import com.zendetra.fancyland.colorPicer.PickerView;
import com.suke.widget.SwitchButton;

public final class FragmentPickerManagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView deviceListImageView;

  @NonNull
  public final ImageView logoImgView;

  /**
   * Held as the project's PickerView class, so bind casts the found view to it. A view of another
   * class under this id fails the cast with ClassCastException.
   */
  @NonNull
  public final PickerView pickerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final ImageView switchColorPickerImage;

  @NonNull
  public final ConstraintLayout topContentView;

  private FragmentPickerManagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView deviceListImageView,
      @NonNull ImageView logoImgView, @NonNull PickerView pickerView,
      @NonNull SwitchButton switchButton, @NonNull ImageView switchColorPickerImage,
      @NonNull ConstraintLayout topContentView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.deviceListImageView = deviceListImageView;
    this.logoImgView = logoImgView;
    this.pickerView = pickerView;
    this.switchButton = switchButton;
    this.switchColorPickerImage = switchColorPickerImage;
    this.topContentView = topContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPickerManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPickerManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. addView attaches only when requested, and a null parent
    // with attachToParent set throws there.
    View root = inflater.inflate(R.layout.fragment_picker_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPickerManagerBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Seven lookups guard this block. For instance, if only logoImgView is absent, contentView and
    // deviceListImageView succeed, the third check breaks, and the error names R.id.logoImgView.
    missingId: {
      id = R.id.contentView;
      ConstraintLayout contentView = (ConstraintLayout) rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.deviceListImageView;
      ImageView deviceListImageView = (ImageView) rootView.findViewById(id);
      if (deviceListImageView == null) {
        break missingId;
      }

      id = R.id.logoImgView;
      ImageView logoImgView = (ImageView) rootView.findViewById(id);
      if (logoImgView == null) {
        break missingId;
      }

      id = R.id.pickerView;
      PickerView pickerView = (PickerView) rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.switchColorPickerImage;
      ImageView switchColorPickerImage = (ImageView) rootView.findViewById(id);
      if (switchColorPickerImage == null) {
        break missingId;
      }

      id = R.id.topContentView;
      ConstraintLayout topContentView = (ConstraintLayout) rootView.findViewById(id);
      if (topContentView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, after the children are checked, so a wrong root
      // class shows up only once every child lookup has passed.
      return new FragmentPickerManagerBinding((ConstraintLayout) rootView, contentView, deviceListImageView,
          logoImgView, pickerView, switchButton, switchColorPickerImage, topContentView);
    }
    // id is always assigned before any break, so it names exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
