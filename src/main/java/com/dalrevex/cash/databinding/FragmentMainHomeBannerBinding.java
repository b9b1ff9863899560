/*
 * Gives direct access to the two views of the fragment_main_home_banner layout, a LinearLayout and
 * a ViewPager under a FrameLayout root. inflate builds the layout and passes its root to bind.
 * bind looks up both ids in order and calls the private constructor only after that, so every
 * returned binding has both fields set.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dalrevex.cash.R;

public final class FragmentMainHomeBannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout layoutFragmentMainHomeBannerPoint;

  @NonNull
  public final ViewPager vpFragmentMainHomeBannerAds;

  /**
   * Private; only bind calls it, after both lookups have returned non-null views.
   */
  private FragmentMainHomeBannerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout layoutFragmentMainHomeBannerPoint,
      @NonNull ViewPager vpFragmentMainHomeBannerAds) {
    this.rootView = rootView;
    this.layoutFragmentMainHomeBannerPoint = layoutFragmentMainHomeBannerPoint;
    this.vpFragmentMainHomeBannerAds = vpFragmentMainHomeBannerAds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the root gets layout params from parent. It is
    // attached by the explicit addView only if attachToParent is true, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_main_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHomeBannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource id.
    int id;
    // If the indicator layout is absent, break leaves id at layout_fragment_main_home_banner_point
    // and the ViewPager is never looked up; the message then names that first id.
    missingId: {
      id = R.id.layout_fragment_main_home_banner_point;
      LinearLayout layoutFragmentMainHomeBannerPoint = ViewBindings.findChildViewById(rootView, id);
      if (layoutFragmentMainHomeBannerPoint == null) {
        break missingId;
      }

      id = R.id.vp_fragment_main_home_banner_ads;
      ViewPager vpFragmentMainHomeBannerAds = ViewBindings.findChildViewById(rootView, id);
      if (vpFragmentMainHomeBannerAds == null) {
        break missingId;
      }

      return new FragmentMainHomeBannerBinding((FrameLayout) rootView,
          layoutFragmentMainHomeBannerPoint, vpFragmentMainHomeBannerAds);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
