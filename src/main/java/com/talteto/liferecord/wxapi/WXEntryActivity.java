/*
 * Receives WeChat SDK callbacks for login authorization or sharing, and reports the outcome. Both
 * onCreate and onNewIntent pass the current intent to the SDK, which then calls onResp. A login
 * result is published on the "wx_login" LiveBus channel as a WxEvent carrying the auth code and a
 * success flag. A share result only shows a toast. The activity finishes after any login or share
 * response.
 */
package com.talteto.liferecord.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talteto.liferecord.utils.event.LiveBus;
import com.talteto.liferecord.utils.event.WxEvent;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private static final String APP_ID_WX = "YOUR_WX_APP_ID";
    private static final int RETURN_MSG_TYPE_LOGIN = 1;
    private static final int RETURN_MSG_TYPE_SHARE = 2;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must be created before handleIntent. onNewIntent relies on this field already being set
        // here.
        api = WXAPIFactory.createWXAPI(this, APP_ID_WX, false);

        api.registerApp(APP_ID_WX);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent, so later getIntent calls see the new callback instead of the
        // launching one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {

    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == RETURN_MSG_TYPE_LOGIN) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                // Every code other than ERR_OK lands here, not just denial or cancel. Each
                // publishes an empty code with false.
                default:
                    RxToast.info("授权失败，请重新尝试");
                    LiveBus.getInstance().with("wx_login", WxEvent.class).setValue(new WxEvent("", false));
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_OK:
                    // A login-type response is read as SendAuth.Resp to get the authorization code
                    // that listeners exchange.
                    String code = ((SendAuth.Resp) resp).code;

                    LiveBus.getInstance().with("wx_login", WxEvent.class).setValue(new WxEvent(code, true));
                    finish();
                    break;
            }
        } else if (resp.getType() == RETURN_MSG_TYPE_SHARE) {
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    RxToast.info("取消分享");
                    break;
                default:
                    RxToast.info("分享失败");
                    break;
            }
            // Responses of any other type skip this and leave the activity open.
            finish();
        }
    }
}
