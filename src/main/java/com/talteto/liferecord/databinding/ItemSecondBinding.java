/*
 * Gives typed access to the item_second layout: an ImageView with id i1 and a TextView with id t1
 * under a ConstraintLayout root. Views come either from inflate, which builds the layout and
 * delegates, or from an existing tree passed to bind. bind throws unless both ids are found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

/**
 * Typed references to the views in item_second.
 */
public final class ItemSecondBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView i1;

  @NonNull
  public final TextView t1;

  private ItemSecondBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView i1,
      @NonNull TextView t1) {
    this.rootView = rootView;
    this.i1 = i1;
    this.t1 = t1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent must be non-null when attachToParent is true, because the root is added to it by hand
    // rather than by the inflater.
    View root = inflater.inflate(R.layout.item_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondBinding bind(@NonNull View rootView) {
    int id;
    // i1 is looked up before t1, so a tree missing both is reported as missing i1.
    missingId: {
      id = R.id.i1;
      ImageView i1 = ViewBindings.findChildViewById(rootView, id);
      if (i1 == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      return new ItemSecondBinding((ConstraintLayout) rootView, i1, t1);
    }
    // The exception message is the fixed prefix followed by the missing view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
