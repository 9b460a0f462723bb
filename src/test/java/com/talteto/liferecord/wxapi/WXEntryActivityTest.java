/*
 * Tests WeChat login from both login screens, plus the paths where WeChat is missing or its answer
 * is a refusal. signsInWithWeChat makes WeChat look installed, checks the auth request the screen
 * sends, and replies through WXEntryActivity. answer builds the intent that carries that reply.
 */
package com.talteto.liferecord.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.ui.HomeActivity;
import com.talteto.liferecord.ui.LoginActivity;
import com.talteto.liferecord.ui.LoginCodeActivity;
import com.talteto.liferecord.utils.event.LiveBus;
import com.tamsiree.rxkit.RxSPTool;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** WeChat is not on the test device; a test that needs it to take the request installs its package name. */
public class WXEntryActivityTest extends AppTestBase {

    /** Screens of earlier tests are never closed under Robolectric; in a fresh app nobody else waits for WeChat. */
    @Before
    public void freshWeChatChannel() {
        LiveBus.getInstance().remove("wx_login");
    }

    @Test
    public void signsInWithWeChatFromTheLoginScreen() {
        signsInWithWeChat(loginScreen());
    }

    @Test
    public void signsInWithWeChatFromTheCodeLoginScreen() {
        signsInWithWeChat(start(LoginCodeActivity.class));
    }

    @Test
    public void withoutWeChatOrWithTheAuthorizationRefusedNobodyIsLoggedIn() {
        LoginActivity login = loginScreen();
        // With no WeChat package installed, the tap only shows a toast and launches nothing.
        click(login.findViewById(R.id.img_wx));
        assertEquals("您的设备未安装微信客户端，请先安装微信客户端", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        SendAuth.Resp refused = new SendAuth.Resp();
        refused.errCode = BaseResp.ErrCode.ERR_AUTH_DENIED;
        // A denied authorization closes the entry screen, shows a toast, launches nothing and
        // stores no token.
        WXEntryActivity entry = start(WXEntryActivity.class, answer(refused));
        assertTrue(entry.isFinishing());
        assertEquals("授权失败，请重新尝试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(RxSPTool.getString(login, "token").isEmpty());
        SendAuth.Resp failed = new SendAuth.Resp();
        failed.errCode = BaseResp.ErrCode.ERR_SENT_FAILED;
        // A failed send also just closes the entry screen without storing a token.
        assertTrue(start(WXEntryActivity.class, answer(failed)).isFinishing());
        assertTrue(RxSPTool.getString(login, "token").isEmpty());
    }

    /** The screen sends WeChat the auth request; WeChat answers with a code for a new account. */
    private static void signsInWithWeChat(Activity screen) {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Registering the package name lets the SDK find WeChat, so the tap now launches the
        // request instead of the toast.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        click(screen.findViewById(R.id.img_wx));
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.tencent.mm", request.getComponent().getPackageName());
        // The request's extras are read back into a SendAuth.Req to check the scope it asks for.
        assertEquals("snsapi_userinfo", new SendAuth.Req(request.getExtras()).scope);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        // Building the code from a fresh mobile gives each run a new account.
        resp.code = "wx" + newMobile();
        assertTrue(start(WXEntryActivity.class, answer(resp)).isFinishing());
        HomeActivity home = next(HomeActivity.class);
        // After login, the screen that started it is finished.
        assertTrue(screen.isFinishing());
        String token = RxSPTool.getString(home, "token");
        // The nickname is fetched from the server with the token that login stored in preferences.
        String name = server.call(token, "/api/user/baseInfo").getAsJsonObject("data").getAsJsonObject("user").get("nickname").getAsString();
        assertTrue(name.startsWith("微信用户"));
        assertTrue(texts(home.getWindow().getDecorView()).contains(name));
    }

    /** The intent WeChat sends back to WXEntryActivity, as the SDK's handleIntent reads it. */
    private static Intent answer(SendAuth.Resp resp) {
        Bundle extras = new Bundle();
        // The response's own fields go into the bundle first, and the message envelope keys are
        // added after.
        resp.toBundle(extras);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        extras.putString("wx_token_key", "com.tencent.mm.openapi.token");
        extras.putString("_mmessage_content", content);
        extras.putInt("_mmessage_sdkVersion", Build.SDK_INT);
        extras.putString("_mmessage_appPackage", "com.tencent.mm");
        extras.putByteArray("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, Build.SDK_INT, "com.tencent.mm"));
        // An explicit intent delivers the answer straight to WXEntryActivity.
        return new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(extras);
    }
}
