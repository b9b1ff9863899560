/*
 * Binds the dialog_language layout to typed fields: two row layouts, each with its own image, and
 * a title text, all under a LinearLayout root. Inflation always goes through bind, which finds the
 * five children by id in declaration order and fails on the first absent one. Holding the fields
 * avoids repeated tree searches when callers later change the rows or images.
 */
package com.dalrevex.cash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalrevex.cash.R;

/**
 * Fields are public final and set once in the private constructor, so a binding always refers to
 * the same views for its whole life.
 */
public final class DialogLanguageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgChineseSelect;

  @NonNull
  public final ImageView imgEnglishSelect;

  @NonNull
  public final LinearLayout layoutChinese;

  @NonNull
  public final LinearLayout layoutEnglish;

  @NonNull
  public final TextView tvActionTitle;

  /**
   * Takes views already checked by bind; callers cannot build a binding with arbitrary or null
   * views.
   */
  private DialogLanguageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imgChineseSelect, @NonNull ImageView imgEnglishSelect,
      @NonNull LinearLayout layoutChinese, @NonNull LinearLayout layoutEnglish,
      @NonNull TextView tvActionTitle) {
    this.rootView = rootView;
    this.imgChineseSelect = imgChineseSelect;
    this.imgEnglishSelect = imgEnglishSelect;
    this.layoutChinese = layoutChinese;
    this.layoutEnglish = layoutEnglish;
    this.tvActionTitle = tvActionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for inflating without a container, for example when the root is passed straight
    // to a dialog as its content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLanguageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root correct layout params while
    // keeping the return value the root itself, which bind requires.
    View root = inflater.inflate(R.layout.dialog_language, parent, false);
    if (attachToParent) {
      // Attaching after inflation has the same effect as letting the inflater attach. It throws
      // NullPointerException if parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLanguageBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.img_chinese_select;
      // findChildViewById is generic, so the result is cast to the declared type. A view that has
      // this id but is not an ImageView causes a ClassCastException rather than a break.
      ImageView imgChineseSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgChineseSelect == null) {
        break missingId;
      }

      id = R.id.img_english_select;
      ImageView imgEnglishSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgEnglishSelect == null) {
        break missingId;
      }

      // The two rows are typed LinearLayout, so the layout must use that class for these ids, not
      // just any ViewGroup.
      id = R.id.layout_chinese;
      LinearLayout layoutChinese = ViewBindings.findChildViewById(rootView, id);
      if (layoutChinese == null) {
        break missingId;
      }

      id = R.id.layout_english;
      LinearLayout layoutEnglish = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnglish == null) {
        break missingId;
      }

      id = R.id.tv_action_title;
      TextView tvActionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActionTitle == null) {
        break missingId;
      }

      // Five lookups must succeed before this point. The root cast comes last, so a missing child
      // is reported before a wrong root type.
      return new DialogLanguageBinding((LinearLayout) rootView, imgChineseSelect, imgEnglishSelect,
          layoutChinese, layoutEnglish, tvActionTitle);
    }
    // With id set at the failed step, the message names exactly one view. For example, when
    // img_english_select is absent, the message names that id and none of the later ones.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
