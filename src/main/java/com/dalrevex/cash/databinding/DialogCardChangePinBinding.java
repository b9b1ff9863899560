/*
 * Holds typed references to the twenty child views that bind requires from the
 * dialog_card_change_pin layout, so callers reach them as fields instead of through repeated
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind finds
 * each required child by id in a fixed order and calls the private constructor only once all
 * twenty are present. A missing child stops bind at that point with a NullPointerException naming
 * the resource, so no partly filled instance is ever made. All fields are final and set once in
 * the constructor.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * Final with a private constructor, so bind is the only source of instances; implementing
 * ViewBinding lets code that knows only the interface call getRoot.
 */
public final class DialogCardChangePinBinding implements ViewBinding {
    /**
     * Top view of the layout; bind casts the view it is given to FrameLayout before storing it
     * here, so the layout's root must be a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView cardPinNotice;

    /**
     * Six TextViews with suffixes 0 to 5; bind requires each one, from 0 upward, before it moves
     * on to the EditText group.
     */
    @NonNull
    public final TextView etDialogCardTradePassword0;

    @NonNull
    public final TextView etDialogCardTradePassword1;

    @NonNull
    public final TextView etDialogCardTradePassword2;

    @NonNull
    public final TextView etDialogCardTradePassword3;

    @NonNull
    public final TextView etDialogCardTradePassword4;

    @NonNull
    public final TextView etDialogCardTradePassword5;

    /**
     * Six EditTexts with suffixes 0 to 5, a separate set of views from the TextViews above even
     * though they share the index scheme.
     */
    @NonNull
    public final EditText etDialogCardTradePin0;

    @NonNull
    public final EditText etDialogCardTradePin1;

    @NonNull
    public final EditText etDialogCardTradePin2;

    @NonNull
    public final EditText etDialogCardTradePin3;

    @NonNull
    public final EditText etDialogCardTradePin4;

    @NonNull
    public final EditText etDialogCardTradePin5;

    @NonNull
    public final EditText etMastercardChange6Pin;

    /**
     * Both LinearLayouts are required by bind; removing either from the layout makes bind throw.
     */
    @NonNull
    public final LinearLayout layoutMastercardChange4Pin;

    @NonNull
    public final LinearLayout layoutMastercardChange6Pin;

    @NonNull
    public final TextView tvMastercardChangePasswordCancel;

    @NonNull
    public final TextView tvMastercardChangePasswordError;

    @NonNull
    public final TextView tvMastercardChangePasswordSure;

    @NonNull
    public final TextView tvMastercardChangePasswordTitle;

    private DialogCardChangePinBinding(@NonNull FrameLayout rootView, @NonNull TextView cardPinNotice,
            @NonNull TextView etDialogCardTradePassword0, @NonNull TextView etDialogCardTradePassword1,
            @NonNull TextView etDialogCardTradePassword2, @NonNull TextView etDialogCardTradePassword3,
            @NonNull TextView etDialogCardTradePassword4, @NonNull TextView etDialogCardTradePassword5,
            @NonNull EditText etDialogCardTradePin0, @NonNull EditText etDialogCardTradePin1,
            @NonNull EditText etDialogCardTradePin2, @NonNull EditText etDialogCardTradePin3,
            @NonNull EditText etDialogCardTradePin4, @NonNull EditText etDialogCardTradePin5,
            @NonNull EditText etMastercardChange6Pin, @NonNull LinearLayout layoutMastercardChange4Pin,
            @NonNull LinearLayout layoutMastercardChange6Pin,
            @NonNull TextView tvMastercardChangePasswordCancel,
            @NonNull TextView tvMastercardChangePasswordError,
            @NonNull TextView tvMastercardChangePasswordSure,
            @NonNull TextView tvMastercardChangePasswordTitle) {
        this.rootView = rootView;
        this.cardPinNotice = cardPinNotice;
        this.etDialogCardTradePassword0 = etDialogCardTradePassword0;
        this.etDialogCardTradePassword1 = etDialogCardTradePassword1;
        this.etDialogCardTradePassword2 = etDialogCardTradePassword2;
        this.etDialogCardTradePassword3 = etDialogCardTradePassword3;
        this.etDialogCardTradePassword4 = etDialogCardTradePassword4;
        this.etDialogCardTradePassword5 = etDialogCardTradePassword5;
        this.etDialogCardTradePin0 = etDialogCardTradePin0;
        this.etDialogCardTradePin1 = etDialogCardTradePin1;
        this.etDialogCardTradePin2 = etDialogCardTradePin2;
        this.etDialogCardTradePin3 = etDialogCardTradePin3;
        this.etDialogCardTradePin4 = etDialogCardTradePin4;
        this.etDialogCardTradePin5 = etDialogCardTradePin5;
        this.etMastercardChange6Pin = etMastercardChange6Pin;
        this.layoutMastercardChange4Pin = layoutMastercardChange4Pin;
        this.layoutMastercardChange6Pin = layoutMastercardChange6Pin;
        this.tvMastercardChangePasswordCancel = tvMastercardChangePasswordCancel;
        this.tvMastercardChangePasswordError = tvMastercardChangePasswordError;
        this.tvMastercardChangePasswordSure = tvMastercardChangePasswordSure;
        this.tvMastercardChangePasswordTitle = tvMastercardChangePasswordTitle;
    }

    /**
     * Returns the root stored at construction; the return type narrows the interface's View to
     * FrameLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for the three-argument form with a null parent and no attaching; the root then gets
     * no LayoutParams from a container until one adds it.
     */
    @NonNull
    public static DialogCardChangePinBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCardChangePinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can build LayoutParams for the root, but attaching
        // is done by hand below. Inflating with attachToRoot true would return the parent instead
        // of the layout's root, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.dialog_card_change_pin, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCardChangePinBinding bind(@NonNull View rootView) {
        // Set just before each lookup, so when a lookup fails and the block is left, id still
        // holds the resource that was missing.
        int id;
        // Labelled block used as a forward jump: any break skips the remaining lookups and the
        // return, and lands on the error path after the block. Java keeps label and variable names
        // apart, so the label and the String below can both be called missingId.
        missingId: {
            id = R.id.card_pin_notice;
            // findChildViewById returns null when no view under rootView has this id. Its result
            // is cast to the declared type, so a view of another class with this id fails with
            // ClassCastException instead of taking the null path.
            TextView cardPinNotice = ViewBindings.findChildViewById(rootView, id);
            if (cardPinNotice == null) {
                break missingId;
            }

            // The remaining lookups follow the same pattern; the first missing id in this order is
            // the one reported, even when later ones are missing too.
            id = R.id.et_dialog_card_trade_password_0;
            TextView etDialogCardTradePassword0 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePassword0 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_password_1;
            TextView etDialogCardTradePassword1 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePassword1 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_password_2;
            TextView etDialogCardTradePassword2 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePassword2 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_password_3;
            TextView etDialogCardTradePassword3 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePassword3 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_password_4;
            TextView etDialogCardTradePassword4 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePassword4 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_password_5;
            TextView etDialogCardTradePassword5 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePassword5 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_pin_0;
            EditText etDialogCardTradePin0 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePin0 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_pin_1;
            EditText etDialogCardTradePin1 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePin1 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_pin_2;
            EditText etDialogCardTradePin2 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePin2 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_pin_3;
            EditText etDialogCardTradePin3 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePin3 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_pin_4;
            EditText etDialogCardTradePin4 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePin4 == null) {
                break missingId;
            }

            id = R.id.et_dialog_card_trade_pin_5;
            EditText etDialogCardTradePin5 = ViewBindings.findChildViewById(rootView, id);
            if (etDialogCardTradePin5 == null) {
                break missingId;
            }

            id = R.id.et_mastercard_change_6_pin;
            EditText etMastercardChange6Pin = ViewBindings.findChildViewById(rootView, id);
            if (etMastercardChange6Pin == null) {
                break missingId;
            }

            id = R.id.layout_mastercard_change_4_pin;
            LinearLayout layoutMastercardChange4Pin = ViewBindings.findChildViewById(rootView, id);
            if (layoutMastercardChange4Pin == null) {
                break missingId;
            }

            id = R.id.layout_mastercard_change_6_pin;
            LinearLayout layoutMastercardChange6Pin = ViewBindings.findChildViewById(rootView, id);
            if (layoutMastercardChange6Pin == null) {
                break missingId;
            }

            id = R.id.tv_mastercard_change_password_cancel;
            TextView tvMastercardChangePasswordCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvMastercardChangePasswordCancel == null) {
                break missingId;
            }

            id = R.id.tv_mastercard_change_password_error;
            TextView tvMastercardChangePasswordError = ViewBindings.findChildViewById(rootView, id);
            if (tvMastercardChangePasswordError == null) {
                break missingId;
            }

            id = R.id.tv_mastercard_change_password_sure;
            TextView tvMastercardChangePasswordSure = ViewBindings.findChildViewById(rootView, id);
            if (tvMastercardChangePasswordSure == null) {
                break missingId;
            }

            id = R.id.tv_mastercard_change_password_title;
            TextView tvMastercardChangePasswordTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvMastercardChangePasswordTitle == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeeded. The root cast is not routed through
            // the error path, so a root that is not a FrameLayout throws ClassCastException here.
            return new DialogCardChangePinBinding((FrameLayout) rootView, cardPinNotice,
                    etDialogCardTradePassword0, etDialogCardTradePassword1, etDialogCardTradePassword2,
                    etDialogCardTradePassword3, etDialogCardTradePassword4, etDialogCardTradePassword5,
                    etDialogCardTradePin0, etDialogCardTradePin1, etDialogCardTradePin2, etDialogCardTradePin3,
                    etDialogCardTradePin4, etDialogCardTradePin5, etMastercardChange6Pin,
                    layoutMastercardChange4Pin, layoutMastercardChange6Pin, tvMastercardChangePasswordCancel,
                    tvMastercardChangePasswordError, tvMastercardChangePasswordSure, tvMastercardChangePasswordTitle);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows
        // which id is absent; a failure on the first lookup, for example, names an entry ending in
        // id/card_pin_notice.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing in this class catches the exception, so it reaches the caller of inflate or
        // bind, and the already inflated view tree is left unbound.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
