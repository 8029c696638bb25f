/*
 * Turns a JSON response whose data member is an array into one BaseEntity per element. Seven named
 * members are copied as strings. Each entity is appended to the inherited ENTITIES list, which is
 * returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class KejiaoConverter2 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        // data must be present as an array, because a null from getJSONArray makes the size call
        // throw. An empty array adds nothing.
        final JSONArray dataArray = JSON.parseObject(getJsonData()).getJSONArray("data");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            // Each element is read back as a JSON string and parsed again into its own object. A
            // member absent from it gives a null field.
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String image = data.getString("image");
            final String title = data.getString("title");
            final String viewnumber = data.getString("viewnumber");
            final String id = data.getString("id");
            final String creattime = data.getString("creattime");
            final String content = data.getString("content");
            final String liuyannumber = data.getString("liuyannumber");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("image", image)
                    .setField("title", title)
                    .setField("viewnumber", viewnumber)
                    .setField("id", id)
                    .setField("creattime", creattime)
                    .setField("content", content)
                    .setField("liuyannumber", liuyannumber)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
