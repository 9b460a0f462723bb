/*
 * Tests buying VIP through WeChat Pay: the VIP center opens a pay screen whose pay button sends a
 * request through the WeChat SDK, and an SDK answer is then replayed into WXPayEntryActivity to
 * drive the success, failure and cancel paths. VIP status is checked on screen and through the
 * user's vip endpoint, and it turns on only after the server marks the order paid.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;
import com.talteto.liferecord.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

public class VipCenterActivityTest extends AppTestBase {

    private static VipCenterActivity open(HomeActivity home) {
        click(home.findViewById(R.id.img_vip));
        return next(VipCenterActivity.class);
    }

    private static String shown(android.app.Activity screen, int id) {
        return texts(screen.findViewById(id)).trim();
    }

    /** WeChat's answer to a pay request, as WeChat sends it back to the app's WXPayEntryActivity. */
    private static WXPayEntryActivity wechatAnswers(int errCode, String prepayId) {
        // The response is packed into a bundle and sent with the SDK's MMessageActV2 to the app's
        // own entry activity; the intent that send would start is captured and launched with the
        // SDK message token so the entry activity treats it as an SDK message.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = prepayId;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        Application app = RuntimeEnvironment.getApplication();
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.bundle = bundle;
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return start(WXPayEntryActivity.class, intent.putExtra(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG));
    }

    private static int vipStatus(String mobile) {
        return server.call(server.login(mobile), "/api/user/vip").getAsJsonObject("data").get("vipStatus").getAsInt();
    }

    @Test
    public void opensVipThroughWeChatPayOnceTheOrderIsPaid() {
        String mobile = loggedIn(newMobile());
        HomeActivity home = mineTab();
        VipCenterActivity vip = open(home);
        assertEquals("目前您还不是会员", shown(vip, R.id.tv_vip));
        assertTrue(shown(vip, R.id.recycle).contains("无限相册\n"));
        click(vip.findViewById(R.id.tv_vip_todo));
        WxPayActivity pay = next(WxPayActivity.class);
        assertEquals("开通会员", shown(pay, R.id.tv_title));
        // The order created by opening the pay screen is looked up on the server, since its id is
        // needed to build the prepay id and to mark it paid later.
        String order = server.lastOrderId(mobile);

        ShadowLog.clear();
        click(pay.findViewById(R.id.tv_pay));
        // the pay request goes out through the SDK; WeChat is absent, so nothing answers
        assertEquals(1, ShadowLog.getLogs().stream().filter(l -> l.tag.startsWith("MicroMsg") && l.msg.startsWith("sendReq")).count());
        assertFalse(pay.isFinishing());
        assertEquals(0, vipStatus(mobile));

        // errCode 0 is the success answer; the prepay id is wx followed by the server's order id.
        WXPayEntryActivity entry = wechatAnswers(0, "wx" + order);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        assertTrue(pay.isFinishing());
        // the billing stand-in keeps VIP off until the order is marked paid
        assertEquals("目前您还不是会员", shown(open(home), R.id.tv_vip));

        // Once the order is marked paid, the center shows the gold member state, a renew button
        // and 365 days left, and the same button now opens the pay screen titled for renewal.
        server.markOrderPaid(order);
        vip = open(home);
        assertEquals("黄金会员 立即续费 会员剩余365天", shown(vip, R.id.tv_vip) + " " + shown(vip, R.id.tv_vip_todo) + " " + shown(vip, R.id.tv_vip_tips));
        click(vip.findViewById(R.id.tv_vip_todo));
        assertEquals("续费会员", shown(next(WxPayActivity.class), R.id.tv_title));
    }

    @Test
    public void aFailedOrCancelledPaymentLeavesThePayScreenOpen() {
        String mobile = loggedIn(newMobile());
        click(open(mineTab()).findViewById(R.id.tv_vip_todo));
        WxPayActivity pay = next(WxPayActivity.class);
        click(pay.findViewById(R.id.tv_pay));
        // errCode -1 gives the failure toast and -2 the cancel toast; neither closes the pay
        // screen or changes vipStatus from 0.
        wechatAnswers(-1, "wx" + server.lastOrderId(mobile));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        wechatAnswers(-2, "wx" + server.lastOrderId(mobile));
        assertEquals("您已取消支付操作", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals(0, vipStatus(mobile));
    }
}
