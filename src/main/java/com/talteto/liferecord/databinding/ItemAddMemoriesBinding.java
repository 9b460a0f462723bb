/*
 * Binds item_add_memories, whose root ConstraintLayout contains a name EditText, two SuperButtons
 * under sp_cancel and sp_ensure, and a title TextView. Views are resolved once in bind, in
 * declaration order, and the binding is built only after all four are found. A missing one raises
 * an exception carrying its resource name.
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

import com.allen.library.SuperButton;
import com.talteto.liferecord.R;

/**
 * Typed references to the views in item_add_memories.
 */
public final class ItemAddMemoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editName;

  /**
   * Both buttons share the SuperButton type, so swapping their ids in the layout would still bind
   * without error.
   */
  @NonNull
  public final SuperButton spCancel;

  @NonNull
  public final SuperButton spEnsure;

  @NonNull
  public final TextView title;

  private ItemAddMemoriesBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editName,
      @NonNull SuperButton spCancel, @NonNull SuperButton spEnsure, @NonNull TextView title) {
    this.rootView = rootView;
    this.editName = editName;
    this.spCancel = spCancel;
    this.spEnsure = spEnsure;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMemoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMemoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater means parent only shapes the root's layout params here;
    // attaching is a separate step gated by attachToParent.
    View root = inflater.inflate(R.layout.item_add_memories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMemoriesBinding bind(@NonNull View rootView) {
    int id;
    // Order is edit_name, sp_cancel, sp_ensure, title; id holds the one being checked, so a layout
    // with no sp_ensure produces a message naming sp_ensure.
    missingId: {
      id = R.id.edit_name;
      EditText editName = ViewBindings.findChildViewById(rootView, id);
      if (editName == null) {
        break missingId;
      }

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

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Every local passed here has been checked non-null above, which is what backs the NonNull
      // annotations on the fields.
      return new ItemAddMemoriesBinding((ConstraintLayout) rootView, editName, spCancel, spEnsure,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
