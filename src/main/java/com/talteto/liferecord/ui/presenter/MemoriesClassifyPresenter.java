/*
 * Keeps the memory category list of MemoriesClassifyActivity in step with the server: getMemories
 * loads it, and addMemories or removeMemories change it. Add and remove do not pass their own
 * result to the view; on success each calls getMemories again, so the view learns of a change only
 * through its getMemories callback.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MemoriesClassifyActivity;
import com.lzy.okgo.OkGo;

public class MemoriesClassifyPresenter extends IPresenter<MemoriesClassifyActivity> {
    public void getMemories() {
        // The request carries no parameters, unlike MemoriesListPresenter, which sends an id.
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST)
                .execute(new CallBackOption<MemoriesBean>() {
                }.loadBind(mView)
                        .execute(data -> mView.getMemories(data)));
    }

    public void addMemories(String id, String name) {
        OkGo.<Object>post(HttpConfig.MEMORIES_ADD)
                .params("name", name)
                .params("id", id)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(data -> getMemories()));
    }

    public void removeMemories(String id) {
        OkGo.<Object>post(HttpConfig.MEMORIES_REMOVE)
                .params("id", id)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(data -> getMemories()));
    }
}
