/*
 * Binds the change-trade-password screen: bind looks up ten required child views by ID under the
 * root RelativeLayout and hands them to the private constructor. Both inflate overloads inflate
 * the layout and then call bind. A binding is returned only when every lookup succeeds. Otherwise
 * bind throws a NullPointerException naming the first ID it could not find, so the public fields
 * are never null.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * 交易密碼
 */
public final class ActivityChangeTradePasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to RelativeLayout, so a layout whose top view
   * is another type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * 確定
   */
  @NonNull
  public final Button btnActivityChangeTradePasswordSure;

  /**
   * 交易密碼第0位
   */
  @NonNull
  public final EditText etActivityTradePassword0;

  /**
   * 交易密碼第1位
   */
  @NonNull
  public final EditText etActivityTradePassword1;

  /**
   * 交易密碼第2位
   */
  @NonNull
  public final EditText etActivityTradePassword2;

  /**
   * 交易密碼第3位
   */
  @NonNull
  public final EditText etActivityTradePassword3;

  /**
   * 交易密碼第4位
   */
  @NonNull
  public final EditText etActivityTradePassword4;

  /**
   * 交易密碼第5位
   */
  @NonNull
  public final EditText etActivityTradePassword5;

  /**
   * Bound to R.id.tv_activity_change_trade_password_notice. It is set once in the constructor and
   * is never null once bind has returned.
   */
  @NonNull
  public final TextView tvActivityChangeTradePasswordNotice;

  /**
   * 忘記交易密碼
   */
  @NonNull
  public final TextView tvActivityTradePasswordForget;

  @NonNull
  public final TextView tvChangeTradeNotice;

  /**
   * Only bind calls this. The six EditText parameters share one type, so their order (digit 0
   * through 5, in bind and in the field names) is kept only by matching positions. Swapping two
   * would compile and bind the digits out of order.
   */
  private ActivityChangeTradePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnActivityChangeTradePasswordSure, @NonNull EditText etActivityTradePassword0,
      @NonNull EditText etActivityTradePassword1, @NonNull EditText etActivityTradePassword2,
      @NonNull EditText etActivityTradePassword3, @NonNull EditText etActivityTradePassword4,
      @NonNull EditText etActivityTradePassword5, @NonNull TextView tvActivityChangeTradePasswordNotice,
      @NonNull TextView tvActivityTradePasswordForget, @NonNull TextView tvChangeTradeNotice) {
    this.rootView = rootView;
    this.btnActivityChangeTradePasswordSure = btnActivityChangeTradePasswordSure;
    this.etActivityTradePassword0 = etActivityTradePassword0;
    this.etActivityTradePassword1 = etActivityTradePassword1;
    this.etActivityTradePassword2 = etActivityTradePassword2;
    this.etActivityTradePassword3 = etActivityTradePassword3;
    this.etActivityTradePassword4 = etActivityTradePassword4;
    this.etActivityTradePassword5 = etActivityTradePassword5;
    this.tvActivityChangeTradePasswordNotice = tvActivityChangeTradePasswordNotice;
    this.tvActivityTradePasswordForget = tvActivityTradePasswordForget;
    this.tvChangeTradeNotice = tvChangeTradeNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangeTradePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The returned root has no parent until the caller
    // adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangeTradePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation. parent only supplies layout parameters. addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_change_trade_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangeTradePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first missing view. For example, with
    // et_activity_trade_password_0 absent, only the button lookup succeeds, and id is left at
    // R.id.et_activity_trade_password_0 when the break reaches the throw.
    missingId: {
      id = R.id.btn_activity_change_trade_password_sure;
      Button btnActivityChangeTradePasswordSure = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityChangeTradePasswordSure == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_0;
      EditText etActivityTradePassword0 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword0 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_1;
      EditText etActivityTradePassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword1 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_2;
      EditText etActivityTradePassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword2 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_3;
      EditText etActivityTradePassword3 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword3 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_4;
      EditText etActivityTradePassword4 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword4 == null) {
        break missingId;
      }

      id = R.id.et_activity_trade_password_5;
      EditText etActivityTradePassword5 = ViewBindings.findChildViewById(rootView, id);
      if (etActivityTradePassword5 == null) {
        break missingId;
      }

      id = R.id.tv_activity_change_trade_password_notice;
      TextView tvActivityChangeTradePasswordNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityChangeTradePasswordNotice == null) {
        break missingId;
      }

      id = R.id.tv_activity_trade_password_forget;
      TextView tvActivityTradePasswordForget = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTradePasswordForget == null) {
        break missingId;
      }

      id = R.id.tv_change_trade_notice;
      TextView tvChangeTradeNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeTradeNotice == null) {
        break missingId;
      }

      // Reached only when all ten views were found. The cast of rootView to RelativeLayout is not
      // checked beforehand.
      return new ActivityChangeTradePasswordBinding((RelativeLayout) rootView,
          btnActivityChangeTradePasswordSure, etActivityTradePassword0, etActivityTradePassword1,
          etActivityTradePassword2, etActivityTradePassword3, etActivityTradePassword4,
          etActivityTradePassword5, tvActivityChangeTradePasswordNotice, tvActivityTradePasswordForget,
          tvChangeTradeNotice);
    }
    // id still holds the lookup that failed. Its resource name, such as
    // com.dalrevex.cash:id/et_activity_trade_password_3, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so both inflate overloads pass it on to their callers unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
