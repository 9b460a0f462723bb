/*
 * Binds the activity_vip_center layout to typed references: both inflate methods build the view
 * tree and pass it to bind, which finds twelve child views by ID and hands them, with the root, to
 * the private constructor. Callers reach the views through the public final fields and the top
 * ConstraintLayout through getRoot. An instance exists only after every lookup has succeeded, so
 * no field holds null; a layout that lacks one of the IDs ends in a NullPointerException instead.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  /**
   * Exposed only via getRoot; bind casts the given view to ConstraintLayout, so a root of another
   * class throws ClassCastException once all lookups have passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView t3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVip;

  @NonNull
  public final TextView tvVipTips;

  @NonNull
  public final TextView tvVipTodo;

  @NonNull
  public final View viewVip;

  @NonNull
  public final View vipBottom;

  /**
   * Private, so bind is the only way to build an instance, and only after its null checks; each
   * field is set once here and never changes.
   */
  private ActivityVipCenterBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView imgVip, @NonNull RecyclerView recycle, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull TextView t3, @NonNull TextView tvTitle,
      @NonNull TextView tvVip, @NonNull TextView tvVipTips, @NonNull TextView tvVipTodo,
      @NonNull View viewVip, @NonNull View vipBottom) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgVip = imgVip;
    this.recycle = recycle;
    this.t1 = t1;
    this.t2 = t2;
    this.t3 = t3;
    this.tvTitle = tvTitle;
    this.tvVip = tvVip;
    this.tvVipTips = tvVipTips;
    this.tvVipTodo = tvVipTodo;
    this.viewVip = viewVip;
    this.vipBottom = vipBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no container layout params and is attached nowhere; the
    // caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the new root, not parent, while a
    // given parent still supplies layout params. With attachToParent true, parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before each search, so after a break it names the view that failed. If icon_back
    // and img_vip are found but recycle is not, the message ends in id/recycle and the later IDs
    // are never searched.
    missingId: {
      id = R.id.icon_back;
      // findChildViewById searches the root's descendants but not the root itself; a match that is
      // not an ImageView throws ClassCastException at this assignment.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.t3;
      TextView t3 = ViewBindings.findChildViewById(rootView, id);
      if (t3 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip;
      TextView tvVip = ViewBindings.findChildViewById(rootView, id);
      if (tvVip == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.tv_vip_todo;
      TextView tvVipTodo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTodo == null) {
        break missingId;
      }

      id = R.id.view_vip;
      View viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.vip_bottom;
      View vipBottom = ViewBindings.findChildViewById(rootView, id);
      if (vipBottom == null) {
        break missingId;
      }

      return new ActivityVipCenterBinding((ConstraintLayout) rootView, iconBack, imgVip, recycle,
          t1, t2, t3, tvTitle, tvVip, tvVipTips, tvVipTodo, viewVip, vipBottom);
    }
    // getResourceName turns the numeric ID into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
