/*
 * Holds one public final field per required view of activity_friend_home, each found once by id so
 * callers skip repeated lookups. inflate builds the view tree and hands it to bind; bind looks up
 * twelve ids in a fixed order and either returns a binding holding all of them or throws on the
 * first that is absent. Once built, the binding only reads its fields, and getRoot returns the
 * same ConstraintLayout every time.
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

import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.talteto.liferecord.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Typed references to the views in activity_friend_home.
 */
public final class ActivityFriendHomeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; kept private and reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgHead;

  @NonNull
  public final TextView imgScan;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RecyclerView recycleAlbum;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView view1;

  @NonNull
  public final TextView view2;

  @NonNull
  public final TabLayout viewIndicator;

  @NonNull
  public final MagicIndicator viewSecond;

  @NonNull
  public final MagicIndicator viewThird;

  /**
   * Private so instances come only from bind, which passes views only after every lookup
   * succeeded.
   */
  private ActivityFriendHomeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgHead,
      @NonNull TextView imgScan, @NonNull RecyclerView recycle, @NonNull RecyclerView recycleAlbum,
      @NonNull SmartRefreshLayout refresh, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView view1, @NonNull TextView view2, @NonNull TabLayout viewIndicator,
      @NonNull MagicIndicator viewSecond, @NonNull MagicIndicator viewThird) {
    this.rootView = rootView;
    this.imgHead = imgHead;
    this.imgScan = imgScan;
    this.recycle = recycle;
    this.recycleAlbum = recycleAlbum;
    this.refresh = refresh;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.view1 = view1;
    this.view2 = view2;
    this.viewIndicator = viewIndicator;
    this.viewSecond = viewSecond;
    this.viewThird = viewThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the layout gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the returned root is the inflated
    // view itself, not the parent; a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.activity_friend_home, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFriendHomeBinding bind(@NonNull View rootView) {
    // Holds the id being checked, so after a break it names the first view that was not found.
    int id;
    // Any break out of this block skips the return and falls through to the exception below.
    missingId: {
      id = R.id.img_head;
      // The generic lookup is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException, not the missing-view exception.
      ImageView imgHead = ViewBindings.findChildViewById(rootView, id);
      if (imgHead == null) {
        break missingId;
      }

      id = R.id.img_scan;
      TextView imgScan = ViewBindings.findChildViewById(rootView, id);
      if (imgScan == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.recycle_album;
      RecyclerView recycleAlbum = ViewBindings.findChildViewById(rootView, id);
      if (recycleAlbum == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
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
      TextView view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view_2;
      TextView view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view_indicator;
      TabLayout viewIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicator == null) {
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

      // Assumes the layout's root is a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ActivityFriendHomeBinding((ConstraintLayout) rootView, imgHead, imgScan, recycle,
          recycleAlbum, refresh, tvIntro, tvName, view1, view2, viewIndicator, viewSecond,
          viewThird);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
