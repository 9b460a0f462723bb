/*
 * Binds the activity_zx_code layout to typed references. Both inflate methods lead into bind,
 * which searches the root's descendants for nine IDs in a fixed order and stops at the first one
 * missing; otherwise it builds the binding through the private constructor. Each returned binding
 * therefore has every field set and non-null, and getRoot gives the top ConstraintLayout for the
 * caller to show.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

public final class ActivityZxCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgCode;

  @NonNull
  public final ImageView imgHead;

  /**
   * Typed as the library's SuperButton; the sp_share element must be that class, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final SuperButton spShare;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view;

  @NonNull
  public final View viewBg;

  /**
   * Private; bind is the only caller, and it passes only views it has confirmed are non-null.
   */
  private ActivityZxCodeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView imgCode, @NonNull ImageView imgHead, @NonNull SuperButton spShare,
      @NonNull TextView tvIntro, @NonNull TextView tvName, @NonNull TextView tvTitle,
      @NonNull View view, @NonNull View viewBg) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgCode = imgCode;
    this.imgHead = imgHead;
    this.spShare = spShare;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.view = view;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value. Attaching afterwards by hand
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_zx_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxCodeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Nine lookups, each preceded by storing its ID. If img_head were absent, icon_back and
    // img_code would pass, the third check would break out with id equal to R.id.img_head, and the
    // remaining six would be skipped.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_code;
      ImageView imgCode = ViewBindings.findChildViewById(rootView, id);
      if (imgCode == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.sp_share;
      // The generic lookup casts to SuperButton here, so a wrong class in the layout fails at this
      // line, before any later ID is checked.
      SuperButton spShare = ViewBindings.findChildViewById(rootView, id);
      if (spShare == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; the lookups above search
      // only its descendants, never rootView itself.
      return new ActivityZxCodeBinding((ConstraintLayout) rootView, iconBack, imgCode, imgHead,
          spShare, tvIntro, tvName, tvTitle, view, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
