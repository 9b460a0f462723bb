/*
 * Backs FriendHomeActivity, which shows another user's profile, category tree, albums and paged
 * posts, and sends comments and likes on those posts. Each method issues one OkGo request bound
 * with unLoadBind and forwards the reply to a matching view method. The three category levels
 * share one endpoint and differ only in the callback. The profile reply is parsed by hand because
 * info may arrive as an array.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.FriendAlbumDataBean;
import com.talteto.liferecord.bean.FriendInfoBean;
import com.talteto.liferecord.bean.MemoriesBean;
import com.talteto.liferecord.bean.SquareBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.FriendHomeActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendHomePresenter extends IPresenter<FriendHomeActivity> {

    /**
     * 获取 到详情
     */
    public void getInfo(int user_id) {
        // An array-valued info is replaced by an empty FriendInfoBean carrying the reply's status,
        // any other shape is read by Gson, and a JSONException is only printed, leaving the view
        // without data.
        OkGo.<Object>post(HttpConfig.FRIEND_FRIEND_INFO)
                .params("id", user_id)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            try {
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(obj));

                                // info 为数组时表示没有详情，用空数据代替
                                if (jsonObject.get("info") instanceof JSONArray) {
                                    mView.showData(new FriendInfoBean(new FriendInfoBean.InfoBean(new ArrayList<>(), ""), jsonObject.getInt("status")));
                                } else {
                                    mView.showData(new Gson().fromJson(new Gson().toJson(obj), FriendInfoBean.class));
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        })
                );
    }

    //朋友的一级目录
    public void getMemories(String id, int user_id) {
        // Top-level categories: id is sent as a string here, while the deeper levels send an int,
        // and the reply goes to getMemories without the id.
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST_FRIEND)
                .params("id", id)
                .params("user_id", user_id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.getMemories(obj);
                        })
                );
    }

    public void getSecondMemories(int id, int user_id) {
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST_FRIEND)
                .params("user_id", user_id)
                .params("id", id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            // The requested id is passed back so the view knows which parent this
                            // second-level list belongs to.
                            mView.showSecond(obj, id);
                        })
                );
    }


    public void getThirdMemories(int id, int user_id) {
        OkGo.<MemoriesBean>get(HttpConfig.MEMORIES_LIST_FRIEND)
                .params("id", id)
                .params("user_id", user_id)
                .execute(new CallBackOption<MemoriesBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            // Same request as the second level; only the callback differs,
                            // returning the third-level list with its parent id.
                            mView.showThird(obj, id);
                        })
                );
    }

    /**
     * 获取 到列表
     */
    public void getAlbum(int user_id) {
        // user_id goes out under the parameter name id.
        OkGo.<FriendAlbumDataBean>post(HttpConfig.FRIEND_FRIEND_ALBUM)
                .params("id", user_id)
                .execute(new CallBackOption<FriendAlbumDataBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.showAlbum(obj);
                        })
                );
    }


    public void getData(int page,int category_id, int user_id) {

        // Pages are fixed at 20 items, and page is passed through as given, so the numbering base
        // is whatever the caller uses.
        OkGo.<SquareBean>get(HttpConfig.MEMORIES_USER_FRIEND)
                .params("category_id",category_id)
                .params("user_id", user_id)
                .params("page", page)
                .params("pageSize", 20)
                .execute(new CallBackOption<SquareBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.showData(obj);
                        })
                );
    }

    /**
     * Posts a comment, or a reply when comment_id names one; the view reloads in commonSuccess.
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

    /**
     * Likes (type 1) or unlikes (type 2) a post; the view reloads in praiseSuccess.
     */
    public void Praise(int id, int type) {
        // type is forwarded unchecked; any value besides the two documented ones reaches the
        // server as is.
        OkGo.<Object>post(HttpConfig.MEMORIES_PRAISE)
                .params("id", id)
                .params("type", type)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(data -> mView.praiseSuccess()));
    }
}
