/*
 * Gives typed access to the six child views of the activity_release_friend layout: two images, a
 * RecyclerView, a SuperButton, a title text and a plain View. inflate builds the layout and hands
 * its root to bind. bind looks the children up by id in declared order and either returns a
 * complete binding or throws, naming the first id it could not find.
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

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

public final class ActivityReleaseFriendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView raAll;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SuperButton spLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed only as View, so any widget with id view_top satisfies the lookup.
   */
  @NonNull
  public final View viewTop;

  private ActivityReleaseFriendBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView raAll, @NonNull RecyclerView recycle,
      @NonNull SuperButton spLogin, @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.raAll = raAll;
    this.recycle = recycle;
    this.spLogin = spLogin;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReleaseFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment; the caller places the
    // returned root itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_release_friend, parent, false);
    if (attachToParent) {
      // Only the caller's flag decides attachment, and parent must be non-null when the flag is
      // true because addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseFriendBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.ra_all;
      ImageView raAll = ViewBindings.findChildViewById(rootView, id);
      if (raAll == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.sp_login;
      SuperButton spLogin = ViewBindings.findChildViewById(rootView, id);
      if (spLogin == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      return new ActivityReleaseFriendBinding((ConstraintLayout) rootView, iconBack, raAll, recycle,
          spLogin, tvTitle, viewTop);
    }
    // If ra_all and recycle were both absent, only ra_all would be reported: it is searched first,
    // and the break skips the rest.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
