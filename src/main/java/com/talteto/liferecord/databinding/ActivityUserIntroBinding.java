/*
 * Binds the activity_user_intro layout. inflate loads it and passes the root to bind, which
 * fetches eighteen required children and wraps them with the root: a ScaleRatingBar, twelve
 * SuperTextViews, two ImageViews, two TextViews and a plain View. bind is the single point that
 * checks the layout, and once it returns, every public field is non-null and fixed for the life of
 * the binding. A layout that lacks any of these IDs, or whose root is not a ConstraintLayout,
 * fails inside bind rather than at first use.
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

import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;
import com.willy.ratingbar.ScaleRatingBar;

public final class ActivityUserIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView imgHead;

  /**
   * Typed as the library's ScaleRatingBar, so the layout element with id simpleRatingBar must be
   * that class or a subclass.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  @NonNull
  public final SuperTextView sp1;

  @NonNull
  public final SuperTextView sp10;

  @NonNull
  public final SuperTextView sp11;

  @NonNull
  public final SuperTextView sp12;

  @NonNull
  public final SuperTextView sp2;

  @NonNull
  public final SuperTextView sp3;

  @NonNull
  public final SuperTextView sp4;

  @NonNull
  public final SuperTextView sp5;

  @NonNull
  public final SuperTextView sp6;

  @NonNull
  public final SuperTextView sp7;

  @NonNull
  public final SuperTextView sp8;

  @NonNull
  public final SuperTextView sp9;

  @NonNull
  public final TextView tvFb;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewTop;

  /**
   * The twelve SuperTextView parameters come in the order sp1, sp10, sp11, sp12, sp2 through sp9,
   * and bind passes them in that same order. A mismatch would still compile but would swap the
   * views.
   */
  private ActivityUserIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView imgHead,
      @NonNull ScaleRatingBar simpleRatingBar, @NonNull SuperTextView sp1,
      @NonNull SuperTextView sp10, @NonNull SuperTextView sp11, @NonNull SuperTextView sp12,
      @NonNull SuperTextView sp2, @NonNull SuperTextView sp3, @NonNull SuperTextView sp4,
      @NonNull SuperTextView sp5, @NonNull SuperTextView sp6, @NonNull SuperTextView sp7,
      @NonNull SuperTextView sp8, @NonNull SuperTextView sp9, @NonNull TextView tvFb,
      @NonNull TextView tvTitle, @NonNull View viewTop) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.imgHead = imgHead;
    this.simpleRatingBar = simpleRatingBar;
    this.sp1 = sp1;
    this.sp10 = sp10;
    this.sp11 = sp11;
    this.sp12 = sp12;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.sp4 = sp4;
    this.sp5 = sp5;
    this.sp6 = sp6;
    this.sp7 = sp7;
    this.sp8 = sp8;
    this.sp9 = sp9;
    this.tvFb = tvFb;
    this.tvTitle = tvTitle;
    this.viewTop = viewTop;
  }

  /**
   * Returns the root as the ConstraintLayout type that bind checked with its cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated unattached so parent only supplies layout params, then added by hand if
   * attachToParent is true. That path needs a non-null parent, or addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityUserIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_user_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the written order, which puts sp_10, sp_11 and sp_12 before sp_2. If sp_2 and
   * sp_11 were both missing, id would stop at R.id.sp_11 and only that name would be reported.
   */
  @NonNull
  public static ActivityUserIntroBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.sp_1;
      SuperTextView sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
        break missingId;
      }

      id = R.id.sp_10;
      SuperTextView sp10 = ViewBindings.findChildViewById(rootView, id);
      if (sp10 == null) {
        break missingId;
      }

      id = R.id.sp_11;
      SuperTextView sp11 = ViewBindings.findChildViewById(rootView, id);
      if (sp11 == null) {
        break missingId;
      }

      id = R.id.sp_12;
      SuperTextView sp12 = ViewBindings.findChildViewById(rootView, id);
      if (sp12 == null) {
        break missingId;
      }

      id = R.id.sp_2;
      SuperTextView sp2 = ViewBindings.findChildViewById(rootView, id);
      if (sp2 == null) {
        break missingId;
      }

      id = R.id.sp_3;
      SuperTextView sp3 = ViewBindings.findChildViewById(rootView, id);
      if (sp3 == null) {
        break missingId;
      }

      id = R.id.sp_4;
      SuperTextView sp4 = ViewBindings.findChildViewById(rootView, id);
      if (sp4 == null) {
        break missingId;
      }

      id = R.id.sp_5;
      SuperTextView sp5 = ViewBindings.findChildViewById(rootView, id);
      if (sp5 == null) {
        break missingId;
      }

      id = R.id.sp_6;
      SuperTextView sp6 = ViewBindings.findChildViewById(rootView, id);
      if (sp6 == null) {
        break missingId;
      }

      id = R.id.sp_7;
      SuperTextView sp7 = ViewBindings.findChildViewById(rootView, id);
      if (sp7 == null) {
        break missingId;
      }

      id = R.id.sp_8;
      SuperTextView sp8 = ViewBindings.findChildViewById(rootView, id);
      if (sp8 == null) {
        break missingId;
      }

      id = R.id.sp_9;
      SuperTextView sp9 = ViewBindings.findChildViewById(rootView, id);
      if (sp9 == null) {
        break missingId;
      }

      // Here tvFb is a plain TextView. A layout element whose class does not extend TextView would
      // fail with ClassCastException at this assignment.
      id = R.id.tv_fb;
      TextView tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed. The cast needs a ConstraintLayout root.
      return new ActivityUserIntroBinding((ConstraintLayout) rootView, iconBack, imgHead,
          simpleRatingBar, sp1, sp10, sp11, sp12, sp2, sp3, sp4, sp5, sp6, sp7, sp8, sp9, tvFb,
          tvTitle, viewTop);
    }
    // Reached only by a break. getResourceName turns the numeric id into a package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so a layout missing a view crashes at bind time
    // with the ID's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
