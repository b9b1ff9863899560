/*
 * Binds the dialog_withdraw_detail tree, rooted at a LinearLayout, to ten required child views:
 * two Buttons and eight TextViews. inflate creates the tree and passes its root to bind. bind
 * looks the IDs up one by one and breaks out at the first absent one to throw an exception naming
 * it; otherwise it calls the private constructor with every view found. Four of its IDs
 * (btn_detail_cancel, btn_detail_sure, tv_detail_receive_amount and tv_detail_title) are also
 * looked up by DialogTransferDetailBinding. Each bind searches only under the root it is given, so
 * the two bindings do not reach into each other's trees.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class DialogWithdrawDetailBinding implements ViewBinding {

    /**
     * Kept private and returned by getRoot; the constructor receives it already cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Public final view fields are assigned once in the constructor from bind's non-null lookups,
     * so a binding stays tied to the views of one inflated tree.
     */
    public final Button btnDetailCancel;

    public final Button btnDetailSure;

    public final TextView tvActivityWithdrawDetailAccount;

    public final TextView tvActivityWithdrawDetailAmount;

    public final TextView tvActivityWithdrawDetailBank;

    public final TextView tvActivityWithdrawDetailFee;

    public final TextView tvActivityWithdrawDetailName;

    public final TextView tvActivityWithdrawDetailTotalAmount;

    public final TextView tvDetailReceiveAmount;

    public final TextView tvDetailTitle;

    /**
     * Private, so only bind creates instances. With eight adjacent TextView parameters, a
     * misordered call would compile and silently swap fields.
     */
    private DialogWithdrawDetailBinding(LinearLayout rootView, Button btnDetailCancel,
            Button btnDetailSure, TextView tvActivityWithdrawDetailAccount,
            TextView tvActivityWithdrawDetailAmount, TextView tvActivityWithdrawDetailBank,
            TextView tvActivityWithdrawDetailFee, TextView tvActivityWithdrawDetailName,
            TextView tvActivityWithdrawDetailTotalAmount, TextView tvDetailReceiveAmount,
            TextView tvDetailTitle) {
        this.rootView = rootView;
        this.btnDetailCancel = btnDetailCancel;
        this.btnDetailSure = btnDetailSure;
        this.tvActivityWithdrawDetailAccount = tvActivityWithdrawDetailAccount;
        this.tvActivityWithdrawDetailAmount = tvActivityWithdrawDetailAmount;
        this.tvActivityWithdrawDetailBank = tvActivityWithdrawDetailBank;
        this.tvActivityWithdrawDetailFee = tvActivityWithdrawDetailFee;
        this.tvActivityWithdrawDetailName = tvActivityWithdrawDetailName;
        this.tvActivityWithdrawDetailTotalAmount = tvActivityWithdrawDetailTotalAmount;
        this.tvDetailReceiveAmount = tvDetailReceiveAmount;
        this.tvDetailTitle = tvDetailTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, leaving the root detached and its layout_
     * attributes unapplied until it joins a container.
     */
    public static DialogWithdrawDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogWithdrawDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind must cast;
        // with true the inflater would return parent instead. A true flag with a null parent fails
        // at addView with NullPointerException.
        View root = inflater.inflate(R.layout.dialog_withdraw_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Example: if only tv_activity_withdraw_detail_fee is absent, five lookups succeed and the
     * sixth leaves id at R.id.tv_activity_withdraw_detail_fee and breaks. The thrown message then
     * names that ID.
     */
    public static DialogWithdrawDetailBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named below.
        int id;
        missingId: {
            id = R.id.btn_detail_cancel;
            Button btnDetailCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailCancel == null) {
                break missingId;
            }

            id = R.id.btn_detail_sure;
            Button btnDetailSure = ViewBindings.findChildViewById(rootView, id);
            if (btnDetailSure == null) {
                break missingId;
            }

            id = R.id.tv_activity_withdraw_detail_account;
            TextView tvActivityWithdrawDetailAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityWithdrawDetailAccount == null) {
                break missingId;
            }

            id = R.id.tv_activity_withdraw_detail_amount;
            TextView tvActivityWithdrawDetailAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityWithdrawDetailAmount == null) {
                break missingId;
            }

            id = R.id.tv_activity_withdraw_detail_bank;
            TextView tvActivityWithdrawDetailBank = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityWithdrawDetailBank == null) {
                break missingId;
            }

            id = R.id.tv_activity_withdraw_detail_fee;
            TextView tvActivityWithdrawDetailFee = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityWithdrawDetailFee == null) {
                break missingId;
            }

            id = R.id.tv_activity_withdraw_detail_name;
            TextView tvActivityWithdrawDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityWithdrawDetailName == null) {
                break missingId;
            }

            id = R.id.tv_activity_withdraw_detail_total_amount;
            TextView tvActivityWithdrawDetailTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityWithdrawDetailTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_detail_receive_amount;
            TextView tvDetailReceiveAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailReceiveAmount == null) {
                break missingId;
            }

            id = R.id.tv_detail_title;
            TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTitle == null) {
                break missingId;
            }

            // Reached only when all ten lookups found a view; a root that is not a LinearLayout
            // fails here with ClassCastException.
            return new DialogWithdrawDetailBinding((LinearLayout) rootView, btnDetailCancel,
                    btnDetailSure, tvActivityWithdrawDetailAccount, tvActivityWithdrawDetailAmount,
                    tvActivityWithdrawDetailBank, tvActivityWithdrawDetailFee,
                    tvActivityWithdrawDetailName, tvActivityWithdrawDetailTotalAmount,
                    tvDetailReceiveAmount, tvDetailTitle);
        }
        // Resource names have the form package:type/entry, e.g. com.dalrevex.cash:id/tv_detail_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
