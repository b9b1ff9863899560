/*
 * Binds the children of the share layout to typed final fields so callers don't repeat view
 * lookups. Either inflate overload builds the layout and hands its root to bind. bind looks up
 * each required child by id and stops at the first one it cannot find, reporting that view's
 * resource name. Otherwise it passes every found view, plus the root cast to ScrollView, to the
 * private constructor. A binding therefore only exists with all fields non-null, and those fields
 * never change afterwards.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityShareBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView imgShareAction;

  @NonNull
  public final TextView shareCode;

  @NonNull
  public final TextView shareLink;

  @NonNull
  public final TextView shareNotice;

  @NonNull
  public final TextView shareNumber;

  @NonNull
  public final TextView tvShareActionTitle;

  @NonNull
  public final ImageView tvShareCodeCopy;

  @NonNull
  public final TextView tvShareCodeNumber;

  @NonNull
  public final ImageView tvShareDownloadCopy;

  @NonNull
  public final TextView tvShareInviteNumber;

  @NonNull
  public final TextView tvShareNotice;

  private ActivityShareBinding(@NonNull ScrollView rootView, @NonNull ImageView imgShareAction,
      @NonNull TextView shareCode, @NonNull TextView shareLink, @NonNull TextView shareNotice,
      @NonNull TextView shareNumber, @NonNull TextView tvShareActionTitle,
      @NonNull ImageView tvShareCodeCopy, @NonNull TextView tvShareCodeNumber,
      @NonNull ImageView tvShareDownloadCopy, @NonNull TextView tvShareInviteNumber,
      @NonNull TextView tvShareNotice) {
    // Only bind calls this constructor, after every lookup has succeeded, so each argument is
    // already non-null.
    this.rootView = rootView;
    this.imgShareAction = imgShareAction;
    this.shareCode = shareCode;
    this.shareLink = shareLink;
    this.shareNotice = shareNotice;
    this.shareNumber = shareNumber;
    this.tvShareActionTitle = tvShareActionTitle;
    this.tvShareCodeCopy = tvShareCodeCopy;
    this.tvShareCodeNumber = tvShareCodeNumber;
    this.tvShareDownloadCopy = tvShareDownloadCopy;
    this.tvShareInviteNumber = tvShareInviteNumber;
    this.tvShareNotice = tvShareNotice;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the layout root's own layout attributes get no parent to produce layout
    // parameters from. Use the three-argument form when the view will sit inside a known
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so LayoutInflater returns the layout root itself; with true it would
    // return parent instead. A non-null parent still supplies matching layout parameters, and
    // adding the view by hand afterwards gives the same placement.
    View root = inflater.inflate(R.layout.activity_share, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShareBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is assigned before each lookup, so after a break it still names the view that was not
    // found. The checks run in field order, so if both share_code and share_link are absent, only
    // share_code is reported.
    missingId: {
      id = R.id.img_share_action;
      ImageView imgShareAction = ViewBindings.findChildViewById(rootView, id);
      if (imgShareAction == null) {
        break missingId;
      }

      id = R.id.share_code;
      TextView shareCode = ViewBindings.findChildViewById(rootView, id);
      if (shareCode == null) {
        break missingId;
      }

      id = R.id.share_link;
      TextView shareLink = ViewBindings.findChildViewById(rootView, id);
      if (shareLink == null) {
        break missingId;
      }

      id = R.id.share_notice;
      TextView shareNotice = ViewBindings.findChildViewById(rootView, id);
      if (shareNotice == null) {
        break missingId;
      }

      id = R.id.share_number;
      TextView shareNumber = ViewBindings.findChildViewById(rootView, id);
      if (shareNumber == null) {
        break missingId;
      }

      id = R.id.tv_share_action_title;
      TextView tvShareActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareActionTitle == null) {
        break missingId;
      }

      id = R.id.tv_share_code_copy;
      ImageView tvShareCodeCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCodeCopy == null) {
        break missingId;
      }

      id = R.id.tv_share_code_number;
      TextView tvShareCodeNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShareCodeNumber == null) {
        break missingId;
      }

      id = R.id.tv_share_download_copy;
      ImageView tvShareDownloadCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDownloadCopy == null) {
        break missingId;
      }

      id = R.id.tv_share_invite_number;
      TextView tvShareInviteNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvShareInviteNumber == null) {
        break missingId;
      }

      id = R.id.tv_share_notice;
      TextView tvShareNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvShareNotice == null) {
        break missingId;
      }

      // Reached only when all eleven lookups returned a view. The cast throws ClassCastException
      // if the given root is not a ScrollView.
      return new ActivityShareBinding((ScrollView) rootView, imgShareAction, shareCode, shareLink,
          shareNotice, shareNumber, tvShareActionTitle, tvShareCodeCopy, tvShareCodeNumber,
          tvShareDownloadCopy, tvShareInviteNumber, tvShareNotice);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
