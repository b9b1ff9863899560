/*
 * Binds the business-info form layout to typed final fields: a FrameLayout root and twenty-four
 * children looked up by id. The children include input and text items, a checkbox, an image,
 * nested layouts, an XScrollListView, a ScrollView, TextViews and a Button. The inflate overloads
 * build the tree from R.layout.activity_open_account_business_info and delegate to bind. bind
 * resolves the children in field order and takes the root itself as layoutBusinessParent; only
 * then does it call the private constructor. A missing id ends binding with a NullPointerException
 * naming it, so no caller receives a partly filled binding.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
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
import com.dalrevex.cash.views.XScrollListView;

public final class ActivityOpenAccountBusinessInfoBinding implements ViewBinding {
  /**
   * Exposed through getRoot. It is the same object as layoutBusinessParent, because bind passes
   * the root for both constructor parameters.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnBusinessSubmit;

  @NonNull
  public final TextView businessSupportTypes;

  @NonNull
  public final TextView businessUpload;

  @NonNull
  public final CheckBox cbBusinessPrivacyProtocol;

  @NonNull
  public final InputItemLayout itemActivityBusinessAddress;

  @NonNull
  public final InputItemLayout itemActivityBusinessAddressDoor;

  @NonNull
  public final TextItemLayout itemActivityBusinessCity;

  @NonNull
  public final TextItemLayout itemActivityBusinessCountry;

  @NonNull
  public final TextItemLayout itemActivityBusinessDate;

  @NonNull
  public final TextItemLayout itemActivityBusinessExpiration;

  @NonNull
  public final TextItemLayout itemActivityBusinessIndustry;

  @NonNull
  public final InputItemLayout itemActivityBusinessInfoEnglishName;

  @NonNull
  public final InputItemLayout itemActivityBusinessInfoName;

  @NonNull
  public final InputItemLayout itemActivityBusinessNumber;

  @NonNull
  public final InputItemLayout itemActivityBusinessPost;

  @NonNull
  public final ImageView ivBusinessPhoto;

  /**
   * Refers to the root view itself, not to a child, so changing its size, visibility or background
   * changes the whole layout returned by getRoot.
   */
  @NonNull
  public final FrameLayout layoutBusinessParent;

  @NonNull
  public final RelativeLayout layoutBusinessPhoto;

  @NonNull
  public final LinearLayout layoutBusinessProtocol;

  @NonNull
  public final RelativeLayout layoutItemAddress;

  /**
   * bind checks only that a view with this id exists and casts it to XScrollListView; it does not
   * configure the list.
   */
  @NonNull
  public final XScrollListView listBusinessAddress;

  /**
   * A child below the FrameLayout root, found by id like the others, and a different view from
   * rootView.
   */
  @NonNull
  public final ScrollView scrollBusinessParent;

  @NonNull
  public final TextView tvActivityOpenAccountBusinessPictureNotice;

  @NonNull
  public final TextView tvBusinessPhotoError;

  @NonNull
  public final TextView tvBusinessPrivacyProtocol;

  /**
   * Private; every argument has been null-checked by bind. Many parameters share a type, so
   * swapping two in the call still compiles but binds fields to the wrong views.
   */
  private ActivityOpenAccountBusinessInfoBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnBusinessSubmit, @NonNull TextView businessSupportTypes,
      @NonNull TextView businessUpload, @NonNull CheckBox cbBusinessPrivacyProtocol,
      @NonNull InputItemLayout itemActivityBusinessAddress,
      @NonNull InputItemLayout itemActivityBusinessAddressDoor,
      @NonNull TextItemLayout itemActivityBusinessCity,
      @NonNull TextItemLayout itemActivityBusinessCountry,
      @NonNull TextItemLayout itemActivityBusinessDate,
      @NonNull TextItemLayout itemActivityBusinessExpiration,
      @NonNull TextItemLayout itemActivityBusinessIndustry,
      @NonNull InputItemLayout itemActivityBusinessInfoEnglishName,
      @NonNull InputItemLayout itemActivityBusinessInfoName,
      @NonNull InputItemLayout itemActivityBusinessNumber,
      @NonNull InputItemLayout itemActivityBusinessPost, @NonNull ImageView ivBusinessPhoto,
      @NonNull FrameLayout layoutBusinessParent, @NonNull RelativeLayout layoutBusinessPhoto,
      @NonNull LinearLayout layoutBusinessProtocol, @NonNull RelativeLayout layoutItemAddress,
      @NonNull XScrollListView listBusinessAddress, @NonNull ScrollView scrollBusinessParent,
      @NonNull TextView tvActivityOpenAccountBusinessPictureNotice,
      @NonNull TextView tvBusinessPhotoError, @NonNull TextView tvBusinessPrivacyProtocol) {
    this.rootView = rootView;
    this.btnBusinessSubmit = btnBusinessSubmit;
    this.businessSupportTypes = businessSupportTypes;
    this.businessUpload = businessUpload;
    this.cbBusinessPrivacyProtocol = cbBusinessPrivacyProtocol;
    this.itemActivityBusinessAddress = itemActivityBusinessAddress;
    this.itemActivityBusinessAddressDoor = itemActivityBusinessAddressDoor;
    this.itemActivityBusinessCity = itemActivityBusinessCity;
    this.itemActivityBusinessCountry = itemActivityBusinessCountry;
    this.itemActivityBusinessDate = itemActivityBusinessDate;
    this.itemActivityBusinessExpiration = itemActivityBusinessExpiration;
    this.itemActivityBusinessIndustry = itemActivityBusinessIndustry;
    this.itemActivityBusinessInfoEnglishName = itemActivityBusinessInfoEnglishName;
    this.itemActivityBusinessInfoName = itemActivityBusinessInfoName;
    this.itemActivityBusinessNumber = itemActivityBusinessNumber;
    this.itemActivityBusinessPost = itemActivityBusinessPost;
    this.ivBusinessPhoto = ivBusinessPhoto;
    this.layoutBusinessParent = layoutBusinessParent;
    this.layoutBusinessPhoto = layoutBusinessPhoto;
    this.layoutBusinessProtocol = layoutBusinessProtocol;
    this.layoutItemAddress = layoutItemAddress;
    this.listBusinessAddress = listBusinessAddress;
    this.scrollBusinessParent = scrollBusinessParent;
    this.tvActivityOpenAccountBusinessPictureNotice = tvActivityOpenAccountBusinessPictureNotice;
    this.tvBusinessPhotoError = tvBusinessPhotoError;
    this.tvBusinessPrivacyProtocol = tvBusinessPrivacyProtocol;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned view is detached and gets no parent
   * layout params, so the caller must attach getRoot itself.
   */
  @NonNull
  public static ActivityOpenAccountBusinessInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenAccountBusinessInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the parent only provides layout params, and the addView below does the
    // attaching. parent must therefore be non-null whenever attachToParent is true, or addView
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_open_account_business_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twenty-four lookups in field order plus one direct use of the root. id is overwritten
   * just before each lookup, so after a break it names the view that failed. For example, if only
   * list_business_address and tv_business_photo_error are absent, the message names
   * list_business_address because it is checked earlier.
   */
  @NonNull
  public static ActivityOpenAccountBusinessInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_business_submit;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view with the right id but an unrelated class throws ClassCastException here rather than
      // taking the missing-id path.
      Button btnBusinessSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnBusinessSubmit == null) {
        break missingId;
      }

      id = R.id.business_support_types;
      TextView businessSupportTypes = ViewBindings.findChildViewById(rootView, id);
      if (businessSupportTypes == null) {
        break missingId;
      }

      id = R.id.business_upload;
      TextView businessUpload = ViewBindings.findChildViewById(rootView, id);
      if (businessUpload == null) {
        break missingId;
      }

      id = R.id.cb_business_privacy_protocol;
      CheckBox cbBusinessPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbBusinessPrivacyProtocol == null) {
        break missingId;
      }

      id = R.id.item_activity_business_address;
      InputItemLayout itemActivityBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessAddress == null) {
        break missingId;
      }

      id = R.id.item_activity_business_address_door;
      InputItemLayout itemActivityBusinessAddressDoor = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessAddressDoor == null) {
        break missingId;
      }

      id = R.id.item_activity_business_city;
      TextItemLayout itemActivityBusinessCity = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessCity == null) {
        break missingId;
      }

      id = R.id.item_activity_business_country;
      TextItemLayout itemActivityBusinessCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessCountry == null) {
        break missingId;
      }

      id = R.id.item_activity_business_date;
      TextItemLayout itemActivityBusinessDate = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessDate == null) {
        break missingId;
      }

      id = R.id.item_activity_business_expiration;
      TextItemLayout itemActivityBusinessExpiration = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessExpiration == null) {
        break missingId;
      }

      id = R.id.item_activity_business_industry;
      TextItemLayout itemActivityBusinessIndustry = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessIndustry == null) {
        break missingId;
      }

      id = R.id.item_activity_business_info_english_name;
      InputItemLayout itemActivityBusinessInfoEnglishName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessInfoEnglishName == null) {
        break missingId;
      }

      id = R.id.item_activity_business_info_name;
      InputItemLayout itemActivityBusinessInfoName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessInfoName == null) {
        break missingId;
      }

      id = R.id.item_activity_business_number;
      InputItemLayout itemActivityBusinessNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessNumber == null) {
        break missingId;
      }

      id = R.id.item_activity_business_post;
      InputItemLayout itemActivityBusinessPost = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBusinessPost == null) {
        break missingId;
      }

      id = R.id.iv_business_photo;
      ImageView ivBusinessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivBusinessPhoto == null) {
        break missingId;
      }

      // The root is used directly instead of searched for, because findChildViewById looks only
      // among rootView's descendants and could never match the root's own id. This cast runs
      // before the remaining lookups, so a root that is not a FrameLayout throws
      // ClassCastException here even if later ids are also missing.
      FrameLayout layoutBusinessParent = (FrameLayout) rootView;

      id = R.id.layout_business_photo;
      RelativeLayout layoutBusinessPhoto = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessPhoto == null) {
        break missingId;
      }

      id = R.id.layout_business_protocol;
      LinearLayout layoutBusinessProtocol = ViewBindings.findChildViewById(rootView, id);
      if (layoutBusinessProtocol == null) {
        break missingId;
      }

      id = R.id.layout_item_address;
      RelativeLayout layoutItemAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutItemAddress == null) {
        break missingId;
      }

      id = R.id.list_business_address;
      XScrollListView listBusinessAddress = ViewBindings.findChildViewById(rootView, id);
      if (listBusinessAddress == null) {
        break missingId;
      }

      id = R.id.scroll_business_parent;
      ScrollView scrollBusinessParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollBusinessParent == null) {
        break missingId;
      }

      id = R.id.tv_activity_open_account_business_picture_notice;
      TextView tvActivityOpenAccountBusinessPictureNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityOpenAccountBusinessPictureNotice == null) {
        break missingId;
      }

      id = R.id.tv_business_photo_error;
      TextView tvBusinessPhotoError = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessPhotoError == null) {
        break missingId;
      }

      id = R.id.tv_business_privacy_protocol;
      TextView tvBusinessPrivacyProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvBusinessPrivacyProtocol == null) {
        break missingId;
      }

      // The first argument and layoutBusinessParent are the same root view. The cast repeats the
      // one done for layoutBusinessParent, so it cannot fail at this point.
      return new ActivityOpenAccountBusinessInfoBinding((FrameLayout) rootView, btnBusinessSubmit,
          businessSupportTypes, businessUpload, cbBusinessPrivacyProtocol,
          itemActivityBusinessAddress, itemActivityBusinessAddressDoor, itemActivityBusinessCity,
          itemActivityBusinessCountry, itemActivityBusinessDate, itemActivityBusinessExpiration,
          itemActivityBusinessIndustry, itemActivityBusinessInfoEnglishName,
          itemActivityBusinessInfoName, itemActivityBusinessNumber, itemActivityBusinessPost,
          ivBusinessPhoto, layoutBusinessParent, layoutBusinessPhoto, layoutBusinessProtocol,
          layoutItemAddress, listBusinessAddress, scrollBusinessParent,
          tvActivityOpenAccountBusinessPictureNotice, tvBusinessPhotoError,
          tvBusinessPrivacyProtocol);
    }
    // Reached only through a break. getResourceName turns the id into package:type/entry, for
    // example com.dalrevex.cash:id/btn_business_submit when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
