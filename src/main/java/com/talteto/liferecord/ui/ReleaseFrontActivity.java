/*
 * Lists the topics of the category given by the "id" extra, under the title passed as "name". The
 * topics are fetched by posting the id to MEMORIES_TOPIC through OkGo, and the reply fills the
 * adapter. Tapping a topic or the add button opens ReleaseActivity with the same id, plus the
 * topic's name or an empty name.
 */
package com.talteto.liferecord.ui;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.allen.library.SuperTextView;
import com.talteto.liferecord.R;
import com.talteto.liferecord.base.BaseActivity;
import com.talteto.liferecord.base.BaseDefaultPresenter;
import com.talteto.liferecord.bean.TopicBean;
import com.talteto.liferecord.databinding.ActivityReleaseFrontBinding;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;

import java.util.ArrayList;

public class ReleaseFrontActivity extends BaseActivity<BaseDefaultPresenter, ActivityReleaseFrontBinding> {

    @Override
    protected BaseDefaultPresenter getPresenter() {
        return new BaseDefaultPresenter();
    }

    @Override
    protected void initData() {
        mBinding.tvTitle.setText(getIntent().getExtras().getString("name"));
        mBinding.recycle.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts empty and is filled only by the topic request below.
        BaseQuickAdapter<TopicBean.ListBean, BaseViewHolder> adapter = new BaseQuickAdapter<TopicBean.ListBean, BaseViewHolder>(R.layout.item_topic, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, TopicBean.ListBean listBean) {
                ((SuperTextView) baseViewHolder.getView(R.id.sp_topic)).setLeftString(listBean.getName());
                // The listener is set again on every bind, so a recycled row always opens the
                // topic it currently shows.
                baseViewHolder.itemView.setOnClickListener(view -> {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", getIntent().getExtras().getInt("id"));
                    bundle.putString("name",listBean.getName());
                    RxActivityTool.skipActivity(getContext(),ReleaseActivity.class,bundle);
                });
            }
        };
        mBinding.recycle.setAdapter(adapter);
        // When the request succeeds, the adapter's whole list is replaced with the topics
        // returned.
        OkGo.<TopicBean>post(HttpConfig.MEMORIES_TOPIC)
                .params("id", getIntent().getExtras().getInt("id"))
                .execute(new CallBackOption<TopicBean>() {

                }.unLoadBind(this)
                        .execute(topicBean -> adapter.setList(topicBean.getList())));
        mBinding.imgAdd.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putInt("id", getIntent().getExtras().getInt("id"));
            // An empty name is sent here, where a topic row sends its topic's name.
            bundle.putString("name","");
            RxActivityTool.skipActivity(this,ReleaseActivity.class,bundle);
        });
    }
}
