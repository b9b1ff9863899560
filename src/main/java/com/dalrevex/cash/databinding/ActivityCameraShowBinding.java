package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.XCRoundRectImageView;

/**
 * A view binding class for the layout activity_camera_show.xml.
 */
public final class ActivityCameraShowBinding implements ViewBinding {

    // The root view of the layout, a ScrollView
    private final ScrollView rootView;

    // The continue button
    public final Button btnContinueSure;

    // The image view for showing the camera image
    public final XCRoundRectImageView imgCameraShow;

    // The text view for showing the first notice
    public final TextView showNotice1;

    // The text view for showing the second notice
    public final TextView showNotice2;

    // The text view for showing the third notice
    public final TextView showNotice3;

    // The text view for showing the fourth notice
    public final TextView showNotice4;

    // The text view for reshooting the camera image
    public final TextView tvReshoot;

    /**
     * Constructor for the ActivityCameraShowBinding class.
     *
     * @param rootView the root view of the layout
     * @param btnContinueSure the continue button
     * @param imgCameraShow the image view for showing the camera image
     * @param showNotice1 the text view for showing the first notice
     * @param showNotice2 the text view for showing the second notice
     * @param showNotice3 the text view for showing the third notice
     * @param showNotice4 the text view for showing the fourth notice
     * @param tvReshoot the text view for reshooting the camera image
     */
    private ActivityCameraShowBinding(ScrollView rootView, Button btnContinueSure,
                            XCRoundRectImageView imgCameraShow, TextView showNotice1,
                            TextView showNotice2, TextView showNotice3, TextView showNotice4,
                            TextView tvReshoot) {
        // All eight views are non-null here because bind() only calls this constructor after every
        // lookup has succeeded.
        this.rootView = rootView;
        this.btnContinueSure = btnContinueSure;
        this.imgCameraShow = imgCameraShow;
        this.showNotice1 = showNotice1;
        this.showNotice2 = showNotice2;
        this.showNotice3 = showNotice3;
        this.showNotice4 = showNotice4;
        this.tvReshoot = tvReshoot;
    }

    /**
     * This is the same view that was passed to bind(), so the cast there requires the layout's
     * root to stay a ScrollView.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCameraShowBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no LayoutParams from a container and is not attached to
        // anything.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCameraShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so the parent only supplies LayoutParams;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_camera_show, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        // bind() runs after attaching, so a missing view throws with the root already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityCameraShowBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        // Lookups run in field order, so when several views are absent only the first one's ID is
        // reported.
        missingId: {
            id = R.id.btn_continue_sure;
            Button btnContinueSure = ViewBindings.findChildViewById(rootView, id);
            if (btnContinueSure == null) {
                break missingId;
            }

            id = R.id.img_camera_show;
            XCRoundRectImageView imgCameraShow = ViewBindings.findChildViewById(rootView, id);
            if (imgCameraShow == null) {
                break missingId;
            }

            id = R.id.show_notice_1;
            TextView showNotice1 = ViewBindings.findChildViewById(rootView, id);
            if (showNotice1 == null) {
                break missingId;
            }

            id = R.id.show_notice_2;
            TextView showNotice2 = ViewBindings.findChildViewById(rootView, id);
            if (showNotice2 == null) {
                break missingId;
            }

            id = R.id.show_notice_3;
            TextView showNotice3 = ViewBindings.findChildViewById(rootView, id);
            if (showNotice3 == null) {
                break missingId;
            }

            id = R.id.show_notice_4;
            TextView showNotice4 = ViewBindings.findChildViewById(rootView, id);
            if (showNotice4 == null) {
                break missingId;
            }

            id = R.id.tv_reshoot;
            TextView tvReshoot = ViewBindings.findChildViewById(rootView, id);
            if (tvReshoot == null) {
                break missingId;
            }

            // The cast runs only after all seven children are found. A root that is not a
            // ScrollView fails with ClassCastException rather than the missing-view message.
            return new ActivityCameraShowBinding((ScrollView) rootView, btnContinueSure,
                    imgCameraShow, showNotice1, showNotice2, showNotice3, showNotice4, tvReshoot);
        }
        // id still holds the ID of the lookup that broke out of the block.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
