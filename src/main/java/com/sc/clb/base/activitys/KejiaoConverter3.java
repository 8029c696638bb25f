/*
 * Reads the paged list under data.page.records and turns each record into a BaseEntity holding
 * nine string fields, with images cut to its first comma-separated entry. Entities are appended to
 * the inherited ENTITIES list, which is returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class KejiaoConverter3 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        // Each of data, page and records must exist, because a missing one yields null and the
        // next call throws a NullPointerException.
        final JSONArray dataArray = JSON.parseObject(getJsonData())
                .getJSONObject("data")
                .getJSONObject("page")
                .getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            // A record is serialized to a string and parsed back into a JSONObject before its
            // members are read. Each absent member gives a null field.
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String image = data.getString("image");
            final String title = data.getString("title");
            final String viewnumber = data.getString("viewnumber");
            final String id = data.getString("id");
            final String creattime = data.getString("creattime");
            final String content = data.getString("content");
            final String images;
            // Keeps only the first comma-separated image. For example, "a.jpg,b.jpg" becomes
            // "a.jpg". A record without "images" keeps null, like the other fields.
            if(data.getString("images") != null && data.getString("images").contains(",")){
                images=data.getString("images").substring(0,data.getString("images").indexOf(","));
            }else{
                images=data.getString("images");
            }

            final String nicename = data.getString("nicename");
            // Both image and images are stored: image is copied unchanged, while images holds only
            // the first entry.
            final String liuyannumber = data.getString("liuyannumber");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("image", image)
                    .setField("title", title)
                    .setField("viewnumber", viewnumber)
                    .setField("id", id)
                    .setField("creattime", creattime)
                    .setField("content", content)
                    .setField("images", images)
                    .setField("nicename", nicename)
                    .setField("liuyannumber", liuyannumber)
                    .build();
            // Entities are appended in the order of records, so list positions follow the server's
            // order.
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
