/*
 * Loads one list of memories, chosen by an id sent as a query parameter, and hands the parsed
 * MemoriesBean to MemoriesListActivity.showData.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MemoriesListActivity;
import com.lzy.okgo.OkGo;

public class MemoriesListPresenter extends IPresenter<MemoriesListActivity> {
    public void getMemories(int id) {
        // Same endpoint as the category list; only the id parameter differs.
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST)
                .params("id", id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.loadBind(mView)
                        .execute(data -> mView.showData(data)));
    }
}
