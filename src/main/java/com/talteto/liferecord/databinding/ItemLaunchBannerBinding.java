/*
 * Wraps the item_launch_banner layout: a ConstraintLayout root with one required ImageView, img_1.
 * inflate creates the views and hands them to bind. bind either returns a binding holding both or
 * throws, so no instance exists without the image.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

/**
 * Typed references to the views in item_launch_banner.
 */
public final class ItemLaunchBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  private ItemLaunchBannerBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1) {
    this.rootView = rootView;
    this.img1 = img1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaunchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's own layout_ attributes have no
    // parent to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaunchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_launch_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaunchBannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      return new ItemLaunchBannerBinding((ConstraintLayout) rootView, img1);
    }
    // Reached only through the break above. getResourceName turns the numeric id into its full
    // resource name for the exception text, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
