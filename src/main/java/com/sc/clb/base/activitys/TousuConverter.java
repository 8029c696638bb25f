/*
 * Turns a paged JSON response into list entities that hold each record's id and type.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class TousuConverter extends BaseDataConverter{
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject json = JSON.parseObject(getJsonData());
        final JSONObject dataObject = json.getJSONObject("data");
        final JSONObject data1 = JSON.parseObject(dataObject.toString());
        final JSONObject data2 = data1.getJSONObject("page");
        // The response must nest the records under data.page; if any level is missing, that lookup
        // yields null and the next call throws.
        JSONArray data = data2.getJSONArray("records");
        final int size = data.size();
        for (int i = 0; i < size; i++) {
            final JSONObject object = JSON.parseObject(data.getString(i));
            final String id = object.getString("id");
            final String type = object.getString("type");

            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("type", type)
                    .build();
            // Entities are appended to the inherited ENTITIES list, which is then returned; an
            // empty records array adds nothing.
            ENTITIES.add(entity);
        }


        return ENTITIES;
    }
}
