/*
 * Binds an inflated dialog_update_select tree, rooted at a LinearLayout, to six required child
 * views: two LinearLayouts and four TextViews. inflate creates the tree and passes its root to
 * bind. bind checks each ID in declaration order, then either builds the binding through the
 * private constructor or throws, naming the first ID it could not find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogUpdateSelectBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final LinearLayout layoutCamera;

    public final LinearLayout layoutFile;

    public final TextView tvUpdateAlbum;

    public final TextView tvUpdateCamera;

    public final TextView tvUpdateCancel;

    public final TextView tvUpdateFile;

    private DialogUpdateSelectBinding(LinearLayout rootView, LinearLayout layoutCamera,
            LinearLayout layoutFile, TextView tvUpdateAlbum, TextView tvUpdateCamera,
            TextView tvUpdateCancel, TextView tvUpdateFile) {
        this.rootView = rootView;
        this.layoutCamera = layoutCamera;
        this.layoutFile = layoutFile;
        this.tvUpdateAlbum = tvUpdateAlbum;
        this.tvUpdateCamera = tvUpdateCamera;
        this.tvUpdateCancel = tvUpdateCancel;
        this.tvUpdateFile = tvUpdateFile;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root is left detached and its layout_ attributes wait
     * until it is added to a container.
     */
    public static DialogUpdateSelectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogUpdateSelectBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflates unattached and adds the root separately, so bind receives the layout's own
        // root. A true flag with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_update_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogUpdateSelectBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named below.
        int id;
        // A break leaves the block past the return, and id then still names the lookup that
        // failed. With layout_camera and layout_file present but tv_update_album absent, id is
        // R.id.tv_update_album when the break fires, and the remaining three views are not
        // checked.
        missingId: {
            id = R.id.layout_camera;
            LinearLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
            if (layoutCamera == null) {
                break missingId;
            }

            id = R.id.layout_file;
            LinearLayout layoutFile = ViewBindings.findChildViewById(rootView, id);
            if (layoutFile == null) {
                break missingId;
            }

            id = R.id.tv_update_album;
            TextView tvUpdateAlbum = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateAlbum == null) {
                break missingId;
            }

            id = R.id.tv_update_camera;
            TextView tvUpdateCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateCamera == null) {
                break missingId;
            }

            id = R.id.tv_update_cancel;
            TextView tvUpdateCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateCancel == null) {
                break missingId;
            }

            id = R.id.tv_update_file;
            TextView tvUpdateFile = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateFile == null) {
                break missingId;
            }

            // Only reached with all six views non-null; casting rootView to LinearLayout throws
            // ClassCastException if the layout's root has another type.
            return new DialogUpdateSelectBinding((LinearLayout) rootView, layoutCamera, layoutFile,
                    tvUpdateAlbum, tvUpdateCamera, tvUpdateCancel, tvUpdateFile);
        }
        // Resource names have the form package:type/entry, e.g. com.dalrevex.cash:id/tv_update_file.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
