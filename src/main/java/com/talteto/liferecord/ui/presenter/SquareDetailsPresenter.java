/*
 * Backs SquareDetailsActivity for one post: getSquareDetails loads it and passes only its info to
 * showDetails. Praise and setPrivate refresh by calling getSquareDetails with the same id, so the
 * screen shows the server's state after the change. Common only calls commonSuccess, and delete
 * shows a toast and closes the activity.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.SquareDetailsBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.SquareDetailsActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class SquareDetailsPresenter extends IPresenter<SquareDetailsActivity> {
    public void getSquareDetails(int id) {
        OkGo.<SquareDetailsBean>post(HttpConfig.MEMORIES_DETAILS)
                .params("id", id)
                .execute(new CallBackOption<SquareDetailsBean>(){}.loadBind(mView)
                        .execute(data->mView.showDetails(data.getInfo())));
    }

    public void Praise(int id, int type) {
        // Praise binds with unLoadBind, while the details load, delete and setPrivate use
        // loadBind.
        OkGo.<Object>post(HttpConfig.MEMORIES_PRAISE)
                .params("id", id)
                .params("type", type)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(data -> getSquareDetails(id)));
    }

    public void Common(int id, int comment_id, String info) {
        OkGo.<Object>post(HttpConfig.MEMORIES_COMMENT)
                .params("id", id)
                .params("comment_id", comment_id)
                .params("info", info)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.commonSuccess()));
    }

    /**
     * The post is gone after this call, so no reload follows; the activity is closed instead.
     */
    public void delete(int id){
        OkGo.<Object>post(HttpConfig.MEMORIES_DELETE)
                .params("id", id)
                .execute(new CallBackOption<Object>(){}.loadBind(mView)
                        .execute(data->{
                            RxToast.info("删除成功");
                            RxActivityTool.finishActivity();
                        }));
    }

    /**
     * After the toast the details are reloaded, so the screen holds the post's new user_type.
     */
    public void setPrivate(int id){
        // No target state is sent; the request carries only the post id.
        OkGo.<Object>post(HttpConfig.MEMORIES_PRIVATE)
                .params("id",id)
                .execute(new CallBackOption<Object>(){}.loadBind(mView)
                        .execute(data->{
                            RxToast.info("设置私密成功");
                            getSquareDetails(id);
                        }));
    }
}
