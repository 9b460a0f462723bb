/*
 * Turns a Link into a WeChat web-page message and sends it through the WeChat open SDK. The two
 * public methods differ only in the scene passed to share, which is a chat or Moments. share fills
 * the page object, then the message, then the request, and registers the app id with a fresh API
 * object before sending.
 */
package com.talteto.liferecord.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.talteto.liferecord.bean.Constant;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web link to a WeChat chat or to Moments.
 */
public class WxShareUtil {

    /**
     * An immutable value read only by share; any field may be null as far as this class checks,
     * and only thumb is tested.
     */
    public static class Link {
        private final String title;
        private final String url;
        private final Bitmap thumb;

        /** title is the shown text, url the page opened, thumb the preview image. */
        public Link(String title, String url, Bitmap thumb) {
            this.title = title;
            this.url = url;
            this.thumb = thumb;
        }
    }

    public static void shareLinkToUser(Context context, Link link) {
        share(context, link, SendMessageToWX.Req.WXSceneSession);
    }

    public static void shareLinkToCircle(Context context, Link link) {
        share(context, link, SendMessageToWX.Req.WXSceneTimeline);
    }

    private static void share(Context context, Link link, int scene) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link.url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = link.title;
        // The title is reused as the description, so both lines of the card show the same text.
        msg.description = link.title;
        // With no thumb the message goes out without a preview image.
        if (link.thumb != null) {
            // WeChat rejects thumbnails over 32 KB, so the image is scaled down first
            msg.setThumbImage(Bitmap.createScaledBitmap(link.thumb, 120, 120, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The millisecond suffix gives each request its own transaction string.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        req.scene = scene;
        // The true argument asks the SDK to check the app's signature.
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constant.APP_ID, true);
        api.registerApp(Constant.APP_ID);
        api.sendReq(req);
    }
}
