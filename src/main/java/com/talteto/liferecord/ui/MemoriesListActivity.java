/*
 * Lists the memory entries under one category, chosen by the id, name and index in the intent
 * extras, as an expandable node tree. initData sets the title and asks the presenter to load by
 * id. showData turns the loaded list into nodes for NewMemoriesSecondAdapter, passing index to
 * every node.
 */
package com.talteto.liferecord.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.talteto.liferecord.R;
import com.talteto.liferecord.adapter.NewMemoriesSecondAdapter;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.bean.RootMemories;
import com.talteto.liferecord.bean.SecondMemories;
import com.talteto.liferecord.bean.ThirdMemories;
import com.talteto.liferecord.databinding.ActivityMemoriesListBinding;
import com.talteto.liferecord.ui.presenter.MemoriesListPresenter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

public class MemoriesListActivity extends BaseActivity<MemoriesListPresenter, ActivityMemoriesListBinding> {


    private int id;
    private NewMemoriesSecondAdapter secondAdapter;
    /**
     * Stays 1 when the intent has no extras; otherwise it is read from the extras.
     */
    private int index = 1;

    @Override
    protected MemoriesListPresenter getPresenter() {
        return new MemoriesListPresenter();
    }

    @Override
    protected void initData() {
        // Without extras no title is set and nothing is requested, so the list stays empty.
        if (getIntent().getExtras() != null) {
            index = getIntent().getExtras().getInt("index");
            id = getIntent().getExtras().getInt("id");
            String name = getIntent().getExtras().getString("name");
            mBinding.tvTitle.setText(name);
            mPresenter.getMemories(id);
        }
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));

        secondAdapter = new NewMemoriesSecondAdapter(new ArrayList<>());
        mBinding.recycle.setAdapter(secondAdapter);
    }

    public void showData(MemoriesBean memoriesBean) {
        if (memoriesBean.getList().size() == 0) {
            secondAdapter.setList(new ArrayList<>());
            secondAdapter.setEmptyView(R.layout.item_empty);
        } else {
            List<BaseNode> list = new ArrayList<>();
            for (int i = 0; i < memoriesBean.getList().size(); i++) {
                MemoriesBean.ListBean bean = memoriesBean.getList().get(i);
                // A top entry without children becomes a SecondMemories node with no child list;
                // one with children becomes a RootMemories node.
                if (bean.getChildlist() == null || bean.getChildlist().size() == 0) {
                    list.add(new SecondMemories(bean.getId(), bean.getName(), index, null));
                } else {
                    List<BaseNode> list_child = new ArrayList<>();
                    for (MemoriesBean.ListBean.ChildlistBeanX list_sec : bean.getChildlist()) {
                        // A child with its own children becomes a SecondMemories node holding
                        // ThirdMemories nodes, and a childless one becomes a ThirdMemories leaf,
                        // so the depth varies by branch. For example, top entry X with child Y
                        // (children p and q) and child Z (none) gives Root(X) holding Second(Y)
                        // with Third(p) and Third(q), then Third(Z).
                        if (list_sec.getChildlist() != null && list_sec.getChildlist().size() != 0) {
                            List<BaseNode> list_thirds = new ArrayList<>();
                            for (MemoriesBean.ListBean.ChildlistBeanX.ChildlistBean list_third : list_sec.getChildlist()) {
                                list_thirds.add(new ThirdMemories(list_third.getId(), index,list_third.getName()));
                            }
                            list_child.add(new SecondMemories(list_sec.getId(), list_sec.getName(), index, list_thirds));
                        } else {
                            list_child.add(new ThirdMemories(list_sec.getId(), index,list_sec.getName()));
                        }
                    }
                    list.add(new RootMemories(bean.getId(), bean.getName(), index, list_child));
                }
            }
            secondAdapter.setList(list);
        }


    }
}
