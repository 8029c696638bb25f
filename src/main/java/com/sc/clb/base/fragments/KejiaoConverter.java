/*
 * Maps every record in data.page.records to a BaseEntity with seven string fields: image, title,
 * viewnumber, id, creattime, zannum and liuyannumber. The entities are appended to the inherited
 * ENTITIES list, which is returned. These fields include each one that the adapters in this
 * package read, creattime among them for their age label.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class KejiaoConverter extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final String json = getJsonData();
        final JSONObject DATA = JSON.parseObject(json);

        // Fastjson gives null for a missing key, so a response lacking data, page or records
        // throws a NullPointerException at the next lookup.
        final JSONObject OBJECT1 = DATA.getJSONObject("data");
        final JSONObject OBJECT2 = OBJECT1.getJSONObject("page");
        final JSONArray DATA_ARRAY = OBJECT2.getJSONArray("records");
        // No cap is applied: every record becomes a row, and an empty records array returns
        // ENTITIES with nothing added.
        int size = DATA_ARRAY.size();
        for (int i = 0; i < size; i++) {
            // Each record is parsed into its own JSONObject, and a missing key gives a null field
            // value.
            final JSONObject JSON_OBJECT = JSON.parseObject(DATA_ARRAY.getString(i));
            final String image = JSON_OBJECT.getString("image");
            final String title = JSON_OBJECT.getString("title");
            final String viewnumber = JSON_OBJECT.getString("viewnumber");
            final String id = JSON_OBJECT.getString("id");
            final String creattime = JSON_OBJECT.getString("creattime");
            final String zannum = JSON_OBJECT.getString("zannum");
            final String liuyannumber = JSON_OBJECT.getString("liuyannumber");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("image", image)
                    .setField("title", title)
                    .setField("viewnumber", viewnumber)
                    .setField("id", id)
                    .setField("creattime", creattime)
                    .setField("liuyannumber", liuyannumber)
                    .setField("zannum", zannum)
                    .build();

            // Entities are only appended, and ENTITIES is not cleared here.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
