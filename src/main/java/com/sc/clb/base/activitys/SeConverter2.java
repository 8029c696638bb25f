/*
 * Reads data.page.records from a paged JSON response and turns each record into an entity with six
 * string fields: id, type, objectid, creattime, title and images. Entities are appended in record
 * order to the inherited ENTITIES list, which is returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class SeConverter2 extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {
        // The path is not checked level by level, so a missing data, page or records makes convert
        // throw.
        final JSONArray array = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(array.getString(i));
            final String id  =data.getString("id");
            final String type  =data.getString("type");
            final String objectid  =data.getString("objectid");
            final String creattime  =data.getString("creattime");
            final String title  =data.getString("title");
            final String images  =data.getString("images");
            // Fields are stored under their JSON key names; "images" is kept whole here,
            // comma-separated list and all.
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("images", images)
                    .setField("creattime", creattime)
                    .setField("type", type)
                    .setField("objectid", objectid)
                    .setField("title", title)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
