/*
 * Binds one comment-style row for CailiaoInfoActivity with an avatar, a nine-photo grid from
 * "pimage", one or two name labels chosen by whether "hnicname" is empty, a nested list built from
 * the row's "bizList" JSON, and a relative age taken from "creattime". A tap on a grid photo comes
 * back through the BGANinePhotoLayout.Delegate callback, which hands it to onPreview to open
 * BGAPhotoPreviewActivity. The activity given to the constructor is the context for the nested
 * list and the one that starts the preview screen.
 */
package com.sc.clb.base.activitys;

import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.activity.BGAPhotoPreviewActivity;
import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;
import com.sc.clb.utils.ArrayToListUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CailiaoAdapter extends BaseEntityAdapter implements BGANinePhotoLayout.Delegate {
    /**
     * Set once in the constructor; used as the context for each nested layout manager and adapter,
     * and to start the preview activity.
     */
    CailiaoInfoActivity activity;
    private IOnItemImagePreviewClickListener mListener;
    /**
     * Replaced on every convert call, so it only ever refers to the nested adapter of the most
     * recently bound row.
     */
    CardVipBannerAdapter4 mAdapter;

    public CailiaoAdapter(CailiaoInfoActivity activity, int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final BaseEntity item) {
        // These child views report taps through the adapter's item-child click listener rather
        // than being handled here.
        helper.addOnClickListener(R.id.name);
        helper.addOnClickListener(R.id.tv_detail);
        helper.addOnClickListener(R.id.type);
        CircleImageView circleImageView = helper.getView(R.id.iv_head);
        loadImg(item.getField("images"), circleImageView);
        //图片
        String imgUrls = item.getField("pimage");

        //字符串转化list
        ArrayList<String> array2List = ArrayToListUtil.array2List(imgUrls);
        //赋值
        if (array2List != null) {
            // When the converted list is null the grid is not touched and keeps whatever data it
            // already had.
            BGANinePhotoLayout photoNaturalItem = helper.getView(R.id.photo_natural_item_look);
            // Registering the adapter as delegate routes a tap on any grid photo to
            // onClickNinePhotoItem below.
            photoNaturalItem.setDelegate(this);
            photoNaturalItem.setData(array2List);
        }
        // With no "hnicname" only the name label shows, in dark grey, holding "nicename";
        // otherwise name, name2 and type all show and type, in lighter grey, holds "hnicname".
        // setGone(id, true) makes a view visible and false makes it gone.
        if (TextUtils.isEmpty(item.getField("hnicname"))){
            helper.setGone(R.id.name2,false);
            helper.setGone(R.id.type,false);
            helper.setGone(R.id.name,true);
            TextView textView = helper.getView(R.id.name);
            textView.setTextColor(Color.parseColor("#333333"));
            helper.setText(R.id.tv_detail, item.getField("content"))
                    .setText(R.id.name, item.getField("nicename"))
                    .setText(R.id.type, item.getField("nicename"));
        }else{
            helper.setGone(R.id.name2, true);
            helper.setGone(R.id.name, true);
            helper.setGone(R.id.type, true);
            TextView textView = helper.getView(R.id.type);
            textView.setTextColor(Color.parseColor("#999999"));
            helper.setText(R.id.tv_detail, item.getField("content"))
                    .setText(R.id.name, item.getField("nicename"))
                    .setText(R.id.type, item.getField("hnicname"));
        }
        //list
        LinearLayoutManager linerLayoutManager = new LinearLayoutManager(activity);
        RecyclerView recyclerView_order = helper.getView(R.id.recyclerView);
        recyclerView_order.setLayoutManager(linerLayoutManager);
        OrderitemConverter2 mDataConverter2 = new OrderitemConverter2();
        mAdapter = new CardVipBannerAdapter4(activity,R.layout.item_medicinelist2,mDataConverter2.ENTITIES);
        // bizList is spliced in unquoted as the "data" value, so it must already be JSON text such
        // as an array; the row id goes in as a quoted string, and the converter turns the wrapper
        // into the nested list's entities.
        mAdapter.setNewData(mDataConverter2.setJsonData("{\"msg\":\"获取数据成功!\",\"code\":200,\"data\":"+item.getField("bizList")+",\"id\":\"" +item.getField("id")+"\"}").convert());
        recyclerView_order.setAdapter(mAdapter);

        //时间转换
        Date currentTime = new Date();
        // Now is formatted and parsed back with the same pattern as creattime, which drops
        // milliseconds so both dates are compared at whole-second precision.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date1 = formatter.format(currentTime);
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"); // 设置日期格式
        // The first ten characters of a "yyyy-MM-dd HH:mm:ss" value are its date part, shown when
        // the post is a day or more old or when parsing fails.
        String c = item.getField("creattime").substring(0, 10);

        // If either parse fails, the price view shows c.
        try {
            Date d1 = df.parse(date1);
            Date d2 = df.parse(item.getField("creattime"));
            long diff = d1.getTime() - d2.getTime();// 这样得到的差值是毫秒级别
            // Whole days come first, then the whole hours left over, then the whole minutes left;
            // a diff of 9,000,000 ms (2 h 30 min) gives days 0, hours 2, minutes 30, so the label
            // reads "2小时前".
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff - days * (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff - days * (1000 * 60 * 60 * 24) - hours * (1000 * 60 * 60))/ (1000 * 60);

            // The largest unit wins: a day or more shows the date, an hour or more shows hours,
            // and anything shorter shows minutes, including "0分钟前" under one minute.
            if (days >=1){
                helper.setText(R.id.price, c);
            }else  if (hours >=1){
                helper.setText(R.id.price, String.valueOf(hours)+"小时前");
            }else{
               helper.setText(R.id.price, String.valueOf(minutes)+"分钟前");
            }
        } catch (Exception e) {
            helper.setText(R.id.price, c);
        }
    }

    @Override
    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        onPreview(ninePhotoLayout, view, position, model, models);

    }

    /**
     * 设置图片预览样式监听器
     */
    public void setOnItemImagePreviewListener(IOnItemImagePreviewClickListener listener) {
        mListener = listener;
    }

    /**
     * 预览图片
     */
    public void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
        // Images saved from the preview screen go to a BGAPhotoPickerDownload folder at the
        // external storage root.
        File downloadDir = new File(Environment.getExternalStorageDirectory(), "BGAPhotoPickerDownload");
        BGAPhotoPreviewActivity.IntentBuilder photoPreviewIntentBuilder = new BGAPhotoPreviewActivity.IntentBuilder(
                activity).saveImgDir(downloadDir);

        // One photo previews only the tapped item; several preview the whole list opened at the
        // tapped index; with zero photos neither branch runs and the intent is still built and
        // started.
        if(ninePhotoLayout.getItemCount() == 1) {
            // 预览单张图片
            photoPreviewIntentBuilder.previewPhoto(ninePhotoLayout.getCurrentClickItem());
        } else if(ninePhotoLayout.getItemCount() > 1) {
            // 预览多张图片
            photoPreviewIntentBuilder.previewPhotos(ninePhotoLayout.getData())
                    .currentPosition(ninePhotoLayout.getCurrentClickItemPosition()); // 当前预览图片的索引
        }
        activity.startActivity(photoPreviewIntentBuilder.build());
    }
    /**
     * 图片预览点击监听器
     */
    public interface IOnItemImagePreviewClickListener {
        void onPreview(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models);
    }
}
