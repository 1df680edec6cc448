/*
 * Gives typed access to six views of the activity_device_list layout: three nested
 * ConstraintLayout sections, a list view, a loading image and a refresh image button. Either
 * inflate path ends in bind, which fetches each view by id and builds the binding only when all
 * six exist; the first missing one aborts with a NullPointerException carrying its resource name.
 * The fields are public final, so callers read them directly and a binding never changes which
 * views it points to.
 */
package com.zendetra.fancyland.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zendetra.fancyland.R;

public final class ActivityDeviceListBinding implements ViewBinding {

    /**
     * Root layout returned by getRoot; the three ConstraintLayout fields below are sections found
     * by searching under it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout deviceContentView;

    @NonNull
    public final ConstraintLayout hideContentView;

    @NonNull
    public final ListView listView;

    @NonNull
    public final ImageView loadImgView;

    @NonNull
    public final ConstraintLayout refreshContentView;

    /**
     * The field and its id are both spelled refreshImageButtonn, so a rename must change the
     * layout id and this lookup together.
     */
    @NonNull
    public final ImageButton refreshImageButtonn;

    private ActivityDeviceListBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull ConstraintLayout deviceContentView,
                                      @NonNull ConstraintLayout hideContentView, @NonNull ListView listView,
                                      @NonNull ImageView loadImgView,
                                      @NonNull ConstraintLayout refreshContentView,
                                      @NonNull ImageButton refreshImageButtonn) {
        this.rootView = rootView;
        this.deviceContentView = deviceContentView;
        this.hideContentView = hideContentView;
        this.listView = listView;
        this.loadImgView = loadImgView;
        this.refreshContentView = refreshContentView;
        this.refreshImageButtonn = refreshImageButtonn;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // attachToParent is never passed to the inflater; the root is added by hand below, which
        // requires a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.activity_device_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceListBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // A null from any lookup breaks out of this block and bypasses the constructor; id then
        // names the view that was missing.
        missingId:
        {
            // Lookups run in declaration order, so deviceContentView is checked first and is the
            // one reported if several ids are absent.
            id = R.id.deviceContentView;
            ConstraintLayout deviceContentView = rootView.findViewById(id);
            if (deviceContentView == null) {
                break missingId;
            }

            id = R.id.hideContentView;
            ConstraintLayout hideContentView = rootView.findViewById(id);
            if (hideContentView == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.loadImgView;
            ImageView loadImgView = rootView.findViewById(id);
            if (loadImgView == null) {
                break missingId;
            }

            id = R.id.refreshContentView;
            ConstraintLayout refreshContentView = rootView.findViewById(id);
            if (refreshContentView == null) {
                break missingId;
            }

            id = R.id.refreshImageButtonn;
            ImageButton refreshImageButtonn = rootView.findViewById(id);
            if (refreshImageButtonn == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ActivityDeviceListBinding((ConstraintLayout) rootView, deviceContentView, hideContentView,
                    listView, loadImgView, refreshContentView, refreshImageButtonn);
        }
        // The error path reports only the single id held when the block was left, even if later
        // views are also missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
