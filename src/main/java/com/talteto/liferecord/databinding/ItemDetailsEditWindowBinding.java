/*
 * Binds item_details_edit_window, whose root ConstraintLayout holds five TextViews under the
 * img_cancel, sp_cancel, sp_delete, sp_edit and sp_private ids. The inflate overloads create the
 * tree and pass it to bind, which looks up the five children in that order. It constructs the
 * binding only when all are present; otherwise it throws naming the first missing id.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

/**
 * Typed references to the views in item_details_edit_window.
 */
public final class ItemDetailsEditWindowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imgCancel;

  @NonNull
  public final TextView spCancel;

  @NonNull
  public final TextView spDelete;

  @NonNull
  public final TextView spEdit;

  @NonNull
  public final TextView spPrivate;

  private ItemDetailsEditWindowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgCancel, @NonNull TextView spCancel, @NonNull TextView spDelete,
      @NonNull TextView spEdit, @NonNull TextView spPrivate) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.spCancel = spCancel;
    this.spDelete = spDelete;
    this.spEdit = spEdit;
    this.spPrivate = spPrivate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetailsEditWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's XML layout params are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailsEditWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that parent may be null whenever
    // attachToParent is false.
    View root = inflater.inflate(R.layout.item_details_edit_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailsEditWindowBinding bind(@NonNull View rootView) {
    int id;
    // All five fields are TextView, so a view whose class is a TextView subclass also passes; a
    // missing view breaks out with id set, so a layout lacking sp_edit yields a message naming
    // sp_edit.
    missingId: {
      id = R.id.img_cancel;
      TextView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.sp_cancel;
      TextView spCancel = ViewBindings.findChildViewById(rootView, id);
      if (spCancel == null) {
        break missingId;
      }

      id = R.id.sp_delete;
      TextView spDelete = ViewBindings.findChildViewById(rootView, id);
      if (spDelete == null) {
        break missingId;
      }

      id = R.id.sp_edit;
      TextView spEdit = ViewBindings.findChildViewById(rootView, id);
      if (spEdit == null) {
        break missingId;
      }

      id = R.id.sp_private;
      TextView spPrivate = ViewBindings.findChildViewById(rootView, id);
      if (spPrivate == null) {
        break missingId;
      }

      return new ItemDetailsEditWindowBinding((ConstraintLayout) rootView, imgCancel, spCancel,
          spDelete, spEdit, spPrivate);
    }
    // getResourceName resolves through the root's Resources, giving the package-qualified name of
    // the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
