/*
 * Publishes and edits posts for ReleaseActivity. uploadFile posts a local file and returns the
 * UploadBean with the caller's isChooseVideo flag. release and edit then send the post fields,
 * with file passed as a String rather than a File. A successful release replaces the screen with
 * MyDynamicActivity, while a successful edit just closes the current activity.
 */
package com.talteto.liferecord.ui.presenter;

import android.os.Bundle;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.MyDynamicActivity;
import com.talteto.liferecord.ui.ReleaseActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

public class ReleasePresenter extends IPresenter<ReleaseActivity> {
    public void uploadFile(File file, boolean isChooseVideo) {
        OkGo.<UploadBean>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<UploadBean>() {
                }.loadBind(mView)
                        .execute(data -> mView.uploadSuccess(data, isChooseVideo)));
    }

    /**
     * Here categoryId goes under the key id, whereas edit sends the post id as id and the category
     * as category_id.
     */
    public void release(int categoryId, String info, int type, int userType, String file, String userIds, String topic) {
        OkGo.<Object>post(HttpConfig.MEMORIES_RELEASE)
                .params("id", categoryId)
                .params("info", info)
                .params("type", type)
                .params("topic", topic)
                .params("user_type", userType)
                .params("file", file)
                .params("user_ids", userIds)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(data -> {
                            RxToast.info("发布成功");
                            // 跳转我的动态
                            Bundle bundle = new Bundle();
                            // Flag read by MyDynamicActivity; true opens the user's own posts.
                            bundle.putBoolean("index", true);
                            // Opens MyDynamicActivity with the bundle and finishes mView, so the
                            // release form does not remain after posting.
                            RxActivityTool.skipActivityAndFinish(mView, MyDynamicActivity.class, bundle);
                        }));
    }

    public void edit(int id, int categoryId, String info, int type, int userType, String file, String userIds, String topic) {
        OkGo.<Object>post(HttpConfig.MEMORIES_EDIT)
                .params("id", id)
                .params("category_id", categoryId)
                .params("info", info)
                .params("topic", topic)
                .params("type", type)
                .params("user_type", userType)
                .params("file", file)
                .params("user_ids", userIds)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(data -> {
                            RxToast.info("编辑成功");
                            RxActivityTool.finishActivity();
                        }));
    }
}
