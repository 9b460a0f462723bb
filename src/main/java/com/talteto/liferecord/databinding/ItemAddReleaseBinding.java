/*
 * Binds item_add_release: a RecyclerView, a title and two TextViews under the tv_fb and tv_qx ids,
 * inside a root ConstraintLayout. bind finds each by id before any instance exists, so the
 * constructor only ever receives non-null views. A missing view ends in an exception naming its
 * id.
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

/**
 * Typed references to the views in item_add_release.
 */
public final class ItemAddReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvQx;

  private ItemAddReleaseBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycle,
      @NonNull TextView title, @NonNull TextView tvFb, @NonNull TextView tvQx) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.title = title;
    this.tvFb = tvFb;
    this.tvQx = tvQx;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout params are generated for the root from its XML
    // attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching, leaving the one addView call below as the only
    // place the root joins parent.
    View root = inflater.inflate(R.layout.item_add_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddReleaseBinding bind(@NonNull View rootView) {
    int id;
    // The first id checked is recycle, so a layout lacking every view reports recycle; later ids
    // are reported only once all earlier lookups succeed.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_qx;
      TextView tvQx = ViewBindings.findChildViewById(rootView, id);
      if (tvQx == null) {
        break missingId;
      }

      // The root is cast, not looked up, so its class is checked only here.
      return new ItemAddReleaseBinding((ConstraintLayout) rootView, recycle, title, tvFb, tvQx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
