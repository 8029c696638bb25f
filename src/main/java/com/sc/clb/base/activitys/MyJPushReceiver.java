/*
 * Receives the push SDK's broadcasts and acts on each according to its action string. A
 * registration stores the id in the static regId, a custom message becomes a local notification
 * through processCustomMessage, and a tapped notification opens a detail page, the message list or
 * MainActivity according to the type and id in its extra JSON. Other actions are only logged. The
 * whole dispatch sits in one try, so a failure, such as a missing extras bundle, is printed and
 * the broadcast is dropped.
 */
package com.sc.clb.base.activitys;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.MainActivity;
import com.sc.clb.R;
import com.sc.clb.utils.file.SharedPreferenceUtils;

public class MyJPushReceiver extends BroadcastReceiver {

    private static final String TAG = "MyJPushReceiver";

    /**
     * Last registration id received, kept static so other code can read it without the receiver
     * instance. It is null until that broadcast arrives in this process.
     */
    public static String regId;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.i(TAG, "[MyJPushReceiver] 广播被注册了");
        try {
            Bundle bundle = intent.getExtras();
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Log.d(TAG, "[MyJPushReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的自定义消息(内容为): " + bundle.getString("cn.jpush.android.MESSAGE"));
                processCustomMessage(context, bundle);
            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知");
                // Notifications shown by the SDK itself are only logged here; their extras are
                // used only when they are opened.
                String extra_json = bundle.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extra_json)) {
                    Log.d(TAG, "[MyJPushReceiver] 接收到推送下来的通知附加字段" + extra_json);
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 用户点击打开了通知");
                // Expects extras such as {"type":"1","id":"42"}, which would open the post detail
                // page for id 42.
                String extras = bundle.getString("cn.jpush.android.EXTRA");
                try {
                    JSONObject jsonObject = JSON.parseObject(extras);
                    String type = jsonObject.getString("type");
                    String id = jsonObject.getString("id");
                    //根据type判断跳转到 1 帖子详情    0 资讯详情
                    if (type.equals("0")) {
                        //资讯详情
                        Intent intent2 = new Intent(context, ZiXunInfoActivity.class);
                        intent2.putExtra("title","资讯详情");
                        // When the stored app flag key is set, the detail URL carries only the
                        // item id; otherwise it also carries the stored member id.
                        if (SharedPreferenceUtils.getAppFlag("key")){
                            intent2.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/zixun1?zixunid=" + id);
                        }else {
                            intent2.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/zixun?memberid="+ SharedPreferenceUtils.getUserId()+"&zixunid=" + id);
                        }

                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    } else if (type.equals("1")) {
                        //帖子详情
                        Intent intent2 = new Intent(context, ZiXunInfoActivity.class);
                        intent2.putExtra("title", "帖子详情");
                        if (SharedPreferenceUtils.getAppFlag("key")){
                            intent2.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/htiezi?tieziid=" + id);
                        }else {
                            intent2.putExtra("url", "http://www.app-host.example/sc-demo-api/clb/h5/Detail/tiezi?memberid="+ SharedPreferenceUtils.getUserId()+"&tieziid=" + id);
                        }
                        intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent2);
                    } else if (type.equals("2")) {
                        // Type "2" opens MainActivity with the push bundle when the flag is set,
                        // otherwise LiuyanActivity with no extras.
                        if (SharedPreferenceUtils.getAppFlag("key")){
                            Intent i1 = new Intent(context, MainActivity.class);//因为是在非听过中跳转，所以intent需要添加参数
                            i1.putExtras(bundle);
                            // CLEAR_TOP brings an existing MainActivity to the front and closes
                            // the activities above it, and the copied bundle passes the push
                            // fields along.
                            i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i1);
                        }else {
                            Intent i1 = new Intent(context, LiuyanActivity.class);
                            i1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(i1);
                        }


                    } else {
                        //跳主界面
                        Intent i1 = new Intent(context, MainActivity.class);//因为是在非听过中跳转，所以intent需要添加参数
                        i1.putExtras(bundle);
                        i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i1);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or dispatching, including a null type, falls back
                    // to opening MainActivity with the bundle, the same as an unknown type does.
                    Intent i1 = new Intent(context, MainActivity.class);//因为是在非听过中跳转，所以intent需要添加参数
                    i1.putExtras(bundle);
                    i1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(i1);
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Log.d(TAG, "[MyJPushReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The connection state defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Log.w(TAG, "[MyJPushReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Log.d(TAG, "[MyJPushReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            e.printStackTrace();

        }

    }


    /**
     * Shows a custom message as a local notification whose tap opens MainActivity with the push
     * bundle. On Android O and later, channel "1" is created on each message before the builder
     * posts to its id.
     */
    private void processCustomMessage(Context context, Bundle bundle) {
        String channelID="1";
        String channelName="channel_name";
        Intent intent = new Intent(context, MainActivity.class);//因为是在非听过中跳转，所以intent需要添加参数
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        // A per-message request code keeps each notification's PendingIntent separate, because
        // extras are not part of its identity.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, 0);//PendingIntent其实就相当于Intent,只是说它是Android为Notification设计的

        String message = bundle.getString("cn.jpush.android.MESSAGE");
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelID, channelName, NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,channelID);

        // A value of -1 is DEFAULT_ALL, which turns on the default sound, vibration and lights;
        // auto-cancel removes the notification once it is tapped.
        builder.setAutoCancel(true).setContentText(message).setContentTitle("")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setDefaults(-1)
                .setContentIntent(pendingIntent);

        // The notification id is the current time in whole seconds, so two messages in the same
        // second share an id and the second replaces the first. For example, 5,123 ms and 5,987 ms
        // both give 5.
        manager.notify((int) (System.currentTimeMillis()/1000), builder.build());
    }
}
