/*
 * Supports ModifyHomeActivity in two steps. uploadFile posts a File and returns the UploadBean to
 * the view through uploadSuccess. modifyData posts images and name as plain strings. Once the
 * modify call succeeds, it shows a "set successfully" toast and closes the current activity, so
 * nothing reloads on this screen.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.UploadBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.ModifyHomeActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

import java.io.File;

public class ModifyHomePresenter extends IPresenter<ModifyHomeActivity> {
    public void modifyData(String images, String name) {
        OkGo.<Object>post(HttpConfig.MODIFY_HOME)
                .params("images", images)
                .params("name", name)
                .execute(new CallBackOption<Object>() {
                }.loadBind(mView)
                        .execute(data -> {
                            RxToast.info("设置成功");
                            RxActivityTool.finishActivity();
                        }));
    }

    public void uploadFile(File file) {
        OkGo.<UploadBean>post(HttpConfig.UPLOAD_FILE)
                .params("file", file)
                .execute(new CallBackOption<UploadBean>() {
                }.loadBind(mView)
                        .execute(data -> mView.uploadSuccess(data)));
    }
}
