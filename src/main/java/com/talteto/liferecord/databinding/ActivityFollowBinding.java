/*
 * Binds the activity_follow layout: a ConstraintLayout root, one ImageView, one RecyclerView,
 * three TextViews and one SuperTextView from com.allen.library. inflate builds the view tree and
 * passes it to bind, which looks up the six children in order and constructs the binding only if
 * all are present.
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

import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;

public final class ActivityFollowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView spAdd;

  /**
   * Typed as the library's SuperTextView, so the view with id sp_search must be that class.
   */
  @NonNull
  public final SuperTextView spSearch;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvTitle;

  private ActivityFollowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull RecyclerView recycle, @NonNull TextView spAdd, @NonNull SuperTextView spSearch,
      @NonNull TextView tv1, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.recycle = recycle;
    this.spAdd = spAdd;
    this.spSearch = spSearch;
    this.tv1 = tv1;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_follow, parent, false);
    // A true flag with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id tracks the lookup in progress, so a break leaves the first missing id for the error
    // message.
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

      id = R.id.sp_add;
      TextView spAdd = ViewBindings.findChildViewById(rootView, id);
      if (spAdd == null) {
        break missingId;
      }

      id = R.id.sp_search;
      // findChildViewById is generic, so a view of another class at sp_search throws
      // ClassCastException on this assignment.
      SuperTextView spSearch = ViewBindings.findChildViewById(rootView, id);
      if (spSearch == null) {
        break missingId;
      }

      id = R.id.tv_1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Only reached with all six children found; the root must be a ConstraintLayout or the cast
      // throws.
      return new ActivityFollowBinding((ConstraintLayout) rootView, iconBack, recycle, spAdd,
          spSearch, tv1, tvTitle);
    }
    // Reached only by a break; the resource name, e.g. "com.talteto.liferecord:id/sp_add", goes
    // into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
