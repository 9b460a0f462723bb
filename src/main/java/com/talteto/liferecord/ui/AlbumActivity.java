/*
 * Shows the user's album groups in a two-column grid and switches between a normal mode (create an
 * album, open one) and a manage mode (tick albums and delete them). The presenter loads the list
 * on every resume and hands it back through showAlbumData. A successful delete comes back through
 * removeSuccess, which leaves manage mode and reloads. The ticked albums live in chooseMap, which
 * the adapter's checkbox listener fills and each mode switch empties.
 */
package com.talteto.liferecord.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.AlbumGroupAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.AlbumGroupBean;
import com.talteto.liferecord.bean.AlbumModifyBean;
import com.talteto.liferecord.databinding.ActivityAlbumBinding;
import com.talteto.liferecord.databinding.AlbumEmptyBinding;
import com.talteto.liferecord.ui.presenter.AlbumPresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumActivity extends BaseActivity<AlbumPresenter, ActivityAlbumBinding> {
    private AlbumGroupAdapter adapter;
    private AlbumEmptyBinding emptyBinding;
    /**
     * False means normal mode; both bottom buttons read this flag to choose their action, and
     * showAlbumData copies it into new items so a reload during manage mode keeps the checkboxes
     * shown.
     */
    private boolean isModify = false;
    /**
     * Ticked albums keyed by album id, so ticking the same album again keeps a single entry; only
     * the keys are read here, to build the delete request.
     */
    private Map<Integer, Object> chooseMap = new HashMap<>();

    @Override
    protected AlbumPresenter getPresenter() {
        return new AlbumPresenter();
    }

    @Override
    protected void initData() {
        initAdd();
        adapter = new AlbumGroupAdapter(new ArrayList<>());
        mBinding.recycleAlbum.setLayoutManager(new GridLayoutManager(this, 2));
        mBinding.recycleAlbum.setAdapter(adapter);
        emptyBinding = AlbumEmptyBinding.inflate(getLayoutInflater());
        adapter.setCheckListener(new AlbumGroupAdapter.CheckBoxCheckInterface() {
            @Override
            public void check(boolean isCheck, AlbumModifyBean albumModifyBean) {
                if (isCheck) {
                    chooseMap.put(albumModifyBean.getListBean().getId(), albumModifyBean);
                } else {
                    chooseMap.remove(albumModifyBean.getListBean().getId());
                }
            }
        });
        adapter.setOnItemClickListener((adapter, view, i) -> {
            Bundle bundle = new Bundle();
            // Position i indexes the adapter's current data; "show" is false, which
            // AlbumDetailsActivity reads as its friend flag, so the owner's edit controls stay
            // visible there.
            bundle.putInt("id", this.adapter.getData().get(i).getListBean().getId());
            bundle.putString("name", this.adapter.getData().get(i).getListBean().getName());
            bundle.putBoolean("show", false);
            RxActivityTool.skipActivity(this, AlbumDetailsActivity.class, bundle);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the grid each time the screen comes back to the front, not only
        // on first start.
        mPresenter.getAlbumList();
    }

    private void initAdd() {
        mBinding.viewLeft.setOnClickListener(view -> {
            // In manage mode the left button acts as undo and returns to normal mode without
            // deleting anything.
            if (isModify) {
                isModify = false;
                switchBtn();
            } else {
                DialogUtils.addAlbumGroup(this, (dialog, s) -> {
                    // An empty name only shows a toast and returns before dismiss, so the dialog
                    // stays open for another try.
                    if (RxDataTool.isEmpty(s)){RxToast.info("请输入相册名称");return;}
                    mPresenter.addAlbumGroup(s);
                    dialog.dismiss();
                });
            }
        });
        mBinding.viewRight.setOnClickListener(view -> {
            if (isModify) {
                // The empty check guarantees at least one id, so the substring below always has a
                // leading comma to strip.
                if (chooseMap.isEmpty()){RxToast.info("请先选择处理相册");return;}
                StringBuilder builder = new StringBuilder();
                for (Integer albumId : chooseMap.keySet()) {
                    builder.append(",").append(albumId);
                }
                // Ids are joined with a leading comma that is then cut off, e.g. ids 3 and 7 give
                // ",3,7" and then "3,7"; the order follows HashMap key iteration.
                mPresenter.removeGroup(builder.toString().substring(1));
            } else {
                isModify = true;
                switchBtn();
            }
        });
    }

    private void switchBtn() {
        // Every item's tick is reset below, so the old selection must go with it.
        chooseMap.clear();
        mBinding.imgLeft.setImageResource(isModify?R.mipmap.icon_redo:R.mipmap.icon_add);
        mBinding.imgRight.setImageResource(isModify?R.mipmap.icon_delete_photo:R.mipmap.icon_modify);
        mBinding.tvLeft.setText(isModify?"撤销":"新建");
        mBinding.tvRight.setText(isModify?"删除":"管理");
        List<AlbumModifyBean> list = new ArrayList<>();
        for (AlbumModifyBean datum : adapter.getData()) {
            datum.setModify(isModify);
            datum.setCheck(false);
            list.add(datum);
        }
        // With no albums loaded there is nothing to redraw, so the adapter is left as it is.
        if (list.size() > 0) {
            adapter.setList(list);
        }
    }

    /**
     * Runs after the presenter reports a successful delete; it drops back to normal mode before
     * reloading so the new items are built without checkboxes.
     */
    public void removeSuccess() {
        isModify = false;
        switchBtn();
        mPresenter.getAlbumList();
    }

    public void showAlbumData(List<AlbumGroupBean.ListBean> listBean) {
        if (listBean.size() == 0) {
            adapter.setList(new ArrayList<>());
            // An empty result clears the grid and shows the item_empty layout in place of the
            // albums.
            adapter.setEmptyView(R.layout.item_empty);
        } else {
            List<AlbumModifyBean> list = new ArrayList<>();
            for (AlbumGroupBean.ListBean bean : listBean) {
                // Each album starts unticked and takes the current mode flag.
                list.add(new AlbumModifyBean(false,isModify,bean));
            }
            adapter.setList(list);
        }
    }
}
