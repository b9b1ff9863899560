/*
 * Gives typed access to the six MainItemLayout rows of the activity_safe_setting layout, whose
 * root is a ScrollView. Inflation always goes through bind, which looks up the six ids one after
 * another and builds the holder only when all of them are present. The first absent id becomes a
 * NullPointerException carrying its resource name. No state is kept beyond the final view fields.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.MainItemLayout;

public final class ActivitySafeSettingBinding implements ViewBinding {
  /**
   * Typed ScrollView, not NestedScrollView. bind casts to this type, so the layout's root element
   * must be a ScrollView or a subclass of it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MainItemLayout layoutActivitySafeSettingEmail;

  @NonNull
  public final MainItemLayout layoutActivitySafeSettingLoginPassword;

  @NonNull
  public final MainItemLayout layoutActivitySafeSettingLoginTel;

  @NonNull
  public final MainItemLayout layoutActivitySafeSettingTradePassword;

  @NonNull
  public final MainItemLayout layoutFragmentMeFinger;

  @NonNull
  public final MainItemLayout layoutPaymentSetting;

  /**
   * Only bind calls this, passing the rows in declaration order. All six rows share one type, so
   * the compiler would not catch a swapped pair.
   */
  private ActivitySafeSettingBinding(@NonNull ScrollView rootView,
      @NonNull MainItemLayout layoutActivitySafeSettingEmail,
      @NonNull MainItemLayout layoutActivitySafeSettingLoginPassword,
      @NonNull MainItemLayout layoutActivitySafeSettingLoginTel,
      @NonNull MainItemLayout layoutActivitySafeSettingTradePassword,
      @NonNull MainItemLayout layoutFragmentMeFinger,
      @NonNull MainItemLayout layoutPaymentSetting) {
    this.rootView = rootView;
    this.layoutActivitySafeSettingEmail = layoutActivitySafeSettingEmail;
    this.layoutActivitySafeSettingLoginPassword = layoutActivitySafeSettingLoginPassword;
    this.layoutActivitySafeSettingLoginTel = layoutActivitySafeSettingLoginTel;
    this.layoutActivitySafeSettingTradePassword = layoutActivitySafeSettingTradePassword;
    this.layoutFragmentMeFinger = layoutFragmentMeFinger;
    this.layoutPaymentSetting = layoutPaymentSetting;
  }

  /**
   * Narrowed to ScrollView so callers get the concrete root type without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot set to false so the call returns the layout root itself, then adds
   * it to the parent by hand if asked. If attachToParent is true while the parent is null, addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivitySafeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_safe_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a MainItemLayout local, so a view of another class under one of
   * these ids throws ClassCastException rather than reaching the missing-view message.
   */
  @NonNull
  public static ActivitySafeSettingBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id held in id.
    int id;
    // The order of the checks decides what is reported: if both the login_tel row and the
    // payment_setting row are absent, only layout_activity_safe_setting_login_tel is named.
    missingId: {
      id = R.id.layout_activity_safe_setting_email;
      MainItemLayout layoutActivitySafeSettingEmail = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySafeSettingEmail == null) {
        break missingId;
      }

      id = R.id.layout_activity_safe_setting_login_password;
      MainItemLayout layoutActivitySafeSettingLoginPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySafeSettingLoginPassword == null) {
        break missingId;
      }

      id = R.id.layout_activity_safe_setting_login_tel;
      MainItemLayout layoutActivitySafeSettingLoginTel = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySafeSettingLoginTel == null) {
        break missingId;
      }

      id = R.id.layout_activity_safe_setting_trade_password;
      MainItemLayout layoutActivitySafeSettingTradePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutActivitySafeSettingTradePassword == null) {
        break missingId;
      }

      id = R.id.layout_fragment_me_finger;
      MainItemLayout layoutFragmentMeFinger = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMeFinger == null) {
        break missingId;
      }

      id = R.id.layout_payment_setting;
      MainItemLayout layoutPaymentSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentSetting == null) {
        break missingId;
      }

      // Reached only after all six lookups found a view; the ScrollView cast is the last check.
      return new ActivitySafeSettingBinding((ScrollView) rootView, layoutActivitySafeSettingEmail,
          layoutActivitySafeSettingLoginPassword, layoutActivitySafeSettingLoginTel,
          layoutActivitySafeSettingTradePassword, layoutFragmentMeFinger, layoutPaymentSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
