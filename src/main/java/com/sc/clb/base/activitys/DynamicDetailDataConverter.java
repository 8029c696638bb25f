/*
 * Turns a paged JSON reply into BaseEntity rows. It walks data.page.records, parses each record
 * again, copies eleven string fields under the same keys and appends each entity to the inherited
 * ENTITIES list, which it returns. The images value is cut down to its first comma-separated entry
 * before it is stored.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class DynamicDetailDataConverter extends BaseDataConverter {
    /**
     * Reassigned for each record before it is used, so no value carries over from one record to
     * the next.
     */
    String images;

    @Override
    public ArrayList<BaseEntity> convert() {
        // If data, page or records is missing, the chained lookups throw before any entity is
        // added in this call.
        final JSONObject object = JSON.parseObject(getJsonData());
        final JSONArray dataArray = object.getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String nicename = data.getString("nicename");
            // Only the first image of a comma-separated list is kept
            if(data.getString("images") != null && data.getString("images").contains(",")){
                // For "a.jpg,b.jpg", indexOf gives 5, so substring(0, 5) keeps "a.jpg". A null
                // value or one with no comma is stored unchanged.
                images = data.getString("images").substring(0, data.getString("images").indexOf(","));
            }else {
                images =  data.getString("images");
            }
            final String content = data.getString("content");
            final String memberid = data.getString("memberid");
            final String hnicname = data.getString("hnicname");
            final String hmemberid = data.getString("hmemberid");
            final String objectid = data.getString("objectid");
            final String creattime = data.getString("creattime");
            final String bizList = data.getString("bizList");
            final String pimage = data.getString("pimage");
            final String id = data.getString("id");

            final BaseEntity entity = BaseEntity.builder()
                    .setField("nicename", nicename)
                    .setField("content", content)
                    .setField("memberid", memberid)
                    .setField("creattime", creattime)
                    .setField("hnicname", hnicname)
                    .setField("hmemberid", hmemberid)
                    .setField("objectid", objectid)
                    .setField("images", images)
                    .setField("bizList", bizList)
                    .setField("pimage", pimage)
                    .setField("id", id)
                    .build();
            // Entities are appended to the inherited list, and this method never empties it first.
            ENTITIES.add(entity);
          }

        return ENTITIES;
    }
}
