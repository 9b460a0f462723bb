/*
 * Follows the user whose id came from a scan, with one POST that always sends type 1. On success
 * it shows a toast and then switches from ZxScanActivity to FollowActivity.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.FollowActivity;
import com.talteto.liferecord.ui.ZxScanActivity;
import com.lzy.okgo.OkGo;
import com.tamsiree.rxkit.RxActivityTool;
import com.tamsiree.rxkit.view.RxToast;

public class ZxScanPresenter extends IPresenter<ZxScanActivity> {

    /**
     * 关注扫码得到的用户
     */
    public void followUser(String id) {
        // The id string is sent just as it was received, and the type is fixed at 1 for this call.
        OkGo.<Object>post(HttpConfig.FRIEND_FRIEND_JOIN)
                .params("id", id)
                .params("type", 1)
                .execute(new CallBackOption<Object>() {}
                        .unLoadBind(mView)
                        .execute(data -> {
                            // The toast is raised before the activity switch.
                            RxToast.info("关注成功");
                            // The scan screen closes after the jump.
                            RxActivityTool.skipActivityAndFinish(mView, FollowActivity.class);
                        })
                );
    }
}
