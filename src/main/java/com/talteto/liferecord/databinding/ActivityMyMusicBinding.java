/*
 * Binds the activity_my_music layout, holding a back icon, a RecyclerView under the recycle_1 id
 * and a SuperButton, all below a root ConstraintLayout. bind checks each child in turn and throws
 * on the first absent one, so both inflate overloads yield either a complete binding or an
 * exception.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_my_music.
 */
public final class ActivityMyMusicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  /**
   * The field name drops the underscore of its id recycle_1.
   */
  @NonNull
  public final RecyclerView recycle1;

  @NonNull
  public final SuperButton spLogin;

  private ActivityMyMusicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull RecyclerView recycle1, @NonNull SuperButton spLogin) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.recycle1 = recycle1;
    this.spLogin = spLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyMusicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument defers attachment: parent is used only for layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.activity_my_music, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyMusicBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it identifies the failing view; with
    // recycle_1 absent, the message reports recycle_1 even though sp_login was never checked.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recycle_1;
      RecyclerView recycle1 = ViewBindings.findChildViewById(rootView, id);
      if (recycle1 == null) {
        break missingId;
      }

      id = R.id.sp_login;
      SuperButton spLogin = ViewBindings.findChildViewById(rootView, id);
      if (spLogin == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; any other class
      // throws here.
      return new ActivityMyMusicBinding((ConstraintLayout) rootView, iconBack, recycle1, spLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
