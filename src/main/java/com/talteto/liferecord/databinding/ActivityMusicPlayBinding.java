/*
 * Binds the activity_music_play layout inside a root ConstraintLayout: a back icon, an ImageView
 * under img_state, a ProgressBar, and TextViews under img_next, img_up, t_start, t_end and
 * tv_music. bind looks up all eight children in a fixed order and throws on the first missing id,
 * so a returned instance never holds a null field.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_music_play.
 */
public final class ActivityMusicPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final TextView imgNext;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final TextView imgUp;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tEnd;

  @NonNull
  public final TextView tStart;

  @NonNull
  public final TextView tvMusic;

  private ActivityMusicPlayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull TextView imgNext, @NonNull ImageView imgState, @NonNull TextView imgUp,
      @NonNull ProgressBar progress, @NonNull TextView tEnd, @NonNull TextView tStart,
      @NonNull TextView tvMusic) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgNext = imgNext;
    this.imgState = imgState;
    this.imgUp = imgUp;
    this.progress = progress;
    this.tEnd = tEnd;
    this.tStart = tStart;
    this.tvMusic = tvMusic;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false lets parent provide layout params while leaving the
    // decision to attach with the caller's flag.
    View root = inflater.inflate(R.layout.activity_music_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicPlayBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one id variable, and whichever fails first leaves its id there; a layout
    // lacking t_end but holding the earlier five views reports t_end.
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_next;
      // The generic lookup casts to TextView on assignment, so if the img_next view is some other
      // class, this line throws ClassCastException rather than taking the missing-id break.
      TextView imgNext = ViewBindings.findChildViewById(rootView, id);
      if (imgNext == null) {
        break missingId;
      }

      id = R.id.img_state;
      ImageView imgState = ViewBindings.findChildViewById(rootView, id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.img_up;
      TextView imgUp = ViewBindings.findChildViewById(rootView, id);
      if (imgUp == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.t_end;
      TextView tEnd = ViewBindings.findChildViewById(rootView, id);
      if (tEnd == null) {
        break missingId;
      }

      id = R.id.t_start;
      TextView tStart = ViewBindings.findChildViewById(rootView, id);
      if (tStart == null) {
        break missingId;
      }

      id = R.id.tv_music;
      TextView tvMusic = ViewBindings.findChildViewById(rootView, id);
      if (tvMusic == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a ConstraintLayout fails
      // here with ClassCastException after all eight lookups succeed.
      return new ActivityMusicPlayBinding((ConstraintLayout) rootView, iconBack, imgNext, imgState,
          imgUp, progress, tEnd, tStart, tvMusic);
    }
    // Reached only through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
