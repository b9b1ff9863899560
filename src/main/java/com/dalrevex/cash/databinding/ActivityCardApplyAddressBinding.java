/*
 * Binds the activity_card_apply_address layout. The inflate overloads build the view tree, and
 * bind resolves each required child by ID in a fixed order before the private constructor stores
 * them in public final fields. The root ScrollView is held twice, as the private rootView returned
 * by getRoot and as the public scrollApplyAddressParent field, both referring to the same object.
 * Several fields use this app's own view classes, InputItemLayout, TextItemLayout and
 * XScrollListView, so the layout must declare those exact classes at the matching IDs or the typed
 * assignments in bind throw ClassCastException.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;
import com.dalrevex.cash.views.XScrollListView;

/**
 * Holds no state beyond the references set in the constructor, so one instance stays tied to the
 * single view tree it was bound to.
 */
public final class ActivityCardApplyAddressBinding implements ViewBinding {
    /**
     * Same instance as scrollApplyAddressParent; both come from the view passed to bind.
     */
    private final ScrollView rootView;

    public final Button btnCardApplyNext;

    public final EditText etCardApplyMobile;

    public final InputItemLayout itemCardApplyAddress;

    public final InputItemLayout itemCardApplyAddressDoor;

    public final InputItemLayout itemCardApplyCity;

    public final TextItemLayout itemCardApplyCountry;

    public final InputItemLayout itemCardApplyMobile;

    public final InputItemLayout itemCardApplyName;

    public final InputItemLayout itemCardApplyPost;

    public final LinearLayout layoutCardApplyMobileCountry;

    public final RelativeLayout layoutItemAddress;

    public final LinearLayout layoutMobile;

    public final XScrollListView listApplyAddress;

    /**
     * Not looked up by ID in bind: it is the root itself cast to ScrollView, so this field and
     * getRoot() return the same view.
     */
    public final ScrollView scrollApplyAddressParent;

    public final TextView tvCardApplyMobileCountry;

    public final TextView tvCardApplyMobileError;

    public final TextView tvCardApplyMobileHint;

    /**
     * Six parameters share InputItemLayout and three share TextView, so a swapped argument would
     * still compile; the call at the end of bind must pass them in exactly this order.
     */
    private ActivityCardApplyAddressBinding(ScrollView rootView, Button btnCardApplyNext,
                                            EditText etCardApplyMobile, InputItemLayout itemCardApplyAddress,
                                            InputItemLayout itemCardApplyAddressDoor,
                                            InputItemLayout itemCardApplyCity,
                                            TextItemLayout itemCardApplyCountry,
                                            InputItemLayout itemCardApplyMobile,
                                            InputItemLayout itemCardApplyName,
                                            InputItemLayout itemCardApplyPost,
                                            LinearLayout layoutCardApplyMobileCountry,
                                            RelativeLayout layoutItemAddress, LinearLayout layoutMobile,
                                            XScrollListView listApplyAddress,
                                            ScrollView scrollApplyAddressParent,
                                            TextView tvCardApplyMobileCountry,
                                            TextView tvCardApplyMobileError, TextView tvCardApplyMobileHint) {
        this.rootView = rootView;
        this.btnCardApplyNext = btnCardApplyNext;
        this.etCardApplyMobile = etCardApplyMobile;
        this.itemCardApplyAddress = itemCardApplyAddress;
        this.itemCardApplyAddressDoor = itemCardApplyAddressDoor;
        this.itemCardApplyCity = itemCardApplyCity;
        this.itemCardApplyCountry = itemCardApplyCountry;
        this.itemCardApplyMobile = itemCardApplyMobile;
        this.itemCardApplyName = itemCardApplyName;
        this.itemCardApplyPost = itemCardApplyPost;
        this.layoutCardApplyMobileCountry = layoutCardApplyMobileCountry;
        this.layoutItemAddress = layoutItemAddress;
        this.layoutMobile = layoutMobile;
        this.listApplyAddress = listApplyAddress;
        this.scrollApplyAddressParent = scrollApplyAddressParent;
        this.tvCardApplyMobileCountry = tvCardApplyMobileCountry;
        this.tvCardApplyMobileError = tvCardApplyMobileError;
        this.tvCardApplyMobileHint = tvCardApplyMobileHint;
    }

    /**
     * Returns the layout root as a ScrollView; it is the same object stored in
     * scrollApplyAddressParent.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Same as the three-argument overload with no parent and no attachment, so the returned root
     * carries no LayoutParams from any parent.
     */
    @NonNull
    public static ActivityCardApplyAddressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only to build LayoutParams and never attaches the root itself, so
     * it returns the layout root rather than the parent.
     */
    @NonNull
    public static ActivityCardApplyAddressBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_apply_address, parent, false);
        // Manual attachment means parent must be non-null whenever attachToParent is true,
        // otherwise addView is invoked on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the children of an existing view tree. The root must be a ScrollView, because it is
     * cast once for scrollApplyAddressParent and again for the constructor's root argument.
     */
    @NonNull
    public static ActivityCardApplyAddressBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent ID, so when several views are
            // missing only the earliest one in this sequence is named in the exception.
            id = R.id.btn_card_apply_next;
            Button btnCardApplyNext = ViewBindings.findChildViewById(rootView, id);
            if (btnCardApplyNext == null) {
                break missingId;
            }

            id = R.id.et_card_apply_mobile;
            EditText etCardApplyMobile = ViewBindings.findChildViewById(rootView, id);
            if (etCardApplyMobile == null) {
                break missingId;
            }

            id = R.id.item_card_apply_address;
            InputItemLayout itemCardApplyAddress = ViewBindings.findChildViewById(rootView, id);
            if (itemCardApplyAddress == null) {
                break missingId;
            }

            id = R.id.item_card_apply_address_door;
            InputItemLayout itemCardApplyAddressDoor = ViewBindings.findChildViewById(rootView, id);
            if (itemCardApplyAddressDoor == null) {
                break missingId;
            }

            id = R.id.item_card_apply_city;
            InputItemLayout itemCardApplyCity = ViewBindings.findChildViewById(rootView, id);
            if (itemCardApplyCity == null) {
                break missingId;
            }

            // Must be a TextItemLayout while its neighbours are InputItemLayout. The lookup's
            // generic return is an unchecked cast, so a type mismatch in the layout surfaces here
            // as ClassCastException, not as the missing-view exception.
            id = R.id.item_card_apply_country;
            TextItemLayout itemCardApplyCountry = ViewBindings.findChildViewById(rootView, id);
            if (itemCardApplyCountry == null) {
                break missingId;
            }

            id = R.id.item_card_apply_mobile;
            InputItemLayout itemCardApplyMobile = ViewBindings.findChildViewById(rootView, id);
            if (itemCardApplyMobile == null) {
                break missingId;
            }

            id = R.id.item_card_apply_name;
            InputItemLayout itemCardApplyName = ViewBindings.findChildViewById(rootView, id);
            if (itemCardApplyName == null) {
                break missingId;
            }

            id = R.id.item_card_apply_post;
            InputItemLayout itemCardApplyPost = ViewBindings.findChildViewById(rootView, id);
            if (itemCardApplyPost == null) {
                break missingId;
            }

            id = R.id.layout_card_apply_mobile_country;
            LinearLayout layoutCardApplyMobileCountry = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardApplyMobileCountry == null) {
                break missingId;
            }

            id = R.id.layout_item_address;
            RelativeLayout layoutItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutItemAddress == null) {
                break missingId;
            }

            id = R.id.layout_mobile;
            LinearLayout layoutMobile = ViewBindings.findChildViewById(rootView, id);
            if (layoutMobile == null) {
                break missingId;
            }

            id = R.id.list_apply_address;
            XScrollListView listApplyAddress = ViewBindings.findChildViewById(rootView, id);
            if (listApplyAddress == null) {
                break missingId;
            }

            // Taken from the root directly rather than searched for, and placed between lookups;
            // if the root is not a ScrollView this cast throws before the last three IDs are
            // checked.
            ScrollView scrollApplyAddressParent = (ScrollView) rootView;

            id = R.id.tv_card_apply_mobile_country;
            TextView tvCardApplyMobileCountry = ViewBindings.findChildViewById(rootView, id);
            if (tvCardApplyMobileCountry == null) {
                break missingId;
            }

            id = R.id.tv_card_apply_mobile_error;
            TextView tvCardApplyMobileError = ViewBindings.findChildViewById(rootView, id);
            if (tvCardApplyMobileError == null) {
                break missingId;
            }

            id = R.id.tv_card_apply_mobile_hint;
            TextView tvCardApplyMobileHint = ViewBindings.findChildViewById(rootView, id);
            if (tvCardApplyMobileHint == null) {
                break missingId;
            }

            // Reached only after every lookup succeeds; rootView is passed both as the root
            // argument and, through scrollApplyAddressParent, as a separate field.
            return new ActivityCardApplyAddressBinding((ScrollView) rootView, btnCardApplyNext,
                    etCardApplyMobile, itemCardApplyAddress, itemCardApplyAddressDoor,
                    itemCardApplyCity, itemCardApplyCountry, itemCardApplyMobile, itemCardApplyName,
                    itemCardApplyPost, layoutCardApplyMobileCountry, layoutItemAddress, layoutMobile,
                    listApplyAddress, scrollApplyAddressParent, tvCardApplyMobileCountry,
                    tvCardApplyMobileError, tvCardApplyMobileHint);
        }
        // Example: if only tv_card_apply_mobile_hint is missing, every earlier lookup passes and
        // id ends as R.id.tv_card_apply_mobile_hint. The thrown message then ends with that ID's
        // resource name, in the form package:id/tv_card_apply_mobile_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
