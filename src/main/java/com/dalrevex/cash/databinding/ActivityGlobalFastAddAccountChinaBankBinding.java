/*
 * Binds the activity_global_fast_add_account_china_bank layout: a ScrollView root holding a
 * Button, an EditText, three TextViews, one TextItemLayout, three InputItemLayouts and a
 * LinearLayout. inflate creates the view tree and passes its root to bind, or a caller passes an
 * existing root to bind directly. bind checks the ten ids in alphabetical order and constructs the
 * binding only if all are present. The instance then holds final references that never change.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;

public final class ActivityGlobalFastAddAccountChinaBankBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Field names follow the ids exactly, with underscores turned into camel case, so this one maps
   * to btn_activity_exchange_currency_add_account_save.
   */
  @NonNull
  public final Button btnActivityExchangeCurrencyAddAccountSave;

  @NonNull
  public final EditText etActivityExchangeCurrencyAddAccountMobile;

  @NonNull
  public final TextView fastAddNotice;

  /**
   * This is the one TextItemLayout among three InputItemLayouts. The declared type decides which
   * custom class the view with this id must be, or bind throws ClassCastException.
   */
  @NonNull
  public final TextItemLayout itemGlobalFastAddAccountBank;

  @NonNull
  public final InputItemLayout itemGlobalFastAddAccountIdCard;

  @NonNull
  public final InputItemLayout itemGlobalFastAddAccountName;

  @NonNull
  public final InputItemLayout itemGlobalFastAddAccountNumber;

  @NonNull
  public final LinearLayout layoutGlobalFastAddAccountMobile;

  /**
   * The error and hint TextViews are separate views with their own ids; the binding sets no text
   * or visibility on either.
   */
  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountMobileError;

  @NonNull
  public final TextView tvActivityExchangeCurrencyAddAccountMobileHint;

  /**
   * Private and reached only from bind, after every argument has been found non-null.
   */
  private ActivityGlobalFastAddAccountChinaBankBinding(@NonNull ScrollView rootView,
      @NonNull Button btnActivityExchangeCurrencyAddAccountSave,
      @NonNull EditText etActivityExchangeCurrencyAddAccountMobile,
      @NonNull TextView fastAddNotice, @NonNull TextItemLayout itemGlobalFastAddAccountBank,
      @NonNull InputItemLayout itemGlobalFastAddAccountIdCard,
      @NonNull InputItemLayout itemGlobalFastAddAccountName,
      @NonNull InputItemLayout itemGlobalFastAddAccountNumber,
      @NonNull LinearLayout layoutGlobalFastAddAccountMobile,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountMobileError,
      @NonNull TextView tvActivityExchangeCurrencyAddAccountMobileHint) {
    this.rootView = rootView;
    this.btnActivityExchangeCurrencyAddAccountSave = btnActivityExchangeCurrencyAddAccountSave;
    this.etActivityExchangeCurrencyAddAccountMobile = etActivityExchangeCurrencyAddAccountMobile;
    this.fastAddNotice = fastAddNotice;
    this.itemGlobalFastAddAccountBank = itemGlobalFastAddAccountBank;
    this.itemGlobalFastAddAccountIdCard = itemGlobalFastAddAccountIdCard;
    this.itemGlobalFastAddAccountName = itemGlobalFastAddAccountName;
    this.itemGlobalFastAddAccountNumber = itemGlobalFastAddAccountNumber;
    this.layoutGlobalFastAddAccountMobile = layoutGlobalFastAddAccountMobile;
    this.tvActivityExchangeCurrencyAddAccountMobileError = tvActivityExchangeCurrencyAddAccountMobileError;
    this.tvActivityExchangeCurrencyAddAccountMobileHint = tvActivityExchangeCurrencyAddAccountMobileHint;
  }

  /**
   * Returns the stored root. A caller that inflated with a parent but no attachment must add this
   * view itself.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGlobalFastAddAccountChinaBankBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGlobalFastAddAccountChinaBankBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent rather than the
    // layout root, and bind expects the root.
    View root = inflater.inflate(R.layout.activity_global_fast_add_account_china_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing-view exception comes after the optional addView, so the root may already be in
    // parent when bind fails.
    return bind(root);
  }

  @NonNull
  public static ActivityGlobalFastAddAccountChinaBankBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Worked order: with item_global_fast_add_account_id_card and
    // layout_global_fast_add_account_mobile both absent, the id_card check at the fifth lookup
    // breaks first. The mobile layout is never looked up.
    missingId: {
      id = R.id.btn_activity_exchange_currency_add_account_save;
      Button btnActivityExchangeCurrencyAddAccountSave = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityExchangeCurrencyAddAccountSave == null) {
        break missingId;
      }

      id = R.id.et_activity_exchange_currency_add_account_mobile;
      EditText etActivityExchangeCurrencyAddAccountMobile = ViewBindings.findChildViewById(rootView, id);
      if (etActivityExchangeCurrencyAddAccountMobile == null) {
        break missingId;
      }

      id = R.id.fast_add_notice;
      TextView fastAddNotice = ViewBindings.findChildViewById(rootView, id);
      if (fastAddNotice == null) {
        break missingId;
      }

      id = R.id.item_global_fast_add_account_bank;
      TextItemLayout itemGlobalFastAddAccountBank = ViewBindings.findChildViewById(rootView, id);
      if (itemGlobalFastAddAccountBank == null) {
        break missingId;
      }

      id = R.id.item_global_fast_add_account_id_card;
      InputItemLayout itemGlobalFastAddAccountIdCard = ViewBindings.findChildViewById(rootView, id);
      if (itemGlobalFastAddAccountIdCard == null) {
        break missingId;
      }

      id = R.id.item_global_fast_add_account_name;
      InputItemLayout itemGlobalFastAddAccountName = ViewBindings.findChildViewById(rootView, id);
      if (itemGlobalFastAddAccountName == null) {
        break missingId;
      }

      id = R.id.item_global_fast_add_account_number;
      InputItemLayout itemGlobalFastAddAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemGlobalFastAddAccountNumber == null) {
        break missingId;
      }

      id = R.id.layout_global_fast_add_account_mobile;
      LinearLayout layoutGlobalFastAddAccountMobile = ViewBindings.findChildViewById(rootView, id);
      if (layoutGlobalFastAddAccountMobile == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_mobile_error;
      TextView tvActivityExchangeCurrencyAddAccountMobileError = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountMobileError == null) {
        break missingId;
      }

      id = R.id.tv_activity_exchange_currency_add_account_mobile_hint;
      TextView tvActivityExchangeCurrencyAddAccountMobileHint = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityExchangeCurrencyAddAccountMobileHint == null) {
        break missingId;
      }

      // The ScrollView cast runs after all ten lookups. A root of another class throws
      // ClassCastException here instead of the missing-view message.
      return new ActivityGlobalFastAddAccountChinaBankBinding((ScrollView) rootView,
          btnActivityExchangeCurrencyAddAccountSave, etActivityExchangeCurrencyAddAccountMobile,
          fastAddNotice, itemGlobalFastAddAccountBank, itemGlobalFastAddAccountIdCard,
          itemGlobalFastAddAccountName, itemGlobalFastAddAccountNumber,
          layoutGlobalFastAddAccountMobile, tvActivityExchangeCurrencyAddAccountMobileError,
          tvActivityExchangeCurrencyAddAccountMobileHint);
    }
    // id holds the first missing view, for example "com.dalrevex.cash:id/fast_add_notice" if that
    // lookup is the first to fail.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: either every field is set, or this exception leaves
    // bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
