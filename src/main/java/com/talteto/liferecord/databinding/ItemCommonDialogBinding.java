/*
 * Binds item_common_dialog inside a root ConstraintLayout: a TextView under img_close, an EditText
 * under sp_common, a TextView under tv_fb and a plain View under view_bottom. bind resolves them
 * one by one and throws naming the first absent id, so every field of a returned binding is set.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

/**
 * Typed references to the views in item_common_dialog.
 */
public final class ItemCommonDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView imgClose;

  @NonNull
  public final EditText spCommon;

  @NonNull
  public final TextView tvFb;

  /**
   * Typed as plain View, so any view class under view_bottom is accepted; only its absence fails
   * bind.
   */
  @NonNull
  public final View viewBottom;

  private ItemCommonDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView imgClose,
      @NonNull EditText spCommon, @NonNull TextView tvFb, @NonNull View viewBottom) {
    this.rootView = rootView;
    this.imgClose = imgClose;
    this.spCommon = spCommon;
    this.tvFb = tvFb;
    this.viewBottom = viewBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attachment to the addView call below, so parent only informs layout params
    // during inflation.
    View root = inflater.inflate(R.layout.item_common_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDialogBinding bind(@NonNull View rootView) {
    int id;
    // Order is img_close, sp_common, tv_fb, view_bottom; the block exits at the first null, and id
    // still holds that view's id for the message.
    missingId: {
      id = R.id.img_close;
      TextView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.sp_common;
      // The lookup result is assigned to EditText, so a view of another class under sp_common
      // throws ClassCastException rather than reaching the missing-id path.
      EditText spCommon = ViewBindings.findChildViewById(rootView, id);
      if (spCommon == null) {
        break missingId;
      }

      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      return new ItemCommonDialogBinding((ConstraintLayout) rootView, imgClose, spCommon, tvFb,
          viewBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
