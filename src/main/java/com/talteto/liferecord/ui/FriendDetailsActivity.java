/*
 * Shows one friend's profile: the avatar, name and id come from the intent extras, and the
 * friend's info and albums are requested for that id. Two tab labels switch between the info list
 * and the album grid. A follow button uses its own label as the current state. A popup lets the
 * user move the friend into a group. The id, the selected group id in checkId and the last info
 * bean are kept as fields and shared between the request callbacks and the click handlers.
 */
package com.talteto.liferecord.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.ChangeGroupAdapter;
import com.talteto.liferecord.adapter.FriendAlbumGroupAdapter;
import com.talteto.liferecord.adapter.FriendInfoAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.FriendAlbumDataBean;
import com.talteto.liferecord.bean.FriendGroupDataBean;
import com.talteto.liferecord.bean.FriendInfoBean;
import com.talteto.liferecord.databinding.ActivityFriendDetailsBinding;
import com.talteto.liferecord.databinding.InfoFooterBinding;
import com.talteto.liferecord.databinding.ItemChangeGroupBinding;
import com.talteto.liferecord.ui.presenter.FriendDetailsPresenter;
import com.talteto.liferecord.utils.ImageUtils;
import com.example.zhouwei.library.CustomPopWindow;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 好友详情页面
 */
public class FriendDetailsActivity extends BaseActivity<FriendDetailsPresenter, ActivityFriendDetailsBinding> {
    /**
     * id is the friend's id taken from the extras and sent with every request. checkId is the
     * group picked in the popup; it stays -1 until showGroup preselects one or a row is tapped.
     */
    private int id, checkId = -1;
    private FriendAlbumGroupAdapter friendAlbumGroupAdapter;
    private FriendInfoAdapter infoAdapter;
    /**
     * Holds the bean from the last showData call; the info row click handler reads the user id
     * from it, so that handler depends on showData having run.
     */
    FriendInfoBean infoBean;
    private CustomPopWindow customPopWindow;
    private ChangeGroupAdapter changeGroupAdapter;

    @Override
    protected FriendDetailsPresenter getPresenter() {
        return new FriendDetailsPresenter();
    }

    @Override
    protected void initData() {
        // The extras bundle must carry "id", "avg" and "name"; "avg" is also forwarded later when
        // opening the friend's home page.
        id = getIntent().getExtras().getInt("id");
        ImageUtils.setCircleImage(getIntent().getExtras().getString("avg"), mBinding.imgHead);
        mBinding.tvName.setText(getIntent().getExtras().getString("name"));
        // Both requests are keyed by the same friend id; their results are rendered by showData
        // and showAlbum.
        mPresenter.getInfo(id);
        mPresenter.getAlbum(id);
        mBinding.recycleAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        friendAlbumGroupAdapter = new FriendAlbumGroupAdapter(new ArrayList<>());
        mBinding.recycleAlbum.setAdapter(friendAlbumGroupAdapter);

        mBinding.recycleInfo.setLayoutManager(new LinearLayoutManager(this));
        infoAdapter = new FriendInfoAdapter(new ArrayList<>());
        mBinding.recycleInfo.setAdapter(infoAdapter);

        // Tapping an album opens its details with the album's id and name taken from the adapter's
        // current data at that position, plus show=true.
        friendAlbumGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", friendAlbumGroupAdapter.getData().get(position).getId());
            bundle.putString("name", friendAlbumGroupAdapter.getData().get(position).getName());
            bundle.putBoolean("show", true);
            RxActivityTool.skipActivity(FriendDetailsActivity.this, AlbumDetailsActivity.class, bundle);
        });
        initListener();
    }

    private void initListener() {
        // The two tab handlers mirror each other: each gives its own label the checked background,
        // gives the other label the unchecked one, shows its list and hides the other list.
        mBinding.tvInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvInfo.setBackgroundResource(R.drawable.drawable_friend_check);
                mBinding.tvAlbum.setBackgroundResource(R.drawable.drawable_friend_un_check);
                mBinding.recycleInfo.setVisibility(View.VISIBLE);
                mBinding.recycleAlbum.setVisibility(View.GONE);
            }
        });

        mBinding.tvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.tvAlbum.setBackgroundResource(R.drawable.drawable_friend_check);
                mBinding.tvInfo.setBackgroundResource(R.drawable.drawable_friend_un_check);
                mBinding.recycleInfo.setVisibility(View.GONE);
                mBinding.recycleAlbum.setVisibility(View.VISIBLE);
            }
        });

        // The label is compared with the text showData sets for status 1. While that text is
        // shown, the tap sends 0; otherwise it sends 1. joinSuccess then writes the label for the
        // returned status.
        mBinding.spGz.setOnClickListener(view -> mPresenter.joinData(id,
                mBinding.spGz.getText().toString().equals("已关注") ? 0 : 1));

        // A new popup is built on every tap, after the group request is issued, and it opens
        // anchored below the avatar.
        mBinding.checkGroup.setOnClickListener(view -> {
            mPresenter.getGroup();
            changeGroup();
            if (customPopWindow != null) {
                customPopWindow.showAsDropDown(mBinding.imgHead);
            }
        });

        // The tapped position is ignored: every info row opens the same friend's home page, using
        // the user id from infoBean and the avatar extra.
        infoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putString("avg", getIntent().getExtras().getString("avg"));
            bundle.putInt("id", infoBean.getInfo().getUserId());
            RxActivityTool.skipActivity(FriendDetailsActivity.this, FriendHomeActivity.class, bundle);
        });
    }


    @SuppressLint("SetTextI18n")
    public void showData(FriendInfoBean friendInfoBean) {
        infoBean = friendInfoBean;
        // The account text and VIP icon change only when a user object is present; a vipStatus of
        // 0 picks the default icon and any other value picks the gold one.
        if (friendInfoBean.getUser() != null) {
            mBinding.tvAccount.setText("账号：" + friendInfoBean.getUser().getUsername());
            mBinding.imgVip.setImageResource(friendInfoBean.getUser().getVipStatus() == 0 ?
                    R.mipmap.icon_mine_vip_default : R.mipmap.icon_vip_gold);
        }
        mBinding.spGz.setText(friendInfoBean.getStatus() == 0 ? "未关注" : "已关注");

        InfoFooterBinding binding = InfoFooterBinding.inflate(getLayoutInflater());

        // If the info name is empty, the numeric info id is used instead, so an id of 42 shows as
        // "42".
        binding.name.setText(RxDataTool.isEmpty(friendInfoBean.getInfo().getName()) ? "" + friendInfoBean.getInfo().getId() :
                friendInfoBean.getInfo().getName());

        infoAdapter.addFooterView(binding.getRoot());

        // With no images, the list is cleared and the empty layout is shown in its place.
        if (friendInfoBean.getInfo().getImages().size() == 0) {
            infoAdapter.setList(new ArrayList<>());
            infoAdapter.setEmptyView(R.layout.item_empty);
        } else {
            infoAdapter.setList(friendInfoBean.getInfo().getImages());
        }
    }

    public void showAlbum(FriendAlbumDataBean friendAlbumDataBean) {
        // Same pattern as the info list: an empty album list clears the grid and shows the empty
        // layout.
        if (friendAlbumDataBean.getList().size() == 0) {
            friendAlbumGroupAdapter.setList(new ArrayList<>());
            friendAlbumGroupAdapter.setEmptyView(R.layout.item_empty);
        } else {
            friendAlbumGroupAdapter.setList(friendAlbumDataBean.getList());
        }
    }

    /**
     * Each call replaces customPopWindow and changeGroupAdapter, so showGroup fills whichever
     * adapter was created most recently. The popup fills the screen and dims the background.
     */
    private void changeGroup() {
        ItemChangeGroupBinding binding = ItemChangeGroupBinding.inflate(getLayoutInflater());
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(FriendDetailsActivity.this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)
                .setView(binding.getRoot())
                .create();

        binding.tvCancel.setOnClickListener(view -> {
            if (customPopWindow.getPopupWindow().isShowing()) {
                customPopWindow.dissmiss();
            }
        });

        binding.tvEnsure.setOnClickListener(view -> {
            // Sends checkId together with the friend id, then closes the popup if it is still
            // showing.
            mPresenter.moveGroup(checkId, id);
            if (customPopWindow.getPopupWindow().isShowing()) {
                customPopWindow.dissmiss();
            }
        });


        binding.recycle.setLayoutManager(new LinearLayoutManager(this));
        changeGroupAdapter = new ChangeGroupAdapter(new ArrayList<>());
        binding.recycle.setAdapter(changeGroupAdapter);

        // Single selection: every row is unchecked, the tapped row is checked and its id is stored
        // in checkId, and the list is set again so the rows redraw.
        changeGroupAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<FriendGroupDataBean.ListBean> data = changeGroupAdapter.getData();
            for (FriendGroupDataBean.ListBean listBean : data) {
                listBean.setCheck(false);
            }
            data.get(position).setCheck(true);
            checkId = data.get(position).getId();
            changeGroupAdapter.setList(data);
        });
    }

    public void showGroup(List<FriendGroupDataBean.ListBean> listBeans) {
        // The first group is preselected so that confirming without a tap still sends a valid id;
        // an empty list leaves the popup empty.
        if (listBeans.size() > 0) {
            checkId = listBeans.get(0).getId();
            listBeans.get(0).setCheck(true);
        }
        changeGroupAdapter.setList(listBeans);
    }

    @SuppressLint("SetTextI18n")
    public void joinSuccess(int status) {
        mBinding.spGz.setText(status == 0 ? "未关注" : "已关注");
    }
}
