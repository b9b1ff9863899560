/*
 * Binds the dialog_verification_code tree, rooted at a LinearLayout, to a button, a TextView and a
 * nested binding for an included layout. bind finds each by ID in order and hands the include's
 * root to LayoutVerificationCodeInputBinding.bind. It builds the binding only if no lookup came
 * back null; otherwise it throws, naming the absent ID.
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

/**
 * 验证码弹框
 */
public final class DialogVerificationCodeBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final Button btnSure;

    /**
     * Holds a binding object instead of a view, so callers reach the included layout's children
     * through that binding.
     */
    public final LayoutVerificationCodeInputBinding includeDialogVerificationCode;

    public final TextView tvActivityVerificationCodeMobile;

    private DialogVerificationCodeBinding(LinearLayout rootView, Button btnSure,
            LayoutVerificationCodeInputBinding includeDialogVerificationCode,
            TextView tvActivityVerificationCodeMobile) {
        this.rootView = rootView;
        this.btnSure = btnSure;
        this.includeDialogVerificationCode = includeDialogVerificationCode;
        this.tvActivityVerificationCodeMobile = tvActivityVerificationCodeMobile;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogVerificationCodeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogVerificationCodeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_verification_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogVerificationCodeBinding bind(View rootView) {
        // id holds the view being looked up, so a missing one can be named below.
        int id;
        missingId: {
            // btn_sure is checked first, so if it and the include are both absent, only btn_sure
            // is reported.
            id = R.id.btn_sure;
            Button btnSure = ViewBindings.findChildViewById(rootView, id);
            if (btnSure == null) {
                break missingId;
            }

            id = R.id.include_dialog_verification_code;
            // Fetched as a plain View, since its concrete type is left to the nested binding's
            // bind.
            View includeDialogVerificationCode = ViewBindings.findChildViewById(rootView, id);
            if (includeDialogVerificationCode == null) {
                break missingId;
            }
            // Anything the nested bind throws propagates out of this method directly rather than
            // through a break, so the message built after this block is not used for it.
            LayoutVerificationCodeInputBinding binding_includeDialogVerificationCode = LayoutVerificationCodeInputBinding.bind(includeDialogVerificationCode);

            id = R.id.tv_activity_verification_code_mobile;
            TextView tvActivityVerificationCodeMobile = ViewBindings.findChildViewById(rootView, id);
            if (tvActivityVerificationCodeMobile == null) {
                break missingId;
            }

            return new DialogVerificationCodeBinding((LinearLayout) rootView, btnSure,
                    binding_includeDialogVerificationCode, tvActivityVerificationCodeMobile);
        }
        // id holds whichever of the three lookups returned null; for example, a missing btn_sure
        // yields a name ending in id/btn_sure.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
