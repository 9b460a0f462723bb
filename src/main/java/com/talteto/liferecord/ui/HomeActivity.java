/*
 * Builds the bottom-tab home screen. Three fragments are paired by index with the tab titles and
 * the unselected and selected icon arrays, and the whole set goes to the EasyNavigationBar builder
 * along with the support fragment manager. Tab switching, swipe paging and all styling come from
 * the builder settings made once in init.
 */
package com.talteto.liferecord.ui;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talteto.liferecord.R;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.base.BaseDefaultPresenter;
import com.talteto.liferecord.databinding.ActivityHomeBinding;
import com.talteto.liferecord.ui.fragment.HomeFragment;
import com.talteto.liferecord.ui.fragment.MineFragment;
import com.talteto.liferecord.ui.fragment.SquareFragment;
import com.talteto.liferecord.utils.EasyNavigationBar;

import java.util.ArrayList;
import java.util.List;

public class HomeActivity extends BaseActivity<BaseDefaultPresenter, ActivityHomeBinding> {
    /**
     * Indexes 0 to 2 line up with normalIcon, selectIcon and the fragment list built in init, so
     * adding a tab means adding an entry to each array in the same position.
     */
    private String[] tabText = {"首页", "广场", "个人中心"};
    //未选中icon
    private int[] normalIcon = {R.mipmap.icon_home_default, R.mipmap.icon_square_default, R.mipmap.icon_mine_default};
    //选中时icon
    private int[] selectIcon = {R.mipmap.icon_home_select, R.mipmap.icon_square_select, R.mipmap.icon_mine_select};

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initData() {
        // initData only delegates to init, so the navigation bar is built once, when the base
        // activity runs initData.
        init();
    }

    private void init() {
        // Order matters: HomeFragment is tab 0, SquareFragment tab 1 and MineFragment tab 2,
        // matching tabText and both icon arrays.
        List<Fragment> mFragments = new ArrayList<>();
        mFragments.add(new HomeFragment());
        mFragments.add(new SquareFragment());
        mFragments.add(new MineFragment());
        mBinding.navigationBar.defaultSetting()
                .titleItems(tabText)
                .normalIconItems(normalIcon)
                .selectIconItems(selectIcon)
                .fragmentList(mFragments)
                .fragmentManager(getSupportFragmentManager())
                //ICON大小
                .iconSize(27f)
                //Tab文字大小（sp）
                .tabTextSize(11)
                //Tab文字与icon间距，tabLayout距顶部为0，以此类推（dp）
                .tabTextTop(5)
                //没有被选择的文字和图片颜色
                .normalTextColor(Color.parseColor("#666666"))
                //底部图片控件的scaleType属性
                .scaleType(ImageView.ScaleType.CENTER_INSIDE)
                //选中的文字和图片的颜色
                .selectTextColor(Color.parseColor("#333333"))
                //NavigationBar背景色
                .navigationBackground(Color.WHITE)
                //自定义设置NavigationBar点击事件监听器
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    // Both callbacks do nothing but return false, so any per-tab click handling
                    // would have to go in these two methods.
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {

                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .smoothScroll(false)
                //开启触摸滑动
                .canScroll(true)
                //设置tab显示模式,0--默认加载图标以及文字,1--加载图标,2--加载文字
                .mode(0)
                //中间按钮的名称
                .centerTextStr("发现")
                //导航栏的高度,不包括线的高度，单位（dp）
                .navigationHeight(55)
                //导航栏与fragment的分割线的高度 单位（dp）
                .lineHeight(20)
                //导航栏与fragment的分割线的颜色
                .lineColor(ContextCompat.getColor(HomeActivity.this,R.color.gray_bg))
                //设置导航栏的上下padding
                .hasPadding(true)
                //底部导航栏tab文字的大小类型
                .textSizeType(TypedValue.COMPLEX_UNIT_SP)
                .setOnTabLoadListener(() -> {
                }).build();
    }

}
