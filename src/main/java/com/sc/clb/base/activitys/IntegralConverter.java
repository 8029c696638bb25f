/*
 * Turns a getQJifenGoodsList reply, set beforehand with setJsonData, into BaseEntity objects for
 * IntegralAdapter. It walks data.page.records and copies seven fields of each record, adjusting
 * jifen and images for display on the way.
 */
package com.sc.clb.base.activitys;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class IntegralConverter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject object = JSON.parseObject(getJsonData());
        final JSONArray array = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int jsonSize = array.size();
        for (int i = 0; i < jsonSize; i++) {
            // Each record is parsed again from its string form into its own JSONObject.
            final JSONObject dataObject = JSON.parseObject(array.getString(i));
            final String categoryid = dataObject.getString("categoryid");
            final String id = dataObject.getString("id");
            final String isdel = dataObject.getString("isdel");
            // The suffix is added here, so the adapter shows this text as it is.
            final String jifen = dataObject.getString("jifen") + "积分";
            final String name = dataObject.getString("name");
            final String xiaoliang = dataObject.getString("xiaoliang");
            //只取第一张图片
            final String images;
            // A null or empty images value becomes ""; otherwise only the text before the first
            // comma is kept, so "a.jpg,b.jpg" gives "a.jpg".
            if (TextUtils.isEmpty(dataObject.getString("images"))) {
                images = "";
            } else {
                if (dataObject.getString("images").contains(",")) {
                    images = dataObject.getString("images").substring(0, dataObject.getString("images").indexOf(","));
                } else {
                    images = dataObject.getString("images");
                }
            }
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("categoryid", categoryid)
                    .setField("images", images)
                    .setField("isdel", isdel)
                    .setField("jifen", jifen)
                    .setField("name", name)
                    .setField("xiaoliang", xiaoliang)
                    .build();
            // Entities are appended to the inherited ENTITIES list, which convert never clears, so
            // repeated calls accumulate pages; IntegralActivity calls clearData before converting
            // a fresh first page.
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
