/*
 * Binds the activity_square_details layout into one object that holds the root and sixteen
 * required child views. Both inflate overloads load the layout and pass its root to bind, and bind
 * can also be called directly on a root the caller already has. bind checks the views one by one
 * and builds the holder only when all of them are found, so callers can use every public field
 * without null checks. The fields are final and set only by the private constructor, so a binding
 * always refers to the views it was built with.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;

public final class ActivitySquareDetailsBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final ImageView iconMore;

  @NonNull
  public final ImageView iconShare;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RecyclerView recycleCommon;

  @NonNull
  public final RecyclerView recycleItem;

  @NonNull
  public final EditText spCommon;

  @NonNull
  public final SuperTextView spCommonNum;

  @NonNull
  public final SuperTextView spZan;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final SuperButton tvFb;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewTop;

  /**
   * Several parameters share a type (four ImageView, five TextView, two RecyclerView), so swapping
   * two of them in the call from bind would still compile but would bind the wrong views.
   */
  private ActivitySquareDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconBack, @NonNull ImageView iconMore, @NonNull ImageView iconShare,
      @NonNull ImageView imgIcon, @NonNull RecyclerView recycleCommon,
      @NonNull RecyclerView recycleItem, @NonNull EditText spCommon,
      @NonNull SuperTextView spCommonNum, @NonNull SuperTextView spZan,
      @NonNull TextView tvContent, @NonNull TextView tvDate, @NonNull SuperButton tvFb,
      @NonNull TextView tvName, @NonNull TextView tvTitle, @NonNull TextView tvType,
      @NonNull View viewTop) {
    this.rootView = rootView;
    this.iconBack = iconBack;
    this.iconMore = iconMore;
    this.iconShare = iconShare;
    this.imgIcon = imgIcon;
    this.recycleCommon = recycleCommon;
    this.recycleItem = recycleItem;
    this.spCommon = spCommon;
    this.spCommonNum = spCommonNum;
    this.spZan = spZan;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvFb = tvFb;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent to build layout params from, the layout_ attributes on the root element are not
   * applied. Use the three-argument form when the view will sit in a known container.
   */
  @NonNull
  public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false so parent only shapes the layout params, then adds the view
   * itself when attachToParent is true. That case needs a non-null parent, or parent.addView
   * throws NullPointerException.
   */
  @NonNull
  public static ActivitySquareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_square_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in the order written below and stop at the first miss. If both sp_common and
   * tv_type are absent, id is left at R.id.sp_common and only that name appears in the exception.
   * A view that is found but has the wrong class fails with ClassCastException at its assignment,
   * not with this message.
   */
  @NonNull
  public static ActivitySquareDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      id = R.id.icon_more;
      ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
      if (iconMore == null) {
        break missingId;
      }

      id = R.id.icon_share;
      ImageView iconShare = ViewBindings.findChildViewById(rootView, id);
      if (iconShare == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.recycle_common;
      RecyclerView recycleCommon = ViewBindings.findChildViewById(rootView, id);
      if (recycleCommon == null) {
        break missingId;
      }

      id = R.id.recycle_item;
      RecyclerView recycleItem = ViewBindings.findChildViewById(rootView, id);
      if (recycleItem == null) {
        break missingId;
      }

      id = R.id.sp_common;
      EditText spCommon = ViewBindings.findChildViewById(rootView, id);
      if (spCommon == null) {
        break missingId;
      }

      id = R.id.sp_common_num;
      SuperTextView spCommonNum = ViewBindings.findChildViewById(rootView, id);
      if (spCommonNum == null) {
        break missingId;
      }

      id = R.id.sp_zan;
      SuperTextView spZan = ViewBindings.findChildViewById(rootView, id);
      if (spZan == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_fb;
      // tvFb is typed SuperButton, so the layout element with this ID must be that class or a
      // subclass.
      SuperButton tvFb = ViewBindings.findChildViewById(rootView, id);
      if (tvFb == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout.
      return new ActivitySquareDetailsBinding((ConstraintLayout) rootView, iconBack, iconMore,
          iconShare, imgIcon, recycleCommon, recycleItem, spCommon, spCommonNum, spZan, tvContent,
          tvDate, tvFb, tvName, tvTitle, tvType, viewTop);
    }
    // Reached only by a break, with id holding the missing view's ID; it becomes a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception means callers that inflate need no try block; a missing view
    // surfaces as a crash that names the ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
