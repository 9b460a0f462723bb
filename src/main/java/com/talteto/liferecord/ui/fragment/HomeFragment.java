/*
 * Runs a home screen that shows the user's profile, a three-level category picker and a paged,
 * refreshable list of posts for the chosen category, with the presenter doing the fetching and the
 * public methods receiving its results. A selected top-level tab requests the second level, which
 * is shown in showSecond. showSecond then requests the third level of its first entry, which is
 * shown in showThird. showThird picks category_id and asks for page 1, and showData appends each
 * page into allData. page, allData, category_id, thirdId and parentId are shared by all these
 * paths, and every reload sets page to 1 and clears allData before calling getData, because
 * showData only appends. A global layout listener on the decor view, added in onCreate and removed
 * in onDestroy, measures the keyboard so the comment popup can pad its bottom.
 */
package com.talteto.liferecord.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.SquareAdapter;
import com.talteto.liferecord.base.BaseFragment;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.databinding.FragmentHomeBinding;
import com.talteto.liferecord.databinding.ItemCommonDialogBinding;
import com.talteto.liferecord.databinding.ItemDetailsEditWindowBinding;
import com.talteto.liferecord.databinding.ItemSecondBinding;
import com.talteto.liferecord.databinding.ItemThirdBinding;
import com.talteto.liferecord.ui.AlbumActivity;
import com.talteto.liferecord.ui.MemoriesActivity;
import com.talteto.liferecord.ui.MessageActivity;
import com.talteto.liferecord.ui.MyMusicActivity;
import com.talteto.liferecord.ui.ReleaseActivity;
import com.talteto.liferecord.ui.UserIntroActivity;
import com.talteto.liferecord.ui.ZxScanActivity;
import com.talteto.liferecord.ui.presenter.HomePresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.talteto.liferecord.utils.ImageUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 首页
 *
 */
public class HomeFragment extends BaseFragment<HomePresenter, FragmentHomeBinding> {

    /**
     * Top-level category list from the last getMemories call; onTabSelected maps the selected tab
     * position to an entry of this list, which only works because the tabs are added in the same
     * order.
     */
    MemoriesBean data;
    /**
     * Page number sent to getData: onLoadMore increments it, and every reload puts it back to 1.
     */
    private int page = 1;
    private SquareAdapter adapter;
    /**
     * Category whose posts are listed; it stays 0 until showSecond or showThird picks one, and
     * onResume uses that 0 to skip loading.
     */
    private int category_id;
    private int user_id;


    /**
     * Comment popup from the last showCommonDialog call; commonSuccess dismisses it, so it assumes
     * a popup was opened first.
     */
    private CustomPopWindow customPopWindow;

    @Override
    protected HomePresenter getPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getMemories(null);
        // initRecycle has to run before the listener below is attached, because it is what creates
        // adapter.
        initRecycle();
        initListener();

        // Tapping a child view in a post opens a full-screen menu to delete the post, make it
        // private or edit it; each action calls the presenter or opens the editor, then dismisses
        // the menu.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The outer field is named explicitly because the lambda parameter called adapter
            // shadows it.
            SquareBean.ListBean data = HomeFragment.this.adapter.getData().get(position);
            ItemDetailsEditWindowBinding binding = ItemDetailsEditWindowBinding.inflate(getLayoutInflater());
            CustomPopWindow window = new CustomPopWindow.PopupWindowBuilder(requireContext())
                    .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    .enableBackgroundDark(true)
                    .setView(binding.getRoot())
                    .create();

            binding.spDelete.setOnClickListener(view1 -> {
                mPresenter.delete(data.getId());
                window.getPopupWindow().dismiss();
            });

            binding.spPrivate.setOnClickListener(view1 -> {
                mPresenter.setPrivate(data.getId());
                window.getPopupWindow().dismiss();
            });

            binding.imgCancel.setOnClickListener(view1 -> window.getPopupWindow().dismiss());
            binding.spCancel.setOnClickListener(view1 -> window.getPopupWindow().dismiss());

            binding.spEdit.setOnClickListener(view1 -> {
                Bundle bundle = new Bundle();
                // Edit passes the whole post bean under key id, while imgAdd passes an int
                // third-level id under the same key.
                bundle.putSerializable("id", data);
                RxActivityTool.skipActivity(requireContext(), ReleaseActivity.class, bundle);
                window.getPopupWindow().dismiss();
            });

            // Both popups are MATCH_PARENT both ways, so they cover the screen below
            // the anchor.
            window.showAsDropDown(mBinding.img1);
        });

        mBinding.imgAdd.setOnClickListener(view -> {
            // -1 means no third-level category is chosen, so a new post can only be started once
            // showThird or a third-level click has set thirdId.
            if (thirdId == -1) {
                RxToast.info("请先选择或者添加分类明细");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", thirdId);
            RxActivityTool.skipActivity(requireContext(), ReleaseActivity.class, bundle);
        });
    }

    private void initListener() {
        mBinding.viewInfo.setOnClickListener(view -> {
            Bundle bundle = new Bundle();
            bundle.putBoolean("modify", true);
            RxActivityTool.skipActivity(requireActivity(), UserIntroActivity.class, bundle);
        });

        mBinding.view1.setOnClickListener(view -> RxActivityTool.skipActivity(requireContext(), MemoriesActivity.class));

        mBinding.view2.setOnClickListener(view -> RxActivityTool.skipActivity(requireContext(), AlbumActivity.class));

        mBinding.imgMessage.setOnClickListener(view -> RxActivityTool.skipActivity(requireContext(), MessageActivity.class));

        mBinding.imgMusic.setOnClickListener(view -> RxActivityTool.skipActivity(requireContext(), MyMusicActivity.class));

        mBinding.imgScan.setOnClickListener(view -> RxActivityTool.skipActivity(requireContext(), ZxScanActivity.class));

        // The entered name s is added as a new group under parentId, the id last passed to
        // showThird.
        mBinding.thirdAdd.setOnClickListener(view -> DialogUtils.addMemoriesGroup(requireActivity(), (dialog, s) -> {
            dialog.dismiss();
            mPresenter.addMemories(parentId, s);
        }));

        mBinding.viewIndicator.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Switching the top-level category drops the listed posts and the third-level
                // choice, then requests the second level of the tab now selected.
                page = 1;
                allData.clear();
                thirdId = -1;
                mPresenter.getSecondMemories(data.getList().get(mBinding.viewIndicator.getSelectedTabPosition()).getId());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getUser();
        // Reloads page 1 of the category shown, once one is chosen, so paging starts over.
        page = 1;
        allData.clear();
        // 0 means no category has been chosen yet, so nothing is requested before showSecond or
        // showThird has run.
        if (category_id != 0) {
            mPresenter.getData(page, category_id);
        }
    }

    public void showUser(UserDataBean data) {
        user_id = data.getUser().getId();
        // Also saved to preferences under key user_id.
        RxSPTool.putInt(requireContext(), "user_id", data.getUser().getId());
        mBinding.tvName.setText(data.getUser().getNickname());
        mBinding.tvIntro.setText(data.getUser().getEvaluate());
        ImageUtils.setCircleImage(data.getUser().getAvatar(), mBinding.imgHead);
    }

    public void getMemories(MemoriesBean data) {
        this.data = data;
        // Null leaves data null and adds no tabs.
        if (data == null) {
            return;
        }
        // One tab per top-level entry, in list order, which onTabSelected relies on when it reads
        // data by tab position.
        for (MemoriesBean.ListBean bean : data.getList()) {
            mBinding.viewIndicator.addTab(mBinding.viewIndicator.newTab().setText(bean.getName()));
        }
    }

    public void showSecond(MemoriesBean data, int id) {
        Log.d("yds", "这个是第二执行 的开始----onstart");
        // A top-level category with no second level goes straight to showThird with this same
        // empty list, so its own id becomes the category; for example, id 7 with no children lists
        // the posts of 7. Otherwise the first second-level entry becomes the category and its
        // third level is requested.
        if (data.getList().size() == 0) {
            showThird(data, id);
        } else {
            category_id = data.getList().get(0).getId();
            mPresenter.getThirdMemories(data.getList().get(0).getId());
        }
        Log.d("yds", "这个是第二执行 的第一步----one");
        // A new navigator is built on each call; getCount and every title read the data captured
        // by this adapter.
        CommonNavigator commonNavigator = new CommonNavigator(requireContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.getList().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ItemSecondBinding itemSecondBinding = ItemSecondBinding.inflate(requireActivity().getLayoutInflater());
                commonPagerTitleView.setContentView(itemSecondBinding.getRoot());
                itemSecondBinding.t1.setText(data.getList().get(index).getName());
                // A click moves the selection to this title, clears the posts and the third-level
                // choice, and requests this entry's third level; showThird then loads page 1
                // again.
                commonPagerTitleView.setOnClickListener(view -> {
                    //点击事件
                    page = 1;
                    allData.clear();
                    thirdId = -1;
                    mBinding.viewSecond.onPageSelected(index);
                    mPresenter.getThirdMemories(data.getList().get(index).getId());
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        page = 1;
                        allData.clear();
                        itemSecondBinding.t1.setTextColor(Color.parseColor("#FF8809"));
                        itemSecondBinding.i1.setImageResource(R.mipmap.icon_xz);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        itemSecondBinding.t1.setTextColor(Color.parseColor("#999999"));
                        itemSecondBinding.i1.setImageResource(R.mipmap.icon_wxz);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

                    }
                });
                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; the selection shows only through the title colour and
                // icon set in onSelected and onDeselected.
                return null;
            }
        });
        mBinding.viewSecond.setNavigator(commonNavigator);
    }

    /**
     * -1 means no third-level category is chosen; imgAdd refuses to start a post while it holds
     * that value.
     */
    private int thirdId = -1;
    /**
     * The id whose children showThird lists; thirdAdd and the long-press removal use it as the
     * parent.
     */
    private int parentId;
    private String thirdName;

    public void showThird(MemoriesBean data, int id) {
        parentId = id;
        // A copy taken now, which the click and long-press handlers index by title position.
        List<MemoriesBean.ListBean> beans = new ArrayList<>(data.getList());

        page = 1;
        allData.clear();
        // The first third-level entry is selected by default and its posts loaded. With no
        // entries, the parent id itself becomes the category and thirdId is not set here; for
        // example, parent 12 with no children lists the posts of 12.
        if (beans.size() > 0) {
            thirdId = beans.get(0).getId();
            thirdName = beans.get(0).getName();
            category_id = thirdId;
            mPresenter.getData(page, category_id);
        } else {
            category_id = id;
            mPresenter.getData(page, category_id);
        }

        CommonNavigator commonNavigator = new CommonNavigator(requireActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return data.getList().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                ItemThirdBinding itemThirdBinding = ItemThirdBinding.inflate(getLayoutInflater());
                commonPagerTitleView.setContentView(itemThirdBinding.getRoot());
                itemThirdBinding.dd.setText(beans.get(index).getName());
                commonPagerTitleView.setOnClickListener(view -> {
                    mBinding.viewThird.onPageSelected(index);
                    page = 1;
                    allData.clear();
                    category_id = beans.get(index).getId();
                    thirdId = beans.get(index).getId();
                    thirdName = beans.get(index).getName();
                    mPresenter.getData(page, category_id);
                });
                commonPagerTitleView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // A long press asks for confirmation through the dialog, then removes this
                        // group from under parentId.
                        DialogUtils.removeMemoriesGroup(requireActivity(), (dialog, s) -> {
                            mPresenter.removeMemories(beans.get(index).getId(), parentId);
                            dialog.dismiss();
                        });
                        // Returning true consumes the long press, so the click handler does not
                        // also run.
                        return true;
                    }
                });

                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {
                    @Override
                    public void onSelected(int index, int totalCount) {
                        itemThirdBinding.dd.setTextColor(Color.BLACK);
                        itemThirdBinding.dd.setBackgroundResource(R.drawable.drawable_xz_1);
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        itemThirdBinding.dd.setTextColor(Color.parseColor("#999999"));
                        itemThirdBinding.dd.setBackgroundResource(R.drawable.drawable_xz_2);
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {

                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {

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
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(requireContext()));
        // Starts empty; showData fills it.
        adapter = new SquareAdapter(new ArrayList<>(), true);
        mBinding.recycle.setAdapter(adapter);
        mBinding.refresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // showData appends the next page to allData, so earlier pages stay on screen.
                page++;
                mPresenter.getData(page, category_id);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                allData.clear();
                mPresenter.getData(page, category_id);
            }
        });

        adapter.setOnSquareInterface(new SquareAdapter.onSquareInterface() {
            @Override
            public void onShow(int position) {
                // Flags the post's comment area as shown, then sets the list again so the adapter
                // rebinds the row; onHide does the reverse.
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

            @Override
            public void onPraise(int id, int type) {
                mPresenter.Praise(id, type);
            }

            @Override
            public void onCommon(View view, int id, int commonId) {
                showCommonDialog(view, id, commonId);
            }
        });
    }

    /**
     * Every post loaded since the last reset; each call site clears it together with setting page
     * to 1, since showData only appends.
     */
    private final List<SquareBean.ListBean> allData = new ArrayList<>();

    public void showData(SquareBean data) {
        // Ends both the refresh and the load-more animation, whichever one started this request.
        mBinding.refresh.finishRefresh().finishLoadMore();
        allData.addAll(data.getList());
        Log.d("yds", "---------->" + data.getList().size() + "<--------->" + allData.size());
        // Only empty when nothing at all has loaded since the last reset; then an empty list is
        // set and the empty layout is shown.
        if (allData.size() == 0) {
            adapter.setList(new ArrayList<>());
            adapter.setEmptyView(R.layout.item_empty);
        } else {
            adapter.setList(allData);
        }
    }

    /**
     * Binding of the latest comment popup; the keyboard listener resizes its bottom spacer and
     * does nothing while this is null.
     */
    private ItemCommonDialogBinding dialogBinding;

    private void showCommonDialog(View view, int id, int commonId) {
        // Each call makes a new popup and binding and replaces both fields.
        dialogBinding = ItemCommonDialogBinding.inflate(getLayoutInflater());
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(requireActivity())
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .setView(dialogBinding.getRoot())
                .enableBackgroundDark(true)
                .setOutsideTouchable(true)
                .setFocusable(true)
                .setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED)
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                .create();
        customPopWindow.showAsDropDown(view);

        dialogBinding.tvFb.setOnClickListener(view1 -> {
            if (RxDataTool.isEmpty(dialogBinding.spCommon.getText().toString())) {
                RxToast.info("请输入评论内容");
                return;
            }
            // The popup stays open after sending; commonSuccess closes it and reloads.
            mPresenter.Common(id, commonId, dialogBinding.spCommon.getText().toString());
        });

        dialogBinding.imgClose.setOnClickListener(view1 -> {
            RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
            if (customPopWindow.getPopupWindow().isShowing()) {
                customPopWindow.dissmiss();
            }
        });
    }

    /**
     * Closes the comment popup, hides the keyboard and reloads page 1. It needs customPopWindow
     * and dialogBinding to have been set by showCommonDialog.
     */
    public void commonSuccess() {
        if (customPopWindow.getPopupWindow().isShowing()) {
            customPopWindow.dissmiss();
        }
        RxKeyboardTool.hideKeyboard(dialogBinding.spCommon);
        page = 1;
        allData.clear();
        mPresenter.getData(page, category_id);
    }


    /**
     * After a like, page 1 is reloaded from scratch, as in updateSuccess.
     */
    public void praiseSuccess() {
        page = 1;
        allData.clear();
        mPresenter.getData(page, category_id);
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Added on the activity's decor view so the listener sees the visible frame shrink when
        // the keyboard opens. onDestroy must remove it, because the listener calls
        // requireActivity, which throws once the fragment is detached.
        requireActivity().getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * Visible frame height at the first layout pass, taken as the height with no keyboard; 0 means
     * it has not been measured yet.
     */
    private int mWindowHeight = 0;
    private final ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener = () -> {
        Rect r = new Rect();
        requireActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
        int screenHeight = r.height();
        if (mWindowHeight == 0) {
            mWindowHeight = screenHeight;
        } else {
            if (mWindowHeight != screenHeight) {
                // Any height other than the first is read as an open keyboard whose height is the
                // difference.
                int keyboardHeight;
                //获取键盘高度显示,隐藏按钮布局
                keyboardHeight = mWindowHeight - screenHeight;
                // For example, a first height of 2000 and a current height of 1200 give 800, which
                // becomes the spacer height under the comment input so the input sits above the
                // keyboard.
                if (dialogBinding != null) {
                    ViewGroup.LayoutParams layoutParams = dialogBinding.viewBottom.getLayoutParams();
                    layoutParams.height = keyboardHeight;
                    dialogBinding.viewBottom.setLayoutParams(layoutParams);
                    dialogBinding.viewBottom.setVisibility(View.VISIBLE);
                }
            } else {
                // Back at the first height means the keyboard is closed, so the spacer is hidden.
                if (dialogBinding != null) {
                    dialogBinding.viewBottom.setVisibility(View.GONE);
                }
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        requireActivity().getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
    }

    /**
     * After an update, the current category is reloaded from page 1 with an empty allData.
     */
    public void updateSuccess() {
        page = 1;
        allData.clear();
        mPresenter.getData(page, category_id);
    }

}
