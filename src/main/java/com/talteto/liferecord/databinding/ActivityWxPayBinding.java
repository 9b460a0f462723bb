/*
 * Binds the activity_wx_pay layout to typed references: inflate builds the view tree, bind finds
 * ten child views by ID, and the private constructor stores them with the root. Lookups run in
 * field order and stop at the first absent ID, so an instance is returned only when every field is
 * non-null. The field types fix the classes the layout must use, and a mismatch throws
 * ClassCastException during bind.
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

import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;

public final class ActivityWxPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgR;

  /**
   * Held as the library's SuperTextView, so the element with ID sp_wx must be that class or a
   * subclass of it.
   */
  @NonNull
  public final SuperTextView spWx;

  @NonNull
  public final TextView tt;

  @NonNull
  public final TextView tvIi;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTodo;

  @NonNull
  public final View viewTop;

  /**
   * Called only from bind once all ten views are found; the fields never change afterwards.
   */
  private ActivityWxPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView imgR, @NonNull SuperTextView spWx, @NonNull TextView tt,
      @NonNull TextView tvIi, @NonNull TextView tvPay, @NonNull TextView tvPrice,
      @NonNull TextView tvTitle, @NonNull TextView tvTodo, @NonNull View viewTop) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgR = imgR;
    this.spWx = spWx;
    this.tt = tt;
    this.tvIi = tvIi;
    this.tvPay = tvPay;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
    this.tvTodo = tvTodo;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWxPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the new root rather than parent. Attachment
    // is done by hand below, and it throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_wx_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWxPayBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each step records its ID in id first. For example, with icon_back through tv_price present
    // and tv_title absent, seven lookups succeed, the eighth breaks out, and view_top is never
    // searched.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_r;
      ImageView imgR = ViewBindings.findChildViewById(rootView, id);
      if (imgR == null) {
        break missingId;
      }

      id = R.id.sp_wx;
      // The result type is inferred from the variable, so a view under sp_wx of another class
      // fails right here.
      SuperTextView spWx = ViewBindings.findChildViewById(rootView, id);
      if (spWx == null) {
        break missingId;
      }

      id = R.id.tt;
      TextView tt = ViewBindings.findChildViewById(rootView, id);
      if (tt == null) {
        break missingId;
      }

      id = R.id.tv_ii;
      TextView tvIi = ViewBindings.findChildViewById(rootView, id);
      if (tvIi == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      TextView tvPay = ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_todo;
      TextView tvTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvTodo == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityWxPayBinding((ConstraintLayout) rootView, iconBack, imgR, spWx, tt, tvIi,
          tvPay, tvPrice, tvTitle, tvTodo, viewTop);
    }
    // Resolves the recorded ID to its package:id/name form; in the case above it ends in
    // id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
