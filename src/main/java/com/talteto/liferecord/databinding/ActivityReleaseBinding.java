/*
 * Collects the fourteen child views of the activity_release layout into final fields, so screen
 * code can reach them without repeated lookups. The chain runs from inflate to bind to the private
 * constructor, and bind can also be used on a root inflated elsewhere. Each id is searched from
 * the root view on its own, so nesting inside the layout does not matter. The search stops at the
 * first id that yields nothing and throws NullPointerException with that id's resource name.
 */
package com.talteto.liferecord.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;

public final class ActivityReleaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editInfo;

  @NonNull
  public final TextView editTopic;

  @NonNull
  public final ImageView iconBack;

  @NonNull
  public final AppCompatRadioButton r1;

  @NonNull
  public final AppCompatRadioButton r2;

  @NonNull
  public final AppCompatRadioButton r3;

  @NonNull
  public final RadioGroup ra;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SuperTextView sp1;

  @NonNull
  public final SuperTextView sp2;

  @NonNull
  public final SuperTextView sp3;

  @NonNull
  public final SuperButton spLogin;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvTitle;

  private ActivityReleaseBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editInfo,
      @NonNull TextView editTopic, @NonNull ImageView iconBack, @NonNull AppCompatRadioButton r1,
      @NonNull AppCompatRadioButton r2, @NonNull AppCompatRadioButton r3, @NonNull RadioGroup ra,
      @NonNull RecyclerView recycle, @NonNull SuperTextView sp1, @NonNull SuperTextView sp2,
      @NonNull SuperTextView sp3, @NonNull SuperButton spLogin, @NonNull TextView tips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.editInfo = editInfo;
    this.editTopic = editTopic;
    this.iconBack = iconBack;
    this.r1 = r1;
    this.r2 = r2;
    this.r3 = r3;
    this.ra = ra;
    this.recycle = recycle;
    this.sp1 = sp1;
    this.sp2 = sp2;
    this.sp3 = sp3;
    this.spLogin = spLogin;
    this.tips = tips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, which is the view an activity would
    // give to setContentView.
    return rootView;
  }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater apply the root's layout attributes against that container,
    // while false keeps the view detached. When the caller asks to attach, addView on the next
    // lines does it, so a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.activity_release, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReleaseBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one ends the block and is reported.
    int id;
    missingId: {
      id = R.id.edit_info;
      EditText editInfo = ViewBindings.findChildViewById(rootView, id);
      if (editInfo == null) {
        break missingId;
      }

      id = R.id.edit_topic;
      TextView editTopic = ViewBindings.findChildViewById(rootView, id);
      if (editTopic == null) {
        break missingId;
      }

      id = R.id.icon_back;
      ImageView iconBack = ViewBindings.findChildViewById(rootView, id);
      if (iconBack == null) {
        break missingId;
      }

      // r1 to r3 are found from the root in the same way as ra, not through ra, so this lookup
      // works wherever they sit in the tree.
      id = R.id.r1;
      AppCompatRadioButton r1 = ViewBindings.findChildViewById(rootView, id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.r2;
      AppCompatRadioButton r2 = ViewBindings.findChildViewById(rootView, id);
      if (r2 == null) {
        break missingId;
      }

      id = R.id.r3;
      AppCompatRadioButton r3 = ViewBindings.findChildViewById(rootView, id);
      if (r3 == null) {
        break missingId;
      }

      id = R.id.ra;
      RadioGroup ra = ViewBindings.findChildViewById(rootView, id);
      if (ra == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.sp_1;
      // SuperTextView and SuperButton come from an outside library. The view found at this id is
      // cast to the declared type, and a view of another class throws ClassCastException.
      SuperTextView sp1 = ViewBindings.findChildViewById(rootView, id);
      if (sp1 == null) {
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

      id = R.id.sp_login;
      SuperButton spLogin = ViewBindings.findChildViewById(rootView, id);
      if (spLogin == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All fourteen lookups passed, so the constructor only stores them. The root cast needs the
      // layout's top element to be a ConstraintLayout.
      return new ActivityReleaseBinding((ConstraintLayout) rootView, editInfo, editTopic, iconBack,
          r1, r2, r3, ra, recycle, sp1, sp2, sp3, spLogin, tips, tvTitle);
    }
    // With edit_info, edit_topic and icon_back present but r1 absent, id is R.id.r1 here. The
    // message then ends with the resource name of r1, and the ten views after it go unchecked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
