/*
 * Holds typed fields for the search box, back icon and list of activity_friend_search, found once
 * by id. inflate creates the tree and passes it to bind, which checks three ids in order and
 * either returns a full binding or throws naming the first missing one.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_friend_search.
 */
public final class ActivityFriendSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Only bind calls this, after all three views were found.
   */
  private ActivityFriendSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView iconBack, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.iconBack = iconBack;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the inflated view as the return value; attaching,
    // if requested, happens on the next line.
    View root = inflater.inflate(R.layout.activity_friend_search, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendSearchBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that failed, so the code after the block can report it.
    missingId: {
      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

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

      // Fails with ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityFriendSearchBinding((ConstraintLayout) rootView, editSearch, iconBack,
          recycle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
