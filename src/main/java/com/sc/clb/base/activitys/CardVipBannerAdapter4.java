/*
 * Binds comment rows for a CailiaoInfoActivity list and runs the reply flow that starts from a
 * row. convert fills each row with a nine-photo grid, two avatars, nickname labels and a relative
 * post time, and makes the content text tappable. A tap calls loadData2, which asks the server
 * whether the logged-in user is forbidden. If not, it opens the activity's reply popup and rewires
 * its send button so that a press joins the activity's five photo slots into one comma-separated
 * string and calls sendComment2. sendComment2 posts the reply, then clears the activity's photo
 * state and refreshes the activity; all state shared along this path lives in the host activity.
 */
package com.sc.clb.base.activitys;

import android.content.Context;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.core.net.RestClient;
import com.sc.clb.core.net.callback.IError;
import com.sc.clb.core.net.callback.ISuccess;
import com.sc.clb.utils.ArrayToListUtil;
import com.sc.clb.utils.file.SharedPreferenceUtils;
import com.sc.clb.utils.manager.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Row adapter that is also the nine-photo grid delegate, so every grid it binds reports cell taps
 * back to onClickNinePhotoItem.
 */
public class CardVipBannerAdapter4 extends BaseEntityAdapter implements BGANinePhotoLayout.Delegate {
    private CailiaoAdapter.IOnItemImagePreviewClickListener mListener;
       /**
        * The activity's send button, read again from activity.tv_dialog_send_sure on every
        * convert; loadData2 attaches the reply click handler to it.
        */
       TextView tv;
       /**
        * Host screen whose popup, input box, photo slots, re views and onRefresh the reply flow
        * reads and writes.
        */
       CailiaoInfoActivity  activity;
    /**
     * Latest forbidden flag parsed from the getMemberInfo response; the value "1" blocks replying.
     */
    private String forbidden;
    /**
     * The context is cast directly, so it must be a CailiaoInfoActivity; any other context makes
     * construction throw ClassCastException.
     */
    public CardVipBannerAdapter4(Context context, @LayoutRes int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
         activity=(CailiaoInfoActivity)context;

    }
    /**
     * Called for each row being bound. It fills the views from the entity's string fields and
     * registers tap handling; nothing here contacts the server until the content text is tapped.
     */
    @Override
    protected void convert(BaseViewHolder holder, final BaseEntity entity) {
        // When ArrayToListUtil.array2List returns null for pimage, the grid gets neither a
        // delegate nor new data in this call.
        String imgUrls=entity.getField("pimage");
        tv=activity.tv_dialog_send_sure;
        //判断项目中是否有照片数据
        ArrayList<String> imgList=ArrayToListUtil.array2List(imgUrls);
        if (imgList != null) {
            // The delegate is set before the data, so a tap on any cell of this grid reaches
            // onClickNinePhotoItem on this adapter.
            BGANinePhotoLayout ninePhotoLayout = holder.getView(R.id.photo_natural_item_look);
            ninePhotoLayout.setDelegate(this);
            ninePhotoLayout.setData(imgList);
        }
        //给控件添加点击事件
        holder.addOnClickListener(R.id.tv_detail);
        // images feeds the first avatar and himages the second; loadImg is inherited, since this
        // class does not define it.
        CircleImageView imgView=holder.getView(R.id.iv_head);
        loadImg(entity.getField("images"),imgView);
        CircleImageView imgView2=holder.getView(R.id.iv_head2);
        loadImg(entity.getField("himages"),imgView2);
        TextView tv_detail=holder.getView(R.id.tv_detail);
        //回复内容
        tv_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three ids are captured from this row's entity, so the reply later sent
                // targets the tapped row: objectid stays objectid, memberid becomes hmemberid and
                // id2 becomes yuliu1.
                loadData2(entity.getField("objectid"),entity.getField("memberid"), entity.getField("id2"));
            }
        });
        //判断是不是回复
        if(TextUtils.isEmpty(entity.getField("hnicname"))) {
            holder.setGone(R.id.name2,false);
            holder.setGone(R.id.type,false);
            holder.setGone(R.id.name,true);
            TextView name=holder.getView(R.id.name);
            name.setTextColor(Color.parseColor("#333333"));
            holder.setText(R.id.tv_detail, entity.getField("content"))
                    .setText(R.id.name,entity.getField("nicename"))
                    .setText(R.id.type,entity.getField("nicename"));
        }else {
            holder.setGone(R.id.name2,true);
            holder.setGone(R.id.name,true);
            holder.setGone(R.id.type,true);
            TextView type=holder.getView(R.id.type);
            type.setTextColor(Color.parseColor("#333333"));
            holder.setText(R.id.tv_detail, entity.getField("content"))
                    .setText(R.id.name, entity.getField("nicename"))
                    .setText(R.id.type, entity.getField("hnicname"));
        }

        //发表时间：超过一天显示日期，否则显示几小时前或几分钟前
        Date currentTime = new Date();
        // The current time is formatted and parsed back with the same pattern that creattime uses.
        // This drops milliseconds, so both sides of the difference have whole-second precision.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateString = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The first ten characters of creattime, matching the yyyy-MM-dd part of the pattern. They
        // are shown for posts a day or more old and whenever parsing fails.
        String data2=entity.getField("creattime").substring(0,10);
        try {
            Date d1 = df.parse(dateString);
            Date d2 = df.parse(entity.getField("creattime"));
            // diff is in milliseconds, and the remainders split it into days, hours and minutes. A
            // post made 1 day 3 hours earlier gives days 1 and shows the date. One made 2 h 40 min
            // earlier gives days 0 and hours 2, showing 2小时前. One made 25 min earlier gives hours
            // 0 and minutes 25, showing 25分钟前. A creattime later than now makes diff negative;
            // days and hours truncate to 0 and the minutes branch shows the negative count.
            long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff-days*(1000 * 60 * 60 * 24))/(1000* 60 * 60);
            long minutes = (diff-days*(1000 * 60 * 60 * 24)-hours*(1000* 60 * 60))/(1000* 60);
            if(days>=1){
                holder.setText(R.id.price,data2);
            }else if(hours>=1){
                holder.setText(R.id.price,String.valueOf(hours)+"小时前");
            }else{
                holder.setText(R.id.price,String.valueOf(minutes)+"分钟前");
            }

        }catch (Exception e){
            holder.setText(R.id.price,data2);
        }
    }
    //判断该账号是否被禁用，禁用不允许发表评论
    private void loadData2(String objectid, String memberid, String yuliu) {
        WeakHashMap<String, Object> params2=new WeakHashMap();
        params2.put("memberid", SharedPreferenceUtils.getUserId());
        JSON.toJSONString(params2);
        // loader(activity) ties the request's loading indicator to the host activity; the call is
        // a GET with the user id as its only parameter.
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(params2)
                .loader(activity)
                .toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        JSONObject jsonObject= JSON.parseObject(response);
                        JSONObject jsonObject2=jsonObject.getJSONObject("data");
                        forbidden=jsonObject2.getString("forbidden");

                        if(forbidden.equals("1")){
                            ToastUtils.showText(activity,"该账号已被禁用，暂不能发表评论");
                        }else{
                            // Showing the popup and relabelling the send button happen only after
                            // the forbidden check, so a blocked user never sees the input.
                            activity.rlPopupVip2.setVisibility(View.VISIBLE);
                            activity.tv_dialog_send_sure.setText("回复");
                            // setOnClickListener replaces any handler from an earlier tap. The
                            // send button therefore always replies with the ids captured for the
                            // most recently tapped row.
                            tv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // Compares each of the activity's five photo slots against the
                                    // "" literal and joins the other slots with commas in slot
                                    // order. The branches cover all 31 combinations with at least
                                    // one slot set. For example, slots 1 and 3 holding a and c
                                    // give "a,c", and slots 2, 4 and 5 holding b, d and e give
                                    // "b,d,e". When no slot passes, the final else sets "".
                                    if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1;
                                    } else if (activity.selectedPhoto2 != "" && activity.selectedPhoto1 == "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2;
                                    } else if (activity.selectedPhoto3 != "" && activity.selectedPhoto1 == "" && activity.selectedPhoto2 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto3;
                                    } else if (activity.selectedPhoto4 != "" && activity.selectedPhoto1 == "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 == "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto4;
                                    } else if (activity.selectedPhoto5 != "" && activity.selectedPhoto1 == "" && activity.selectedPhoto2 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto3 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto3;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto4;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 != "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2+","+activity.selectedPhoto3;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2+","+activity.selectedPhoto4;
                                    }else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 != "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5 == "") {
                                        activity.selectedPhotosText = activity.selectedPhoto3+","+activity.selectedPhoto4;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5 != "") {
                                        activity.selectedPhotosText = activity.selectedPhoto3+","+activity.selectedPhoto5;
                                    } else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5 != "") {
                                        activity.selectedPhotosText = activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5== "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2+","+activity.selectedPhoto3;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5== "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2+","+activity.selectedPhoto4;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5== "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto3+","+activity.selectedPhoto4;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto3+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2+","+activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 == "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2+","+activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto3+","+activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5== "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2+","+activity.selectedPhoto3+","+activity.selectedPhoto4;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2+","+activity.selectedPhoto3+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 == "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto3+","+activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5== "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2+","+activity.selectedPhoto3+","+activity.selectedPhoto4;
                                    }
                                    else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 == "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2+","+activity.selectedPhoto3+","+activity.selectedPhoto5;
                                    }else if (activity.selectedPhoto1 == "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto2+","+activity.selectedPhoto3+","+activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }else if (activity.selectedPhoto1 != "" && activity.selectedPhoto2 != "" && activity.selectedPhoto3 != "" && activity.selectedPhoto4 != "" && activity.selectedPhoto5!= "") {
                                        activity.selectedPhotosText = activity.selectedPhoto1+","+activity.selectedPhoto2+","+activity.selectedPhoto3+","+activity.selectedPhoto4+","+activity.selectedPhoto5;
                                    }

                                    else {
                                        activity.selectedPhotosText = "";
                                    }
                                    // The photo string is built first because sendComment2 reads
                                    // activity.selectedPhotosText twice: to decide whether there
                                    // is anything to send, and as the pimage parameter.
                                    sendComment2(objectid,memberid, yuliu);
                                }
                            });

                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                })
                .build()
                .get();
    }
    /**
     * Delegate callback from any grid bound in convert; it forwards the tap unchanged to
     * onPreview.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        onPreview(ninePhotoLayout, view, position, model, models);
    }

    public void setOnItemImagePreviewListener(CailiaoAdapter.IOnItemImagePreviewClickListener listener) {
        mListener = listener;
    }

    /**
     * Opens the photo library's preview screen from the host activity. Images saved from the
     * preview go under a BGAPhotoPickerDownload folder at the external storage root. With one
     * item, only the clicked photo is previewed; with several, the whole grid is previewed
     * starting at the clicked position. The position, model and models arguments are not read,
     * since the grid itself supplies the data.
     */
    public void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity).saveImgDir(downloadDir);
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition());

        }
       // With zero grid items neither branch runs, and the preview is started from a builder
       // carrying only the save folder.
       activity.startActivity(photoPreviewIntentBuilder.build());
    }

    /**
     * Sends the reply built by the popup. It needs either typed text or a non-empty photo string;
     * with neither it only shows a toast and leaves the popup and photo slots as they are.
     */
    private void sendComment2(String objectid, String memberid, String yuliu) {
        String content = activity.et_dialog_send_content.getText().toString();
        if(TextUtils.isEmpty(content)&&TextUtils.isEmpty(activity.selectedPhotosText)){
            ToastUtils.showText(activity,"请输入发表内容");
        }else{
            if(TextUtils.isEmpty(content)){
                content="";
            }
            // type is always "1" here. memberid is the logged-in user, hmemberid the author of the
            // tapped row, and pimage the comma-joined photo string, which may be "".
            WeakHashMap<String, Object> params=new WeakHashMap();
            params.put("type","1");
            params.put("memberid", SharedPreferenceUtils.getUserId());
            params.put("objectid",objectid);
            params.put("content",content);
            params.put("hmemberid",memberid);
            params.put("yuliu1",yuliu);
            params.put("pimage",activity.selectedPhotosText);
            RestClient.builder()
                    .url("clb/api/liuyan/pinglun")
                    .params(params)
                    .loader(activity)
                    .toast()
                    .success(new ISuccess() {
                        // On success the popup is hidden and every photo slot plus the joined text
                        // is reset to "", so the next reply starts with no photos. The listed re
                        // views are hidden, a toast confirms, and onRefresh reloads the host
                        // activity, which rebinds rows through convert.
                        @Override
                        public void onSuccess(String response) {
                            activity.rlPopupVip2.setVisibility(View.GONE);
                            activity.selectedPhoto1 = "";
                            activity.selectedPhoto2 = "";
                            activity.selectedPhoto3 = "";
                            activity.selectedPhoto4 = "";
                            activity.selectedPhoto5 = "";
                            activity.selectedPhotosText = "";
                            activity.re1.setVisibility(View.GONE);
                            activity.re2.setVisibility(View.GONE);
                            activity.re3.setVisibility(View.GONE);
                            activity.re5.setVisibility(View.GONE);
                            activity.re6.setVisibility(View.GONE);
                            ToastUtils.showText(activity,"发表成功");
                            activity.onRefresh();
                        }
                    })
                    .build()
                    .post();

        }
    }

    /**
     * Callback whose parameters mirror onPreview, so a holder of it could receive the same grid,
     * view, position and photo list.
     */
    public interface IOnItemImagePreviewClickListener {
        void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }

}
