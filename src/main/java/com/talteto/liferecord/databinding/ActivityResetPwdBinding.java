/*
 * Maps the eight child views of the activity_reset_pwd layout onto final fields of a binding whose
 * root is a ConstraintLayout: four text inputs, a back icon, a text view and two SuperButtons.
 * inflate creates the layout and then calls bind, and bind can also take a root inflated
 * elsewhere. Lookups run in field order and each records its id first. That way the failing id is
 * still known when the labeled block is left and can go into the exception message.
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

public final class ActivityResetPwdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Declared as a TextView here, so the view with id img_icon in this layout must be a TextView or
   * a subclass of it.
   */
  @NonNull
  public final TextView imgIcon;

  @NonNull
  public final SuperButton spGetCode;

  @NonNull
  public final SuperButton spLogin;

  private ActivityResetPwdBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull EditText editPwd, @NonNull EditText editPwd1,
      @NonNull ImageView iconBack, @NonNull TextView imgIcon, @NonNull SuperButton spGetCode,
      @NonNull SuperButton spLogin) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.editPwd1 = editPwd1;
    this.iconBack = iconBack;
    this.imgIcon = imgIcon;
    this.spGetCode = spGetCode;
    this.spLogin = spLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The branch below adds the root to parent when asked,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_reset_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPwdBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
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
      // If the view with this id is not a TextView, the implicit cast on assignment throws
      // ClassCastException instead of taking the missing-view path.
      TextView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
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

      // Every field is filled at this point, matching the non-null annotations on the fields.
      return new ActivityResetPwdBinding((ConstraintLayout) rootView, editCode, editPhone, editPwd,
          editPwd1, iconBack, imgIcon, spGetCode, spLogin);
    }
    // Example: with edit_code present and edit_phone absent, id is R.id.edit_phone. The message
    // ends in its resource name, and the six views after it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
