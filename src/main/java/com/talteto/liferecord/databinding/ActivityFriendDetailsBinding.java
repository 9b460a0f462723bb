/*
 * Binds the activity_friend_details layout: a ConstraintLayout root with two SuperButtons, three
 * ImageViews, two RecyclerViews, four TextViews and one plain View. inflate produces the view tree
 * and hands it to bind, which finds the twelve children one by one, starting with check_group, and
 * builds the binding through the private constructor only when every one exists. A missing child
 * ends binding with a NullPointerException naming its id, so a half-filled binding is never
 * returned.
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

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

public final class ActivityFriendDetailsBinding implements ViewBinding {
  /**
   * Held privately and returned by getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * checkGroup and spGz are SuperButtons from com.allen.library; the layout must declare that
   * class at both ids.
   */
  @NonNull
  public final SuperButton checkGroup;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final RecyclerView recycleAlbum;

  /**
   * Separate from recycleAlbum; each RecyclerView is found by its own id.
   */
  @NonNull
  public final RecyclerView recycleInfo;

  @NonNull
  public final SuperButton spGz;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvAlbum;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewTop;

  /**
   * Private, so instances exist only through bind after every lookup has passed.
   */
  private ActivityFriendDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperButton checkGroup, @NonNull ImageView iconBack, @NonNull ImageView imgHead,
      @NonNull ImageView imgVip, @NonNull RecyclerView recycleAlbum,
      @NonNull RecyclerView recycleInfo, @NonNull SuperButton spGz, @NonNull TextView tvAccount,
      @NonNull TextView tvAlbum, @NonNull TextView tvInfo, @NonNull TextView tvName,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.checkGroup = checkGroup;
    this.iconBack = iconBack;
    this.imgHead = imgHead;
    this.imgVip = imgVip;
    this.recycleAlbum = recycleAlbum;
    this.recycleInfo = recycleInfo;
    this.spGz = spGz;
    this.tvAccount = tvAccount;
    this.tvAlbum = tvAlbum;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the returned root is not in any container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; parent, when given, only supplies
    // layout params until addView below.
    View root = inflater.inflate(R.layout.activity_friend_details, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendDetailsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup writes its id first, so after a break id still names the child that was not
    // found.
    missingId: {
      id = R.id.check_group;
      // findChildViewById returns null for an absent id; a present view of another class throws
      // ClassCastException here.
      SuperButton checkGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkGroup == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      id = R.id.recycle_album;
      RecyclerView recycleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recycleAlbum == null) {
        break missingId;
      }

      id = R.id.recycle_info;
      RecyclerView recycleInfo = ViewBindings.findChildViewById(rootView, id);
      if (recycleInfo == null) {
        break missingId;
      }

      id = R.id.sp_gz;
      SuperButton spGz = ViewBindings.findChildViewById(rootView, id);
      if (spGz == null) {
        break missingId;
      }

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_album;
      TextView tvAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvAlbum == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // All twelve found; casting the root throws ClassCastException if the layout root is not a
      // ConstraintLayout.
      return new ActivityFriendDetailsBinding((ConstraintLayout) rootView, checkGroup, iconBack,
          imgHead, imgVip, recycleAlbum, recycleInfo, spGz, tvAccount, tvAlbum, tvInfo, tvName,
          viewTop);
    }
    // Only reached by a break, e.g. "com.talteto.liferecord:id/view_top" if view_top is the first
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
