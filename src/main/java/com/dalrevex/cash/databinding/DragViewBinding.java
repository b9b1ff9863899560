/*
 * Binds the drag_view tree, rooted at a LinearLayout, to six required children: a FrameLayout, two
 * ImageViews, a SeekBar and two TextViews. inflate builds the tree and passes it to bind. bind
 * checks each ID in order and either builds the binding or throws, naming the first absent ID.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DragViewBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final FrameLayout dragFlContent;

    public final ImageView dragIvBlock;

    public final ImageView dragIvCover;

    /**
     * Typed SeekBar, so bind's assignment throws ClassCastException if drag_sb is declared on a
     * view that is not a SeekBar, instead of taking the missing-view path.
     */
    public final SeekBar dragSb;

    public final TextView dragTvTips2;

    public final TextView tvDragError;

    private DragViewBinding(LinearLayout rootView, FrameLayout dragFlContent,
            ImageView dragIvBlock, ImageView dragIvCover, SeekBar dragSb, TextView dragTvTips2,
            TextView tvDragError) {
        this.rootView = rootView;
        this.dragFlContent = dragFlContent;
        this.dragIvBlock = dragIvBlock;
        this.dragIvCover = dragIvCover;
        this.dragSb = dragSb;
        this.dragTvTips2 = dragTvTips2;
        this.tvDragError = tvDragError;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DragViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DragViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so bind gets the layout root, not parent. A true attachToParent
        // with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(R.layout.drag_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DragViewBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named below.
        int id;
        // Each break skips the return below. With drag_fl_content and drag_iv_block present but
        // drag_iv_cover absent, id is left at R.id.drag_iv_cover and the message names it.
        missingId: {
            id = R.id.drag_fl_content;
            FrameLayout dragFlContent = ViewBindings.findChildViewById(rootView, id);
            if (dragFlContent == null) {
                break missingId;
            }

            id = R.id.drag_iv_block;
            ImageView dragIvBlock = ViewBindings.findChildViewById(rootView, id);
            if (dragIvBlock == null) {
                break missingId;
            }

            id = R.id.drag_iv_cover;
            ImageView dragIvCover = ViewBindings.findChildViewById(rootView, id);
            if (dragIvCover == null) {
                break missingId;
            }

            id = R.id.drag_sb;
            SeekBar dragSb = ViewBindings.findChildViewById(rootView, id);
            if (dragSb == null) {
                break missingId;
            }

            id = R.id.drag_tv_tips2;
            TextView dragTvTips2 = ViewBindings.findChildViewById(rootView, id);
            if (dragTvTips2 == null) {
                break missingId;
            }

            id = R.id.tv_drag_error;
            TextView tvDragError = ViewBindings.findChildViewById(rootView, id);
            if (tvDragError == null) {
                break missingId;
            }

            // Only reached when all six lookups returned a view; the LinearLayout cast throws
            // ClassCastException for a root of another type.
            return new DragViewBinding((LinearLayout) rootView, dragFlContent, dragIvBlock,
                    dragIvCover, dragSb, dragTvTips2, tvDragError);
        }
        // Reads the name of whichever ID id last held, which is the failed one because each
        // assignment comes before its lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
