/*
 * Receives WeChat payment callbacks and reports them. The SDK is set up in onCreate and is handed
 * each incoming intent, after which it calls onResp. For a payment response, onResp shows a toast
 * chosen by the error code and posts that code on the "wx_pay" LiveBus channel. Every response
 * type finishes the activity.
 */
package com.talteto.liferecord.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.talteto.liferecord.utils.event.LiveBus;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends FragmentActivity implements IWXAPIEventHandler {

    private static final String APP_ID_WX = "YOUR_WX_APP_ID";
    private static final int RETURN_MSG_TYPE_PAY = 5;
    private static final int RETURN_MSG_TYPE_MINI_PROGRAM = 19;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        api = WXAPIFactory.createWXAPI(this, APP_ID_WX, false);
        api.registerApp(APP_ID_WX);

        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("yds", "----------------->int-----------" + resp.errCode);
        if (resp.getType() == RETURN_MSG_TYPE_PAY) {//支付返回类型5
            switch (resp.errCode) {
                // 0 counts as success and -1 as failure. Any other code, for example -2, is shown
                // as a user cancel.
                case 0:
                    RxToast.info("支付成功");
                    break;
                case -1:
                    RxToast.info("支付失败");
                    break;
                default:
                    RxToast.info("您已取消支付操作");
                    break;
            }
            // The raw errCode is posted, so listeners can tell success, failure and cancel apart
            // themselves.
            LiveBus.getInstance().with("wx_pay", Integer.class).postValue(resp.errCode);
            finish();

        } else if (resp.getType() == RETURN_MSG_TYPE_MINI_PROGRAM) {
            finish();
        } else {
            finish();
        }
    }
}
