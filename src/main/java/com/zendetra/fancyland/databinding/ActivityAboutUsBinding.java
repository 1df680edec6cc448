/*
 * Holds typed references to the views of the activity_about_us layout. Both inflate overloads end
 * in bind, which finds each required view by id and passes them to the private constructor. If any
 * view is absent, no instance is built and a NullPointerException names the missing id, so every
 * instance holds non-null views.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

public final class ActivityAboutUsBinding implements ViewBinding {

    /**
     * Root view of the layout, exposed through getRoot as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView appIcon;

    @NonNull
    public final View statusBarBgView;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitleTextView;

    @NonNull
    public final TextView txtAppName;

    private ActivityAboutUsBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView appIcon,
                                   @NonNull View statusBarBgView, @NonNull Toolbar toolbar,
                                   @NonNull TextView toolbarTitleTextView, @NonNull TextView txtAppName) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.statusBarBgView = statusBarBgView;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
        this.txtAppName = txtAppName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation always passes false for attaching, and the root is added by hand below only
        // when asked, so parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_about_us, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAboutUsBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A lookup that returns null breaks out of this labelled block and skips the constructor,
        // leaving id set to the view that was not found.
        missingId:
        {
            id = R.id.app_icon;
            ImageView appIcon = rootView.findViewById(id);
            if (appIcon == null) {
                break missingId;
            }

            id = R.id.status_bar_bg_view;
            View statusBarBgView = rootView.findViewById(id);
            if (statusBarBgView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.toolbar_title_textView;
            TextView toolbarTitleTextView = rootView.findViewById(id);
            if (toolbarTitleTextView == null) {
                break missingId;
            }

            id = R.id.txt_app_name;
            TextView txtAppName = rootView.findViewById(id);
            if (txtAppName == null) {
                break missingId;
            }

            // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityAboutUsBinding((ConstraintLayout) rootView, appIcon, statusBarBgView, toolbar,
                    toolbarTitleTextView, txtAppName);
        }
        // getResourceName turns the numeric id into its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
