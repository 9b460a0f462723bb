/*
 * Holds typed references to the views of the activity_album layout: a ConstraintLayout root, five
 * ImageViews, one RecyclerView, two TextViews and two plain Views. Both inflate overloads end in
 * bind, which looks up every child by id and calls the private constructor only once all are
 * found, so each public field is non-null on any instance.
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

import com.talteto.liferecord.R;

public final class ActivityAlbumBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind's cast requires the layout root to be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgLeft;

  @NonNull
  public final ImageView imgRight;

  @NonNull
  public final ImageView imgTop;

  @NonNull
  public final RecyclerView recycleAlbum;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final View viewLeft;

  @NonNull
  public final View viewRight;

  private ActivityAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconBack,
      @NonNull ImageView imgHead, @NonNull ImageView imgLeft, @NonNull ImageView imgRight,
      @NonNull ImageView imgTop, @NonNull RecyclerView recycleAlbum, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull View viewLeft, @NonNull View viewRight) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgHead = imgHead;
    this.imgLeft = imgLeft;
    this.imgRight = imgRight;
    this.imgTop = imgTop;
    this.recycleAlbum = recycleAlbum;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.viewLeft = viewLeft;
    this.viewRight = viewRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows ViewBinding's View return type to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so layout_ attributes on the layout root are not
    // resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, while a given
    // parent still supplies matching layout params; attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_album, parent, false);
    // attachToParent true with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id not found;
    // lookups run in the fixed order shown and stop at that failure.
    missingId: {
      id = R.id.icon_back;
      // Searches the views below rootView and yields null when none has this id.
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_left;
      ImageView imgLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgLeft == null) {
        break missingId;
      }

      id = R.id.img_right;
      ImageView imgRight = ViewBindings.findChildViewById(rootView, id);
      if (imgRight == null) {
        break missingId;
      }

      id = R.id.img_top;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = R.id.recycle_album;
      RecyclerView recycleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recycleAlbum == null) {
        break missingId;
      }

      id = R.id.tv_left;
      TextView tvLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = ViewBindings.findChildViewById(rootView, id);
      if (tvRight == null) {
        break missingId;
      }

      id = R.id.view_left;
      View viewLeft = ViewBindings.findChildViewById(rootView, id);
      if (viewLeft == null) {
        break missingId;
      }

      id = R.id.view_right;
      View viewRight = ViewBindings.findChildViewById(rootView, id);
      if (viewRight == null) {
        break missingId;
      }

      // Reached only when all ten children were found; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ActivityAlbumBinding((ConstraintLayout) rootView, iconBack, imgHead, imgLeft,
          imgRight, imgTop, recycleAlbum, tvLeft, tvRight, viewLeft, viewRight);
    }
    // Reached only through a break; getResourceName gives the package:type/entry form, e.g.
    // "com.talteto.liferecord:id/img_top" when img_top was absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view fails as a NullPointerException rather than leaving null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
