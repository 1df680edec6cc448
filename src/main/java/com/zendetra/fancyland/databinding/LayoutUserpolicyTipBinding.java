/*
 * Binds the layout_userpolicy_tip layout: a LinearLayout root and one TextView under
 * R.id.textView. inflate creates the tree, attaches it only on request, then calls bind. bind
 * returns the pair or throws a NullPointerException with the resource name when the TextView is
 * absent.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

public final class LayoutUserpolicyTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private LayoutUserpolicyTipBinding(@NonNull LinearLayout rootView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserpolicyTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserpolicyTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done only through addView below, which throws when attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.layout_userpolicy_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserpolicyTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This looks up R.id.textView, a different id from the R.id.text_view used by the header
      // binding, so each layout must carry its own matching id.
      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the inflated or passed root
      // is another class.
      return new LayoutUserpolicyTipBinding((LinearLayout) rootView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
