/*
 * Binds the activity_main_old layout into final typed fields. Its LinearLayout root holds a
 * FrameLayout, three ImageViews and three RelativeLayouts. The inflate overloads inflate
 * R.layout.activity_main_old and pass its root to bind, which looks up the seven views by id in
 * field order and hands them to the private constructor. The first id that cannot be found ends
 * binding with a NullPointerException carrying that id's resource name.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

public final class ActivityMainOldBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameMain;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivMain;

  @NonNull
  public final ImageView ivMe;

  @NonNull
  public final RelativeLayout rlCard;

  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final RelativeLayout rlMe;

  /**
   * Private, so only bind can create instances, and only once every lookup has returned a view.
   */
  private ActivityMainOldBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameMain,
      @NonNull ImageView ivCard, @NonNull ImageView ivMain, @NonNull ImageView ivMe,
      @NonNull RelativeLayout rlCard, @NonNull RelativeLayout rlMain,
      @NonNull RelativeLayout rlMe) {
    this.rootView = rootView;
    this.frameMain = frameMain;
    this.ivCard = ivCard;
    this.ivMain = ivMain;
    this.ivMe = ivMe;
    this.rlCard = rlCard;
    this.rlMain = rlMain;
    this.rlMe = rlMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens by hand below, and a true attachToParent with
    // a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_main_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainOldBinding bind(@NonNull View rootView) {
    int id;
    // Order decides what is reported: if frame_main and iv_card are found but iv_main is absent,
    // id equals R.id.iv_main at the break, so that id is named even when later views are also
    // missing.
    missingId: {
      id = R.id.frame_main;
      FrameLayout frameMain = ViewBindings.findChildViewById(rootView, id);
      if (frameMain == null) {
        break missingId;
      }

      id = R.id.iv_card;
      ImageView ivCard = ViewBindings.findChildViewById(rootView, id);
      if (ivCard == null) {
        break missingId;
      }

      id = R.id.iv_main;
      ImageView ivMain = ViewBindings.findChildViewById(rootView, id);
      if (ivMain == null) {
        break missingId;
      }

      id = R.id.iv_me;
      ImageView ivMe = ViewBindings.findChildViewById(rootView, id);
      if (ivMe == null) {
        break missingId;
      }

      id = R.id.rl_card;
      RelativeLayout rlCard = ViewBindings.findChildViewById(rootView, id);
      if (rlCard == null) {
        break missingId;
      }

      id = R.id.rl_main;
      RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
      if (rlMain == null) {
        break missingId;
      }

      id = R.id.rl_me;
      RelativeLayout rlMe = ViewBindings.findChildViewById(rootView, id);
      if (rlMe == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException unless the
      // root is a LinearLayout.
      return new ActivityMainOldBinding((LinearLayout) rootView, frameMain, ivCard, ivMain, ivMe,
          rlCard, rlMain, rlMe);
    }
    // Converts the failing id to its resource name so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
