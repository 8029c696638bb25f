/*
 * Turns a JSON response into at most three BaseEntity rows. It walks data, then page, then
 * records, and copies ten string fields from each of the first records into a built entity. Each
 * entity is appended to the inherited ENTITIES list, which is then returned. HuzhuConverter2 reads
 * the same path and takes the records from the fourth one onward.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class HuzhuConverter extends BaseDataConverter {
    private String fengmian;
    private String types;
    /**
     * Holds the record count capped at three, and is rewritten on every convert call, so after a
     * call it equals the number of entities that call added.
     */
    int size;
    @Override
    public ArrayList<BaseEntity> convert() {
        final String json = getJsonData();
        final JSONObject DATA = JSON.parseObject(json);

        // Fastjson returns null for a missing key, so a response without data, page or records
        // throws a NullPointerException on the following lookup.
        final JSONObject OBJECT1 = DATA.getJSONObject("data");
        final JSONObject OBJECT2 = OBJECT1.getJSONObject("page");
        final JSONArray DATA_ARRAY = OBJECT2.getJSONArray("records");

        // 只取前三条
        size = DATA_ARRAY.size();
        // Caps the count: 7 records give size 3, 2 records give size 2, and an empty array gives 0
        // and adds nothing.
        if (DATA_ARRAY.size() > 3) {
            size = 3;
        } else {
            size = DATA_ARRAY.size();
        }
        for (int i = 0; i < size; i++) {
            // Each record is turned back into JSON text and parsed into its own JSONObject; a key
            // the record lacks reads as null and is passed to setField as null.
            final JSONObject JSON_OBJECT = JSON.parseObject(DATA_ARRAY.getString(i));
            final String image = JSON_OBJECT.getString("image");//封面地址
            final String images = JSON_OBJECT.getString("images");
            final String title = JSON_OBJECT.getString("title");//标题
            final String viewnumber = JSON_OBJECT.getString("viewnumber");//浏览数量
            final String id = JSON_OBJECT.getString("id");
            final String creattime = JSON_OBJECT.getString("creattime");//时间
            final String liuyannumber = JSON_OBJECT.getString("liuyannumber");//评论数量
            final String zannum = JSON_OBJECT.getString("zannum");//点赞数量
            final String introduction = JSON_OBJECT.getString("introduction");//简介
            final String type = JSON_OBJECT.getString("type");//分类
            final BaseEntity entity = BaseEntity.builder()
                    .setField("introduction", introduction)
                    .setField("type", type)
                    .setField("image", image)
                    .setField("images", images)
                    .setField("title", title)
                    .setField("viewnumber", viewnumber)
                    .setField("id", id)
                    .setField("creattime", creattime)
                    .setField("liuyannumber", liuyannumber)
                    .setField("zannum", zannum)
                    .build();

            // Only appends; convert never clears ENTITIES, so any earlier contents stay ahead of
            // these rows.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
