/*
 * Opens the payment record screen from the mine tab and checks that it lists only the VIP orders
 * the server marks as paid, or shows its empty view when there are none.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;

public class PayRecordActivityTest extends AppTestBase {

    @Test
    public void listsMyPaidVipOrdersOnly() {
        String mobile = loggedIn(newMobile());
        String token = server.login(mobile);
        server.call(token, "/api/user/openVip");
        server.markOrderPaid(server.lastOrderId(mobile));
        // The second order stays unpaid, so only one entry may appear.
        server.call(token, "/api/user/openVip");
        String until = server.call(token, "/api/user/vipLog").getAsJsonObject("data").getAsJsonArray("list")
                .get(0).getAsJsonObject().get("expireTime").getAsString();
        click(mineTab().findViewById(R.id.sp5));
        String shown = texts(next(PayRecordActivity.class).findViewById(R.id.recycle));
        assertTrue(shown, shown.contains("开通年会员") && shown.contains("会员到期：" + until) && shown.contains("¥12.00"));
        // Counts occurrences by splitting: the -1 limit keeps trailing empty parts, so "a开通年会员"
        // splits into two parts and counts as one.
        assertEquals(1, shown.split("开通年会员", -1).length - 1);
    }

    @Test
    public void withoutPurchasesShowsTheEmptyView() {
        loggedIn(newMobile());
        click(mineTab().findViewById(R.id.sp5));
        assertTrue(texts(next(PayRecordActivity.class).findViewById(R.id.recycle)).contains("暂无数据"));
    }
}
