/*
 * Loads, uploads and updates the current user's profile for UserIntroActivity, each through one
 * OkGo POST with a CallBackOption callback that reports back to mView. getUserInfo binds its
 * callback with unLoadBind, while the upload and the update use loadBind. A typical edit uploads a
 * file first, gets an UploadBean back through uploadSuccess, and then sends the full profile
 * through updateUserInfo, although the code itself does not enforce that order.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.bean.UserDataBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.UserIntroActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

public class UserIntroPresenter extends IPresenter<UserIntroActivity> {

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // USER_INFO is requested here with POST and no parameters, and only the user part of the
        // UserDataBean reaches the view.
        OkGo.<UserDataBean>post(HttpConfig.USER_INFO)
                .execute(new CallBackOption<UserDataBean>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            mView.getUserInfo(data.getUser());
                        })
                );
    }

    /**
     * 文件上传
     */
    public void uploadFile(File file) {
        // The File is added as the request parameter named file, and the whole UploadBean is
        // handed to uploadSuccess, which leaves the caller to pull out whatever it needs.
        OkGo.<UploadBean>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<UploadBean>() {}
                        .loadBind(mView)
                        .execute(data -> {
                            mView.uploadSuccess(data);
                        })
                );
    }

    /**
     * 修改个人信息
     */
    public void updateUserInfo(String username, String nickname, String avatar, String name,
                               String birthday, String gender, String nation, String constellation,
                               String education, String healthy, String faith, String desire,
                               String evaluate, int score) {

        // All fourteen fields go out in one request under their own keys, and score is the only
        // numeric one, so a caller has to supply every value even when it changes only one of
        // them.
        OkGo.<Object>post(HttpConfig.USER_INFO_UPDATE)
                .params("username", username)
                .params("nickname", nickname)
                .params("avatar", avatar)
                .params("name", name)
                .params("birthday", birthday)
                .params("gender", gender)
                .params("nation", nation)
                .params("constellation", constellation)
                .params("education", education)
                .params("healthy", healthy)
                .params("faith", faith)
                .params("desire", desire)
                .params("evaluate", evaluate)
                .params("score", score)
                .execute(new CallBackOption<Object>() {}
                        .loadBind(mView)
                        .execute(data -> {
                            // The toast comes first and updateSuccess follows, so the success
                            // message shows even if the view closes in response.
                            RxToast.info("修改成功");
                            mView.updateSuccess();
                        })
                );
    }
}
