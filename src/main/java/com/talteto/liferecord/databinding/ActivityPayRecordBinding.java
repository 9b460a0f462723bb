/*
 * Binds activity_pay_record: a root ConstraintLayout, a back icon and a RecyclerView. bind
 * resolves the two children by id and throws on the first one missing. Both inflate overloads end
 * in bind, so a binding is never built with a null view.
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

import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_pay_record.
 */
public final class ActivityPayRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recycle;

  private ActivityPayRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * when false, parent may be null.
   */
  @NonNull
  public static ActivityPayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pay_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayRecordBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a forward jump: a break skips the constructor and lands on the error
    // path with id still naming the view that was not found.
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

      return new ActivityPayRecordBinding((ConstraintLayout) rootView, iconBack, recycle);
    }
    // The numeric id becomes its full resource name, so the thrown message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
