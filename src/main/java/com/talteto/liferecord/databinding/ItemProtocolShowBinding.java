/*
 * Binds item_protocol_show, which uses the same three ids as item_memories_remove: the
 * SuperButtons sp_cancel and sp_ensure and the text view tv_permission under a ConstraintLayout
 * root. inflate turns the layout into views and bind resolves them. An instance is returned only
 * when all three are present; otherwise a NullPointerException is thrown.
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

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

/**
 * Typed references to the views in item_protocol_show.
 */
public final class ItemProtocolShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SuperButton spCancel;

  @NonNull
  public final SuperButton spEnsure;

  @NonNull
  public final TextView tvPermission;

  private ItemProtocolShowBinding(@NonNull ConstraintLayout rootView, @NonNull SuperButton spCancel,
      @NonNull SuperButton spEnsure, @NonNull TextView tvPermission) {
    this.rootView = rootView;
    this.spCancel = spCancel;
    this.spEnsure = spEnsure;
    this.tvPermission = tvPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtocolShowBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is inflated detached, and its layout_ attributes have no parent to
    // be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtocolShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_protocol_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtocolShowBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup leaves the block with id naming that view. For instance, a tree
    // lacking sp_ensure is reported as missing sp_ensure even if tv_permission is also absent.
    missingId: {
      id = R.id.sp_cancel;
      SuperButton spCancel = ViewBindings.findChildViewById(rootView, id);
      if (spCancel == null) {
        break missingId;
      }

      id = R.id.sp_ensure;
      SuperButton spEnsure = ViewBindings.findChildViewById(rootView, id);
      if (spEnsure == null) {
        break missingId;
      }

      id = R.id.tv_permission;
      TextView tvPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPermission == null) {
        break missingId;
      }

      // Casting requires the root to be a ConstraintLayout; another root type throws
      // ClassCastException here.
      return new ItemProtocolShowBinding((ConstraintLayout) rootView, spCancel, spEnsure,
          tvPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
