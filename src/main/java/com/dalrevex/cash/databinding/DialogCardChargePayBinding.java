/*
 * Binds twenty-four child views of the dialog_card_charge_pay layout to final fields of one object
 * whose root is a LinearLayout. Callers use either inflate overload, which builds the tree and
 * passes its root to bind; bind can also be called directly on a tree inflated elsewhere. bind
 * looks up every child in a fixed order and builds the object only once all of them are found. The
 * first absent id aborts the lookup with a NullPointerException that names it. The fields form
 * groups of ImageViews, LinearLayouts and TextViews that share suffixes such as Iban, Usdc, Usdt
 * and Wallet, but nothing here links the groups beyond storing them.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * Final with a private constructor, so bind is the only way to obtain an instance; as a
 * ViewBinding it can be handed to code that needs only getRoot.
 */
public final class DialogCardChargePayBinding implements ViewBinding {
    /**
     * Stored after a cast in bind, so the layout's top element must be a LinearLayout, or bind
     * throws ClassCastException before any instance exists.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Six ImageViews with a cb prefix, one per suffix; bind requires all six, in the order they
     * are declared here.
     */
    @NonNull
    public final ImageView cbCardChargePayIban;

    @NonNull
    public final ImageView cbCardChargePayUsdc;

    @NonNull
    public final ImageView cbCardChargePayUsdcAddress;

    @NonNull
    public final ImageView cbCardChargePayUsdt;

    @NonNull
    public final ImageView cbCardChargePayUsdtAddress;

    @NonNull
    public final ImageView cbCardChargePayWallet;

    /**
     * The only ImageView outside the cb group; bind treats it as required like the others.
     */
    @NonNull
    public final ImageView imgDialogMastercardChargePayClose;

    /**
     * Six LinearLayouts with the same six suffixes as the cb ImageViews; each must exist in the
     * layout as a LinearLayout.
     */
    @NonNull
    public final LinearLayout layoutCardChargePayIban;

    @NonNull
    public final LinearLayout layoutCardChargePayUsdc;

    @NonNull
    public final LinearLayout layoutCardChargePayUsdcAddress;

    @NonNull
    public final LinearLayout layoutCardChargePayUsdt;

    @NonNull
    public final LinearLayout layoutCardChargePayUsdtAddress;

    @NonNull
    public final LinearLayout layoutCardChargePayWallet;

    /**
     * Five TextViews with a pay prefix, followed by six with a tv prefix; bind requires all
     * eleven.
     */
    @NonNull
    public final TextView payAccount;

    @NonNull
    public final TextView payAddress;

    @NonNull
    public final TextView payUsdc;

    @NonNull
    public final TextView payUsdcAddress;

    @NonNull
    public final TextView payUsdt;

    @NonNull
    public final TextView tvCardChargePayAccountName;

    @NonNull
    public final TextView tvCardChargePayAccountNumber;

    @NonNull
    public final TextView tvCardChargePayUsdc;

    @NonNull
    public final TextView tvCardChargePayUsdt;

    @NonNull
    public final TextView tvCardChargePayWalletBalance;

    @NonNull
    public final TextView tvDialogMastercardChargePayTitle;

    /**
     * Takes the root plus twenty-four views in declaration order: seven ImageViews, then six
     * LinearLayouts, then eleven TextViews. Because each run shares a type, a reordered argument
     * still compiles and silently binds the wrong view. Only bind calls it.
     */
    private DialogCardChargePayBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView cbCardChargePayIban, @NonNull ImageView cbCardChargePayUsdc,
            @NonNull ImageView cbCardChargePayUsdcAddress, @NonNull ImageView cbCardChargePayUsdt,
            @NonNull ImageView cbCardChargePayUsdtAddress, @NonNull ImageView cbCardChargePayWallet,
            @NonNull ImageView imgDialogMastercardChargePayClose,
            @NonNull LinearLayout layoutCardChargePayIban, @NonNull LinearLayout layoutCardChargePayUsdc,
            @NonNull LinearLayout layoutCardChargePayUsdcAddress,
            @NonNull LinearLayout layoutCardChargePayUsdt,
            @NonNull LinearLayout layoutCardChargePayUsdtAddress,
            @NonNull LinearLayout layoutCardChargePayWallet, @NonNull TextView payAccount,
            @NonNull TextView payAddress, @NonNull TextView payUsdc, @NonNull TextView payUsdcAddress,
            @NonNull TextView payUsdt, @NonNull TextView tvCardChargePayAccountName,
            @NonNull TextView tvCardChargePayAccountNumber, @NonNull TextView tvCardChargePayUsdc,
            @NonNull TextView tvCardChargePayUsdt, @NonNull TextView tvCardChargePayWalletBalance,
            @NonNull TextView tvDialogMastercardChargePayTitle) {
        this.rootView = rootView;
        this.cbCardChargePayIban = cbCardChargePayIban;
        this.cbCardChargePayUsdc = cbCardChargePayUsdc;
        this.cbCardChargePayUsdcAddress = cbCardChargePayUsdcAddress;
        this.cbCardChargePayUsdt = cbCardChargePayUsdt;
        this.cbCardChargePayUsdtAddress = cbCardChargePayUsdtAddress;
        this.cbCardChargePayWallet = cbCardChargePayWallet;
        this.imgDialogMastercardChargePayClose = imgDialogMastercardChargePayClose;
        this.layoutCardChargePayIban = layoutCardChargePayIban;
        this.layoutCardChargePayUsdc = layoutCardChargePayUsdc;
        this.layoutCardChargePayUsdcAddress = layoutCardChargePayUsdcAddress;
        this.layoutCardChargePayUsdt = layoutCardChargePayUsdt;
        this.layoutCardChargePayUsdtAddress = layoutCardChargePayUsdtAddress;
        this.layoutCardChargePayWallet = layoutCardChargePayWallet;
        this.payAccount = payAccount;
        this.payAddress = payAddress;
        this.payUsdc = payUsdc;
        this.payUsdcAddress = payUsdcAddress;
        this.payUsdt = payUsdt;
        this.tvCardChargePayAccountName = tvCardChargePayAccountName;
        this.tvCardChargePayAccountNumber = tvCardChargePayAccountNumber;
        this.tvCardChargePayUsdc = tvCardChargePayUsdc;
        this.tvCardChargePayUsdt = tvCardChargePayUsdt;
        this.tvCardChargePayWalletBalance = tvCardChargePayWalletBalance;
        this.tvDialogMastercardChargePayTitle = tvDialogMastercardChargePayTitle;
    }

    /**
     * Narrows the interface's View return type to LinearLayout and returns the same object on
     * every call.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Equivalent to the three-argument form with no parent, so the root is built without
     * LayoutParams from a container and is left unattached.
     */
    @NonNull
    public static DialogCardChargePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCardChargePayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because, with true, LayoutInflater returns the parent rather
        // than the inflated root, and bind would then look for children in, and cast, the wrong
        // view.
        View root = inflater.inflate(R.layout.dialog_card_charge_pay, parent, false);
        // A true flag with a null parent throws NullPointerException at addView, after the layout
        // has already been inflated.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so when attaching, a missing view throws while the root is
        // already inside the parent.
        return bind(root);
    }

    @NonNull
    public static DialogCardChargePayBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress; the error path after the block reads it to name
        // the missing view.
        int id;
        // Every failed check breaks out of this labelled block, skipping all later lookups and the
        // return. The block ends in a return, so the code after it runs only through a break.
        missingId: {
            id = R.id.cb_card_charge_pay_iban;
            // Null means no view with this id exists under rootView. A view of a different class
            // under this id is not null; it fails the implicit cast with ClassCastException
            // instead.
            ImageView cbCardChargePayIban = ViewBindings.findChildViewById(rootView, id);
            if (cbCardChargePayIban == null) {
                break missingId;
            }

            id = R.id.cb_card_charge_pay_usdc;
            ImageView cbCardChargePayUsdc = ViewBindings.findChildViewById(rootView, id);
            if (cbCardChargePayUsdc == null) {
                break missingId;
            }

            id = R.id.cb_card_charge_pay_usdc_address;
            ImageView cbCardChargePayUsdcAddress = ViewBindings.findChildViewById(rootView, id);
            if (cbCardChargePayUsdcAddress == null) {
                break missingId;
            }

            id = R.id.cb_card_charge_pay_usdt;
            ImageView cbCardChargePayUsdt = ViewBindings.findChildViewById(rootView, id);
            if (cbCardChargePayUsdt == null) {
                break missingId;
            }

            id = R.id.cb_card_charge_pay_usdt_address;
            ImageView cbCardChargePayUsdtAddress = ViewBindings.findChildViewById(rootView, id);
            if (cbCardChargePayUsdtAddress == null) {
                break missingId;
            }

            id = R.id.cb_card_charge_pay_wallet;
            ImageView cbCardChargePayWallet = ViewBindings.findChildViewById(rootView, id);
            if (cbCardChargePayWallet == null) {
                break missingId;
            }

            // The order of checks decides which id is reported. If both the close ImageView and a
            // pay TextView are absent, the close id is named because it is looked up first.
            id = R.id.img_dialog_mastercard_charge_pay_close;
            ImageView imgDialogMastercardChargePayClose = ViewBindings.findChildViewById(rootView, id);
            if (imgDialogMastercardChargePayClose == null) {
                break missingId;
            }

            id = R.id.layout_card_charge_pay_iban;
            LinearLayout layoutCardChargePayIban = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardChargePayIban == null) {
                break missingId;
            }

            id = R.id.layout_card_charge_pay_usdc;
            LinearLayout layoutCardChargePayUsdc = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardChargePayUsdc == null) {
                break missingId;
            }

            id = R.id.layout_card_charge_pay_usdc_address;
            LinearLayout layoutCardChargePayUsdcAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardChargePayUsdcAddress == null) {
                break missingId;
            }

            id = R.id.layout_card_charge_pay_usdt;
            LinearLayout layoutCardChargePayUsdt = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardChargePayUsdt == null) {
                break missingId;
            }

            id = R.id.layout_card_charge_pay_usdt_address;
            LinearLayout layoutCardChargePayUsdtAddress = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardChargePayUsdtAddress == null) {
                break missingId;
            }

            id = R.id.layout_card_charge_pay_wallet;
            LinearLayout layoutCardChargePayWallet = ViewBindings.findChildViewById(rootView, id);
            if (layoutCardChargePayWallet == null) {
                break missingId;
            }

            id = R.id.pay_account;
            TextView payAccount = ViewBindings.findChildViewById(rootView, id);
            if (payAccount == null) {
                break missingId;
            }

            id = R.id.pay_address;
            TextView payAddress = ViewBindings.findChildViewById(rootView, id);
            if (payAddress == null) {
                break missingId;
            }

            id = R.id.pay_usdc;
            TextView payUsdc = ViewBindings.findChildViewById(rootView, id);
            if (payUsdc == null) {
                break missingId;
            }

            id = R.id.pay_usdc_address;
            TextView payUsdcAddress = ViewBindings.findChildViewById(rootView, id);
            if (payUsdcAddress == null) {
                break missingId;
            }

            id = R.id.pay_usdt;
            TextView payUsdt = ViewBindings.findChildViewById(rootView, id);
            if (payUsdt == null) {
                break missingId;
            }

            id = R.id.tv_card_charge_pay_account_name;
            TextView tvCardChargePayAccountName = ViewBindings.findChildViewById(rootView, id);
            if (tvCardChargePayAccountName == null) {
                break missingId;
            }

            id = R.id.tv_card_charge_pay_account_number;
            TextView tvCardChargePayAccountNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvCardChargePayAccountNumber == null) {
                break missingId;
            }

            id = R.id.tv_card_charge_pay_usdc;
            TextView tvCardChargePayUsdc = ViewBindings.findChildViewById(rootView, id);
            if (tvCardChargePayUsdc == null) {
                break missingId;
            }

            id = R.id.tv_card_charge_pay_usdt;
            TextView tvCardChargePayUsdt = ViewBindings.findChildViewById(rootView, id);
            if (tvCardChargePayUsdt == null) {
                break missingId;
            }

            id = R.id.tv_card_charge_pay_wallet_balance;
            TextView tvCardChargePayWalletBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvCardChargePayWalletBalance == null) {
                break missingId;
            }

            // Last of the twenty-four lookups; the instance is built only after this check passes.
            id = R.id.tv_dialog_mastercard_charge_pay_title;
            TextView tvDialogMastercardChargePayTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDialogMastercardChargePayTitle == null) {
                break missingId;
            }

            // The cast to LinearLayout is the one check not routed through the error path; a root
            // of another class throws ClassCastException here.
            return new DialogCardChargePayBinding((LinearLayout) rootView, cbCardChargePayIban,
                    cbCardChargePayUsdc, cbCardChargePayUsdcAddress, cbCardChargePayUsdt,
                    cbCardChargePayUsdtAddress, cbCardChargePayWallet, imgDialogMastercardChargePayClose,
                    layoutCardChargePayIban, layoutCardChargePayUsdc, layoutCardChargePayUsdcAddress,
                    layoutCardChargePayUsdt, layoutCardChargePayUsdtAddress, layoutCardChargePayWallet,
                    payAccount, payAddress, payUsdc, payUsdcAddress, payUsdt, tvCardChargePayAccountName,
                    tvCardChargePayAccountNumber, tvCardChargePayUsdc, tvCardChargePayUsdt,
                    tvCardChargePayWalletBalance, tvDialogMastercardChargePayTitle);
        }
         // Resolves the numeric id to its resource name, so the message shows, for example, an
         // entry ending in id/pay_usdt when that lookup failed.
         String missingId = rootView.getResources().getResourceName(id);
         // The exception propagates out of bind and out of any inflate that called it; no partial
         // binding is ever returned.
         throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
