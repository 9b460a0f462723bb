/*
 * Fetches the launch-screen banners with a GET request and passes only their list to
 * LaunchActivity.
 */
package com.talteto.liferecord.ui.presenter;

import com.talteto.liferecord.base.IPresenter;
import com.talteto.liferecord.bean.LaunchBannerBean;
import com.talteto.liferecord.net.CallBackOption;
import com.talteto.liferecord.net.HttpConfig;
import com.talteto.liferecord.ui.LaunchActivity;
import com.lzy.okgo.OkGo;

public class LaunchPresenter extends IPresenter<LaunchActivity> {

    public void showBanner() {

        // No parameters are sent; the reply's list goes straight to showBanner without checks on
        // the wrapper.
        OkGo.<LaunchBannerBean>get(HttpConfig.LAUNCH_BANNER)
                .execute(new CallBackOption<LaunchBannerBean>() {
                }.unLoadBind(mView).execute(obj -> {
                    mView.showBanner(obj.getList());
                }));
    }

}
