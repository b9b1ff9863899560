/*
 * Holds typed references to the root ScrollView and the seventeen child views of the
 * activity_card_add_pay layout, so callers reach each view through a field instead of repeated ID
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind resolves
 * every child by ID in a fixed order and only then calls the private constructor, so an instance
 * never exists with a null field. A layout lacking any of these IDs makes bind throw before an
 * instance is created, naming the first ID it failed to find.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * Instances come only from bind, since the constructor is private, and the binding keeps no state
 * beyond the view references set there.
 */
public final class ActivityCardAddPayBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot; it is the same object that was passed to bind,
     * narrowed to ScrollView.
     */
    private final ScrollView rootView;

    public final Button btnActivityMastercardApplyPaySure;

    public final TextView cardBalance;

    public final TextView cardBalanceUsdc;

    public final TextView cardBalanceUsdt;

    public final TextView cardFee;

    public final TextView cardHolder;

    public final TextView cardShipping;

    public final TextView cardType;

    public final LinearLayout layoutCardAddPayPostFee;

    public final TextView tvActivityMastercardApplyPayCardFee;

    public final TextView tvActivityMastercardApplyPayName;

    public final TextView tvCardAddPayBalance;

    public final TextView tvCardAddPayPostFee;

    public final TextView tvCardAddPayPostFeeLine;

    public final TextView tvCardAddPayUsdcBalance;

    public final TextView tvCardAddPayUsdtBalance;

    public final TextView tvCardApplyPayType;

    /**
     * Only stores its arguments, all of which bind has already checked for null. Fifteen
     * parameters share the TextView type, so a swapped argument would still compile; the call at
     * the end of bind must list them in exactly this order.
     */
    private ActivityCardAddPayBinding(ScrollView rootView,
                                      Button btnActivityMastercardApplyPaySure, TextView cardBalance,
                                      TextView cardBalanceUsdc, TextView cardBalanceUsdt, TextView cardFee,
                                      TextView cardHolder, TextView cardShipping, TextView cardType,
                                      LinearLayout layoutCardAddPayPostFee,
                                      TextView tvActivityMastercardApplyPayCardFee,
                                      TextView tvActivityMastercardApplyPayName, TextView tvCardAddPayBalance,
                                      TextView tvCardAddPayPostFee, TextView tvCardAddPayPostFeeLine,
                                      TextView tvCardAddPayUsdcBalance, TextView tvCardAddPayUsdtBalance,
                                      TextView tvCardApplyPayType) {
        this.rootView = rootView;
        this.btnActivityMastercardApplyPaySure = btnActivityMastercardApplyPaySure;
        this.cardBalance = cardBalance;
        this.cardBalanceUsdc = cardBalanceUsdc;
        this.cardBalanceUsdt = cardBalanceUsdt;
        this.cardFee = cardFee;
        this.cardHolder = cardHolder;
        this.cardShipping = cardShipping;
        this.cardType = cardType;
        this.layoutCardAddPayPostFee = layoutCardAddPayPostFee;
        this.tvActivityMastercardApplyPayCardFee = tvActivityMastercardApplyPayCardFee;
        this.tvActivityMastercardApplyPayName = tvActivityMastercardApplyPayName;
        this.tvCardAddPayBalance = tvCardAddPayBalance;
        this.tvCardAddPayPostFee = tvCardAddPayPostFee;
        this.tvCardAddPayPostFeeLine = tvCardAddPayPostFeeLine;
        this.tvCardAddPayUsdcBalance = tvCardAddPayUsdcBalance;
        this.tvCardAddPayUsdtBalance = tvCardAddPayUsdtBalance;
        this.tvCardApplyPayType = tvCardApplyPayType;
    }

    /**
     * Returns the ScrollView given to bind, typed so callers need no cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no LayoutParams from a parent
     * and the caller must attach it.
     */
    @NonNull
    public static ActivityCardAddPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets parent only so it can build LayoutParams for the root. Attaching is always
     * false there, which makes it return the layout root rather than the parent.
     */
    @NonNull
    public static ActivityCardAddPayBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_card_add_pay, parent, false);
        // Attaching is done by hand here, so when attachToParent is true parent must be non-null
        // or addView is invoked on null and throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree that already contains these IDs, not only one made by inflate; each
     * lookup searches below rootView through ViewBindings.findChildViewById.
     */
    @NonNull
    public static ActivityCardAddPayBinding bind(@NonNull View rootView) {
        // Any missing view breaks out of the block so its ID can be reported.
        int id;
        missingId: {
            // Lookups run in this order and stop at the first absent ID, so when several views are
            // missing only the earliest one in this sequence is reported.
            id = R.id.btn_activity_mastercard_apply_pay_sure;
            Button btnActivityMastercardApplyPaySure = ViewBindings.findChildViewById(rootView, id);
            if (btnActivityMastercardApplyPaySure == null) {
                break missingId;
            }

            id = R.id.card_balance;
            TextView cardBalance = ViewBindings.findChildViewById(rootView, id);
            if (cardBalance == null) {
                break missingId;
            }

            id = R.id.card_balance_usdc;
            TextView cardBalanceUsdc = ViewBindings.findChildViewById(rootView, id);
            if (cardBalanceUsdc == null) {
                break missingId;
            }

            id = R.id.card_balance_usdt;
            TextView cardBalanceUsdt = ViewBindings.findChildViewById(rootView, id);
            if (cardBalanceUsdt == null) {
                break missingId;
            }

            id = R.id.card_fee;
            TextView cardFee = ViewBindings.findChildViewById(rootView, id);
            if (cardFee == null) {
                break missingId;
            }

            id = R.id.card_holder;
            TextView cardHolder = ViewBindings.findChildViewById(rootView, id);
            if (cardHolder == null) {
                break missingId;
            }

            id = R.id.card_shipping;
            TextView cardShipping = ViewBindings.findChildViewById(rootView, id);
            if (cardShipping == null) {
                break missingId;
            }

            id = R.id.card_type;
            TextView cardType = ViewBindings.findChildViewById(rootView, id);
            if (cardType == null) {
                break missingId;
            }

            id = R.id.layout_card_add_pay_post_fee;
            LinearLayout layoutCardAddPayPostFee = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardAddPayPostFee == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_apply_pay_card_fee;
            TextView tvActivityMastercardApplyPayCardFee = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardApplyPayCardFee == null) {
                break missingId;
            }

            id = R.id.tv_activity_mastercard_apply_pay_name;
            TextView tvActivityMastercardApplyPayName = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityMastercardApplyPayName == null) {
                break missingId;
            }

            id = R.id.tv_card_add_pay_balance;
            TextView tvCardAddPayBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAddPayBalance == null) {
                break missingId;
            }

            id = R.id.tv_card_add_pay_post_fee;
            TextView tvCardAddPayPostFee = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAddPayPostFee == null) {
                break missingId;
            }

            id = R.id.tv_card_add_pay_post_fee_line;
            TextView tvCardAddPayPostFeeLine = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAddPayPostFeeLine == null) {
                break missingId;
            }

            id = R.id.tv_card_add_pay_usdc_balance;
            TextView tvCardAddPayUsdcBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAddPayUsdcBalance == null) {
                break missingId;
            }

            id = R.id.tv_card_add_pay_usdt_balance;
            TextView tvCardAddPayUsdtBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardAddPayUsdtBalance == null) {
                break missingId;
            }

            id = R.id.tv_card_apply_pay_type;
            TextView tvCardApplyPayType = ViewBindings.findChildViewById(rootView, id);
            if (tvCardApplyPayType == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups succeed; the cast throws ClassCastException
            // if the root view is not a ScrollView.
            return new ActivityCardAddPayBinding((ScrollView) rootView,
                    btnActivityMastercardApplyPaySure, cardBalance, cardBalanceUsdc, cardBalanceUsdt,
                    cardFee, cardHolder, cardShipping, cardType, layoutCardAddPayPostFee,
                    tvActivityMastercardApplyPayCardFee, tvActivityMastercardApplyPayName,
                    tvCardAddPayBalance, tvCardAddPayPostFee, tvCardAddPayPostFeeLine,
                    tvCardAddPayUsdcBalance, tvCardAddPayUsdtBalance, tvCardApplyPayType);
        }
        // Worked case: if card_fee is absent, the first four lookups succeed and the fifth breaks
        // out with id still equal to R.id.card_fee. The message then ends with that ID's full
        // resource name, in the form package:id/card_fee.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
