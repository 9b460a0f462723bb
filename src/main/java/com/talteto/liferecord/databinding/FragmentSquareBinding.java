/*
 * Inflates or wraps the fragment_square layout and exposes a RecyclerView and a SmartRefreshLayout
 * under its ConstraintLayout root. bind checks both ids before building the binding and names the
 * first missing one in a NullPointerException.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentSquareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refresh;

  private FragmentSquareBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refresh) {
    this.rootView = rootView;
    this.recycle = recycle;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the returned view as the layout root for
    // bind's cast. Attachment, if requested, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_square, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSquareBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // recycle is checked before refresh, so when both are absent the error names recycle.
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

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both children
      // were found.
      return new FragmentSquareBinding((ConstraintLayout) rootView, recycle, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in the package:id/refresh
    // form when refresh is the missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
