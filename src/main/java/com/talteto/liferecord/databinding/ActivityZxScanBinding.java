/*
 * Binds the activity_zx_scan layout to typed references: inflate builds the tree, bind looks up
 * four child views by ID and casts the root, and the private constructor stores them. rootScan and
 * getRoot return the same ConstraintLayout, because bind fills rootScan from the root itself. Any
 * absent ID ends bind with a NullPointerException that names it.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

public final class ActivityZxScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flMyContainer;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconClose;

  /**
   * Same object as rootView, so changes made through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout rootScan;

  @NonNull
  public final TextView scanTips;

  private ActivityZxScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flMyContainer, @NonNull ImageView iconBack, @NonNull ImageView iconClose,
      @NonNull ConstraintLayout rootScan, @NonNull TextView scanTips) {
    this.rootView = rootView;
    this.flMyContainer = flMyContainer;
    this.iconBack = iconBack;
    this.iconClose = iconClose;
    this.rootScan = rootScan;
    this.scanTips = scanTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZxScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZxScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the return value is the new root; with attachToParent
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_zx_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZxScanBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is set before every lookup, so a break reports exactly the view that failed. For example,
    // a missing icon_close is reported after fl_my_container and icon_back have passed.
    missingId: {
      id = R.id.fl_my_container;
      FrameLayout flMyContainer = ViewBindings.findChildViewById(rootView, id);
      if (flMyContainer == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_close;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      // Taken from the root rather than searched, because findChildViewById looks only below the
      // root and would never return it. This step sets no id, so it cannot be reported as missing.
      // A root that is not a ConstraintLayout throws ClassCastException here, before scan_tips is
      // checked.
      ConstraintLayout rootScan = (ConstraintLayout) rootView;

      id = R.id.scan_tips;
      TextView scanTips = ViewBindings.findChildViewById(rootView, id);
      if (scanTips == null) {
        break missingId;
      }

      return new ActivityZxScanBinding((ConstraintLayout) rootView, flMyContainer, iconBack,
          iconClose, rootScan, scanTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
