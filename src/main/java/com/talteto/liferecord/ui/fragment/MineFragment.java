/*
 * Builds the profile screen: it wires each row and icon to open another screen, fills the header
 * from user data, and offers a two-option share sheet. initData sets up the listeners and calls
 * the presenter's getProtocol. loadShare stores a share link in the share field and shows a phone
 * number on sp6; the share sheet and the dial action later read those values. Every onResume
 * requests the user again and re-reads the stored music name, so changes made on other screens
 * appear when the user returns. showUser then refreshes the avatar, name, account, VIP state and
 * the three counts.
 */
package com.talteto.liferecord.ui.fragment;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.bigkoo.alertview.AlertView;
import com.talteto.liferecord.R;
import com.talteto.liferecord.base.BaseFragment;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.databinding.FragmentMineBinding;
import com.talteto.liferecord.ui.AlbumActivity;
import com.talteto.liferecord.ui.FollowActivity;
import com.talteto.liferecord.ui.MemoriesClassifyActivity;
import com.talteto.liferecord.ui.MessageActivity;
import com.talteto.liferecord.ui.ModifyHomeActivity;
import com.talteto.liferecord.ui.MyDynamicActivity;
import com.talteto.liferecord.ui.MyMusicActivity;
import com.talteto.liferecord.ui.PayRecordActivity;
import com.talteto.liferecord.ui.SettingActivity;
import com.talteto.liferecord.ui.VipCenterActivity;
import com.talteto.liferecord.ui.ZxCodeActivity;
import com.talteto.liferecord.ui.presenter.MinePresenter;
import com.talteto.liferecord.utils.ImageUtils;
import com.talteto.liferecord.utils.WxShareUtil;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxSPTool;

public class MineFragment extends BaseFragment<MinePresenter, FragmentMineBinding> {

    /**
     * Share link read by both share options; it stays null until loadShare has been called.
     */
    String share;

    @Override
    protected MinePresenter getPresenter() {
        return new MinePresenter();
    }


    @Override
    protected void initData() {
        initListener();
        // The share and sp6 fields are filled only through loadShare, so the share sheet and
        // dialer depend on that call having arrived.
        mPresenter.getProtocol();
    }

    @Override
    protected void lazyLoadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The user is fetched again on every resume, not once, so edits made in the screens opened
        // from here show up on return.
        mPresenter.getUser();
        // Read right away from preferences under "music_name", so the row updates even before the
        // user request returns.
        mBinding.sp4.setRightString(RxSPTool.getString(requireContext(), "music_name"));
    }

    /**
     * The number shown here is also the number the sp6 click dials, because the dial action reads
     * sp6's right text back.
     */
    public void loadShare(String shareLink, String tel) {
        share = shareLink;
        mBinding.sp6.setRightString(tel);
    }

    private void initListener() {
        mBinding.imgMineMessage.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), MessageActivity.class));
        mBinding.sp1.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), ModifyHomeActivity.class));
        mBinding.sp2.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), MemoriesClassifyActivity.class));
        mBinding.sp3.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), ZxCodeActivity.class));
        mBinding.sp4.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), MyMusicActivity.class));
        mBinding.sp5.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), PayRecordActivity.class));
        mBinding.sp6.setOnClickListener(view -> {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only opens the dialer with the number filled in and places no call. If
            // loadShare has not run, the URI is "tel:" followed by whatever sp6 currently shows.
            Uri data = Uri.parse("tel:" + mBinding.sp6.getRightString());
            intent.setData(data);
            startActivity(intent);
        });
        // Index i follows the order of the option array: 0 shares to a friend and 1 shares to the
        // timeline; any other index does nothing.
        mBinding.sp7.setOnClickListener(
                v ->
                        new AlertView(
                                /* 提示标题*/ null,
                                /* 提示内容*/ null,
                                /* 取消按钮*/ "取消",
                                /* 其他选项*/ null,
                                /* 组件集合*/ new String[]{"分享到好友", "分享到朋友圈"},
                                /* 上下文对象*/requireContext(),
                                /* 样式选择*/ AlertView.Style.ActionSheet,
                                /* 监听事件*/ (o, i) -> {
                            //监听点击事件
                            if (i == 0) {//点击分享到好友
                                // The logo bitmap is decoded again on each click and used as the
                                // link's thumbnail, with share as the URL.
                                WxShareUtil.Link link = new WxShareUtil.Link("人生回忆路", share, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logos));
                                WxShareUtil.shareLinkToUser(requireContext(), link);
                            } else if (i == 1) {//点击分享到朋友圈
                                WxShareUtil.Link link = new WxShareUtil.Link("人生回忆路", share, BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logos));
                                WxShareUtil.shareLinkToCircle(requireContext(), link);
                            }
                        })
                        .show());
        mBinding.sp8.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), SettingActivity.class));
        // Each stat column has a top and a bottom text that open the same screen, so a tap on
        // either part works the same way.
        mBinding.spInfo.setLeftTopTvClickListener(() -> {
                    RxActivityTool.skipActivity(requireContext(), FollowActivity.class);
                }).setLeftBottomTvClickListener(() -> RxActivityTool.skipActivity(requireContext(), FollowActivity.class))
                .setCenterTopTvClickListener(() -> {
                            // MyDynamicActivity receives the boolean "index" set to true; the two
                            // center texts pass the same bundle.
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("index", true);
                            RxActivityTool.skipActivity(requireContext(), MyDynamicActivity.class, bundle);
                        }
                ).setCenterBottomTvClickListener(() -> {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("index", true);
                    RxActivityTool.skipActivity(requireContext(), MyDynamicActivity.class, bundle);
                })
                .setRightTopTvClickListener(() -> RxActivityTool.skipActivity(requireContext(), AlbumActivity.class))
                .setRightBottomTvClickListener(() -> RxActivityTool.skipActivity(requireContext(), AlbumActivity.class));
        mBinding.imgVip.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), VipCenterActivity.class));
        mBinding.spVipOpen.setOnClickListener(v -> RxActivityTool.skipActivity(requireContext(), VipCenterActivity.class));
    }

    /**
     * This method expects bean.getUser() to be non-null. A vipStatus of 0 shows the default icon
     * and makes vipGroup visible; any other value shows the gold icon and hides the group.
     */
    public void showUser(UserDataBean bean) {
        ImageUtils.setCircleImage(bean.getUser().getAvatar(), mBinding.imgHead);
        mBinding.tvName.setText(bean.getUser().getNickname());
        mBinding.sp4.setRightString(RxSPTool.getString(requireContext(), "music_name"));
        mBinding.tvAccount.setText(String.format("账号：%s", bean.getUser().getUsername()));
        mBinding.imgVip.setImageResource(bean.getVipStatus() == 0 ? R.mipmap.icon_mine_vip_default : R.mipmap.icon_vip_gold);
        mBinding.vipGroup.setVisibility(bean.getVipStatus() == 0 ? View.VISIBLE : View.GONE);
        // Counts become text by string concatenation, so a friendsNum of 12 is shown as "12".
        mBinding.spInfo.setLeftTopString(bean.getFriendsNum() + "")
                .setCenterTopString(bean.getMemory() + "")
                .setRightTopString(bean.getAlbum() + "");

    }
}
