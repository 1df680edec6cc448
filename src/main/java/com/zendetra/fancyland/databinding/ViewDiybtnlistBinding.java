/*
 * Gives typed access to the views of the button list layout: six numbered groups, each with a
 * ConstraintLayout container, a selection image and a text view, all under a LinearLayout root.
 * The inflate overloads create the layout and then pass its root to bind, which looks up all
 * eighteen child views by ID and stores them in a new instance; bind can also be called on a tree
 * inflated elsewhere. If any ID is absent, no binding is built and an exception names the first
 * missing ID. The fields are final, so a binding never changes after creation.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

@SuppressWarnings("all")
public final class ViewDiybtnlistBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view to LinearLayout, so binding a root of any other
   * type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Fields numbered 1 to 6 match the IDs content_view1 to content_view6; the field names are
   * camelCase while the IDs use underscores, which matters when searching the layout for them.
   */
  @NonNull
  public final ConstraintLayout contentView1;

  @NonNull
  public final ConstraintLayout contentView2;

  @NonNull
  public final ConstraintLayout contentView3;

  @NonNull
  public final ConstraintLayout contentView4;

  @NonNull
  public final ConstraintLayout contentView5;

  @NonNull
  public final ConstraintLayout contentView6;

  @NonNull
  public final ImageView selectImgView1;

  @NonNull
  public final ImageView selectImgView2;

  @NonNull
  public final ImageView selectImgView3;

  @NonNull
  public final ImageView selectImgView4;

  @NonNull
  public final ImageView selectImgView5;

  @NonNull
  public final ImageView selectImgView6;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  /**
   * Private; instances exist only after bind has found all eighteen views, and the constructor
   * stores them without further checks.
   */
  private ViewDiybtnlistBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout contentView1, @NonNull ConstraintLayout contentView2,
      @NonNull ConstraintLayout contentView3, @NonNull ConstraintLayout contentView4,
      @NonNull ConstraintLayout contentView5, @NonNull ConstraintLayout contentView6,
      @NonNull ImageView selectImgView1, @NonNull ImageView selectImgView2,
      @NonNull ImageView selectImgView3, @NonNull ImageView selectImgView4,
      @NonNull ImageView selectImgView5, @NonNull ImageView selectImgView6,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6) {
    this.rootView = rootView;
    this.contentView1 = contentView1;
    this.contentView2 = contentView2;
    this.contentView3 = contentView3;
    this.contentView4 = contentView4;
    this.contentView5 = contentView5;
    this.contentView6 = contentView6;
    this.selectImgView1 = selectImgView1;
    this.selectImgView2 = selectImgView2;
    this.selectImgView3 = selectImgView3;
    this.selectImgView4 = selectImgView4;
    this.selectImgView5 = selectImgView5;
    this.selectImgView6 = selectImgView6;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attaching, so the returned root is free
   * to be added by the caller.
   */
  @NonNull
  public static ViewDiybtnlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDiybtnlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to shape the root's layout parameters; attaching is done
    // separately so the decision stays with attachToParent.
    View root = inflater.inflate(R.layout.view_diybtnlist, parent, false);
    // A true flag with a null parent ends in a NullPointerException from calling addView on null,
    // so callers must supply a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs the lookups in field order, container views first, then selection images, then text
   * views; the first null stops the search.
   */
  @NonNull
  public static ViewDiybtnlistBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the return and leaves id set to the view that was not
    // found.
    missingId: {
      id = R.id.content_view1;
      ConstraintLayout contentView1 = rootView.findViewById(id);
      if (contentView1 == null) {
        break missingId;
      }

      id = R.id.content_view2;
      ConstraintLayout contentView2 = rootView.findViewById(id);
      if (contentView2 == null) {
        break missingId;
      }

      id = R.id.content_view3;
      ConstraintLayout contentView3 = rootView.findViewById(id);
      if (contentView3 == null) {
        break missingId;
      }

      id = R.id.content_view4;
      ConstraintLayout contentView4 = rootView.findViewById(id);
      if (contentView4 == null) {
        break missingId;
      }

      id = R.id.content_view5;
      ConstraintLayout contentView5 = rootView.findViewById(id);
      if (contentView5 == null) {
        break missingId;
      }

      id = R.id.content_view6;
      ConstraintLayout contentView6 = rootView.findViewById(id);
      if (contentView6 == null) {
        break missingId;
      }

      id = R.id.selectImgView1;
      ImageView selectImgView1 = rootView.findViewById(id);
      if (selectImgView1 == null) {
        break missingId;
      }

      id = R.id.selectImgView2;
      ImageView selectImgView2 = rootView.findViewById(id);
      if (selectImgView2 == null) {
        break missingId;
      }

      id = R.id.selectImgView3;
      ImageView selectImgView3 = rootView.findViewById(id);
      if (selectImgView3 == null) {
        break missingId;
      }

      id = R.id.selectImgView4;
      ImageView selectImgView4 = rootView.findViewById(id);
      if (selectImgView4 == null) {
        break missingId;
      }

      id = R.id.selectImgView5;
      ImageView selectImgView5 = rootView.findViewById(id);
      if (selectImgView5 == null) {
        break missingId;
      }

      id = R.id.selectImgView6;
      ImageView selectImgView6 = rootView.findViewById(id);
      if (selectImgView6 == null) {
        break missingId;
      }

      id = R.id.text_view1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.text_view4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.text_view5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.text_view6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Only reached with every lookup non-null, which satisfies the NonNull fields set by the
      // constructor.
      return new ViewDiybtnlistBinding((LinearLayout) rootView, contentView1, contentView2,
          contentView3, contentView4, contentView5, contentView6, selectImgView1, selectImgView2,
          selectImgView3, selectImgView4, selectImgView5, selectImgView6, textView1, textView2,
          textView3, textView4, textView5, textView6);
    }
    // getResourceName yields the full name, such as com.zendetra.fancyland:id/content_view4 if
    // content_view4 was absent, and that name is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
