/*
 * Edits a three-level category tree: a vertical list picks the first level, a horizontal row picks
 * the second, and a three-column grid shows the third. getMemories stores the loaded tree and
 * calls updateData, which rebuilds the row and the grid from memoriesBean at firstPos and
 * secondPos, each ending with an add footer. Taps on a footer or an empty placeholder open an add
 * dialog, and child-view taps open a remove dialog; both hand a parent or item id as a string to
 * the presenter. The listeners read memoriesBean, so getMemories must have run before any tap.
 */
package com.talteto.liferecord.ui;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.adapter.MemoriesClassifyHomeAdapter;
import com.talteto.liferecord.adapter.MemoriesClassifySecondAdapter;
import com.talteto.liferecord.adapter.MemoriesClassifyThirdAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.ClassifyDataBean;
import com.talteto.liferecord.bean.ClassifyFooterBean;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.databinding.ActivityMemoriesClassifyBinding;
import com.talteto.liferecord.databinding.ItemEmptyBinding;
import com.talteto.liferecord.ui.presenter.MemoriesClassifyPresenter;
import com.talteto.liferecord.utils.DialogUtils;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public class MemoriesClassifyActivity extends BaseActivity<MemoriesClassifyPresenter, ActivityMemoriesClassifyBinding> {


    private MemoriesClassifyHomeAdapter memoriesClassifyHomeAdapter;
    private MemoriesClassifySecondAdapter memoriesClassifySecondAdapter;
    /**
     * Last loaded tree; every selection index in this class points into its list.
     */
    private MemoriesBean memoriesBean;

    /**
     * Indices of the selected first- and second-level entries. They survive reloads, so after an
     * add or an item's removal the same branch stays shown.
     */
    private int firstPos = 0, secondPos = 0;
    private MemoriesClassifyThirdAdapter memoriesClassifyThirdAdapter;

    @Override
    protected MemoriesClassifyPresenter getPresenter() {
        return new MemoriesClassifyPresenter();
    }

    @Override
    protected void initData() {
        initRecycle();

        mPresenter.getMemories();
    }

    private void initRecycle() {
        mBinding.recycleClassifyHome.setLayoutManager(new LinearLayoutManager(this));
        memoriesClassifyHomeAdapter = new MemoriesClassifyHomeAdapter(new ArrayList<>());
        mBinding.recycleClassifyHome.setAdapter(memoriesClassifyHomeAdapter);

        mBinding.recycleClassifySecond.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        memoriesClassifySecondAdapter = new MemoriesClassifySecondAdapter(new ArrayList<>());
        mBinding.recycleClassifySecond.setAdapter(memoriesClassifySecondAdapter);

        memoriesClassifyThirdAdapter = new MemoriesClassifyThirdAdapter(new ArrayList<>());
        mBinding.recycleThird.setLayoutManager(new GridLayoutManager(this, 3));
        mBinding.recycleThird.setAdapter(memoriesClassifyThirdAdapter);

        // Every first-level entry is unchecked and the tapped one checked, so exactly one is
        // highlighted. The second-level choice goes back to 0 because the old index belonged to
        // another branch.
        memoriesClassifyHomeAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<MemoriesBean.ListBean> list = new ArrayList<>();
            for (MemoriesBean.ListBean bean : memoriesClassifyHomeAdapter.getData()) {
                bean.setCheck(false);
                list.add(bean);
            }
            list.get(position).setCheck(true);
            memoriesClassifyHomeAdapter.setList(list);
            firstPos = position;
            secondPos = 0;
            updateData(position, 0);
        });
        memoriesClassifySecondAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Type 1 rows are data items; any other row is the footer, which adds a second-level
            // entry under the selected first-level id. Tapping the item already selected does
            // nothing.
            if (memoriesClassifySecondAdapter.getData().get(position).getItemType() == 1) {
                if (secondPos != position) {
                    secondPos = position;
                    updateData(firstPos, position);
                }
            } else {
                DialogUtils.addMemoriesGroup(this, (dialog, msg) -> {
                    dialog.dismiss();
                    mPresenter.addMemories(memoriesBean.getList().get(firstPos).getId() + "", msg);

                });
            }
        });

        memoriesClassifySecondAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            Log.d("yds", "remove--->" + position);
            // Confirming acts only on data items. Resetting secondPos to 0 keeps the index in
            // range once the removed entry is gone.
            DialogUtils.removeMemoriesGroup(this, (dialog, msg) -> {
                if (memoriesClassifySecondAdapter.getData().get(position).getItemType() == 1) {
                    ClassifyDataBean bean = (ClassifyDataBean) memoriesClassifySecondAdapter.getData().get(position);
                    secondPos = 0;
                    mPresenter.removeMemories(bean.getId() + "");
                    dialog.dismiss();
                }

            });

        });

        memoriesClassifyThirdAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only type-2 rows, the footer, react to a plain tap here; they add a third-level
            // entry under the selected second-level id.
            if (memoriesClassifyThirdAdapter.getData().get(position).getItemType() == 2) {
                DialogUtils.addMemoriesGroup(this, (dialog, msg) -> {
                    dialog.dismiss();
                    mPresenter.addMemories(memoriesBean.getList().get(firstPos).getChildlist().get(secondPos).getId() + "", msg);

                });
            }
        });
        // Removing a third-level item leaves both selection indices as they are.
        memoriesClassifyThirdAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            DialogUtils.removeMemoriesGroup(this, (dialog, msg) -> {
                if (memoriesClassifyThirdAdapter.getData().get(position).getItemType() == 1) {
                    ClassifyDataBean bean = (ClassifyDataBean) memoriesClassifyThirdAdapter.getData().get(position);
                    mPresenter.removeMemories(bean.getId() + "");
                    dialog.dismiss();
                }
            });
        });

    }


    public void getMemories(MemoriesBean memoriesBean) {
        this.memoriesBean = memoriesBean;
        // The entry at firstPos is marked checked so that the highlight follows the stored
        // selection after each load.
        this.memoriesBean.getList().get(firstPos).setCheck(true);
        memoriesClassifyHomeAdapter.setList(this.memoriesBean.getList());


        updateData(firstPos, secondPos);
    }

    /**
     * The parameters shadow the fields of the same names, so the listeners created in here use the
     * values passed in; home taps pass 0 for secondPos.
     */
    private void updateData(int firstPos, int secondPos) {

        // With no second-level entries, both lower lists are cleared and the page's empty view
        // appears; its add button creates a second-level entry under this first-level id.
        if (memoriesBean.getList().get(firstPos).getChildlist() == null || memoriesBean.getList().get(firstPos).getChildlist().size() == 0) {
            memoriesClassifySecondAdapter.setList(new ArrayList<>());
            memoriesClassifyThirdAdapter.setList(new ArrayList<>());
            mBinding.emptyData.getRoot().setVisibility(View.VISIBLE);
            mBinding.emptyData.spAdd.setVisibility(View.VISIBLE);
            mBinding.emptyData.spAdd.setOnClickListener(v -> {
                DialogUtils.addMemoriesGroup(this, (dialog, msg) -> {
                    dialog.dismiss();
                    mPresenter.addMemories(memoriesBean.getList().get(firstPos).getId() + "", msg);

                });
            });

        } else {
            mBinding.emptyData.getRoot().setVisibility(View.GONE);
            //二级数据
            List<MultiItemEntity> list = new ArrayList<>();
            List<MultiItemEntity> list_third = new ArrayList<>();
            for (int i = 0; i < memoriesBean.getList().get(firstPos).getChildlist().size(); i++) {
                MemoriesBean.ListBean.ChildlistBeanX bean = memoriesBean.getList().get(firstPos).getChildlist().get(i);
                // Only the entry at secondPos is checked. For example, children A, B and C with
                // secondPos 1 give A, B (checked), C, then the footer: four items.
                list.add(new ClassifyDataBean(bean.getId(), bean.getName(), i == secondPos));
            }

            list.add(new ClassifyFooterBean(memoriesBean.getList().get(firstPos).getId(), "+添加类"));
            memoriesClassifySecondAdapter.setList(list);
            //三级数据
            if (memoriesBean.getList().get(firstPos).getChildlist().get(secondPos).getChildlist() == null || memoriesBean.getList().get(firstPos).getChildlist().get(secondPos).getChildlist().size() == 0) {
                ItemEmptyBinding binding = ItemEmptyBinding.inflate(getLayoutInflater());
                memoriesClassifyThirdAdapter.setList(new ArrayList<>());
                memoriesClassifyThirdAdapter.setEmptyView(binding.getRoot());
                binding.spAdd.setVisibility(View.VISIBLE);
                binding.spAdd.setOnClickListener(view -> {
                    DialogUtils.addMemoriesGroup(this, (dialog, msg) -> {
                        dialog.dismiss();
                        mPresenter.addMemories(memoriesBean.getList().get(firstPos).getChildlist().get(secondPos).getId() + "", msg);

                    });
                });

            } else {
                for (int i = 0; i < memoriesBean.getList().get(firstPos).getChildlist().get(secondPos).getChildlist().size(); i++) {
                    MemoriesBean.ListBean.ChildlistBeanX.ChildlistBean bean = memoriesBean.getList().get(firstPos).getChildlist().get(secondPos).getChildlist().get(i);
                    // Third-level items start unchecked; the footer carries the second-level id
                    // that new entries go under.
                    list_third.add(new ClassifyDataBean(bean.getId(), bean.getName(), false));
                }
                list_third.add(new ClassifyFooterBean(memoriesBean.getList().get(firstPos).getChildlist().get(secondPos).getId(), "+新增"));
                memoriesClassifyThirdAdapter.setList(list_third);
            }
        }


    }


}
