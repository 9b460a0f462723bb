/*
 * Binding for activity_home holding its one required view, the project's EasyNavigationBar.
 * inflate creates the view tree, and bind finds the bar by id and either wraps it with the root or
 * throws naming the id.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;
import com.talteto.liferecord.utils.EasyNavigationBar;

/**
 * Typed references to the views in activity_home.
 */
public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EasyNavigationBar navigationBar;

  private ActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EasyNavigationBar navigationBar) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no attaching and no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root; addView below attaches it when
    // asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigation_bar;
      EasyNavigationBar navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ActivityHomeBinding((ConstraintLayout) rootView, navigationBar);
    }
    // Reached only on a failed lookup; id still holds the navigation bar's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
