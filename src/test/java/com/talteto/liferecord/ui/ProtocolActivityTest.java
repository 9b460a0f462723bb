/*
 * Opens the agreement screen and checks that its WebView loads exactly the agreement HTML the
 * server returns, as text/html in utf-8.
 */
package com.talteto.liferecord.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.talteto.liferecord.AppTestBase;
import com.talteto.liferecord.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class ProtocolActivityTest extends AppTestBase {

    @Test
    public void showsTheAgreementTheServerHolds() {
        ProtocolActivity protocol = start(ProtocolActivity.class);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) protocol.findViewById(R.id.web)).getLastLoadDataWithBaseURL();
        // The expected text is fetched from the server with a null token, so the check follows
        // whatever agreement the server holds.
        assertEquals(server.call(null, "/api/agreement").getAsJsonObject("data").get("info").getAsString(), page.data);
        assertTrue(page.data.contains("用户协议与隐私政策"));
        assertEquals("text/html", page.mimeType);
        assertEquals("utf-8", page.encoding);
    }
}
