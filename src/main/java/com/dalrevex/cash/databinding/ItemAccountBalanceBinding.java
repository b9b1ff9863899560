/*
 * Binds the item_account_balance layout, whose LinearLayout root also serves as the container
 * field. bind finds an ImageView, an inner LinearLayout and three TextViews below the root, and
 * takes the container from the root itself. It passes the root twice to the private constructor,
 * so getRoot and layoutItemAccountBalanceContainer return the same object. Any missing child ends
 * binding with an exception that names it.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ItemAccountBalanceBinding implements ViewBinding {
    public final ImageView imgItemAccountBalanceType;
    public final LinearLayout layoutItemAccountBalanceBalance;
    public final LinearLayout layoutItemAccountBalanceContainer;
    /**
     * Same object as layoutItemAccountBalanceContainer; bind sets both from the one root view.
     */
    private final LinearLayout rootView;
    public final TextView tvItemAccountBalanceBalance;
    public final TextView tvItemAccountBalanceFreeze;
    public final TextView tvItemAccountBalanceType;

    private ItemAccountBalanceBinding(
            LinearLayout rootView, ImageView imgItemAccountBalanceType, LinearLayout layoutItemAccountBalanceBalance, LinearLayout layoutItemAccountBalanceContainer, TextView tvItemAccountBalanceBalance,
            TextView tvItemAccountBalanceFreeze, TextView tvItemAccountBalanceType) {
        this.rootView = rootView;
        this.imgItemAccountBalanceType = imgItemAccountBalanceType;
        this.layoutItemAccountBalanceBalance = layoutItemAccountBalanceBalance;
        this.layoutItemAccountBalanceContainer = layoutItemAccountBalanceContainer;
        this.tvItemAccountBalanceBalance = tvItemAccountBalanceBalance;
        this.tvItemAccountBalanceFreeze = tvItemAccountBalanceFreeze;
        this.tvItemAccountBalanceType = tvItemAccountBalanceType;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAccountBalanceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is always false. When z is true the row is added to viewGroup afterwards, which
     * needs a non-null viewGroup.
     */
    public static ItemAccountBalanceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_account_balance, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * i tracks the ID of the lookup in progress so the exception reports the first missing child.
     * The container step does no lookup and leaves i unchanged, because the root needs no search.
     */
    public static ItemAccountBalanceBinding bind(View view) {
        int i = R.id.img_item_account_balance_type;
        ImageView imgItemAccountBalanceType = (ImageView) ViewBindings.findChildViewById(view, R.id.img_item_account_balance_type);
        if (imgItemAccountBalanceType != null) {
            i = R.id.layout_item_account_balance_balance;
            LinearLayout layoutItemAccountBalanceBalance = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_item_account_balance_balance);
            if (layoutItemAccountBalanceBalance != null) {
                // the root view itself is the container layout
                LinearLayout layoutItemAccountBalanceContainer = (LinearLayout) view;
                // A root that is not a LinearLayout has already thrown ClassCastException in the
                // cast above, so from here on only a missing TextView can stop binding.
                i = R.id.tv_item_account_balance_balance;
                TextView tvItemAccountBalanceBalance = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_account_balance_balance);
                if (tvItemAccountBalanceBalance != null) {
                    i = R.id.tv_item_account_balance_freeze;
                    TextView tvItemAccountBalanceFreeze = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_account_balance_freeze);
                    if (tvItemAccountBalanceFreeze != null) {
                        i = R.id.tv_item_account_balance_type;
                        TextView tvItemAccountBalanceType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_item_account_balance_type);
                        if (tvItemAccountBalanceType != null) {
                            // The root is passed both as rootView and as the container argument,
                            // which keeps those two fields identical.
                            return new ItemAccountBalanceBinding(layoutItemAccountBalanceContainer, imgItemAccountBalanceType, layoutItemAccountBalanceBalance, layoutItemAccountBalanceContainer, tvItemAccountBalanceBalance, tvItemAccountBalanceFreeze, tvItemAccountBalanceType);
                        }
                    }
                }
            }
        }
        // If tv_item_account_balance_freeze is the first view missing, i was set to its ID just
        // before the failed lookup, and getResourceName turns that ID into the name shown in the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
