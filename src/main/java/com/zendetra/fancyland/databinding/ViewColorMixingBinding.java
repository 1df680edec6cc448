/*
 * Holds typed references to every view of the color mixing layout, so callers reach them as fields
 * instead of repeated lookups. Instances come only from bind, either called directly on an already
 * inflated view or through the inflate overloads, which create the layout and then hand its root
 * to bind. bind resolves each child by ID in a fixed order, and the first one not found aborts the
 * whole binding with an exception naming that ID. All fields are final and set once, so a binding
 * always reflects the view tree it was built from.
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
import com.zendetra.fancyland.colorPicer.View.ColorPickerView;
import com.zendetra.fancyland.colorPicer.View.DiyBtnListView;
import com.zendetra.fancyland.colorPicer.View.FCSlider;
import com.zendetra.fancyland.colorPicer.View.RingColorView;

/**
 * 颜色混合器单元
 */
@SuppressWarnings("all")
public final class ViewColorMixingBinding implements ViewBinding {
  /**
   * The layout root, exposed through getRoot; it is the same object as contentView, because bind
   * passes the root in for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView blueTextView;

  @NonNull
  public final ImageView brightnessMaxImgView;

  @NonNull
  public final ImageView brightnessMinImgView;

  @NonNull
  public final ColorPickerView colorPickerView;

  /**
   * Not looked up by ID: bind fills it with the root itself, so this field and getRoot return one
   * instance.
   */
  @NonNull
  public final ConstraintLayout contentView;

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

  @NonNull
  public final TextView greenTextView;

  @NonNull
  public final TextView redTextView;

  @NonNull
  public final RingColorView ringColorView;

  @NonNull
  public final FCSlider slider;

  @NonNull
  public final ConstraintLayout sliderContentView;

  /**
   * Private, so a binding can only be made by bind after every view below has been found non-null;
   * the constructor just stores references and checks nothing.
   */
  private ViewColorMixingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView blueTextView,
      @NonNull ImageView brightnessMaxImgView, @NonNull ImageView brightnessMinImgView,
      @NonNull ColorPickerView colorPickerView, @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout customContentView, @NonNull DiyBtnListView customDiyBtnListView,
      @NonNull TextView customTextView, @NonNull View divider1, @NonNull View divider2,
      @NonNull View divider3, @NonNull ConstraintLayout fixedContentView,
      @NonNull DiyBtnListView fixedDiyBtnListView, @NonNull TextView fixedTextView,
      @NonNull TextView greenTextView, @NonNull TextView redTextView,
      @NonNull RingColorView ringColorView, @NonNull FCSlider slider,
      @NonNull ConstraintLayout sliderContentView) {
    this.rootView = rootView;
    this.blueTextView = blueTextView;
    this.brightnessMaxImgView = brightnessMaxImgView;
    this.brightnessMinImgView = brightnessMinImgView;
    this.colorPickerView = colorPickerView;
    this.contentView = contentView;
    this.customContentView = customContentView;
    this.customDiyBtnListView = customDiyBtnListView;
    this.customTextView = customTextView;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.fixedContentView = fixedContentView;
    this.fixedDiyBtnListView = fixedDiyBtnListView;
    this.fixedTextView = fixedTextView;
    this.greenTextView = greenTextView;
    this.redTextView = redTextView;
    this.ringColorView = ringColorView;
    this.slider = slider;
    this.sliderContentView = sliderContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container and stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static ViewColorMixingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewColorMixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent is used only to build the root's
    // layout parameters; attaching, if asked for, happens in the next step, before the children
    // are bound.
    View root = inflater.inflate(R.layout.view_color_mixing, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the expected IDs, since findViewById searches the view
   * and its descendants; the root must be a ConstraintLayout or the casts below throw
   * ClassCastException.
   */
  @NonNull
  public static ViewColorMixingBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so after a break it names the view that was missing.
    int id;
    // Each lookup that yields null breaks out of this labeled block and skips the return, reaching
    // the throw below; only a full pass with every view found returns a binding.
    missingId: {
      id = R.id.blueTextView;
      TextView blueTextView = rootView.findViewById(id);
      if (blueTextView == null) {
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

      id = R.id.colorPickerView;
      ColorPickerView colorPickerView = rootView.findViewById(id);
      if (colorPickerView == null) {
        break missingId;
      }

      // The root is reused here instead of searched for, so this entry can never cause a
      // missing-ID failure.
      ConstraintLayout contentView = (ConstraintLayout) rootView;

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

      id = R.id.greenTextView;
      TextView greenTextView = rootView.findViewById(id);
      if (greenTextView == null) {
        break missingId;
      }

      id = R.id.redTextView;
      TextView redTextView = rootView.findViewById(id);
      if (redTextView == null) {
        break missingId;
      }

      id = R.id.ringColorView;
      RingColorView ringColorView = rootView.findViewById(id);
      if (ringColorView == null) {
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

      // Reached only when all lookups succeeded, so every constructor argument is non-null as its
      // annotation requires.
      return new ViewColorMixingBinding((ConstraintLayout) rootView, blueTextView,
          brightnessMaxImgView, brightnessMinImgView, colorPickerView, contentView,
          customContentView, customDiyBtnListView, customTextView, divider1, divider2, divider3,
          fixedContentView, fixedDiyBtnListView, fixedTextView, greenTextView, redTextView,
          ringColorView, slider, sliderContentView);
    }
    // Turns the numeric ID into its full resource name in the form package:id/entry, e.g.
    // com.zendetra.fancyland:id/divider2 when divider2 was the first view not found; because the
    // order is fixed, if divider2 and slider are both absent only divider2 is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
