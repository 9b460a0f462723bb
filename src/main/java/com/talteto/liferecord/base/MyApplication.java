package com.talteto.liferecord.base;

import android.app.Application;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tamsiree.rxkit.RxDataTool;
import com.tamsiree.rxkit.RxSPTool;
import com.tamsiree.rxkit.RxTool;

/**
 * Sets up the tools, the HTTP client with the saved login token, and the refresh header and footer.
 */
public class MyApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        RxTool.init(this);
        // OkGo is initialised before common headers are added to it.
        OkGo.getInstance().init(this);

        // 登录后保存的token作为公共请求头
        String token = RxSPTool.getString(this, "token");
        // This runs once per process, so a token saved after start-up is not added here.
        if (!RxDataTool.isEmpty(token)) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("token", token);
            OkGo.getInstance().addCommonHeaders(headers);
        }

        // Without a header SmartRefreshLayout never refreshes.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new ClassicsHeader(context));
        // Both creators are static defaults and apply to layouts created after this point.
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> new ClassicsFooter(context));
    }
}
