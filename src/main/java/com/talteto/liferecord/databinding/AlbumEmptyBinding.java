/*
 * Binds the album_empty layout to typed references: inflate creates the tree, and bind finds four
 * child views by ID and passes them, with the root, to the private constructor. No binding is
 * returned unless all four exist, so every public field is non-null.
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

public final class AlbumEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView imgEmpty;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView upload;

  /**
   * Reachable only from bind, which passes views already checked for null.
   */
  private AlbumEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView hint,
      @NonNull ImageView imgEmpty, @NonNull TextView tvEmpty, @NonNull TextView upload) {
    this.rootView = rootView;
    this.hint = hint;
    this.imgEmpty = imgEmpty;
    this.tvEmpty = tvEmpty;
    this.upload = upload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlbumEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlbumEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflated root as the return value, and a given parent still sets its layout
    // params. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.album_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlbumEmptyBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Checks run in the order hint, img_empty, tv_empty, upload. If only upload is absent, three
    // lookups pass and the fourth breaks out with id holding R.id.upload.
    missingId: {
      id = R.id.hint;
      TextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.img_empty;
      ImageView imgEmpty = ViewBindings.findChildViewById(rootView, id);
      if (imgEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout at the top of album_empty; anything else throws
      // ClassCastException.
      return new AlbumEmptyBinding((ConstraintLayout) rootView, hint, imgEmpty, tvEmpty, upload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
