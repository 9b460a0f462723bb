/*
 * Gives typed access to activity_memories_classify: an empty-state sub-binding, a back icon and
 * three RecyclerViews. inflate builds the tree and bind checks five ids in order; the empty-state
 * view is wrapped in its own binding as soon as it is found, and the result holds all five or bind
 * throws naming the first id missing.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;

/**
 * Typed references to the views in activity_memories_classify.
 */
public final class ActivityMemoriesClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a View, built from the view found under empty_data.
   */
  @NonNull
  public final ItemEmptyBinding emptyData;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final RecyclerView recycleClassifyHome;

  @NonNull
  public final RecyclerView recycleClassifySecond;

  @NonNull
  public final RecyclerView recycleThird;

  /**
   * Private; bind passes views only after every lookup succeeded.
   */
  private ActivityMemoriesClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemEmptyBinding emptyData, @NonNull ImageView iconBack,
      @NonNull RecyclerView recycleClassifyHome, @NonNull RecyclerView recycleClassifySecond,
      @NonNull RecyclerView recycleThird) {
    this.rootView = rootView;
    this.emptyData = emptyData;
    this.iconBack = iconBack;
    this.recycleClassifyHome = recycleClassifyHome;
    this.recycleClassifySecond = recycleClassifySecond;
    this.recycleThird = recycleThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemoriesClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMemoriesClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_memories_classify, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when asked to attach to a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMemoriesClassifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_data;
      // Kept as a plain View because only the wrapping binding below is stored.
      View emptyData = ViewBindings.findChildViewById(rootView, id);
      if (emptyData == null) {
        break missingId;
      }
      // Built before the later ids are checked, so if one of them is missing this binding is
      // discarded when bind throws.
      ItemEmptyBinding binding_emptyData = ItemEmptyBinding.bind(emptyData);

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.recycle_classify_home;
      RecyclerView recycleClassifyHome = ViewBindings.findChildViewById(rootView, id);
      if (recycleClassifyHome == null) {
        break missingId;
      }

      id = R.id.recycle_classify_second;
      RecyclerView recycleClassifySecond = ViewBindings.findChildViewById(rootView, id);
      if (recycleClassifySecond == null) {
        break missingId;
      }

      id = R.id.recycle_third;
      RecyclerView recycleThird = ViewBindings.findChildViewById(rootView, id);
      if (recycleThird == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ActivityMemoriesClassifyBinding((ConstraintLayout) rootView, binding_emptyData,
          iconBack, recycleClassifyHome, recycleClassifySecond, recycleThird);
    }
    // id still holds the failed lookup, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
