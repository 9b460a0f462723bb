/*
 * Binds the dialog_clear layout to typed references: inflate builds the tree, and bind finds three
 * child views by ID in order and gives them, with the root, to the private constructor. A missing
 * ID stops bind with a NullPointerException naming it, so a returned binding has all fields
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;
import com.tamsiree.rxui.view.loadingview.SpinKitView;

public final class DialogClearBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as the library's SpinKitView, so the element with ID img_clear must be that class; an
   * ImageView there throws ClassCastException in bind.
   */
  @NonNull
  public final SpinKitView imgClear;

  @NonNull
  public final ImageView imgSuccess;

  @NonNull
  public final TextView tvClear;

  private DialogClearBinding(@NonNull ConstraintLayout rootView, @NonNull SpinKitView imgClear,
      @NonNull ImageView imgSuccess, @NonNull TextView tvClear) {
    this.rootView = rootView;
    this.imgClear = imgClear;
    this.imgSuccess = imgSuccess;
    this.tvClear = tvClear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the root itself; attaching by hand below
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClearBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // With img_clear present but img_success absent, the second check breaks out, id is
    // R.id.img_success, and tv_clear is never searched.
    missingId: {
      id = R.id.img_clear;
      SpinKitView imgClear = ViewBindings.findChildViewById(rootView, id);
      if (imgClear == null) {
        break missingId;
      }

      id = R.id.img_success;
      ImageView imgSuccess = ViewBindings.findChildViewById(rootView, id);
      if (imgSuccess == null) {
        break missingId;
      }

      id = R.id.tv_clear;
      TextView tvClear = ViewBindings.findChildViewById(rootView, id);
      if (tvClear == null) {
        break missingId;
      }

      return new DialogClearBinding((ConstraintLayout) rootView, imgClear, imgSuccess, tvClear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
