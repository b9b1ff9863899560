/*
 * Binds the item_account_card layout under a LinearLayout root: three ImageViews, three inner
 * LinearLayouts, an XScrollListView and four TextViews. inflate creates the tree and hands it to
 * bind, which looks up those eleven children in a fixed order. bind builds the binding through the
 * private constructor only when all eleven are present. Here layoutContainer is a child found by
 * its ID rather than the root, so the root and layoutContainer are separate views. A missing child
 * ends binding with an exception naming its ID.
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
import com.dalrevex.cash.views.XScrollListView;

/**
 * bind checks each child before calling the constructor, so all eleven public fields are non-null
 * once an instance exists.
 */
public final class ItemAccountCardBinding implements ViewBinding {
    public final ImageView imgAccountCardStatus;
    public final ImageView imgFragmentAccountType;
    public final ImageView imgStatusType;
    public final LinearLayout layoutContainer;
    public final LinearLayout layoutFragmentAccountItem;
    public final LinearLayout layoutFragmentAccountStatus;
    /**
     * Typed as XScrollListView, so the layout must declare that class or a subclass of it at this
     * ID, or bind fails with ClassCastException.
     */
    public final XScrollListView listItemAccountNumberContainer;
    private final LinearLayout rootView;
    public final TextView tvFragmentAccountCardType;
    public final TextView tvFragmentAccountName;
    public final TextView tvFragmentAccountNumber;
    public final TextView tvFragmentAccountStatus;

    /**
     * Private so that only bind, after its checks, can create instances; the constructor copies
     * references and does no further lookup.
     */
    private ItemAccountCardBinding(
            LinearLayout rootView, ImageView imgAccountCardStatus, ImageView imgFragmentAccountType, ImageView imgStatusType, LinearLayout layoutContainer,
            LinearLayout layoutFragmentAccountItem, LinearLayout layoutFragmentAccountStatus, XScrollListView listItemAccountNumberContainer, TextView tvFragmentAccountCardType,
            TextView tvFragmentAccountName, TextView tvFragmentAccountNumber, TextView tvFragmentAccountStatus) {
        this.rootView = rootView;
        this.imgAccountCardStatus = imgAccountCardStatus;
        this.imgFragmentAccountType = imgFragmentAccountType;
        this.imgStatusType = imgStatusType;
        this.layoutContainer = layoutContainer;
        this.layoutFragmentAccountItem = layoutFragmentAccountItem;
        this.layoutFragmentAccountStatus = layoutFragmentAccountStatus;
        this.listItemAccountNumberContainer = listItemAccountNumberContainer;
        this.tvFragmentAccountCardType = tvFragmentAccountCardType;
        this.tvFragmentAccountName = tvFragmentAccountName;
        this.tvFragmentAccountNumber = tvFragmentAccountNumber;
        this.tvFragmentAccountStatus = tvFragmentAccountStatus;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemAccountCardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates with attachToRoot false, then adds the view to viewGroup only when z is true; z
     * true requires a non-null viewGroup.
     */
    public static ItemAccountCardBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_account_card, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Lookup order decides which missing view is reported. With both layout_container and
     * tv_fragment_account_name absent, the chain stops at layout_container, the fourth lookup, so
     * only that ID appears in the message.
     */
    public static ItemAccountCardBinding bind(View view) {
        int i = R.id.img_account_card_status;
        ImageView imgAccountCardStatus = (ImageView) ViewBindings.findChildViewById(view, R.id.img_account_card_status);
        if (imgAccountCardStatus != null) {
            i = R.id.img_fragment_account_type;
            ImageView imgFragmentAccountType = (ImageView) ViewBindings.findChildViewById(view, R.id.img_fragment_account_type);
            if (imgFragmentAccountType != null) {
                i = R.id.img_status_type;
                ImageView imgStatusType = (ImageView) ViewBindings.findChildViewById(view, R.id.img_status_type);
                if (imgStatusType != null) {
                    i = R.id.layout_container;
                    LinearLayout layoutContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_container);
                    if (layoutContainer != null) {
                        i = R.id.layout_fragment_account_item;
                        LinearLayout layoutFragmentAccountItem = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_account_item);
                        if (layoutFragmentAccountItem != null) {
                            i = R.id.layout_fragment_account_status;
                            LinearLayout layoutFragmentAccountStatus = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_fragment_account_status);
                            if (layoutFragmentAccountStatus != null) {
                                i = R.id.list_item_account_number_container;
                                // The cast applies to whatever view carries this ID, so a plain
                                // ListView here throws ClassCastException rather than the
                                // missing-view exception.
                                XScrollListView listItemAccountNumberContainer = (XScrollListView) ViewBindings.findChildViewById(view, R.id.list_item_account_number_container);
                                if (listItemAccountNumberContainer != null) {
                                    i = R.id.tv_fragment_account_card_type;
                                    TextView tvFragmentAccountCardType = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_account_card_type);
                                    if (tvFragmentAccountCardType != null) {
                                        i = R.id.tv_fragment_account_name;
                                        TextView tvFragmentAccountName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_account_name);
                                        if (tvFragmentAccountName != null) {
                                            i = R.id.tv_fragment_account_number;
                                            TextView tvFragmentAccountNumber = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_account_number);
                                            if (tvFragmentAccountNumber != null) {
                                                i = R.id.tv_fragment_account_status;
                                                TextView tvFragmentAccountStatus = (TextView) ViewBindings.findChildViewById(view, R.id.tv_fragment_account_status);
                                                if (tvFragmentAccountStatus != null) {
                                                    // Reached after all eleven lookups succeed; the root
                                                    // is cast to LinearLayout here and kept apart from
                                                    // layoutContainer.
                                                    return new ItemAccountCardBinding((LinearLayout) view, imgAccountCardStatus, imgFragmentAccountType, imgStatusType, layoutContainer, layoutFragmentAccountItem, layoutFragmentAccountStatus, listItemAccountNumberContainer, tvFragmentAccountCardType, tvFragmentAccountName, tvFragmentAccountNumber, tvFragmentAccountStatus);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // i holds the ID of the first lookup that returned null, and getResourceName expands it to
        // the resource's full name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
