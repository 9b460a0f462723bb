/*
 * Supplies HomeFragment with the user's profile, three levels of category folders and paged posts,
 * plus the actions on them: adding and removing folders, deleting a post, making it private,
 * commenting and liking. Reads and the comment and like requests use unLoadBind, while the other
 * writes use loadBind. After a folder is added or removed, the third level under its parent is
 * fetched again, and post deletions and privacy changes end in updateSuccess.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.fragment.HomeFragment;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

public class HomePresenter extends IPresenter<HomeFragment> {

    /**
     * 获取 用户信息
     */
    public void getUser() {
        OkGo.<UserDataBean>get(HttpConfig.USER_INFO)
                .execute(new CallBackOption<UserDataBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            // A null result is ignored, so showUser only ever receives a user.
                            if (obj == null) return;
                            mView.showUser(obj);
                        })
                );
    }

    /**
     * 获取 到列表
     */
    public void getMemories(String id) {
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST)
                .params("id", id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.getMemories(obj);
                        })
                );
    }

    public void getSecondMemories(int id) {
        // Same endpoint as getMemories, but the id is sent as an int and passed back to showSecond
        // so the view can place the child list.
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST)
                .params("id", id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.showSecond(obj, id);
                        })
                );
    }


    public void getThirdMemories(int id) {
        // Identical request to the second level with a different callback; addMemories and
        // removeMemories reuse this method to refresh after a change.
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST)
                .params("id", id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.showThird(obj, id);
                        })
                );
    }


    /**
     * 添加 目录
     */
    public void addMemories(int parentId, String name) {
        // parentId goes out under the name id; on success that parent's children are reloaded
        // through getThirdMemories, so the new folder appears only after that second request
        // returns.
        OkGo.<Object>post(HttpConfig.MEMORIES_ADD)
                .params("name", name)
                .params("id", parentId)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            getThirdMemories(parentId);
                        })
                );
    }

    /**
     * 删除目录
     */
    public void removeMemories(int id, int parentId) {
        // Only the folder id is sent; parentId is used solely to reload that parent's children
        // afterwards.
        OkGo.<Object>post(HttpConfig.MEMORIES_REMOVE)
                .params("id", id)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            getThirdMemories(parentId);
                        })
                );
    }


    /**
     * 获取数据
     */
    public void getData(int page, int category_id) {
        // Page size is fixed at 20, as in the friend home feed; category_id and page are passed
        // through unchanged.
        OkGo.<SquareBean>get(HttpConfig.MEMORIES_USER)
                .params("category_id", category_id)
                .params("page", page)
                .params("pageSize", 20)
                .execute(new CallBackOption<SquareBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.showData(obj);
                        }));
    }


    /**
     * 删除数据
     */
    public void delete(int id) {
        OkGo.<Object>post(HttpConfig.MEMORIES_DELETE)
                .params("id", id)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            // The toast comes before updateSuccess; setPrivate below ends the same
                            // way, so the view gets one callback for both kinds of change.
                            RxToast.info("删除成功");
                            mView.updateSuccess();
                        })
                );
    }


    /**
     * 设置私密
     */
    public void setPrivate(int msg_id) {
        OkGo.<Object>post(HttpConfig.MEMORIES_PRIVATE)
                .params("id", msg_id)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(obj -> {
                            RxToast.info("设置私密成功");
                            mView.updateSuccess();
                        })
                );
    }


    /**
     * 做评论
     */
    public void Common(int msg_id, int comment_id, String info) {
        // msg_id is sent as id, the same comment request the friend home screen uses.
        OkGo.<Object>post(HttpConfig.MEMORIES_COMMENT)
                .params("id", msg_id)
                .params("comment_id", comment_id)
                .params("info", info)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.commonSuccess();
                        })
                );
    }


    /**
     * 做赞 、取消赞
     */
    public void Praise(int msg_id, int type) {
        // One praise request serves both like and unlike; type selects which, and praiseSuccess is
        // called in both cases.
        OkGo.<Object>post(HttpConfig.MEMORIES_PRAISE)
                .params("id", msg_id)
                .params("type", type)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.praiseSuccess();
                        })
                );
    }

}
