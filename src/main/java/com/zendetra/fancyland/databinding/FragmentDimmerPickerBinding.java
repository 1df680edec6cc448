/*
 * Gives typed access to the fourteen required children of the fragment_dimmer_picker layout, among
 * them a DimerPickerView, an FCSlider and two DiyBtnListView instances. Either inflate overload
 * creates the tree and passes its root to bind, or bind is called on a tree built elsewhere. bind
 * verifies every child before the private constructor stores it, so no field holds null
 * afterwards.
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
import com.zendetra.fancyland.colorPicer.View.DimerPickerView;
import com.zendetra.fancyland.colorPicer.View.DiyBtnListView;
import com.zendetra.fancyland.colorPicer.View.FCSlider;

public final class FragmentDimmerPickerBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same view passed to bind, cast to ConstraintLayout, so a layout
   * whose top element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView brightnessMaxImgView;

  @NonNull
  public final ImageView brightnessMinImgView;

  @NonNull
  public final ConstraintLayout customContentView;

  @NonNull
  public final DiyBtnListView customDiyBtnListView;

  @NonNull
  public final TextView customTextView;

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
   * Typed as DimerPickerView, so the element carrying this id must be that class or a subclass for
   * the assignment in bind to hold.
   */
  @NonNull
  public final DimerPickerView pickerView;

  @NonNull
  public final FCSlider slider;

  @NonNull
  public final ConstraintLayout sliderContentView;

  /**
   * Only bind calls this, after checking each argument, so the fields are assigned without further
   * checks.
   */
  private FragmentDimmerPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView brightnessMaxImgView, @NonNull ImageView brightnessMinImgView,
      @NonNull ConstraintLayout customContentView, @NonNull DiyBtnListView customDiyBtnListView,
      @NonNull TextView customTextView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ConstraintLayout fixedContentView,
      @NonNull DiyBtnListView fixedDiyBtnListView, @NonNull TextView fixedTextView,
      @NonNull DimerPickerView pickerView, @NonNull FCSlider slider,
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

  /**
   * Shortcut for the three-argument overload with no parent and no attaching. The returned root
   * gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentDimmerPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching so that the inflater returns the layout's own root
   * rather than the parent. When attachToParent is true that root is added to parent here, so
   * parent must then be non-null.
   */
  @NonNull
  public static FragmentDimmerPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dimmer_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDimmerPickerBinding bind(@NonNull View rootView) {
    // Records the id being checked, so once the block is left early it still names the view that
    // could not be found.
    int id;
    // Lookups run in alphabetical order of id name and stop at the first miss. If divider3 and
    // slider are both absent, the exception names divider3 and slider is never searched.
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
      DimerPickerView pickerView = rootView.findViewById(id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.slider;
      FCSlider slider = rootView.findViewById(id);
      if (slider == null) {
        break missingId;
      }

      id = R.id.sliderContentView;
      ConstraintLayout sliderContentView = rootView.findViewById(id);
      if (sliderContentView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded.
      return new FragmentDimmerPickerBinding((ConstraintLayout) rootView, brightnessMaxImgView,
          brightnessMinImgView, customContentView, customDiyBtnListView, customTextView, divider1,
          divider2, divider3, fixedContentView, fixedDiyBtnListView, fixedTextView, pickerView,
          slider, sliderContentView);
    }
    // Turns the failed id into its resource name so the message shows which view the layout is
    // missing. The NullPointerException is thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
