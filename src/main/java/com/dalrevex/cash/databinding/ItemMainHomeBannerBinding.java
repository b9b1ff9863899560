/*
 * Binds item_main_home_banner, whose RelativeLayout root holds one XCRoundRectImageView from this
 * app's views package. inflate builds the tree and passes it to bind. bind finds that view and
 * builds the instance, or throws a NullPointerException naming its id if it is absent.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;
import com.dalrevex.cash.views.XCRoundRectImageView;

public final class ItemMainHomeBannerBinding implements ViewBinding {
  /**
   * A RelativeLayout, unlike the other item bindings, so the layout's outer element must be one or
   * the cast in bind fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final XCRoundRectImageView imgItemMainHomeBannerPicture;

  private ItemMainHomeBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull XCRoundRectImageView imgItemMainHomeBannerPicture) {
    this.rootView = rootView;
    this.imgItemMainHomeBannerPicture = imgItemMainHomeBannerPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's root is returned; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMainHomeBannerBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.img_item_main_home_banner_picture;
      XCRoundRectImageView imgItemMainHomeBannerPicture = ViewBindings.findChildViewById(rootView, id);
      if (imgItemMainHomeBannerPicture == null) {
        break missingId;
      }

      // Reached only when the picture view was found; the cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new ItemMainHomeBannerBinding((RelativeLayout) rootView, imgItemMainHomeBannerPicture);
    }
    // With a single lookup, id here is always the picture's id, rendered as package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
