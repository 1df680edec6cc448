/*
 * Wraps the cell_diy layout in an object with one final field per child view: a content layout, a
 * selection image and a text view. Callers get it through inflate, which creates the layout and
 * passes the root to bind, or call bind directly on a root inflated elsewhere. bind checks each id
 * in a fixed order and throws on the first one that is absent.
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

public final class CellDiyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ImageView selectImgView;

  @NonNull
  public final TextView textView;

  private CellDiyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentView, @NonNull ImageView selectImgView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.contentView = contentView;
    this.selectImgView = selectImgView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CellDiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CellDiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cell_diy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CellDiyBinding bind(@NonNull View rootView) {
    // On a missing view, the labeled block is left with the id that failed the lookup.
    int id;
    missingId: {
      // This class looks up content_view with an underscore, unlike the contentView id used by the
      // other cell bindings here, so the layout must keep this exact spelling.
      id = R.id.content_view;
      ConstraintLayout contentView = rootView.findViewById(id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.selectImgView;
      ImageView selectImgView = rootView.findViewById(id);
      if (selectImgView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose top element is another view type
      // throws ClassCastException here, even after all three lookups succeed.
      return new CellDiyBinding((ConstraintLayout) rootView, contentView, selectImgView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
