/*
 * Holds direct references to the ten child views of the activity_register layout under a
 * ConstraintLayout root: four text inputs, a check box, two images, a text view and two
 * SuperButtons. Instances come only from bind, which inflate calls after inflating the layout, and
 * the private constructor assigns each field once. Views are resolved by id in a fixed order. The
 * first id not found aborts the whole bind with a NullPointerException naming that id.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editPwd1;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView resetPwd;

  @NonNull
  public final SuperButton spGetCode;

  @NonNull
  public final SuperButton spLogin;

  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull EditText editCode, @NonNull EditText editPhone, @NonNull EditText editPwd,
      @NonNull EditText editPwd1, @NonNull ImageView iconBack, @NonNull ImageView imgIcon,
      @NonNull TextView resetPwd, @NonNull SuperButton spGetCode, @NonNull SuperButton spLogin) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.editPwd1 = editPwd1;
    this.iconBack = iconBack;
    this.imgIcon = imgIcon;
    this.resetPwd = resetPwd;
    this.spGetCode = spGetCode;
    this.spLogin = spLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root is inflated standalone, so its own layout
    // attributes are not resolved against any container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // Attachment happens before bind checks the views, so if a lookup in bind then fails, the view
    // has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.check_box;
      // findChildViewById is generic, so the declared type is only checked on assignment. A view
      // with this id that is not a CheckBox throws ClassCastException instead of being reported as
      // missing.
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_phone;
      EditText editPhone = ViewBindings.findChildViewById(rootView, id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.edit_pwd;
      EditText editPwd = ViewBindings.findChildViewById(rootView, id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.edit_pwd1;
      EditText editPwd1 = ViewBindings.findChildViewById(rootView, id);
      if (editPwd1 == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.reset_pwd;
      TextView resetPwd = ViewBindings.findChildViewById(rootView, id);
      if (resetPwd == null) {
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

      // Reached only when all ten lookups succeed, so every field of the new binding is non-null,
      // as its annotation states.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, checkBox, editCode, editPhone,
          editPwd, editPwd1, iconBack, imgIcon, resetPwd, spGetCode, spLogin);
    }
    // Example: if check_box and edit_code are found but edit_phone is not, id still holds
    // R.id.edit_phone. getResourceName then gives a name of the form <package>:id/edit_phone for
    // the message, and later views such as sp_login are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
