/*
 * Gives typed access to the nineteen child views of the activity_adjustrgb layout: five button
 * views, four color views, five text views, a device image, a wheel picker, a status bar
 * background and a toolbar with its title. Instances come only through bind, called either
 * directly with an inflated root or through inflate, which first inflates the layout. bind looks
 * up each id in a fixed order and fails on the first absent view, so any instance holds every view
 * non-null.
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

import com.contrarywind.view.WheelView;
import com.zendetra.fancyland.R;

public final class ActivityAdjustrgbBinding implements ViewBinding {

    /**
     * Root of the layout, returned by getRoot; every child below is found by searching from it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The five buttons are typed as plain View, so only View methods are reachable without a cast.
     */
    @NonNull
    public final View button0;

    @NonNull
    public final View button1;

    @NonNull
    public final View button2;

    @NonNull
    public final View button3;

    @NonNull
    public final View button4;

    /**
     * There are four color views but five buttons and five text views, so code that indexes across
     * these groups cannot assume they have equal sizes.
     */
    @NonNull
    public final View colorView0;

    @NonNull
    public final View colorView1;

    @NonNull
    public final View colorView2;

    @NonNull
    public final View colorView3;

    @NonNull
    public final ImageView deviceImageView;

    /**
     * Wheel picker from the com.contrarywind library; the view behind its id must be a WheelView,
     * or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final WheelView rgbWheelView;

    @NonNull
    public final View statusBarBgView;

    /**
     * The text view fields map to the layout ids text_view0 to text_view4, not to ids that match
     * the field names.
     */
    @NonNull
    public final TextView textView0;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView toolbarTitleTextView;

    /**
     * Private, so every instance comes from bind after all nineteen lookups have succeeded.
     */
    private ActivityAdjustrgbBinding(@NonNull ConstraintLayout rootView, @NonNull View button0,
                                     @NonNull View button1, @NonNull View button2, @NonNull View button3,
                                     @NonNull View button4, @NonNull View colorView0, @NonNull View colorView1,
                                     @NonNull View colorView2, @NonNull View colorView3,
                                     @NonNull ImageView deviceImageView, @NonNull WheelView rgbWheelView,
                                     @NonNull View statusBarBgView, @NonNull TextView textView0,
                                     @NonNull TextView textView1, @NonNull TextView textView2,
                                     @NonNull TextView textView3, @NonNull TextView textView4,
                                     @NonNull Toolbar toolbar, @NonNull TextView toolbarTitleTextView) {
        this.rootView = rootView;
        this.button0 = button0;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.colorView0 = colorView0;
        this.colorView1 = colorView1;
        this.colorView2 = colorView2;
        this.colorView3 = colorView3;
        this.deviceImageView = deviceImageView;
        this.rgbWheelView = rgbWheelView;
        this.statusBarBgView = statusBarBgView;
        this.textView0 = textView0;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.toolbar = toolbar;
        this.toolbarTitleTextView = toolbarTitleTextView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAdjustrgbBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent to supply layout params to the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAdjustrgbBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The inflater never attaches the root itself; attachment happens through addView below,
        // so a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_adjustrgb, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAdjustrgbBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Any null lookup jumps past the constructor to the error path, with id still holding the
        // id that failed.
        missingId:
        {
            // Order matters for the report: if both button3 and text_view1 were missing, the
            // lookups would stop at button3 and only that name would reach the message.
            id = R.id.button0;
            View button0 = rootView.findViewById(id);
            if (button0 == null) {
                break missingId;
            }

            id = R.id.button1;
            View button1 = rootView.findViewById(id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            View button2 = rootView.findViewById(id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            View button3 = rootView.findViewById(id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            View button4 = rootView.findViewById(id);
            if (button4 == null) {
                break missingId;
            }

            id = R.id.colorView0;
            View colorView0 = rootView.findViewById(id);
            if (colorView0 == null) {
                break missingId;
            }

            id = R.id.colorView1;
            View colorView1 = rootView.findViewById(id);
            if (colorView1 == null) {
                break missingId;
            }

            id = R.id.colorView2;
            View colorView2 = rootView.findViewById(id);
            if (colorView2 == null) {
                break missingId;
            }

            id = R.id.colorView3;
            View colorView3 = rootView.findViewById(id);
            if (colorView3 == null) {
                break missingId;
            }

            // deviceImageView and rgbWheelView use camel-case ids, unlike the snake_case ids
            // nearby, so renaming either the field or the layout id must keep the two in step.
            id = R.id.deviceImageView;
            ImageView deviceImageView = rootView.findViewById(id);
            if (deviceImageView == null) {
                break missingId;
            }

            id = R.id.rgbWheelView;
            WheelView rgbWheelView = rootView.findViewById(id);
            if (rgbWheelView == null) {
                break missingId;
            }

            id = R.id.status_bar_bg_view;
            View statusBarBgView = rootView.findViewById(id);
            if (statusBarBgView == null) {
                break missingId;
            }

            id = R.id.text_view0;
            TextView textView0 = rootView.findViewById(id);
            if (textView0 == null) {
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

            // Casting the root to ConstraintLayout throws ClassCastException if the layout root is
            // any other type.
            return new ActivityAdjustrgbBinding((ConstraintLayout) rootView, button0, button1, button2, button3,
                    button4, colorView0, colorView1, colorView2, colorView3, deviceImageView, rgbWheelView,
                    statusBarBgView, textView0, textView1, textView2, textView3, textView4, toolbar,
                    toolbarTitleTextView);
        }
        // Converts the numeric id back to its full resource name so the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
