/*
 * Gives typed, non-null references to the views of the activity_my_info_id_card layout, whose root
 * must be a ScrollView. Both inflate methods inflate the layout detached and end in bind, which
 * can also be called on a root inflated elsewhere. bind looks up eighteen child views by id in a
 * fixed order: four item rows, then the image views of sets 1 and 2, the error container, the two
 * set containers, titles and error texts, and finally the submit button. It throws a
 * NullPointerException naming the first one absent. Only when all are found does the private
 * constructor store them, so each public field is set once and is never null.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.dalrevex.cash.views.XCRoundRectImageView;

public final class ActivityMyInfoIdCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to ScrollView only after all lookups pass,
   * so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextItemLayout itemActivityMyInfoIdCardBirthday;

  @NonNull
  public final TextItemLayout itemActivityMyInfoIdCardExpiration;

  @NonNull
  public final InputItemLayout itemActivityMyInfoIdCardName;

  @NonNull
  public final InputItemLayout itemActivityMyInfoIdCardNumber;

  @NonNull
  public final XCRoundRectImageView ivMyInfo4LegalPersonId1;

  @NonNull
  public final ImageView ivMyInfo4LegalPersonId1D;

  @NonNull
  public final XCRoundRectImageView ivMyInfo4LegalPersonId1Error;

  @NonNull
  public final XCRoundRectImageView ivMyInfo4LegalPersonId2;

  @NonNull
  public final ImageView ivMyInfo4LegalPersonId2D;

  @NonNull
  public final XCRoundRectImageView ivMyInfo4LegalPersonId2Error;

  @NonNull
  public final LinearLayout llMyInfo4LegalPersonIdError;

  @NonNull
  public final RelativeLayout rlMyInfo4LegalPersonId1;

  @NonNull
  public final RelativeLayout rlMyInfo4LegalPersonId2;

  @NonNull
  public final TextView tvMyInfo4LegalPersonId1Title;

  @NonNull
  public final TextView tvMyInfo4LegalPersonId2Title;

  @NonNull
  public final TextView tvMyInfo4LegalPersonIdId1Error;

  @NonNull
  public final TextView tvMyInfo4LegalPersonIdId2Error;

  /**
   * Declared as Button, so bind's lookup for tv_myInfo4LegalPersonId_submit fails with
   * ClassCastException if the view with that id is of another type.
   */
  @NonNull
  public final Button tvMyInfo4LegalPersonIdSubmit;

  /**
   * Private, so instances come only from bind after all eighteen lookups have passed; arguments
   * are stored as given.
   */
  private ActivityMyInfoIdCardBinding(@NonNull ScrollView rootView,
      @NonNull TextItemLayout itemActivityMyInfoIdCardBirthday,
      @NonNull TextItemLayout itemActivityMyInfoIdCardExpiration,
      @NonNull InputItemLayout itemActivityMyInfoIdCardName,
      @NonNull InputItemLayout itemActivityMyInfoIdCardNumber,
      @NonNull XCRoundRectImageView ivMyInfo4LegalPersonId1, @NonNull ImageView ivMyInfo4LegalPersonId1D,
      @NonNull XCRoundRectImageView ivMyInfo4LegalPersonId1Error,
      @NonNull XCRoundRectImageView ivMyInfo4LegalPersonId2, @NonNull ImageView ivMyInfo4LegalPersonId2D,
      @NonNull XCRoundRectImageView ivMyInfo4LegalPersonId2Error,
      @NonNull LinearLayout llMyInfo4LegalPersonIdError,
      @NonNull RelativeLayout rlMyInfo4LegalPersonId1,
      @NonNull RelativeLayout rlMyInfo4LegalPersonId2,
      @NonNull TextView tvMyInfo4LegalPersonId1Title,
      @NonNull TextView tvMyInfo4LegalPersonId2Title,
      @NonNull TextView tvMyInfo4LegalPersonIdId1Error,
      @NonNull TextView tvMyInfo4LegalPersonIdId2Error,
      @NonNull Button tvMyInfo4LegalPersonIdSubmit) {
    this.rootView = rootView;
    this.itemActivityMyInfoIdCardBirthday = itemActivityMyInfoIdCardBirthday;
    this.itemActivityMyInfoIdCardExpiration = itemActivityMyInfoIdCardExpiration;
    this.itemActivityMyInfoIdCardName = itemActivityMyInfoIdCardName;
    this.itemActivityMyInfoIdCardNumber = itemActivityMyInfoIdCardNumber;
    this.ivMyInfo4LegalPersonId1 = ivMyInfo4LegalPersonId1;
    this.ivMyInfo4LegalPersonId1D = ivMyInfo4LegalPersonId1D;
    this.ivMyInfo4LegalPersonId1Error = ivMyInfo4LegalPersonId1Error;
    this.ivMyInfo4LegalPersonId2 = ivMyInfo4LegalPersonId2;
    this.ivMyInfo4LegalPersonId2D = ivMyInfo4LegalPersonId2D;
    this.ivMyInfo4LegalPersonId2Error = ivMyInfo4LegalPersonId2Error;
    this.llMyInfo4LegalPersonIdError = llMyInfo4LegalPersonIdError;
    this.rlMyInfo4LegalPersonId1 = rlMyInfo4LegalPersonId1;
    this.rlMyInfo4LegalPersonId2 = rlMyInfo4LegalPersonId2;
    this.tvMyInfo4LegalPersonId1Title = tvMyInfo4LegalPersonId1Title;
    this.tvMyInfo4LegalPersonId2Title = tvMyInfo4LegalPersonId2Title;
    this.tvMyInfo4LegalPersonIdId1Error = tvMyInfo4LegalPersonIdId1Error;
    this.tvMyInfo4LegalPersonIdId2Error = tvMyInfo4LegalPersonIdId2Error;
    this.tvMyInfo4LegalPersonIdSubmit = tvMyInfo4LegalPersonIdSubmit;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, which would then return the parent instead of the
    // new view. A given parent only supplies layout parameters, so bind always gets the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_my_info_id_card, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoIdCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    // The labeled block is left by break on the first null, so code after it runs only for a
    // missing view, and the return inside it runs only when none is missing.
    missingId: {
      id = R.id.item_activity_my_info_id_card_birthday;
      // findChildViewById searches only the root's descendants and returns null when no view has
      // the id. The assignment casts the generic result, so a view of another type fails with
      // ClassCastException instead of the missing-view message.
      TextItemLayout itemActivityMyInfoIdCardBirthday = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityMyInfoIdCardBirthday == null) {
        break missingId;
      }

      id = R.id.item_activity_my_info_id_card_expiration;
      TextItemLayout itemActivityMyInfoIdCardExpiration = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityMyInfoIdCardExpiration == null) {
        break missingId;
      }

      id = R.id.item_activity_my_info_id_card_name;
      InputItemLayout itemActivityMyInfoIdCardName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityMyInfoIdCardName == null) {
        break missingId;
      }

      id = R.id.item_activity_my_info_id_card_number;
      InputItemLayout itemActivityMyInfoIdCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityMyInfoIdCardNumber == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPersonId_1;
      // The three image views of set 1 are fetched before the three of set 2, so if image views
      // are absent from both sets, one from set 1 is reported.
      XCRoundRectImageView ivMyInfo4LegalPersonId1 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPersonId1 == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPersonId_1_d;
      ImageView ivMyInfo4LegalPersonId1D = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPersonId1D == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPersonId_1_error;
      XCRoundRectImageView ivMyInfo4LegalPersonId1Error = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPersonId1Error == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPersonId_2;
      XCRoundRectImageView ivMyInfo4LegalPersonId2 = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPersonId2 == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPersonId_2_d;
      ImageView ivMyInfo4LegalPersonId2D = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPersonId2D == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPersonId_2_error;
      XCRoundRectImageView ivMyInfo4LegalPersonId2Error = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPersonId2Error == null) {
        break missingId;
      }

      // The error container comes after both image sets and before the two set containers. Moving
      // a lookup changes which id is reported when several views are absent, not the result when
      // all exist.
      id = R.id.ll_myInfo4LegalPersonId_error;
      LinearLayout llMyInfo4LegalPersonIdError = ViewBindings.findChildViewById(rootView, id);
      if (llMyInfo4LegalPersonIdError == null) {
        break missingId;
      }

      id = R.id.rl_myInfo4LegalPersonId_1;
      RelativeLayout rlMyInfo4LegalPersonId1 = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInfo4LegalPersonId1 == null) {
        break missingId;
      }

      id = R.id.rl_myInfo4LegalPersonId_2;
      RelativeLayout rlMyInfo4LegalPersonId2 = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInfo4LegalPersonId2 == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPersonId_1_title;
      TextView tvMyInfo4LegalPersonId1Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPersonId1Title == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPersonId_2_title;
      TextView tvMyInfo4LegalPersonId2Title = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPersonId2Title == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPersonId_id1_error;
      TextView tvMyInfo4LegalPersonIdId1Error = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPersonIdId1Error == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPersonId_id2_error;
      TextView tvMyInfo4LegalPersonIdId2Error = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPersonIdId2Error == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPersonId_submit;
      Button tvMyInfo4LegalPersonIdSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPersonIdSubmit == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded; the constructor receives the views in
      // declaration order after the cast root.
      return new ActivityMyInfoIdCardBinding((ScrollView) rootView, itemActivityMyInfoIdCardBirthday,
          itemActivityMyInfoIdCardExpiration, itemActivityMyInfoIdCardName,
          itemActivityMyInfoIdCardNumber, ivMyInfo4LegalPersonId1, ivMyInfo4LegalPersonId1D,
          ivMyInfo4LegalPersonId1Error, ivMyInfo4LegalPersonId2, ivMyInfo4LegalPersonId2D,
          ivMyInfo4LegalPersonId2Error, llMyInfo4LegalPersonIdError, rlMyInfo4LegalPersonId1,
          rlMyInfo4LegalPersonId2, tvMyInfo4LegalPersonId1Title, tvMyInfo4LegalPersonId2Title,
          tvMyInfo4LegalPersonIdId1Error, tvMyInfo4LegalPersonIdId2Error, tvMyInfo4LegalPersonIdSubmit);
    }
    // Reached only through a break, with id holding the first id not found. For example, if
    // rl_myInfo4LegalPersonId_2 is absent, the twelve earlier lookups succeeded, the five later
    // ones are skipped, and the message ends with its package:type/entry resource name. The local
    // may share the label's name because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
