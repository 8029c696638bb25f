/*
 * Turns one JSON object into list entities, one for each comma-separated image path in its "data"
 * string. Each entity gets the "img" path together with the top-level "id" and "status", so those
 * two repeat on every entity. Entities are appended to the inherited ENTITIES list, which is
 * returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OrderitemConverter extends BaseDataConverter {
    String jsonObject;
    String id, status;
    @Override
    public ArrayList<BaseEntity> convert() {

        try {
            final JSONObject objectData = JSON.parseObject(getJsonData());
            jsonObject = objectData.getString("data");
            id = objectData.getString("id");
            status = objectData.getString("status");
            // Splitting "a.jpg,b.jpg" gives two entities; an empty "data" string still gives one
            // entity whose img is "".
            List<String> array = Arrays.asList(jsonObject.split(","));
            if (jsonObject == null) {
                return ENTITIES;
            }
            String img;
            for (int i = 0; i < array.size(); i++) {
                img = array.get(i);
                final BaseEntity entity = BaseEntity.builder()
                        .setField("img", img)
                        .setField("id", id)
                        .setField("status", status)
                        .build();
                ENTITIES.add(entity);
            }
        } catch (Exception e) {
        }
        return ENTITIES;
    }


}
