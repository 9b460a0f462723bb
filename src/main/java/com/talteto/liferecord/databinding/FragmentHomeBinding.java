/*
 * Inflates the fragment_home layout, or wraps one already inflated, and exposes its root
 * ConstraintLayout plus 21 child views as final public fields. Both inflate overloads end in bind.
 * bind looks up each required id beneath the root in a fixed order and calls the private
 * constructor only after every lookup has succeeded. The first id that cannot be found stops the
 * search and is reported by resource name in a NullPointerException, so a returned binding never
 * holds a null view. Fields are set once, so a binding stays tied to the single view tree it was
 * built from.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talteto.liferecord.R;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds nothing but view references; callers reach the layout root through getRoot and its
 * children through the fields below.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Private and read only through getRoot, whose declared ConstraintLayout type spares callers a
   * cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final ImageView imgMusic;

  @NonNull
  public final ImageView imgScan;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  @NonNull
  public final ImageView thirdAdd;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  /**
   * Declared as a TabLayout, unlike viewSecond and viewThird, which are MagicIndicator views; code
   * using it must go by the TabLayout API.
   */
  @NonNull
  public final TabLayout viewIndicator;

  @NonNull
  public final View viewInfo;

  @NonNull
  public final MagicIndicator viewSecond;

  @NonNull
  public final MagicIndicator viewThird;

  @NonNull
  public final View viewTop;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * body just stores references.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img1,
      @NonNull ImageView img2, @NonNull ImageView imgAdd, @NonNull ImageView imgHead,
      @NonNull ImageView imgMessage, @NonNull ImageView imgMusic, @NonNull ImageView imgScan,
      @NonNull RecyclerView recycle, @NonNull SmartRefreshLayout refresh, @NonNull TextView t1,
      @NonNull TextView t2, @NonNull ImageView thirdAdd, @NonNull TextView tvIntro,
      @NonNull TextView tvName, @NonNull View view1, @NonNull View view2,
      @NonNull TabLayout viewIndicator, @NonNull View viewInfo, @NonNull MagicIndicator viewSecond,
      @NonNull MagicIndicator viewThird, @NonNull View viewTop) {
    this.rootView = rootView;
    this.img1 = img1;
    this.img2 = img2;
    this.imgAdd = imgAdd;
    this.imgHead = imgHead;
    this.imgMessage = imgMessage;
    this.imgMusic = imgMusic;
    this.imgScan = imgScan;
    this.recycle = recycle;
    this.refresh = refresh;
    this.t1 = t1;
    this.t2 = t2;
    this.thirdAdd = thirdAdd;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
    this.viewIndicator = viewIndicator;
    this.viewInfo = viewInfo;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
    this.viewTop = viewTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object that was passed to bind, so changes made through it act on the
    // live layout.
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no layout params for the root from a container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params for parent while
    // still returning the layout's own root, which bind needs for its cast; attaching is then done
    // by hand below.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent is touched only here, so null is acceptable only while attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the root of fragment_home or an equal tree, because ids are searched beneath
   * it and it is cast to ConstraintLayout at the end.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order. With img_1 present and img_2 absent, id still holds R.id.img_2
      // at the break, and that is the name reported.
      id = R.id.img_1;
      // The generic result is cast to ImageView on assignment, so a view with this id but another
      // type throws ClassCastException here instead of yielding null.
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img_2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img_add;
      ImageView imgAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgAdd == null) {
        break missingId;
      }

      id = R.id.img_head;
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_message;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.img_music;
      ImageView imgMusic = ViewBindings.findChildViewById(rootView, id);
      if (imgMusic == null) {
        break missingId;
      }

      id = R.id.img_scan;
      ImageView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.t1;
      TextView t1 = ViewBindings.findChildViewById(rootView, id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = ViewBindings.findChildViewById(rootView, id);
      if (t2 == null) {
        break missingId;
      }

      id = R.id.third_add;
      ImageView thirdAdd = ViewBindings.findChildViewById(rootView, id);
      if (thirdAdd == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.view_1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      TabLayout viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
        break missingId;
      }

      id = R.id.view_info;
      View viewInfo = ViewBindings.findChildViewById(rootView, id);
      if (viewInfo == null) {
        break missingId;
      }

      id = R.id.view_second;
      MagicIndicator viewSecond = ViewBindings.findChildViewById(rootView, id);
      if (viewSecond == null) {
        break missingId;
      }

      id = R.id.view_third;
      MagicIndicator viewThird = ViewBindings.findChildViewById(rootView, id);
      if (viewThird == null) {
        break missingId;
      }

      id = R.id.view_top;
      View viewTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTop == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentHomeBinding((ConstraintLayout) rootView, img1, img2, imgAdd, imgHead,
          imgMessage, imgMusic, imgScan, recycle, refresh, t1, t2, thirdAdd, tvIntro, tvName, view1,
          view2, viewIndicator, viewInfo, viewSecond, viewThird, viewTop);
    }
    // getResourceName yields the full package:type/entry form, so the message points at the exact
    // absent id.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing here surfaces a layout mismatch at bind time, before any field could be read as
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
