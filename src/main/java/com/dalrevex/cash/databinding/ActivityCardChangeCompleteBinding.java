/*
 * Binds the two text views of the activity_card_change_complete layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind. bind finds
 * both views by id in order and throws a NullPointerException naming the first one missing, so a
 * returned binding always holds both.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityCardChangeCompleteBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvActivityCompleteTitle;

  @NonNull
  public final TextView tvMastercardChangeCompleteNotice;

  private ActivityCardChangeCompleteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvActivityCompleteTitle,
      @NonNull TextView tvMastercardChangeCompleteNotice) {
    this.rootView = rootView;
    this.tvActivityCompleteTitle = tvActivityCompleteTitle;
    this.tvMastercardChangeCompleteNotice = tvMastercardChangeCompleteNotice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardChangeCompleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardChangeCompleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may supply layout params, but attaching stays manual, so attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_card_change_complete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardChangeCompleteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_activity_complete_title is absent, the block breaks before the second lookup and the
    // message names that first id.
    missingId: {
      id = R.id.tv_activity_complete_title;
      TextView tvActivityCompleteTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityCompleteTitle == null) {
        break missingId;
      }

      id = R.id.tv_mastercard_change_complete_notice;
      TextView tvMastercardChangeCompleteNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvMastercardChangeCompleteNotice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; otherwise a ClassCastException
      // is thrown even though both views were found.
      return new ActivityCardChangeCompleteBinding((RelativeLayout) rootView,
          tvActivityCompleteTitle, tvMastercardChangeCompleteNotice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
