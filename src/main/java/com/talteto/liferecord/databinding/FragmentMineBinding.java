/*
 * Inflates the fragment_mine layout, or wraps an existing instance of it, and exposes its
 * NestedScrollView root with 23 child views as final public fields. The inflate overloads defer to
 * bind. bind resolves every required id under the root in declaration order and builds the binding
 * through the private constructor only when all of them are present. The first unresolved id ends
 * the search and is named in a NullPointerException, so callers never see a partly filled binding.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;

/**
 * Holds only view references fixed at bind time; nothing here reacts to data or events.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root is a NestedScrollView, so getRoot returns a scrolling container rather than a
   * ConstraintLayout.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgMineMessage;

  @NonNull
  public final ImageView imgVip;

  @NonNull
  public final SuperTextView sp1;

  @NonNull
  public final SuperTextView sp2;

  @NonNull
  public final SuperTextView sp3;

  @NonNull
  public final SuperTextView sp4;

  @NonNull
  public final SuperTextView sp5;

  @NonNull
  public final SuperTextView sp6;

  @NonNull
  public final SuperTextView sp7;

  @NonNull
  public final SuperTextView sp8;

  @NonNull
  public final SuperTextView spInfo;

  @NonNull
  public final SuperButton spVipOpen;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final TextView tvAccount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View viewInfo;

  @NonNull
  public final View viewTop;

  @NonNull
  public final View viewVip;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so hiding it hides
   * several views at once.
   */
  @NonNull
  public final Group vipGroup;

  /**
   * Only bind calls this, after checking every view; it stores the 24 references as given.
   */
  private FragmentMineBinding(@NonNull NestedScrollView rootView, @NonNull ImageView img1,
      @NonNull ImageView imgHead, @NonNull ImageView imgMineMessage, @NonNull ImageView imgVip,
      @NonNull SuperTextView sp1, @NonNull SuperTextView sp2, @NonNull SuperTextView sp3,
      @NonNull SuperTextView sp4, @NonNull SuperTextView sp5, @NonNull SuperTextView sp6,
      @NonNull SuperTextView sp7, @NonNull SuperTextView sp8, @NonNull SuperTextView spInfo,
      @NonNull SuperButton spVipOpen, @NonNull TextView t1, @NonNull TextView t2,
      @NonNull TextView tvAccount, @NonNull TextView tvName, @NonNull View viewInfo,
      @NonNull View viewTop, @NonNull View viewVip, @NonNull Group vipGroup) {
    this.rootView = rootView;
    this.img1 = img1;
    this.imgHead = imgHead;
    this.imgMineMessage = imgMineMessage;
    this.imgVip = imgVip;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.sp6 = sp6;
    this.sp7 = sp7;
    this.sp8 = sp8;
    this.spInfo = spInfo;
    this.spVipOpen = spVipOpen;
    this.t1 = t1;
    this.t2 = t2;
    this.tvAccount = tvAccount;
    this.tvName = tvName;
    this.viewInfo = viewInfo;
    this.viewTop = viewTop;
    this.viewVip = viewVip;
    this.vipGroup = vipGroup;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Hands back the exact object bind received, not a copy.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, which leaves the caller to place the root in
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's root instead of parent, so bind can
    // cast it to NestedScrollView; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and parent must then be non-null despite its
      // @Nullable mark.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root view of fragment_mine. Any view that is itself a NestedScrollView and whose
   * tree holds all 23 ids also binds.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Unlike the home layout, this id is img1 with no underscore; renaming it in the layout
      // would make bind fail right here.
      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_mine_message;
      ImageView imgMineMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMineMessage == null) {
        break missingId;
      }

      id = R.id.img_vip;
      ImageView imgVip = ViewBindings.findChildViewById(rootView, id);
      if (imgVip == null) {
        break missingId;
      }

      // The eight sp ids are checked one by one in numeric order. If sp5 is absent, sp1 to sp4
      // have been found and id holds R.id.sp5 when the block exits.
      id = R.id.sp1;
      SuperTextView sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp2;
      SuperTextView sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.sp3;
      SuperTextView sp3 = ViewBindings.findChildViewById(rootView, id);
      if (sp3 == null) {
        break missingId;
      }

      id = R.id.sp4;
      SuperTextView sp4 = ViewBindings.findChildViewById(rootView, id);
      if (sp4 == null) {
        break missingId;
      }

      id = R.id.sp5;
      SuperTextView sp5 = ViewBindings.findChildViewById(rootView, id);
      if (sp5 == null) {
        break missingId;
      }

      id = R.id.sp6;
      SuperTextView sp6 = ViewBindings.findChildViewById(rootView, id);
      if (sp6 == null) {
        break missingId;
      }

      id = R.id.sp7;
      SuperTextView sp7 = ViewBindings.findChildViewById(rootView, id);
      if (sp7 == null) {
        break missingId;
      }

      id = R.id.sp8;
      SuperTextView sp8 = ViewBindings.findChildViewById(rootView, id);
      if (sp8 == null) {
        break missingId;
      }

      id = R.id.sp_info;
      SuperTextView spInfo = ViewBindings.findChildViewById(rootView, id);
      if (spInfo == null) {
        break missingId;
      }

      id = R.id.sp_vip_open;
      SuperButton spVipOpen = ViewBindings.findChildViewById(rootView, id);
      if (spVipOpen == null) {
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

      id = R.id.tv_account;
      TextView tvAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAccount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      id = R.id.view_vip;
      View viewVip = ViewBindings.findChildViewById(rootView, id);
      if (viewVip == null) {
        break missingId;
      }

      id = R.id.vip_group;
      // Group is a View subclass, so it is looked up by id the same way as the other views.
      Group vipGroup = ViewBindings.findChildViewById(rootView, id);
      if (vipGroup == null) {
        break missingId;
      }

      // Only reached when none of the 23 lookups broke out; the cast fails with ClassCastException
      // if rootView is not a NestedScrollView.
      return new FragmentMineBinding((NestedScrollView) rootView, img1, imgHead, imgMineMessage,
          imgVip, sp1, sp2, sp3, sp4, sp5, sp6, sp7, sp8, spInfo, spVipOpen, t1, t2, tvAccount,
          tvName, viewInfo, viewTop, viewVip, vipGroup);
    }
    // id still holds the failed lookup's value, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing at bind time means no field is ever read as null later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
