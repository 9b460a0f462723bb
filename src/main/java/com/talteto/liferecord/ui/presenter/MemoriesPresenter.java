/*
 * Drives MemoriesActivity. It loads the main list with no parameters into showData and a second
 * list for a given id into showSecond, and it adds or removes entries. Add and remove do not
 * report their own result; on success they call getMemories again, so the main list is refetched.
 * The second list stays as it was until getSecondMemories is called again.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MemoriesActivity;
import com.lzy.okgo.OkGo;

public class MemoriesPresenter extends IPresenter<MemoriesActivity> {
    public void getMemories() {
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST)
                .execute(new CallBackOption<MemoriesBean>() {
                }.loadBind(mView)
                        .execute(data -> mView.showData(data)));
    }

    public void getSecondMemories(int id) {
        // Bound with unLoadBind rather than loadBind, unlike every other call in this class.
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST)
                .params("id", id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.showSecond(data)));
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
