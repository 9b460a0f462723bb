/*
 * Binds item_change_group: a RecyclerView and two TextViews under tv_cancel and tv_ensure, held
 * with the root ConstraintLayout. bind resolves the three children by id in order and throws on
 * the first absent one, so both inflate overloads return only complete bindings.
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
 * Typed references to the views in item_change_group.
 */
public final class ItemChangeGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvEnsure;

  private ItemChangeGroupBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycle,
      @NonNull TextView tvCancel, @NonNull TextView tvEnsure) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.tvCancel = tvCancel;
    this.tvEnsure = tvEnsure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is handed to the inflater only for layout params; with attachToParent true it must be
   * non-null, since addView is called on it.
   */
  @NonNull
  public static ItemChangeGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_change_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeGroupBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on a break id identifies the failed view; if recycle and
    // tv_cancel are found but tv_ensure is not, the message names tv_ensure.
    missingId: {
      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = ViewBindings.findChildViewById(rootView, id);
      if (tvEnsure == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ItemChangeGroupBinding((ConstraintLayout) rootView, recycle, tvCancel, tvEnsure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
