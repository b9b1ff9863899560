/*
 * Gives typed, non-null references to the views of the activity_my_info_base layout. Both inflate
 * methods inflate the layout detached and end in bind, which can also be called on a root inflated
 * elsewhere. bind looks up fourteen child views by id in a fixed order and throws a
 * NullPointerException naming the first absent one. The layoutBaseInfoParent field is not looked
 * up but taken from the root itself. Only after every lookup succeeds does the private constructor
 * store the fifteen views, so each public field is set once and is never null.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.InputItemLayout;
import com.dalrevex.cash.views.TextItemLayout;
import com.dalrevex.cash.views.XScrollListView;

public final class ActivityMyInfoBaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to FrameLayout, so a layout with any other
   * root type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button btnActivityBaseInfoNext;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoAddress;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoAddressDoor;

  @NonNull
  public final TextItemLayout itemActivityBaseInfoBirth;

  @NonNull
  public final TextItemLayout itemActivityBaseInfoCity;

  @NonNull
  public final TextItemLayout itemActivityBaseInfoCountry;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoEmail;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoGivenName;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoName;

  @NonNull
  public final TextItemLayout itemActivityBaseInfoNationality;

  @NonNull
  public final InputItemLayout itemActivityBaseInfoPost;

  @NonNull
  public final RelativeLayout layoutBaseInfoAddress;

  /**
   * Refers to the same object as rootView, so changes made through either field reach the one root
   * view.
   */
  @NonNull
  public final FrameLayout layoutBaseInfoParent;

  @NonNull
  public final XScrollListView listBaseInfoAddress;

  @NonNull
  public final ScrollView scrollBaseInfoParent;

  /**
   * Private, so instances come only from bind after every lookup has passed; arguments are stored
   * as given, in the order bind lists them.
   */
  private ActivityMyInfoBaseBinding(@NonNull FrameLayout rootView,
      @NonNull Button btnActivityBaseInfoNext,
      @NonNull InputItemLayout itemActivityBaseInfoAddress,
      @NonNull InputItemLayout itemActivityBaseInfoAddressDoor,
      @NonNull TextItemLayout itemActivityBaseInfoBirth,
      @NonNull TextItemLayout itemActivityBaseInfoCity,
      @NonNull TextItemLayout itemActivityBaseInfoCountry,
      @NonNull InputItemLayout itemActivityBaseInfoEmail,
      @NonNull InputItemLayout itemActivityBaseInfoGivenName,
      @NonNull InputItemLayout itemActivityBaseInfoName,
      @NonNull TextItemLayout itemActivityBaseInfoNationality,
      @NonNull InputItemLayout itemActivityBaseInfoPost,
      @NonNull RelativeLayout layoutBaseInfoAddress, @NonNull FrameLayout layoutBaseInfoParent,
      @NonNull XScrollListView listBaseInfoAddress, @NonNull ScrollView scrollBaseInfoParent) {
    this.rootView = rootView;
    this.btnActivityBaseInfoNext = btnActivityBaseInfoNext;
    this.itemActivityBaseInfoAddress = itemActivityBaseInfoAddress;
    this.itemActivityBaseInfoAddressDoor = itemActivityBaseInfoAddressDoor;
    this.itemActivityBaseInfoBirth = itemActivityBaseInfoBirth;
    this.itemActivityBaseInfoCity = itemActivityBaseInfoCity;
    this.itemActivityBaseInfoCountry = itemActivityBaseInfoCountry;
    this.itemActivityBaseInfoEmail = itemActivityBaseInfoEmail;
    this.itemActivityBaseInfoGivenName = itemActivityBaseInfoGivenName;
    this.itemActivityBaseInfoName = itemActivityBaseInfoName;
    this.itemActivityBaseInfoNationality = itemActivityBaseInfoNationality;
    this.itemActivityBaseInfoPost = itemActivityBaseInfoPost;
    this.layoutBaseInfoAddress = layoutBaseInfoAddress;
    this.layoutBaseInfoParent = layoutBaseInfoParent;
    this.listBaseInfoAddress = listBaseInfoAddress;
    this.scrollBaseInfoParent = scrollBaseInfoParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyInfoBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyInfoBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to LayoutInflater, which would then return the parent instead of the
    // new view. A given parent only supplies layout parameters, so bind always gets the inflated
    // root.
    View root = inflater.inflate(R.layout.activity_my_info_base, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, so a parent
      // must come with that flag.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyInfoBaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view breaks out and is reported by name.
    int id;
    missingId: {
      id = R.id.btn_activity_base_info_next;
      // findChildViewById searches only the root's descendants and returns null when no view has
      // the id. The assignment casts the generic result, so a view of another type fails here with
      // ClassCastException instead of the missing-view message.
      Button btnActivityBaseInfoNext = ViewBindings.findChildViewById(rootView, id);
      if (btnActivityBaseInfoNext == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_address;
      InputItemLayout itemActivityBaseInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoAddress == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_address_door;
      InputItemLayout itemActivityBaseInfoAddressDoor = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoAddressDoor == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_birth;
      TextItemLayout itemActivityBaseInfoBirth = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoBirth == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_city;
      TextItemLayout itemActivityBaseInfoCity = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoCity == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_country;
      TextItemLayout itemActivityBaseInfoCountry = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoCountry == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_email;
      InputItemLayout itemActivityBaseInfoEmail = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoEmail == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_given_name;
      InputItemLayout itemActivityBaseInfoGivenName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoGivenName == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_name;
      InputItemLayout itemActivityBaseInfoName = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoName == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_nationality;
      TextItemLayout itemActivityBaseInfoNationality = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoNationality == null) {
        break missingId;
      }

      id = R.id.item_activity_base_info_post;
      InputItemLayout itemActivityBaseInfoPost = ViewBindings.findChildViewById(rootView, id);
      if (itemActivityBaseInfoPost == null) {
        break missingId;
      }

      id = R.id.layout_base_info_address;
      RelativeLayout layoutBaseInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBaseInfoAddress == null) {
        break missingId;
      }

      // No lookup and no null check: the root itself fills this field, so it can never trigger the
      // missing-view exception. The cast runs before the last two lookups, so a root that is not a
      // FrameLayout fails with ClassCastException even when list_base_info_address or
      // scroll_base_info_parent is also absent.
      FrameLayout layoutBaseInfoParent = (FrameLayout) rootView;

      id = R.id.list_base_info_address;
      XScrollListView listBaseInfoAddress = ViewBindings.findChildViewById(rootView, id);
      if (listBaseInfoAddress == null) {
        break missingId;
      }

      id = R.id.scroll_base_info_parent;
      ScrollView scrollBaseInfoParent = ViewBindings.findChildViewById(rootView, id);
      if (scrollBaseInfoParent == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded; the root is cast again and passed both
      // as rootView and, through layoutBaseInfoParent, as its own field.
      return new ActivityMyInfoBaseBinding((FrameLayout) rootView, btnActivityBaseInfoNext,
          itemActivityBaseInfoAddress, itemActivityBaseInfoAddressDoor, itemActivityBaseInfoBirth,
          itemActivityBaseInfoCity, itemActivityBaseInfoCountry, itemActivityBaseInfoEmail,
          itemActivityBaseInfoGivenName, itemActivityBaseInfoName, itemActivityBaseInfoNationality,
          itemActivityBaseInfoPost, layoutBaseInfoAddress, layoutBaseInfoParent,
          listBaseInfoAddress, scrollBaseInfoParent);
    }
    // Reached only through a break, with id holding the first id not found. For example, if
    // item_activity_base_info_city is absent, the four earlier lookups succeeded, the remaining
    // nine are skipped, and the message ends with the city item's package:type/entry resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
