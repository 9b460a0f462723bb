/*
 * Gives typed access to activity_login_code: two text inputs, a back icon, a TextView and two
 * SuperButtons, each found once by id. inflate builds the tree and bind checks six ids in a fixed
 * order, returning a binding with all of them or throwing on the first that is absent.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_login_code.
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView imgWx;

  @NonNull
  public final SuperButton spGetCode;

  @NonNull
  public final SuperButton spLogin;

  /**
   * Only bind constructs instances, after every view was found.
   */
  private ActivityLoginCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editPhone,
      @NonNull EditText editPwd, @NonNull ImageView iconBack, @NonNull TextView imgWx,
      @NonNull SuperButton spGetCode, @NonNull SuperButton spLogin) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.iconBack = iconBack;
    this.imgWx = imgWx;
    this.spGetCode = spGetCode;
    this.spLogin = spLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's XML layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated view, not the parent, is what gets bound, because attachToParent false is
    // passed here in every case.
    View root = inflater.inflate(R.layout.activity_login_code, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set, so the exception after the block names that
    // view.
    missingId: {
      id = R.id.edit_phone;
      // Assigning the generic result casts it, so a view of the wrong class here throws
      // ClassCastException instead.
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_wx;
      TextView imgWx = ViewBindings.findChildViewById(rootView, id);
      if (imgWx == null) {
        break missingId;
      }

      id = R.id.sp_getCode;
      SuperButton spGetCode = ViewBindings.findChildViewById(rootView, id);
      if (spGetCode == null) {
        break missingId;
      }

      id = R.id.sp_login;
      SuperButton spLogin = ViewBindings.findChildViewById(rootView, id);
      if (spLogin == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root; another root type throws ClassCastException here.
      return new ActivityLoginCodeBinding((ConstraintLayout) rootView, editPhone, editPwd, iconBack,
          imgWx, spGetCode, spLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException carrying the resource name of the missing id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
