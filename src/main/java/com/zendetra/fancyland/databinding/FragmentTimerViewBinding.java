/*
 * Exposes the fragment_timer_view layout through ten typed fields and a ConstraintLayout root. The
 * views include two WheelView instances, a SwitchButton and a RecyclerView. inflate inflates the
 * layout without attaching, adds it to the parent only on request, and hands the tree to bind.
 * bind checks each id in field order and constructs the instance only if all ten are found.
 * Otherwise it throws a NullPointerException naming the first missing resource. Callers read the
 * public final fields directly after one of these factory calls.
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

import com.contrarywind.view.WheelView;
import com.zendetra.fancyland.R;
import com.suke.widget.SwitchButton;

public final class FragmentTimerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomContentView;

  @NonNull
  public final View centerDivider;

  @NonNull
  public final View divider1;

  /**
   * Typed as the library WheelView, so bind's cast fails with ClassCastException if this id is on
   * another view class.
   */
  @NonNull
  public final WheelView hourWheel;

  @NonNull
  public final ImageView logoImgView;

  @NonNull
  public final WheelView minWheel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ConstraintLayout topContentView;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null.
   */
  private FragmentTimerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomContentView, @NonNull View centerDivider,
      @NonNull View divider1, @NonNull WheelView hourWheel, @NonNull ImageView logoImgView,
      @NonNull WheelView minWheel, @NonNull RecyclerView recyclerView,
      @NonNull SwitchButton switchButton, @NonNull TextView titleTextView,
      @NonNull ConstraintLayout topContentView) {
    this.rootView = rootView;
    this.bottomContentView = bottomContentView;
    this.centerDivider = centerDivider;
    this.divider1 = divider1;
    this.hourWheel = hourWheel;
    this.logoImgView = logoImgView;
    this.minWheel = minWheel;
    this.recyclerView = recyclerView;
    this.switchButton = switchButton;
    this.titleTextView = titleTextView;
    this.topContentView = topContentView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTimerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTimerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_timer_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTimerViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The same id variable is reassigned before each lookup, so whichever check breaks out leaves
    // behind the id it failed on. With bottomContentView through hourWheel found but logoImgView
    // missing, the fifth check breaks and id holds R.id.logoImgView.
    missingId: {
      id = R.id.bottomContentView;
      ConstraintLayout bottomContentView = (ConstraintLayout) rootView.findViewById(id);
      if (bottomContentView == null) {
        break missingId;
      }

      id = R.id.centerDivider;
      View centerDivider = rootView.findViewById(id);
      if (centerDivider == null) {
        break missingId;
      }

      id = R.id.divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.hourWheel;
      WheelView hourWheel = (WheelView) rootView.findViewById(id);
      if (hourWheel == null) {
        break missingId;
      }

      id = R.id.logoImgView;
      ImageView logoImgView = (ImageView) rootView.findViewById(id);
      if (logoImgView == null) {
        break missingId;
      }

      id = R.id.minWheel;
      WheelView minWheel = (WheelView) rootView.findViewById(id);
      if (minWheel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.switchButton;
      SwitchButton switchButton = (SwitchButton) rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.topContentView;
      ConstraintLayout topContentView = (ConstraintLayout) rootView.findViewById(id);
      if (topContentView == null) {
        break missingId;
      }

      // The root cast runs only after all ten children are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentTimerViewBinding((ConstraintLayout) rootView, bottomContentView,
          centerDivider, divider1, hourWheel, logoImgView, minWheel, recyclerView, switchButton,
          titleTextView, topContentView);
    }
    // Lookup order decides which id is reported when several are missing, because lookup stops at
    // the first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
