/*
 * Wraps the activity_release_front layout, exposing its back icon, add image, RecyclerView and
 * title text as final fields beside the ConstraintLayout root. inflate creates the views and
 * delegates to bind, which resolves the four ids in order. bind builds the binding only when all
 * four are found; otherwise it throws a NullPointerException carrying the resource name of the
 * failing id.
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

public final class ActivityReleaseFrontBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvTitle;

  private ActivityReleaseFrontBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView imgAdd, @NonNull RecyclerView recycle,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgAdd = imgAdd;
    this.recycle = recycle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseFrontBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseFrontBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached. If attachToParent is set, it is added to parent
    // afterwards, before bind runs.
    View root = inflater.inflate(R.layout.activity_release_front, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseFrontBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only with all four views non-null. A root that is not a ConstraintLayout throws
      // ClassCastException at this cast.
      return new ActivityReleaseFrontBinding((ConstraintLayout) rootView, iconBack, imgAdd,
          recycle, tvTitle);
    }
    // For example, if icon_back and img_add exist but recycle does not, id is R.id.recycle here
    // and tv_title is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
