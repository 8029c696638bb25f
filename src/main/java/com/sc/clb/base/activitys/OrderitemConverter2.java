/*
 * Turns a JSON response whose "data" is an array of comment records into one entity per record,
 * appended to ENTITIES in array order. Every entity also gets the response's top-level "id" under
 * the key "id2". The images and himages values are cut down to their first comma-separated entry
 * before storing. Both are instance fields written afresh on every record, so a value never
 * carries over from one record to the next.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class OrderitemConverter2 extends BaseDataConverter {
    String images;
    String himages;

    @Override
    public ArrayList<BaseEntity> convert() {



        // Nothing here is caught, so a response that is not a JSON object or lacks a "data" array
        // makes convert throw.
        final JSONArray array = JSON.parseObject(getJsonData()).getJSONArray("data");
        // The same top-level id is copied into every entity as "id2", next to each record's own
        // "id".
        final  String id2= JSON.parseObject(getJsonData()).getString("id");
        final int size = array.size();


        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(array.getString(i));
            final String nicename =data.getString("nicename");
            // A missing "images" keeps null. Only the part before the first comma is kept, so
            // "a.jpg,b.jpg" becomes "a.jpg".
            if (data.getString("images") != null && data.getString("images").contains(",")){
                images = data.getString("images").substring(0,data.getString("images").indexOf(","));
            }else {
                images = data.getString("images");
            }

            // Reset per record: when "himages" is absent, contains throws, the empty catch runs,
            // and the field stays null instead of keeping the previous record's value.
            himages = null;
            try {
                if (data.getString("himages").contains(",")){
                    // Keeps the text before the first comma, so "x.png,y.png" becomes "x.png".
                    himages = data.getString("himages").substring(0,data.getString("himages").indexOf(","));
                }else {
                    himages = data.getString("himages");
                }
            }catch (Exception e){}
            final  String content = data.getString("content");//评论内容
            final  String memberid = data.getString("memberid");
            final  String hnicname = data.getString("hnicname");//用户名
            final  String hmemberid = data.getString("hmemberid");
            final  String objectid = data.getString("objectid");
            final  String creattime = data.getString("creattime");
            final  String id = data.getString("id");
            final  String pimage = data.getString("pimage");





            // Field keys keep the JSON key spelling, such as "hnicname", so readers must ask for
            // those exact names.
            final BaseEntity entity = BaseEntity.builder()
                    .setField("nicename", nicename)
                    .setField("content", content)
                    .setField("memberid", memberid)
                    .setField("creattime", creattime)
                    .setField("hnicname", hnicname)
                    .setField("hmemberid", hmemberid)
                    .setField("objectid", objectid)
                    .setField("images", images)
                    .setField("himages", himages)
                    .setField("pimage", pimage)
                    .setField("id2", id2)
                    .setField("id", id)
                    .build();
            ENTITIES.add(entity);
        }


        return ENTITIES;


    }
}
