/*
 * Serves FriendDetailsActivity with a friend's profile, albums and group list, and moves the
 * friend to another group or follows and unfollows them. All requests use unLoadBind. The profile
 * reply is parsed by hand because its info field can arrive as an array; the other replies are
 * typed beans or confirmations shown as toasts.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.FriendAlbumDataBean;
import com.talteto.liferecord.bean.FriendGroupDataBean;
import com.talteto.liferecord.bean.FriendInfoBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.FriendDetailsActivity;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FriendDetailsPresenter extends IPresenter<FriendDetailsActivity> {

    /**
     * 获取 到详情
     */
    public void getInfo(int user_id) {
        // The reply is requested as plain Object so its shape can be checked before mapping to
        // FriendInfoBean.
        OkGo.<Object>post(HttpConfig.FRIEND_FRIEND_INFO)
                .params("id", user_id)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            try {
                                // Gson turns the generic result back into JSON text so org.json
                                // can inspect the type of the info field.
                                JSONObject jsonObject = new JSONObject(new Gson().toJson(obj));

                                // info 为数组时表示没有详情，用空数据代替
                                if (jsonObject.get("info") instanceof JSONArray) {
                                    // The placeholder keeps showData's path unchanged: an empty
                                    // list, an empty string and the real status read from the
                                    // reply.
                                    mView.showData(new FriendInfoBean(new FriendInfoBean.InfoBean(new ArrayList<>(), ""), jsonObject.getInt("status")));
                                } else {
                                    // The object is serialized again and read by Gson into
                                    // FriendInfoBean, since obj itself is not of that type.
                                    mView.showData(new Gson().fromJson(new Gson().toJson(obj), FriendInfoBean.class));
                                }

                            } catch (JSONException e) {
                                // A JSONException, raised when info or status is missing or status
                                // is not a number, is only printed, so the view gets nothing for
                                // this request.
                                e.printStackTrace();
                            }
                        })
                );
    }


    /**
     * 获取 到列表
     */
    public void getAlbum(int user_id) {
        OkGo.<FriendAlbumDataBean>post(HttpConfig.FRIEND_FRIEND_ALBUM)
                .params("id", user_id)
                .execute(new CallBackOption<FriendAlbumDataBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.showAlbum(obj);
                        })
                );
    }

    /**
     * 获取 到分组
     */
    public void getGroup() {
        OkGo.<FriendGroupDataBean>post(HttpConfig.FRIEND_GROUP_LIST)
                .execute(new CallBackOption<FriendGroupDataBean>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            mView.showGroup(obj.getList());
                        })
                );
    }

    /**
     * 移动分组
     */
    public void moveGroup(int id, int user_id) {
        OkGo.<Object>post(HttpConfig.FRIEND_GROUP_MOVE)
                .params("id", id)
                .params("user_id", user_id)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            // Success shows a toast only; no view method is called.
                            RxToast.info("移动分组成功");
                        })
                );
    }


    /**
     * type   1 = 关注   其他 = 取消
     */
    public void joinData(int user_id, int type) {
        OkGo.<Object>post(HttpConfig.FRIEND_FRIEND_JOIN)
                .params("id", user_id)
                .params("type", type)
                .execute(new CallBackOption<Object>() {
                }.unLoadBind(mView)
                        .execute(obj -> {
                            // Any type other than 1 counts as unfollow, both for the toast and for
                            // the value passed to joinSuccess; e.g. type 0 and type 2 both show
                            // the unfollow message.
                            RxToast.info(type==1?"关注成功":"取消关注成功");
                            mView.joinSuccess(type);
                        })
                );
    }

}
