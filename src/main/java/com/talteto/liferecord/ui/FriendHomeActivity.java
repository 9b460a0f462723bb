/*
 * Shows a friend's home page: the avatar comes from the intent, and the profile text, albums and
 * posts are loaded for the user id passed in. Posts are filtered by a category tree of up to three
 * levels. Top-level categories are TabLayout tabs, the second level is the viewSecond navigator
 * row and the third level is the viewThird row. Choosing an entry at any level resets paging and
 * requests the next level down. category_id decides whose posts showData(SquareBean) receives, and
 * it is first set in showThird. Posts for successive pages are appended to allData. Each place
 * that sets page back to 1 also clears allData, so a reload replaces the list instead of extending
 * it. Comment and praise actions reload page 1 of the current category after they succeed.
 */
package com.talteto.liferecord.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.FriendAlbumGroupAdapter;
import com.talteto.liferecord.adapter.SquareAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.FriendAlbumDataBean;
import com.talteto.liferecord.bean.FriendInfoBean;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.databinding.ActivityFriendHomeBinding;
import com.talteto.liferecord.databinding.ItemCommonDialogBinding;
import com.talteto.liferecord.databinding.ItemSecondBinding;
import com.talteto.liferecord.databinding.ItemThirdBinding;
import com.talteto.liferecord.ui.presenter.FriendHomePresenter;
import com.talteto.liferecord.utils.ImageUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FriendHomeActivity extends BaseActivity<FriendHomePresenter, ActivityFriendHomeBinding> {
    /**
     * user_id is the friend whose content is listed. page is the next page to request, starting at
     * 1. category_id is the category currently listed, from the third level when one exists,
     * otherwise the second-level id.
     */
    private int user_id, page = 1, category_id;
    /**
     * Top-level categories kept from getMemories; the tab listener looks up the selected tab's
     * category in this list by index.
     */
    MemoriesBean data;
    private SquareAdapter adapter;
    /**
     * Posts from every page loaded so far for the current category. It is final and only cleared
     * or appended to, never replaced.
     */
    private final List<SquareBean.ListBean> allData = new ArrayList<>();
    private CustomPopWindow customPopWindow;
    private ItemCommonDialogBinding dialogBinding;
    private FriendAlbumGroupAdapter friendAlbumGroupAdapter;
    FriendInfoBean infoBean;
    /**
     * Id of the selected third-level category, or -1 after a higher level was just changed or when
     * the second level has no children.
     */
    private int thirdId = -1;
    /**
     * Second-level id last passed to showThird.
     */
    private int parentId;
    private String thirdName;

    @Override
    protected FriendHomePresenter getPresenter() {
        return new FriendHomePresenter();
    }

    @Override
    protected void initData() {
        // getIntExtra falls back to -1 when "id" is missing.
        user_id = getIntent().getIntExtra("id", -1);

        ImageUtils.setCircleImage(getIntent().getExtras().getString("avg"), mBinding.imgHead);
        mPresenter.getInfo(user_id);
        // getMemories adds one top tab per category it receives; selecting a tab then starts the
        // second-level load.
        mPresenter.getMemories(null, user_id);
        initRecycle();
        initListener();
        // The scan icon closes this screen.
        mBinding.imgScan.setOnClickListener(view -> RxActivityTool.finishActivity());

        // view1 hides the album grid and view2 shows it; the post list itself is not touched by
        // either.
        mBinding.view1.setOnClickListener(view -> {
            mBinding.recycleAlbum.setVisibility(View.GONE);
        });

        mBinding.view2.setOnClickListener(view -> {
            mBinding.recycleAlbum.setVisibility(View.VISIBLE);
        });

        mPresenter.getAlbum(user_id);
        mBinding.recycleAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        friendAlbumGroupAdapter = new FriendAlbumGroupAdapter(new ArrayList<>());
        mBinding.recycleAlbum.setAdapter(friendAlbumGroupAdapter);

        // Tapping an album opens its details with its id, its name and show=true, as on the friend
        // details screen.
        friendAlbumGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", friendAlbumGroupAdapter.getData().get(position).getId());
            bundle.putString("name", friendAlbumGroupAdapter.getData().get(position).getName());
            bundle.putBoolean("show", true);
            RxActivityTool.skipActivity(FriendHomeActivity.this, AlbumDetailsActivity.class, bundle);
        });
    }

    public void showData(FriendInfoBean friendInfoBean) {
        infoBean = friendInfoBean;
        // Only the nickname and the intro text are updated, and only when a user object is
        // present.
        if (friendInfoBean.getUser() != null) {
            mBinding.tvName.setText(friendInfoBean.getUser().getNickname());
            mBinding.tvIntro.setText(friendInfoBean.getUser().getEvaluate());
        }
    }

    public void showAlbum(FriendAlbumDataBean friendAlbumDataBean) {
        if (friendAlbumDataBean.getList().size() == 0) {
            friendAlbumGroupAdapter.setList(new ArrayList<>());
            friendAlbumGroupAdapter.setEmptyView(R.layout.item_empty);
        } else {
            friendAlbumGroupAdapter.setList(friendAlbumDataBean.getList());
        }
    }

    private void initListener() {
        mBinding.viewIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Changing the top tab drops the loaded posts and the third-level choice, then
                // requests the second level. The request uses the id at the selected tab index;
                // for example, tab 2 sends data.getList().get(2).getId(). This depends on the tabs
                // having been added in list order.
                page = 1;
                allData.clear();
                thirdId = -1;
                mPresenter.getSecondMemories(data.getList().get(mBinding.viewIndicator.getSelectedTabPosition()).getId(),
                        user_id);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void getMemories(MemoriesBean memoriesBean) {
        // data is stored even when null, and the early return then adds no tabs.
        data = memoriesBean;
        if (memoriesBean == null) {
            return;
        }
        // One tab is added per entry in list order, so the tab position equals the list index used
        // by the tab listener.
        for (MemoriesBean.ListBean listBean : memoriesBean.getList()) {
            mBinding.viewIndicator.addTab(mBinding.viewIndicator.newTab().setText(listBean.getName()));
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public void showSecond(MemoriesBean memoriesBean, int id) {
        Log.d("yds", "这个是第二执行 的开始" + "----onstart");
        // With no second-level categories the empty list goes to showThird, which clears the third
        // row and loads the posts of id; otherwise the third level of the first entry is fetched.
        if (memoriesBean.getList().size() == 0) {
            showThird(memoriesBean, id);
        } else {
            mPresenter.getThirdMemories(memoriesBean.getList().get(0).getId(),
                    user_id);
        }
        Log.d("yds", "这个是第二执行 的第一步" + "----one");
        // The second-level row is rebuilt on every call, with one title per entry and no indicator
        // drawn under it.
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return memoriesBean.getList().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ItemSecondBinding itemSecondBinding = ItemSecondBinding.inflate(getLayoutInflater());
                commonPagerTitleView.setContentView(itemSecondBinding.getRoot());
                itemSecondBinding.t1.setText(memoriesBean.getList().get(index).getName());
                // Tapping a second-level title resets paging and the third-level choice, moves the
                // row's selection to this index and requests that entry's third level.
                commonPagerTitleView.setOnClickListener(v -> {
                    page = 1;
                    allData.clear();
                    thirdId = -1;
                    mBinding.viewSecond.onPageSelected(index);
                    mPresenter.getThirdMemories(memoriesBean.getList().get(index).getId(),
                            user_id);
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        // The selected title turns orange and shows the selected icon, and it also
                        // resets the page and clears allData; a deselected title goes grey with
                        // the unselected icon.
                        page = 1;
                        allData.clear();
                        itemSecondBinding.t1.setTextColor(Color.parseColor("#FF8809"));
                        itemSecondBinding.i1.setImageResource(R.mipmap.icon_xz);
                    }

                    @SuppressLint("UseCompatLoadingForDrawables")
                    @Override
                    public void onDeselected(int index, int totalCount) {
                        itemSecondBinding.t1.setTextColor(Color.parseColor("#999999"));
                        itemSecondBinding.i1.setImageResource(R.mipmap.icon_wxz);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mBinding.viewSecond.setNavigator(commonNavigator);
    }

    public void showThird(MemoriesBean memoriesBean, int id) {
        parentId = id;
        // The list is copied so the click handlers below keep a stable snapshot; getCount still
        // reads the bean's own list.
        List<MemoriesBean.ListBean> data = new ArrayList<>(memoriesBean.getList());
        page = 1;
        allData.clear();
        // Posts load for the first third-level entry right away; when there are none, they load
        // for the second-level category itself.
        if (data.size() > 0) {
            thirdId = data.get(0).getId();
            thirdName = data.get(0).getName();
            category_id = thirdId;
            // Page 1 for the first third-level entry. category_id is set to the same id, so
            // load-more and refresh continue in that category.
            mPresenter.getData(page, thirdId, user_id);
        } else {
            category_id = id;
            mPresenter.getData(page, category_id, user_id);
        }
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return memoriesBean.getList().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ItemThirdBinding itemThirdBinding = ItemThirdBinding.inflate(getLayoutInflater());
                commonPagerTitleView.setContentView(itemThirdBinding.getRoot());
                itemThirdBinding.dd.setText(data.get(index).getName());
                // Tapping a third-level title selects it in the row and makes its id the current
                // category. Its name is kept in thirdName, and page 1 of its posts is requested.
                commonPagerTitleView.setOnClickListener(v -> {
                    mBinding.viewThird.onPageSelected(index);
                    page = 1;
                    allData.clear();
                    category_id = data.get(index).getId();
                    thirdId = data.get(index).getId();
                    thirdName = data.get(index).getName();
                    mPresenter.getData(page, category_id, user_id);
                });
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @SuppressLint("UseCompatLoadingForColorStateLists")
                    @Override
                    public void onSelected(int index, int total) {
                        // The selected third-level title becomes black on the drawable_xz_1
                        // background; a deselected one goes grey on drawable_xz_2.
                        itemThirdBinding.dd.setTextColor(Color.BLACK);
                        itemThirdBinding.dd.setBackgroundResource(R.drawable.drawable_xz_1);
                    }

                    @SuppressLint("UseCompatLoadingForColorStateLists")
                    @Override
                    public void onDeselected(int index, int total) {
                        itemThirdBinding.dd.setTextColor(Color.parseColor("#999999"));
                        itemThirdBinding.dd.setBackgroundResource(R.drawable.drawable_xz_2);
                    }

                    @Override
                    public void onLeave(int index, int total, float leavePercent, boolean leftToRight) {

                    }

                    @Override
                    public void onEnter(int index, int total, float enterPercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }
        });
        mBinding.viewThird.setNavigator(commonNavigator);
    }

    private void initRecycle() {
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        // The post list starts empty; showData(SquareBean) fills it from allData.
        adapter = new SquareAdapter(new ArrayList<>(), true);
        mBinding.recycle.setAdapter(adapter);

        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page of the same category, for example page 1
                // becomes 2, and showData appends the result to what is already shown.
                page++;
                mPresenter.getData(page, category_id, user_id);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh starts over at page 1 and clears the accumulated posts first, so
                // the reply replaces the list.
                page = 1;
                allData.clear();
                mPresenter.getData(page, category_id, user_id);
            }
        });

        // Row callbacks: praise is sent straight on, comment opens the input popup anchored to the
        // tapped view, and show or hide flips the row's showCommon flag and sets the list again so
        // the row redraws.
        adapter.setOnSquareInterface(new SquareAdapter.onSquareInterface() {
            @Override
            public void onPraise(int id, int type) {
                mPresenter.Praise(id, type);
            }

            @Override
            public void onCommon(View view, int id, int commonId) {
                showCommonDialog(view, id, commonId);
            }

            @Override
            public void onShow(int position) {
                List<SquareBean.ListBean> data = adapter.getData();
                data.get(position).setShowCommon(true);
                adapter.setList(data);
            }

            @Override
            public void onHide(int position) {
                List<SquareBean.ListBean> data = adapter.getData();
                data.get(position).setShowCommon(false);
                adapter.setList(data);
            }
        });
    }

    private void showCommonDialog(View view, int id, int commonId) {
        // Each call replaces dialogBinding and customPopWindow; commonSuccess later uses both, so
        // it depends on this method having run. The popup is full screen, dimmed and focusable,
        // and it asks for the soft keyboard with resize mode so the input stays visible.
        dialogBinding = ItemCommonDialogBinding.inflate(getLayoutInflater());
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setView(dialogBinding.getRoot())
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAsDropDown(view);

        dialogBinding.tvFb.setOnClickListener(v -> {
            // Empty input shows a prompt and sends nothing. Otherwise the text goes to the item
            // with id and commonId, and the popup stays open until commonSuccess closes it.
            if (RxDataTool.isEmpty(dialogBinding.spCommon.getText().toString())) {
                RxToast.info("请输入评论内容");
                return;
            }
            mPresenter.Common(id, commonId, dialogBinding.spCommon.getText().toString());
        });

        dialogBinding.imgClose.setOnClickListener(v -> {
            // Closing hides the keyboard first, then dismisses the popup only if it is still
            // showing.
            RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
            if (customPopWindow.getPopupWindow().isShowing()) {
                customPopWindow.dissmiss();
            }
        });
    }

    public void commonSuccess() {
        // After a comment is accepted, the popup and keyboard are closed and page 1 of the current
        // category is reloaded, so the new comment appears.
        if (customPopWindow.getPopupWindow().isShowing()) {
            customPopWindow.dissmiss();
        }
        RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
        page = 1;
        allData.clear();
        mPresenter.getData(page, category_id, user_id);
    }

    public void praiseSuccess() {
        // A praise reloads the current category from page 1, replacing the accumulated posts.
        page = 1;
        allData.clear();
        mPresenter.getData(page, category_id, user_id);
    }

    public void showData(SquareBean squareBean) {
        // Both the refresh and the load-more spinners are stopped whichever one triggered the
        // load.
        mBinding.refresh.finishRefresh().finishLoadMore();
        // New posts are appended. For example, pages of 10 and 10 show 20 rows, while after a
        // reset only the fresh page 1 is shown. If nothing has been loaded in total, the empty
        // layout is shown instead.
        allData.addAll(squareBean.getList());
        if (allData.size() == 0) {
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(R.layout.item_empty);
        } else {
            adapter.setList(allData);
        }
    }
}
