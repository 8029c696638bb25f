/*
 * Turns a response whose data.page.records array holds items into BaseEntity rows with id, images,
 * name, price and xiaoliang fields. Price gets a ¥ prefix, so a price of 12 becomes "¥12" and a
 * missing price becomes "¥null".
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class CailiaoConverter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert(){

        // Stays null if anything in the parse throws, for example when the data or page object is
        // missing; rows added to ENTITIES before that point stay there even though null is
        // returned.
        ArrayList<BaseEntity> list = null;
        try {

            final JSONObject object = JSONObject.parseObject(getJsonData());
            final JSONObject objdata = object.getJSONObject("data");
            final JSONObject records = objdata.getJSONObject("page");
            final JSONArray jsonArray1 = records.getJSONArray("records");

            final int size = jsonArray1.size();
            for (int i = 0; i < size; i++) {
                final JSONObject data = JSON.parseObject(jsonArray1.getString(i));

                final String images = data.getString("images");
                final String name = data.getString("name");
                final String price = "¥"+data.getString("price");
                final String id = data.getString("id");
                final String xiaoliang = data.getString("xiaoliang");
                final BaseEntity entity = BaseEntity.builder()
                        .setField("id",id)
                        .setField("images",images)
                        .setField("name",name)
                        .setField("price",price)
                        .setField("xiaoliang",xiaoliang)
                        .build();
                // Rows are appended to the inherited ENTITIES list, so results pile up across
                // calls unless the caller clears the converter first.
                ENTITIES.add(entity);
            }

            list = ENTITIES;

        } catch (final Exception e) {

        }
        return list;
    }

}
