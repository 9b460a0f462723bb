/*
 * Shows the top-level memory categories in a list and, on a tap, opens a full-screen popup for
 * choosing a sub-category to publish under. A tap calls initRelease to build a new popup, clears
 * the chosen id and asks the presenter for that entry's sub-categories. showSecond then fills the
 * popup's grid and displays it, so initRelease must have run first. The id and name fields hold
 * the choice: item clicks in the popup set them and its publish button reads them.
 */
package com.talteto.liferecord.ui;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.AddReleaseAdapter;
import com.talteto.liferecord.adapter.MemoriesListAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.ContentBean;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.bean.TitleBean;
import com.talteto.liferecord.databinding.ActivityMemoriesBinding;
import com.talteto.liferecord.databinding.ItemAddReleaseBinding;
import com.talteto.liferecord.ui.presenter.MemoriesPresenter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.example.zhouwei.library.CustomPopWindow;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;
import java.util.List;

public class MemoriesActivity extends BaseActivity<MemoriesPresenter, ActivityMemoriesBinding> {


    private MemoriesListAdapter memoriesListAdapter;
    private ItemAddReleaseBinding itemAddReleaseBinding;
    private CustomPopWindow customPopWindow;
    private AddReleaseAdapter releaseAdapter;
    /**
     * Title and id of the chosen second-level entry; id is kept as a string and is empty while
     * nothing is chosen.
     */
    String name;
    String id;

    @Override
    protected MemoriesPresenter getPresenter() {
        return new MemoriesPresenter();
    }

    @Override
    protected void initData() {
        mPresenter.getMemories();
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        memoriesListAdapter = new MemoriesListAdapter(new ArrayList<>());
        mBinding.recycle.setAdapter(memoriesListAdapter);

        memoriesListAdapter.setOnItemClickListener((adapter, view, position) -> {
            initRelease();
            // Clearing the choice makes the publish button refuse until an entry in the new popup
            // is tapped, even if one was picked in an earlier popup.
            this.id = "";
            mPresenter.getSecondMemories(memoriesListAdapter.getData().get(position).getId());
            // The header is set at once, before the sub-category request returns.
            itemAddReleaseBinding.title.setText(memoriesListAdapter.getData().get(position).getName());
        });

    }

    /**
     * An empty result clears earlier rows and shows the shared empty layout; otherwise the rows
     * are replaced with the new list.
     */
    public void showData(MemoriesBean memoriesBean) {
        if (memoriesBean.getList().size() == 0) {
            memoriesListAdapter.setList(new ArrayList<>());
            memoriesListAdapter.setEmptyView(R.layout.item_empty);

        } else {
            memoriesListAdapter.setList(memoriesBean.getList());
        }

    }

    private void initRelease() {
        // A fresh binding, popup and adapter are made on every tap, replacing the ones held in the
        // fields.
        itemAddReleaseBinding = ItemAddReleaseBinding.inflate(getLayoutInflater());
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .enableBackgroundDark(true)
                .setView(itemAddReleaseBinding.getRoot())
                .create();
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        releaseAdapter = new AddReleaseAdapter(new ArrayList<>());
        //  计算每个item所占的格子
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {

            @Override
            public int getSpanSize(int position) {
                // The grid has 4 columns: rows of view type 1 span all 4, so each starts its own
                // line, while every other row takes one cell, up to four per line.
                if (releaseAdapter.getItemViewType(position) == 1) {
                    return 4;
                }
                return 1;
            }
        });
        itemAddReleaseBinding.tvQx.setOnClickListener(v -> {
            customPopWindow.getPopupWindow().dismiss();
        });

        itemAddReleaseBinding.recycle.setLayoutManager(manager);
        itemAddReleaseBinding.recycle.setAdapter(releaseAdapter);
        releaseAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MultiItemEntity> data = releaseAdapter.getData();
            // Only type-2 rows are selectable: all of them are unchecked first so that at most one
            // stays checked, then the tapped one is marked and its id and title become the choice.
            if (data.get(position).getItemType() == 2) {
                for (MultiItemEntity entity : data) {
                    if (entity.getItemType() == 2) {
                        ((ContentBean) entity).setCheck(false);
                    }
                }
                ContentBean bean = (ContentBean) data.get(position);
                this.id = bean.getId();
                this.name = bean.getTitle();
                bean.setCheck(true);
            }
            releaseAdapter.setList(data);
        });
        itemAddReleaseBinding.tvFb.setOnClickListener(v -> {
            // A choice is required; the id is passed on as an int, and the popup is closed before
            // switching screens.
            if (RxDataTool.isEmpty(id)) {
                RxToast.info("请选择发布分类");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("id", Integer.parseInt(id));
            bundle.putString("name", name);
            customPopWindow.getPopupWindow().dismiss();
            RxActivityTool.skipActivity(this, ReleaseFrontActivity.class, bundle);


        });
    }

    /**
     * Flattens two levels into one list: each entry's name becomes a header, followed by one
     * unchecked item per child whose numeric id is turned into a string. For example, an entry
     * with children 7 and 9 gives three items: the header, then "7" and "9".
     */
    public void showSecond(MemoriesBean memoriesBean) {
        List<MultiItemEntity> list = new ArrayList<>();
        for (int i = 0; i < memoriesBean.getList().size(); i++) {
            list.add(new TitleBean(memoriesBean.getList().get(i).getName()));
            if (memoriesBean.getList().get(i).getChildlist().size() > 0) {
                for (MemoriesBean.ListBean.ChildlistBeanX child : memoriesBean.getList().get(i).getChildlist()) {
                    list.add(new ContentBean(child.getId() + "", child.getName(), false));

                }
            }
        }
        releaseAdapter.setList(list);

        customPopWindow.showAsDropDown(mBinding.recycle);
    }
}
