/*
 * Binds each comment entity of a list to a row with up to nine photos, two avatars, author or
 * reply names, the content text and a relative post time worked out from creattime. Tapping a
 * row's content text asks the server about the current user's member info. If the forbidden flag
 * is not "1", it opens the host activity's reply popup and wires the activity's shared send button
 * to that row's ids. Pressing send joins the activity's five selected-image slots into one
 * comma-separated string and posts the reply. On success it clears those slots and refreshes the
 * activity. The adapter reads and writes CailiaoInfo2Activity fields directly, and it opens the
 * photo preview screen when a thumbnail is tapped.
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
 * The adapter acts as the delegate for every row's nine-photo layout, so thumbnail taps from all
 * rows come back to onClickNinePhotoItem on this one instance.
 */
public class CardVipBannerAdapter3 extends BaseEntityAdapter implements BGANinePhotoLayout.Delegate {
    /**
     * Written only by setOnItemImagePreviewListener. Its type is the listener interface declared
     * in CailiaoAdapter, not the one nested below, and previews here are started by onPreview
     * itself.
     */
    private CailiaoAdapter.IOnItemImagePreviewClickListener mListener;
    /**
     * The host screen, cast from the constructor's context. Loaders, toasts, the reply popup, the
     * input box and the selected-image fields are all reached through it.
     */
    CailiaoInfo2Activity activity;

    /**
     * Holds the forbidden flag from the latest getMemberInfo response. The value "1" stops the
     * reply popup from opening.
     */
    private String forbidden;

    /**
     * Reassigned on every bind to the activity's send-sure button. loadData2 attaches the send
     * handler to whatever this points at.
     */
    TextView tv;

    /**
     * Callback shape for a thumbnail tap: the layout, the tapped view, its index, its URL and the
     * full URL list.
     */
    public interface IOnItemImagePreviewClickListener {
        void onPreview(BGANinePhotoLayout photoLayout, View view, int position,
                       String model, List<String> models);
    }

    /**
     * The context must be a CailiaoInfo2Activity, because the cast throws ClassCastException for
     * any other type. The entity list goes to the base adapter as given.
     */
    public CardVipBannerAdapter3(Context context, @LayoutRes int layoutResId,
                                 @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
        activity = (CailiaoInfo2Activity) context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final BaseEntity entity) {
        // Registers tv_detail as a child-click view with the base adapter. The click listener set
        // further down on the same view is what starts the reply flow.
        holder.addOnClickListener(R.id.tv_detail);


        // pimage holds the row's image URLs, which ArrayToListUtil.array2List turns into a list.
        // Only a non-null list is pushed into the nine-photo layout, and this adapter is set as
        // its delegate so taps reach onPreview.
        final String imgUrls = entity.getField("pimage");
        // Every bind points this at the same activity button, so the field is shared by all rows
        // rather than tied to the one being bound.
        tv = activity.tv_dialog_send_sure;
        ArrayList<String> imgList = ArrayToListUtil.array2List(imgUrls);
        if (imgList != null) {
            BGANinePhotoLayout mPhotosSnpl = holder.getView(R.id.photo_natural_item_look);
            mPhotosSnpl.setDelegate(this);
            mPhotosSnpl.setData(imgList);
        }
        CircleImageView publicImg = holder.getView(R.id.iv_head);
        loadImg(entity.getField("images"), publicImg);

        CircleImageView publicImg2 = holder.getView(R.id.iv_head2);
        loadImg(entity.getField("himages"), publicImg2);

        TextView tv_detail = holder.getView(R.id.tv_detail);

         // Tapping the content text starts the reply flow for this row. The row's objectid,
         // memberid and id2 later become objectid, hmemberid and yuliu1 in the posted reply.
         tv_detail.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                loadData2(entity.getField("objectid"),entity.getField("memberid"),entity.getField("id2"));
            }
        });

        // With an empty or missing hnicname, name2 and type are hidden and only name is shown,
        // with nicename in dark grey. In this adapter, setGone(id, true) makes the view visible
        // and false makes it gone.
        if (TextUtils.isEmpty(entity.getField("hnicname"))) {
            holder.setGone(R.id.name2,false);
            holder.setGone(R.id.type,false);
            holder.setGone(R.id.name,true);
            TextView name = holder.getView(R.id.name);
            name.setTextColor(Color.parseColor("#333333"));
            holder.setText(R.id.tv_detail, entity.getField("content"))
                    .setText(R.id.name, entity.getField("nicename"))
                    .setText(R.id.type, entity.getField("nicename"));

        }
        else{
            // With an hnicname, name, name2 and type are all shown. name carries nicename and type
            // carries hnicname, and type gets the dark grey colour instead of name.
            holder.setGone(R.id.name2,true);
            holder.setGone(R.id.name,true);
            holder.setGone(R.id.type,true);
            TextView fenlei = holder.getView(R.id.type);
            fenlei.setTextColor(Color.parseColor("#333333"));
            holder.setText(R.id.tv_detail, entity.getField("content"))
                    .setText(R.id.name, entity.getField("nicename"))
                    .setText(R.id.type, entity.getField("hnicname"));
        }

        Date currentTime = new Date();//得到当前系统时间
        // The current time is formatted with the same pattern as creattime and then parsed back.
        // This drops its milliseconds, so the difference below is a whole number of seconds.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); //将时间格式转换为字符串

        String date1 = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // creattime is expected in yyyy-MM-dd HH:mm:ss form. Its first ten characters, the
        // yyyy-MM-dd part, are what older posts show. This substring runs before the try, so
        // creattime must be at least ten characters long.
        String createDate = entity.getField("creattime").substring(0, 10);
        // A creattime that fails to parse skips the whole block, and the price view shows
        // createDate.
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(entity.getField("creattime"));
            // The difference is in milliseconds and is positive when creattime lies in the past.
            long diff = d1.getTime() - d2.getTime();

            // Days, then the hours left over, then the minutes left over, all by integer division.
            // Example: a post 2 h 30 min 20 s old gives diff 9,020,000. That makes days 0, hours
            // 9,020,000 / 3,600,000 = 2, and minutes (9,020,000 - 7,200,000) / 60,000 = 30.
            long days = diff / (1000 * 60 * 60 * 24);

            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60)) / (1000 * 60);

            // A full day or more shows the date prefix. Under a day, hours are shown when at least
            // one; otherwise minutes are shown. So 2 h 30 min gives "2小时前", 45 min gives "45分钟前",
            // and under a minute gives "0分钟前".
            if (days >= 1) {
                holder.setText(R.id.price, createDate);

            } else {
                if (hours >= 1) {
                    holder.setText(R.id.price, String.valueOf(hours) + "小时前");
                } else {
                    holder.setText(R.id.price, String.valueOf(minutes) + "分钟前");
                }
            }
        } catch (Exception e) {
            holder.setText(R.id.price, createDate);
        }
    }


    /**
     * The three arguments are the row's objectid, memberid and id2, carried unchanged into the
     * send handler and then into sendComment2. Only the current user's id goes into this GET
     * request, and the activity serves as the loading indicator.
     */
    private void loadData2(final String id, final String memberId, final String liuyanId) {
        final WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
        // The user id comes from SharedPreferenceUtils, so the forbidden check is about the
        // signed-in user, not the author of the row.
        map.put("memberid", SharedPreferenceUtils.getUserId());

        JSON.toJSONString(map);
        RestClient.builder()
                .url("clb/api/renzheng/getMemberInfo")
                .params(map)
                .loader(activity).toast()
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response must carry a data object with a forbidden string. Only the
                        // exact value "1" blocks; any other value opens the reply popup.
                        JSONObject jsonObject = JSON.parseObject(response);
                        jsonObject = jsonObject.getJSONObject("data");
                        forbidden = jsonObject.getString("forbidden");
                        if (forbidden.equals("1")) {
                            ToastUtils.showText(activity, "该账号已被禁用，暂不能发表评论");
                        } else {


                            // The popup is shown and the shared button is relabelled. The new
                            // click listener replaces any earlier one on that button. A send after
                            // tapping several rows therefore uses the ids from the last row whose
                            // member check succeeded.
                            activity.rlPopupVip2.setVisibility(View.VISIBLE);
                            activity.tv_dialog_send_sure.setText("回复");
                            tv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            // Each branch tests the five slots against the
                                            // empty-string literal with == and != and joins the
                                            // slots that pass != in slot order, separated by
                                            // commas. Because each slot passes exactly one of the
                                            // two tests, exactly one pattern applies. The 31
                                            // branches cover every pattern with at least one slot
                                            // passing !=. Example: slots 1 and 3 holding "a" and
                                            // "c", with the rest "", reach the 1-and-3 branch and
                                            // give "a,c".
                                            if (activity.selectedImage1!=""
                                                    &&activity.selectedImage2==""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5=="")
                                            {
                                                // A single passing slot is used alone, with no
                                                // comma.
                                                activity.selectedImagesText = activity.selectedImage1;
                                            }
                                            else if(activity.selectedImage2!=""
                                                    && activity.selectedImage1==""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = activity.selectedImage2;
                                            }
                                            else if(activity.selectedImage3!=""
                                                    && activity.selectedImage1==""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = activity.selectedImage3;
                                            }
                                            else if(activity.selectedImage4!=""
                                                    && activity.selectedImage1==""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = activity.selectedImage4;
                                            }
                                            else if(activity.selectedImage5!=""
                                                    && activity.selectedImage1==""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage3=="")
                                            {
                                                activity.selectedImagesText = activity.selectedImage5;
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5=="")
                                            {
                                                // The two-slot branches run from here on, each
                                                // joining its pair with one comma.
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage3);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage4);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage2+","+activity.selectedImage3);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage2+","+activity.selectedImage4);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage2+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage3+","+activity.selectedImage4);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage3+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5=="")
                                            {
                                                // The three-slot branches run from here on. For
                                                // example, slots 1, 2 and 5 give "s1,s2,s5".
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2+","+activity.selectedImage3);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2+","+activity.selectedImage4);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage3+","+activity.selectedImage4);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage3+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage2+","+activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3==""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                // The four-slot branches run from here on, each
                                                // leaving out exactly one slot.
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2+","+activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage3+","+activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage2+","+activity.selectedImage3+","+activity.selectedImage4);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage2+","+activity.selectedImage3+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2==""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage3+","+activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5=="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2+","+activity.selectedImage3+","+activity.selectedImage4);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4==""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2+","+activity.selectedImage3+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1==""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                activity.selectedImagesText = (activity.selectedImage2+","+activity.selectedImage3+","+activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else if(activity.selectedImage1!=""
                                                    && activity.selectedImage2!=""
                                                    && activity.selectedImage3!=""
                                                    && activity.selectedImage4!=""
                                                    && activity.selectedImage5!="")
                                            {
                                                // All five slots pass != here, so all five are
                                                // joined in order.
                                                activity.selectedImagesText = (activity.selectedImage1+","+activity.selectedImage2+","+activity.selectedImage3+","+activity.selectedImage4+","+activity.selectedImage5);
                                            }
                                            else {
                                                // Reached only when all five slots pass == "". The
                                                // joined text then stays empty, and sendComment2
                                                // relies on typed text alone.
                                                activity.selectedImagesText = "";
                                            }

                                            // This call must come after selectedImagesText is set,
                                            // because sendComment2 reads it both for the empty
                                            // check and as the pimage parameter.
                                            sendComment2(id,memberId,liuyanId);
                                        }
                                    });

                        }
                    }
                })
                .error(new IError() {
                    // A failed member-info request leaves the popup closed and the send button
                    // unchanged.
                    @Override
                    public void onError(int code, String msg) {

                    }
                })
                .build()
                .get();
    }


    /**
     * Delegate callback shared by every row's photo layout. It forwards straight to onPreview and
     * does not pass through mListener.
     */
    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        onPreview(ninePhotoLayout, view, position, model, models);
    }

    /**
     * Only stores the listener; nothing in this adapter invokes it.
     */
    public void setOnItemImagePreviewListener(
            CailiaoAdapter.IOnItemImagePreviewClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Starts the preview screen on the activity, with saved images going to a
     * BGAPhotoPickerDownload folder under external storage. With one item, only the clicked photo
     * is previewed. With more than one, the whole list opens at the clicked index, so tapping the
     * third of five starts at index 2. With zero items, neither preview call runs and the builder
     * is started as configured.
     */
    public void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(activity)
                .saveImgDir(downloadDir); // 保存图片的目录
        if (ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if (ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        activity.startActivity(photoPreviewIntentBuilder.build());
    }


    /**
     * The first argument is sent as objectid, the second as hmemberid and the third as yuliu1.
     * From loadData2 these are the row's objectid, memberid and id2. The request goes out only if
     * there is typed text or joined image text.
     */
    private void sendComment2(final String memberId, final String beiCommentPersonId, final String position) {
        String content = activity.et_dialog_send_content.getText().toString();

        if (TextUtils.isEmpty(content) && TextUtils.isEmpty(activity.selectedImagesText)) {
            ToastUtils.showText(activity, "请输入发表内容");
        } else {
            // Text may be empty only when images are attached. In that case it is posted as an
            // empty string.
            if (TextUtils.isEmpty(content)) {
                content="";
            }
            final WeakHashMap<String, Object> map = new WeakHashMap<String, Object>();
            // type is always "1", and memberid is the signed-in user. pimage gets the comma-joined
            // list from the send handler, which may be empty.
            map.put("type", "1");
            map.put("memberid", SharedPreferenceUtils.getUserId());
            map.put("objectid", memberId);
            map.put("content", content);
            map.put("hmemberid",beiCommentPersonId);
            map.put("yuliu1",position);
            map.put("pimage",activity.selectedImagesText);

            RestClient.builder()
                    .url("clb/api/liuyan/pinglun")
                    .params(map)
                    .loader(activity).toast()
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            // On success the popup closes, a toast confirms the post and the
                            // activity reloads through onRefresh. The five image slots and the
                            // joined text are reset to "" so the next reply starts with no images,
                            // and re1, re2, re3, re5 and re6 are hidden. No error callback is set,
                            // so a failed post leaves the popup and the selections as they were.
                            activity.rlPopupVip2.setVisibility(View.GONE);
                            ToastUtils.showText(activity, "发表成功");
                            activity.onRefresh();
                            activity.selectedImage1="";
                            activity.selectedImage2="";
                            activity.selectedImage3="";
                            activity.selectedImage4="";
                            activity.selectedImage5="";
                            activity.selectedImagesText = "";
                            activity.re1.setVisibility(View.GONE);
                            activity.re2.setVisibility(View.GONE);
                            activity.re3.setVisibility(View.GONE);
                            activity.re5.setVisibility(View.GONE);
                            activity.re6.setVisibility(View.GONE);

                        }

                    })
                    .build()
                    .post();
        }
    }

}
