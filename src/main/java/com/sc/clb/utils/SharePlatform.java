/*
 * Sends a web page link with a title, a description and an optional thumbnail to WeChat through
 * its open SDK. share first loads the image through Glide at 150 by 150. Whether that load
 * succeeds or fails, it continues in share2, which builds the webpage message and sends it. share2
 * can also be called directly with a ready bitmap or with null.
 */
package com.sc.clb.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sc.clb.core.pay.wechat.LatteWeChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shares a web page to WeChat: platform "5" sends it to a chat, "-1" posts it to Moments.
 */
public class SharePlatform {
    /**
     * Used both as the size Glide decodes to and as the size share2 scales the thumbnail to.
     */
    private static final int THUMB_SIZE = 150;

    private final Context mContext;
    private final IWXAPI mApi;

    public SharePlatform(Context context) {
        this.mContext = context;
        // Each instance creates its own API handle and registers the app id with WeChat before any
        // share is sent.
        this.mApi = WXAPIFactory.createWXAPI(context, LatteWeChat.APP_ID, true);
        this.mApi.registerApp(LatteWeChat.APP_ID);
    }

    /**
     * Loads imageUrl as the thumbnail first; if it can't be loaded the page is shared without one.
     */
    public void share(final String platform, final String title, final String description, String imageUrl, final String webUrl) {
        Glide.with(mContext).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>(THUMB_SIZE, THUMB_SIZE) {
            @Override
            public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                share2(platform, title, description, resource, webUrl);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed load still shares the page, so a bad image URL costs only the
                // thumbnail.
                share2(platform, title, description, null, webUrl);
            }
        });
    }

    public void share2(String platform, String title, String description, Bitmap thumb, String webUrl) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (thumb != null) {
            // WeChat refuses thumbnails over 32 KB; a small square stays below that.
            msg.setThumbImage(Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true));
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction string: "webpage" followed by the
        // current milliseconds.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // Only "-1" selects Moments. "5" and any other value, null included, send the page to a
        // chat.
        req.scene = "-1".equals(platform) ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        mApi.sendReq(req);
    }
}
