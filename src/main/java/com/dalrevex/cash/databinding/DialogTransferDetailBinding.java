/*
 * Binds an inflated dialog_transfer_detail view tree, whose root must be a LinearLayout, to typed
 * final fields for its twenty-three required child views. Both inflate overloads build the tree
 * and pass its root to bind. bind looks the children up by ID in field order and stops at the
 * first absent one. Only when all are found does it call the private constructor, so each view
 * field of a returned binding is non-null. Code that already holds the tree can call bind
 * directly, and getRoot hands back the same LinearLayout that bind cast and stored.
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

public final class DialogTransferDetailBinding implements ViewBinding {

    /**
     * Top of the bound tree, set only through the constructor from bind's cast of its argument;
     * getRoot is its only reader.
     */
    private final LinearLayout rootView;

    /**
     * Each public view field holds what bind found for the ID with the matching snake_case name.
     * The fields are set once and are final, so a binding keeps pointing at those exact views for
     * as long as it lives.
     */
    public final Button btnDetailCancel;

    public final Button btnDetailSure;

    /**
     * The three layout fields are typed LinearLayout, so if the layout gave one of those IDs to a
     * view of another class, the assignment in bind would fail with ClassCastException rather than
     * break out to the missing-view message.
     */
    public final LinearLayout layoutAccount;

    public final LinearLayout layoutAddress;

    public final LinearLayout layoutBank;

    public final TextView tvDetailAccount;

    public final TextView tvDetailAddress;

    public final TextView tvDetailAmount;

    public final TextView tvDetailBank;

    public final TextView tvDetailFee;

    public final TextView tvDetailName;

    public final TextView tvDetailReceiveAmount;

    public final TextView tvDetailTitle;

    public final TextView tvDetailTotalAmount;

    public final TextView tvTransferDetailDate;

    public final TextView withdrawAccount;

    public final TextView withdrawAddress;

    public final TextView withdrawAmount;

    public final TextView withdrawBank;

    public final TextView withdrawFee;

    public final TextView withdrawPayee;

    public final TextView withdrawReceived;

    public final TextView withdrawTotal;

    /**
     * Private, so bindings come only from bind after its null checks. Most parameters share the
     * TextView type, so a reordered argument list would still compile while wiring text into the
     * wrong fields.
     */
    private DialogTransferDetailBinding(LinearLayout rootView,
            Button btnDetailCancel, Button btnDetailSure, LinearLayout layoutAccount,
            LinearLayout layoutAddress, LinearLayout layoutBank, TextView tvDetailAccount,
            TextView tvDetailAddress, TextView tvDetailAmount, TextView tvDetailBank,
            TextView tvDetailFee, TextView tvDetailName, TextView tvDetailReceiveAmount,
            TextView tvDetailTitle, TextView tvDetailTotalAmount, TextView tvTransferDetailDate,
            TextView withdrawAccount, TextView withdrawAddress, TextView withdrawAmount,
            TextView withdrawBank, TextView withdrawFee, TextView withdrawPayee,
            TextView withdrawReceived, TextView withdrawTotal) {
        this.rootView = rootView;
        this.btnDetailCancel = btnDetailCancel;
        this.btnDetailSure = btnDetailSure;
        this.layoutAccount = layoutAccount;
        this.layoutAddress = layoutAddress;
        this.layoutBank = layoutBank;
        this.tvDetailAccount = tvDetailAccount;
        this.tvDetailAddress = tvDetailAddress;
        this.tvDetailAmount = tvDetailAmount;
        this.tvDetailBank = tvDetailBank;
        this.tvDetailFee = tvDetailFee;
        this.tvDetailName = tvDetailName;
        this.tvDetailReceiveAmount = tvDetailReceiveAmount;
        this.tvDetailTitle = tvDetailTitle;
        this.tvDetailTotalAmount = tvDetailTotalAmount;
        this.tvTransferDetailDate = tvTransferDetailDate;
        this.withdrawAccount = withdrawAccount;
        this.withdrawAddress = withdrawAddress;
        this.withdrawAmount = withdrawAmount;
        this.withdrawBank = withdrawBank;
        this.withdrawFee = withdrawFee;
        this.withdrawPayee = withdrawPayee;
        this.withdrawReceived = withdrawReceived;
        this.withdrawTotal = withdrawTotal;
    }

    /**
     * Overrides ViewBinding's View-typed getter with a LinearLayout return, so callers can use
     * LinearLayout methods on the root without casting.
     */
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false). With no parent the inflater has no container to
     * build layout params from, so the root's layout_ attributes take effect only once it is added
     * somewhere.
     */
    public static DialogTransferDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogTransferDetailBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when attaching. With true, the inflater would return parent
        // rather than the layout's root, and bind would search and cast the wrong view. The parent
        // still supplies layout params here.
        View root = inflater.inflate(R.layout.dialog_transfer_detail, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after inflation
        // has already happened.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so if a child ID is absent the exception is thrown while the
        // root already sits inside parent.
        return bind(root);
    }

    /**
     * Works on any tree built from this layout without inflating again; rootView must be that
     * tree's top view, since the final cast requires a LinearLayout. Example: if layout_bank is
     * absent, the first four lookups succeed and the fifth sets id to R.id.layout_bank, finds null
     * and breaks. The error then names layout_bank, and no later ID is checked even if it is also
     * missing.
     */
    public static DialogTransferDetailBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named below.
        int id;
        // Labelled block: every break skips the return and lands on the error code after the
        // block, which therefore runs only when a lookup returned null.
        missingId: {
            // Assigning id before each lookup is what makes the message accurate; putting one
            // after its lookup would report the previous view's ID instead.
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

            id = R.id.layout_account;
            LinearLayout layoutAccount = ViewBindings.findChildViewById(rootView, id);
            if (layoutAccount == null) {
                break missingId;
            }

            id = R.id.layout_address;
            LinearLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutAddress == null) {
                break missingId;
            }

            id = R.id.layout_bank;
            LinearLayout layoutBank = ViewBindings.findChildViewById(rootView, id);
            if (layoutBank == null) {
                break missingId;
            }

            id = R.id.tv_detail_account;
            TextView tvDetailAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAccount == null) {
                break missingId;
            }

            id = R.id.tv_detail_address;
            TextView tvDetailAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAddress == null) {
                break missingId;
            }

            id = R.id.tv_detail_amount;
            TextView tvDetailAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailAmount == null) {
                break missingId;
            }

            id = R.id.tv_detail_bank;
            TextView tvDetailBank = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailBank == null) {
                break missingId;
            }

            id = R.id.tv_detail_fee;
            TextView tvDetailFee = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailFee == null) {
                break missingId;
            }

            id = R.id.tv_detail_name;
            TextView tvDetailName = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailName == null) {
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

            id = R.id.tv_detail_total_amount;
            TextView tvDetailTotalAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDetailTotalAmount == null) {
                break missingId;
            }

            id = R.id.tv_transfer_detail_date;
            TextView tvTransferDetailDate = ViewBindings.findChildViewById(rootView, id);
            if (tvTransferDetailDate == null) {
                break missingId;
            }

            id = R.id.withdraw_account;
            TextView withdrawAccount = ViewBindings.findChildViewById(rootView, id);
            if (withdrawAccount == null) {
                break missingId;
            }

            id = R.id.withdraw_address;
            TextView withdrawAddress = ViewBindings.findChildViewById(rootView, id);
            if (withdrawAddress == null) {
                break missingId;
            }

            id = R.id.withdraw_amount;
            TextView withdrawAmount = ViewBindings.findChildViewById(rootView, id);
            if (withdrawAmount == null) {
                break missingId;
            }

            id = R.id.withdraw_bank;
            TextView withdrawBank = ViewBindings.findChildViewById(rootView, id);
            if (withdrawBank == null) {
                break missingId;
            }

            id = R.id.withdraw_fee;
            TextView withdrawFee = ViewBindings.findChildViewById(rootView, id);
            if (withdrawFee == null) {
                break missingId;
            }

            id = R.id.withdraw_payee;
            TextView withdrawPayee = ViewBindings.findChildViewById(rootView, id);
            if (withdrawPayee == null) {
                break missingId;
            }

            id = R.id.withdraw_received;
            TextView withdrawReceived = ViewBindings.findChildViewById(rootView, id);
            if (withdrawReceived == null) {
                break missingId;
            }

            id = R.id.withdraw_total;
            TextView withdrawTotal = ViewBindings.findChildViewById(rootView, id);
            if (withdrawTotal == null) {
                break missingId;
            }

            // Reached only when all twenty-three lookups found a view. The cast throws
            // ClassCastException if the layout's root is not a LinearLayout, and no earlier check
            // catches that.
            return new DialogTransferDetailBinding((LinearLayout) rootView, btnDetailCancel,
                    btnDetailSure, layoutAccount, layoutAddress, layoutBank, tvDetailAccount,
                    tvDetailAddress, tvDetailAmount, tvDetailBank, tvDetailFee, tvDetailName,
                    tvDetailReceiveAmount, tvDetailTitle, tvDetailTotalAmount, tvTransferDetailDate,
                    withdrawAccount, withdrawAddress, withdrawAmount, withdrawBank, withdrawFee,
                    withdrawPayee, withdrawReceived, withdrawTotal);
        }
        // id still holds the lookup that failed, so the message names it, e.g. "Missing required
        // view with ID: com.dalrevex.cash:id/withdraw_total".
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers of bind and inflate need no throws clause; none of
        // the methods here catches it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
