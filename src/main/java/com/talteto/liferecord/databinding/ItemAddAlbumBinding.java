/*
 * Inflates or wraps the item_add_album layout and exposes an EditText, two SuperButtons and two
 * plain Views beneath a ConstraintLayout root. bind looks up the five ids in order and builds the
 * binding only when all exist. Otherwise the first missing id is named in a NullPointerException.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

/**
 * Fields are final and set only through bind, so one binding always refers to one inflated tree.
 */
public final class ItemAddAlbumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editName;

  @NonNull
  public final SuperButton spCancel;

  @NonNull
  public final SuperButton spEnsure;

  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewTop;

  private ItemAddAlbumBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editName,
      @NonNull SuperButton spCancel, @NonNull SuperButton spEnsure, @NonNull View viewBottom,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.editName = editName;
    this.spCancel = spCancel;
    this.spEnsure = spEnsure;
    this.viewBottom = viewBottom;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddAlbumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddAlbumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false returns the layout's own root for bind's cast while still
    // taking layout params from parent.
    View root = inflater.inflate(R.layout.item_add_album, parent, false);
    if (attachToParent) {
      // Needs a non-null parent, since this line runs only when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddAlbumBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // editName is checked first. If it and later views are missing, only edit_name appears in
      // the error.
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.sp_cancel;
      // A view with this id but not a SuperButton fails the cast on assignment rather than
      // returning null.
      SuperButton spCancel = ViewBindings.findChildViewById(rootView, id);
      if (spCancel == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      SuperButton spEnsure = ViewBindings.findChildViewById(rootView, id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Runs only after all five lookups succeeded; rootView must be a ConstraintLayout or the
      // cast throws.
      return new ItemAddAlbumBinding((ConstraintLayout) rootView, editName, spCancel, spEnsure,
          viewBottom, viewTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
