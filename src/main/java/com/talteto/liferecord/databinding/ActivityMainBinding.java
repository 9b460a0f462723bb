/*
 * Gives typed access to activity_main: a Banner, a RecyclerView and two TextViews, found once by
 * id. inflate builds the tree and bind checks the four ids in order, returning a binding that
 * holds them with the root or throwing on the first missing one.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;
import com.youth.banner.Banner;

/**
 * Typed references to the views in activity_main.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recycleBtn;

  @NonNull
  public final TextView spJump;

  @NonNull
  public final TextView view3;

  /**
   * Private, so every instance comes from bind with all four views present.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView recycleBtn, @NonNull TextView spJump, @NonNull TextView view3) {
    this.rootView = rootView;
    this.banner = banner;
    this.recycleBtn = recycleBtn;
    this.spJump = spJump;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the inflated view itself is returned and bound; the
    // next step attaches it if asked.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // NullPointerException here when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Falling out of this block by break skips the return and reaches the exception below, with id
    // set to the failed lookup.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.recycle_btn;
      RecyclerView recycleBtn = ViewBindings.findChildViewById(rootView, id);
      if (recycleBtn == null) {
        break missingId;
      }

      id = R.id.sp_jump;
      TextView spJump = ViewBindings.findChildViewById(rootView, id);
      if (spJump == null) {
        break missingId;
      }

      id = R.id.view_3;
      TextView view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type throws ClassCastException.
      return new ActivityMainBinding((ConstraintLayout) rootView, banner, recycleBtn, spJump,
          view3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
