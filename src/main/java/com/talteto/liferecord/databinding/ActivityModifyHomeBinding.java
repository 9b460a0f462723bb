/*
 * Binds the activity_modify_home layout: a back icon, a sortable nine-photo grid from the photo
 * picker library, a name field and a SuperButton, all under a root ConstraintLayout. The inflate
 * overloads build the tree and defer to bind. bind resolves the four children in declaration order
 * and stops at the first one missing, so every field of a returned binding is non-null.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_modify_home.
 */
public final class ActivityModifyHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final BGASortableNinePhotoLayout layout;

  @NonNull
  public final EditText name;

  @NonNull
  public final SuperButton spLogin;

  private ActivityModifyHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull BGASortableNinePhotoLayout layout, @NonNull EditText name,
      @NonNull SuperButton spLogin) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.layout = layout;
    this.name = name;
    this.spLogin = spLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means the inflater only borrows parent for layout params; adding to parent is
    // left to the explicit addView call.
    View root = inflater.inflate(R.layout.activity_modify_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyHomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run icon_back, layout, name, sp_login; id tracks the current one, so the thrown
    // message reports exactly which of them was absent.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.layout;
      // findChildViewById is generic, so the assignment casts to BGASortableNinePhotoLayout; a
      // view of another class under this id fails with ClassCastException instead of the
      // missing-id error.
      BGASortableNinePhotoLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.name;
      EditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.sp_login;
      SuperButton spLogin = ViewBindings.findChildViewById(rootView, id);
      if (spLogin == null) {
        break missingId;
      }

      return new ActivityModifyHomeBinding((ConstraintLayout) rootView, iconBack, layout, name,
          spLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
