/*
 * Loads paged posts for MyDynamicActivity and sends comments and praise. The two getData overloads
 * share the showData callback but use different endpoints: without a user id they read
 * MEMORIES_USER, and with one they read MEMORIES_SQUARE filtered by user_id. Common and Praise
 * only notify the view through commonSuccess or praiseSuccess and never reload the page.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MyDynamicActivity;
import com.lzy.okgo.OkGo;

public class MyDynamicPresenter extends IPresenter<MyDynamicActivity> {
    public void getData(int page) {
        OkGo.<SquareBean>get(HttpConfig.MEMORIES_USER)
                .params("page", page)
                .params("pageSize", 20)
                .execute(new CallBackOption<SquareBean>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.showData(data)));
    }

    public void getData(int page, int userId) {
        OkGo.<SquareBean>get(HttpConfig.MEMORIES_SQUARE)
                .params("page", page)
                .params("user_id", userId)
                .params("pageSize", 20)
                .execute(new CallBackOption<SquareBean>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.showData(data)));
    }

    /**
     * Sends the post id, comment_id and text unchanged; nothing is refetched, and only
     * commonSuccess is called on success.
     */
    public void Common(int id, int comment_id, String info) {
        OkGo.<Object>post(HttpConfig.MEMORIES_COMMENT)
                .params("id", id)
                .params("comment_id", comment_id)
                .params("info", info)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.commonSuccess()));
    }

    public void Praise(int id, int type) {
        OkGo.<Object>post(HttpConfig.MEMORIES_PRAISE)
                .params("id", id)
                .params("type", type)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.praiseSuccess()));
    }
}
