/*
 * Binds the fragment_c_t_picker layout and exposes fourteen child views as final fields: two image
 * views, three content layouts, two DiyBtnListView lists each with a text view, three dividers, a
 * CCTPickerView and an FCSlider. inflate creates the tree and hands the root to bind. bind looks
 * up the fourteen ids in alphabetical field order and stops at the first missing one, throwing
 * with its resource name. Otherwise it passes every view to the private constructor. Only
 * references are held, and none of the views is configured here.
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
import com.zendetra.fancyland.colorPicer.View.CCTPickerView;
import com.zendetra.fancyland.colorPicer.View.DiyBtnListView;
import com.zendetra.fancyland.colorPicer.View.FCSlider;

public final class FragmentCTPickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brightnessMaxImgView;

  @NonNull
  public final ImageView brightnessMinImgView;

  @NonNull
  public final ConstraintLayout customContentView;

  /**
   * The custom and fixed groups each have a content layout, a DiyBtnListView and a text view; they
   * are bound separately and share no state in this class.
   */
  @NonNull
  public final DiyBtnListView customDiyBtnListView;

  @NonNull
  public final TextView customTextView;

  /**
   * The three dividers are plain View references with the numbered ids divider1 to divider3, and
   * each one is required for bind to succeed.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ConstraintLayout fixedContentView;

  @NonNull
  public final DiyBtnListView fixedDiyBtnListView;

  @NonNull
  public final TextView fixedTextView;

  /**
   * Typed as CCTPickerView, so the view with id pickerView must be that class or a subclass, or
   * the lookup in bind throws ClassCastException.
   */
  @NonNull
  public final CCTPickerView pickerView;

  @NonNull
  public final FCSlider slider;

  @NonNull
  public final ConstraintLayout sliderContentView;

  private FragmentCTPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brightnessMaxImgView, @NonNull ImageView brightnessMinImgView,
      @NonNull ConstraintLayout customContentView,
      @NonNull DiyBtnListView customDiyBtnListView, @NonNull TextView customTextView,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull ConstraintLayout fixedContentView,
      @NonNull DiyBtnListView fixedDiyBtnListView, @NonNull TextView fixedTextView,
      @NonNull CCTPickerView pickerView, @NonNull FCSlider slider,
      @NonNull ConstraintLayout sliderContentView) {
    this.rootView = rootView;
    this.brightnessMaxImgView = brightnessMaxImgView;
    this.brightnessMinImgView = brightnessMinImgView;
    this.customContentView = customContentView;
    this.customDiyBtnListView = customDiyBtnListView;
    this.customTextView = customTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.fixedContentView = fixedContentView;
    this.fixedDiyBtnListView = fixedDiyBtnListView;
    this.fixedTextView = fixedTextView;
    this.pickerView = pickerView;
    this.slider = slider;
    this.sliderContentView = sliderContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCTPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCTPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's own root because attaching is never delegated to it.
    // addView attaches the root afterwards only when asked, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_c_t_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCTPickerBinding bind(@NonNull View rootView) {
    // On a missing view, the labeled block is left with the id that failed the lookup.
    int id;
    // Order matters only for reporting. For example, a layout missing both slider and divider2
    // reports id/divider2, the earlier of the two, and stops there.
    missingId: {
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

      id = R.id.customContentView;
      ConstraintLayout customContentView = rootView.findViewById(id);
      if (customContentView == null) {
        break missingId;
      }

      id = R.id.customDiyBtnListView;
      // findViewById is generic, so the declared type on this line is what enforces that the view
      // is a DiyBtnListView.
      DiyBtnListView customDiyBtnListView = rootView.findViewById(id);
      if (customDiyBtnListView == null) {
        break missingId;
      }

      id = R.id.customTextView;
      TextView customTextView = rootView.findViewById(id);
      if (customTextView == null) {
        break missingId;
      }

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

      id = R.id.divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.fixedContentView;
      ConstraintLayout fixedContentView = rootView.findViewById(id);
      if (fixedContentView == null) {
        break missingId;
      }

      id = R.id.fixedDiyBtnListView;
      DiyBtnListView fixedDiyBtnListView = rootView.findViewById(id);
      if (fixedDiyBtnListView == null) {
        break missingId;
      }

      id = R.id.fixedTextView;
      TextView fixedTextView = rootView.findViewById(id);
      if (fixedTextView == null) {
        break missingId;
      }

      id = R.id.pickerView;
      CCTPickerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.slider;
      // slider and sliderContentView are separate ids, each searched for from the root, so both
      // must exist for bind to succeed.
      FCSlider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderContentView;
      ConstraintLayout sliderContentView = rootView.findViewById(id);
      if (sliderContentView == null) {
        break missingId;
      }

      // All fourteen views are non-null by this point, and they must be passed in the
      // constructor's parameter order. Swapping two views of the same type, such as divider1 and
      // divider2, would still compile but would put each view in the wrong field.
      return new FragmentCTPickerBinding((ConstraintLayout) rootView, brightnessMaxImgView,
          brightnessMinImgView, customContentView, customDiyBtnListView, customTextView, divider1,
          divider2, divider3, fixedContentView, fixedDiyBtnListView, fixedTextView, pickerView,
          slider, sliderContentView);
    }
    // getResourceName returns the name in package:type/entry form, so the message shows which id
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
