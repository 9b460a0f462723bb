/*
 * Shows one square post, looked up by the "id" extra, and lets the user comment or reply, toggle a
 * like, open the author's page, share to WeChat, and use an edit/private/delete menu. Details are
 * requested through the presenter on every resume and after each posted comment. showDetails
 * renders a loaded InfoBean and rewires the per-post handlers. The fields id, commonId and
 * listBean carry state between the click handlers and those reloads, and the share and menu
 * handlers do nothing until showDetails has run once.
 */
package com.talteto.liferecord.ui;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bigkoo.alertview.AlertView;
import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.SquareDetailsCommonAdapter;
import com.talteto.liferecord.adapter.SquareItemAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.SquareDetailsBean;
import com.talteto.liferecord.databinding.ActivitySquareDetailsBinding;
import com.talteto.liferecord.databinding.ItemCommonDialogBinding;
import com.talteto.liferecord.databinding.ItemDetailsEditWindowBinding;
import com.talteto.liferecord.databinding.ItemEmptyBinding;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.presenter.SquareDetailsPresenter;
import com.talteto.liferecord.utils.ImageUtils;
import com.talteto.liferecord.utils.WxShareUtil;
import com.example.zhouwei.library.CustomPopWindow;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxKeyboardTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.RxTextTool;
import com.tamsiree.rxkit.view.RxToast;

public class SquareDetailsActivity extends BaseActivity<SquareDetailsPresenter, ActivitySquareDetailsBinding> {

    private int id;
    /**
     * 0 means a top-level comment; tapping a comment row sets it to that comment's id, and
     * commonSuccess resets it to 0.
     */
    private int commonId = 0;  //子评论id
    private CustomPopWindow customPopWindow;
    private ItemCommonDialogBinding dialogBinding;

    @Override
    protected SquareDetailsPresenter getPresenter() {
        return new SquareDetailsPresenter();
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent has no extras, so the launching intent must
        // carry an int "id"; onResume and commonSuccess both reload with this value.
        id = getIntent().getExtras().getInt("id");
        mBinding.tvFb.setOnClickListener(v -> {
            if (RxDataTool.isEmpty(mBinding.spCommon.getText().toString())){
                RxToast.info("请输入评论内容");
                return;
            }
            // commonId picks the reply target and stays set after a failed post, because only
            // commonSuccess clears it.
            mPresenter.Common(id, commonId, mBinding.spCommon.getText().toString());
        });
        mBinding.iconMore.setOnClickListener(v -> {
            // The popup is rebuilt on every tap so its handlers capture the latest listBean;
            // listBean is null until the first details load arrives, and there is no menu until then.
            if (listBean == null) return;
            initEditDialog(listBean);
            customPopWindow.showAsDropDown(mBinding.iconMore);
        });
        mBinding.iconShare.setOnClickListener(v -> {
            if (listBean == null) return;
            //微信分享
            new AlertView(null, null, "取消"
                    , null
                    , new String[]{"分享到好友", "分享到朋友圈"}
                    , SquareDetailsActivity.this
                    , AlertView.Style.ActionSheet, (o, position) -> {
                String content = "";
                // The share text is capped at 100 chars: a 250-char info sends its first 100, and
                // a 60-char info is sent whole.
                if (listBean.getInfo().length() > 100) {
                    content = listBean.getInfo().substring(0, 100);
                } else {
                    content = listBean.getInfo();
                }

                if (position == 0){
                    // Both options build the same link from the base API and the post id; they
                    // differ only in the WeChat target, friend or timeline.
                    WxShareUtil.Link link = new WxShareUtil.Link(content, String.format("%s/index/index/share?id=%s",HttpConfig.getBaseApi(),listBean.getId())
                            , BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logos));
                    WxShareUtil.shareLinkToUser(SquareDetailsActivity.this,link);
                }else if (position == 1){
                    WxShareUtil.Link link = new WxShareUtil.Link(content, String.format("%s/index/index/share?id=%s",HttpConfig.getBaseApi(),listBean.getId())
                            , BitmapFactory.decodeResource(getResources(), R.mipmap.icon_logos));
                    WxShareUtil.shareLinkToCircle(SquareDetailsActivity.this,link);
                }
            }).show();
        });
    }
    /**
     * Set only by showDetails, so the share and more handlers depend on details having loaded at
     * least once.
     */
    SquareDetailsBean.InfoBean listBean;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume makes returning from the edit screen or a friend page show
        // current data, not the bean from the first load.
        mPresenter.getSquareDetails(id);
    }

    public void showDetails(SquareDetailsBean.InfoBean bean) {
        this.listBean = bean;
        mBinding.tvDate.setText(bean.getCreatetime());
        ImageUtils.setCircleImage(bean.getAvatar(), mBinding.imgIcon);
        mBinding.tvName.setText(bean.getNickname());
        mBinding.tvType.setText(bean.getCategoryName());
        // Share and the owner menu are only offered when is_del equals 1.
        mBinding.iconShare.setVisibility(bean.getIs_del() == 1 ? View.VISIBLE : View.GONE);
        mBinding.iconMore.setVisibility(bean.getIs_del() == 1 ? View.VISIBLE : View.GONE);
        RxTextTool.getBuilder("")
                .append(RxDataTool.isEmpty(bean.getTopic()) ?"":bean.getTopic())
                .setForegroundColor(Color.parseColor("#C2610A")) // 设置话题前景色
                .append(" ")
                .append(bean.getInfo())
                .into(mBinding.tvContent);
        // A praise value of 0 shows the default like icon, and any other value shows the filled
        // one.
        mBinding.spZan.setLeftIcon(bean.getPraise() == 0 ? R.mipmap.icon_zan_default : R.mipmap.icon_zan)
                .setRightString(bean.getCount() + "");
        mBinding.spCommonNum.setRightString(bean.getComment_count() + "");
        // Column count follows the files: type 2 or exactly one file gives 1 column, two files
        // give 2, and anything else, including zero files or five, gives 3.
        if (bean.getType() == 2 || bean.getFile().size() == 1) {
            mBinding.recycleItem.setLayoutManager(new GridLayoutManager(this, 1));
        } else if (bean.getFile().size() == 2) {
            mBinding.recycleItem.setLayoutManager(new GridLayoutManager(this, 2));
        } else {
            mBinding.recycleItem.setLayoutManager(new GridLayoutManager(this, 3));
        }
        // Each load builds new adapters and layout managers, so nothing from the previous load's
        // lists is reused.
        SquareItemAdapter itemAdapter = new SquareItemAdapter(bean.getType() == 2, bean.getFile());
        mBinding.recycleItem.setAdapter(itemAdapter);
        mBinding.recycleCommon.setLayoutManager(new LinearLayoutManager(this));
        SquareDetailsCommonAdapter adapter = new SquareDetailsCommonAdapter(bean.getComment());
        mBinding.recycleCommon.setAdapter(adapter);
        // The empty view is built on every load but attached only when the comment list is empty.
        ItemEmptyBinding binding = ItemEmptyBinding.inflate(getLayoutInflater());
        binding.imgEmpty.setVisibility(View.GONE);
        binding.tvEmpty.setText("暂无评论");
        if (bean.getComment().size() == 0) {
            adapter.setEmptyView(binding.getRoot());
        }

        adapter.setOnItemClickListener((adapter2, view, position) -> {
            mBinding.spCommon.requestFocus();
            mBinding.spCommon.setHint("回复：" + adapter.getData().get(position).getNickname());
            // The tapped comment becomes the reply target; the next post sends its id as commonId,
            // and the hint names its author.
            commonId = adapter.getData().get(position).getId();
            RxKeyboardTool.showSoftInput(this, mBinding.spCommon);
        });

        mBinding.spZan.setOnSuperTextViewClickListener(v -> {
            // The value sent depends on the praise state captured in this load's bean: 1 when not
            // yet praised, 2 when praised.
            mPresenter.Praise(bean.getId(), bean.getPraise() == 0 ? 1 : 2);
        });

        mBinding.imgIcon.setOnClickListener(v -> {
            // The logged-in user's id is read from preferences under "user_id"; if it matches the
            // author, the profile page is not opened.
            if (RxSPTool.getInt(this,"user_id") == bean.getUserId()){
                RxToast.info("不可以查看本人详情");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id",bean.getUserId());
            bundle.putString("name",bean.getNickname());
            bundle.putString("avg",bean.getAvatar());
            RxActivityTool.skipActivity(this,FriendDetailsActivity.class,bundle);
        });

    }

    /**
     * Each call replaces customPopWindow, and every handler here dismisses through that field, so
     * the handlers act on the window built in the same call.
     */
    private void initEditDialog(SquareDetailsBean.InfoBean bean) {
        ItemDetailsEditWindowBinding binding = ItemDetailsEditWindowBinding.inflate(getLayoutInflater());
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)
                .setView(binding.getRoot())
                .create();
        binding.spDelete.setOnClickListener(v -> {
            mPresenter.delete(bean.getId());
            customPopWindow.getPopupWindow().dismiss();
        });
        binding.spPrivate.setOnClickListener(v -> {
            mPresenter.setPrivate(bean.getId());
            customPopWindow.getPopupWindow().dismiss();
        });
        binding.imgCancel.setOnClickListener(v -> customPopWindow.getPopupWindow().dismiss());
        binding.spCancel.setOnClickListener(v -> customPopWindow.getPopupWindow().dismiss());
        binding.spEdit.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The whole bean is passed serialized under the key "id", not the numeric post id.
            bundle.putSerializable("id",bean);
            RxActivityTool.skipActivity(this,ReleaseActivity.class,bundle);
            customPopWindow.getPopupWindow().dismiss();
        });
    }

    /**
     * Clears the reply target, the input and the hint, then reloads so the new comment and count
     * appear.
     */
    public void commonSuccess(){
        commonId = 0;
        mBinding.spCommon.setText("");
        mBinding.spCommon.setHint("发布评论~~~");
        mPresenter.getSquareDetails(id);
    }
}
