/*
 * Binds the activity_my_dynamic layout: a back icon, a RecyclerView, a SmartRefreshLayout and a
 * title TextView inside a root ConstraintLayout. The two inflate overloads converge on bind, which
 * resolves every child by id before constructing the instance. Callers therefore receive either
 * all four views or an exception naming the first missing id.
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

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_my_dynamic.
 */
public final class ActivityMyDynamicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; bind locates it by id like any
   * other child.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvTitle;

  private ActivityMyDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refresh,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.recycle = recycle;
    this.refresh = refresh;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so the root gets no layout params from the
    // XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDynamicBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is icon_back, recycle, refresh, tv_title; if both refresh and tv_title are
    // absent, only refresh is reported because the block exits at the first failure.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityMyDynamicBinding((ConstraintLayout) rootView, iconBack, recycle, refresh,
          tvTitle);
    }
    // getResourceName throws Resources.NotFoundException if the id is not a known resource;
    // otherwise the message carries the full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
