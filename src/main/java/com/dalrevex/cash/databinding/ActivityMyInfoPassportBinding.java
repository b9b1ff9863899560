/*
 * Binds the passport form layout to typed, final fields: a ScrollView root and ten required
 * children, namely two TextItemLayout items, one InputItemLayout, two XCRoundRectImageView views,
 * an ImageView, a RelativeLayout, two TextViews and a Button. Both inflate overloads build the
 * view tree from R.layout.activity_my_info_passport and pass it to bind. bind finds each child by
 * id and only then calls the private constructor, so a built instance never holds a null view. If
 * any id is absent, bind throws a NullPointerException naming that resource instead of returning a
 * partial binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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

public final class ActivityMyInfoPassportBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts the root to ScrollView, so this layout's top-level
   * element must stay a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextItemLayout itemActivityMyInfoPassportExpiration;

  @NonNull
  public final TextItemLayout itemActivityMyInfoPassportIssue;

  @NonNull
  public final InputItemLayout itemActivityMyInfoPassportNumber;

  @NonNull
  public final XCRoundRectImageView ivMyInfo4LegalPassPortImg;

  @NonNull
  public final ImageView ivMyInfo4LegalPassPortImgD;

  @NonNull
  public final XCRoundRectImageView ivMyInfo4LegalPassPortImgError;

  @NonNull
  public final RelativeLayout rlMyInfo4LegalPassPort;

  @NonNull
  public final TextView tvMyInfo4LegalPassPortImgError;

  @NonNull
  public final Button tvMyInfo4LegalPassPortSubmit;

  @NonNull
  public final TextView tvMyInfo4LegalPassPortTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ActivityMyInfoPassportBinding(@NonNull ScrollView rootView,
      @NonNull TextItemLayout itemActivityMyInfoPassportExpiration,
      @NonNull TextItemLayout itemActivityMyInfoPassportIssue,
      @NonNull InputItemLayout itemActivityMyInfoPassportNumber,
      @NonNull XCRoundRectImageView ivMyInfo4LegalPassPortImg,
      @NonNull ImageView ivMyInfo4LegalPassPortImgD,
      @NonNull XCRoundRectImageView ivMyInfo4LegalPassPortImgError,
      @NonNull RelativeLayout rlMyInfo4LegalPassPort,
      @NonNull TextView tvMyInfo4LegalPassPortImgError,
      @NonNull Button tvMyInfo4LegalPassPortSubmit, @NonNull TextView tvMyInfo4LegalPassPortTitle) {
    this.rootView = rootView;
    this.itemActivityMyInfoPassportExpiration = itemActivityMyInfoPassportExpiration;
    this.itemActivityMyInfoPassportIssue = itemActivityMyInfoPassportIssue;
    this.itemActivityMyInfoPassportNumber = itemActivityMyInfoPassportNumber;
    this.ivMyInfo4LegalPassPortImg = ivMyInfo4LegalPassPortImg;
    this.ivMyInfo4LegalPassPortImgD = ivMyInfo4LegalPassPortImgD;
    this.ivMyInfo4LegalPassPortImgError = ivMyInfo4LegalPassPortImgError;
    this.rlMyInfo4LegalPassPort = rlMyInfo4LegalPassPort;
    this.tvMyInfo4LegalPassPortImgError = tvMyInfo4LegalPassPortImgError;
    this.tvMyInfo4LegalPassPortSubmit = tvMyInfo4LegalPassPortSubmit;
    this.tvMyInfo4LegalPassPortTitle = tvMyInfo4LegalPassPortTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the result is not attached anywhere and gets no layout
   * params from a parent, so the caller must place getRoot into a view hierarchy itself.
   */
  @NonNull
  public static ActivityMyInfoPassportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoPassportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params and the addView below does
    // the attaching. parent must therefore be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_info_passport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the ten ids in field order and stops at the first missing one. id always holds the id
   * being tested when break runs, so the code after the labelled block reports exactly that id.
   * For example, a layout lacking only the title and the submit button reports the submit id,
   * since it is checked first.
   */
  @NonNull
  public static ActivityMyInfoPassportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.item_activity_my_info_passport_expiration;
      // findChildViewById looks only below rootView. It returns null when rootView is not a
      // ViewGroup or has no descendant with the id, and either case sends control to the error
      // path.
      TextItemLayout itemActivityMyInfoPassportExpiration = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityMyInfoPassportExpiration == null) {
        break missingId;
      }

      id = R.id.item_activity_my_info_passport_issue;
      TextItemLayout itemActivityMyInfoPassportIssue = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityMyInfoPassportIssue == null) {
        break missingId;
      }

      id = R.id.item_activity_my_info_passport_number;
      InputItemLayout itemActivityMyInfoPassportNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityMyInfoPassportNumber == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPassPort_img;
      XCRoundRectImageView ivMyInfo4LegalPassPortImg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPassPortImg == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPassPort_img_d;
      ImageView ivMyInfo4LegalPassPortImgD = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPassPortImgD == null) {
        break missingId;
      }

      id = R.id.iv_myInfo4LegalPassPort_img_error;
      XCRoundRectImageView ivMyInfo4LegalPassPortImgError = ViewBindings.findChildViewById(rootView, id);
      if (ivMyInfo4LegalPassPortImgError == null) {
        break missingId;
      }

      id = R.id.rl_myInfo4LegalPassPort;
      RelativeLayout rlMyInfo4LegalPassPort = ViewBindings.findChildViewById(rootView, id);
      if (rlMyInfo4LegalPassPort == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPassPort_img_error;
      TextView tvMyInfo4LegalPassPortImgError = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPassPortImgError == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPassPort_submit;
      Button tvMyInfo4LegalPassPortSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPassPortSubmit == null) {
        break missingId;
      }

      id = R.id.tv_myInfo4LegalPassPort_title;
      TextView tvMyInfo4LegalPassPortTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMyInfo4LegalPassPortTitle == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root of another type throws ClassCastException
      // here, after all ten children were found.
      return new ActivityMyInfoPassportBinding((ScrollView) rootView,
          itemActivityMyInfoPassportExpiration, itemActivityMyInfoPassportIssue,
          itemActivityMyInfoPassportNumber, ivMyInfo4LegalPassPortImg, ivMyInfo4LegalPassPortImgD,
          ivMyInfo4LegalPassPortImgError, rlMyInfo4LegalPassPort, tvMyInfo4LegalPassPortImgError,
          tvMyInfo4LegalPassPortSubmit, tvMyInfo4LegalPassPortTitle);
    }
    // Runs only after a break. getResourceName renders the integer id as package:type/entry, so
    // the message reads like com.dalrevex.cash:id/tv_myInfo4LegalPassPort_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
