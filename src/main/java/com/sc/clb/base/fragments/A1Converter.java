/*
 * Turns a paged JSON response into BaseEntity rows for the recycler adapters. It reads the raw
 * text from getJsonData and walks the array at data.page.records. Each record's string values are
 * copied into one entity, which is appended to ENTITIES, and ENTITIES is then returned. The
 * entities carry the keys that Action1Adapter reads, such as type, image, creattime and the
 * counters.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

/**
 * The fengmian and types fields hold values only for the record being converted; they are reset
 * and reassigned on every loop pass, so after convert they hold the last record's values.
 */
public class A1Converter extends BaseDataConverter {

    private String types;
    private String fengmian;

    @Override
    public ArrayList<BaseEntity> convert() {
        final String json = getJsonData();
        final com.alibaba.fastjson.JSONObject data = JSON.parseObject(json);
        final com.alibaba.fastjson.JSONObject result = data.getJSONObject("data");
        final com.alibaba.fastjson.JSONObject result1 = result.getJSONObject("page");
        // Each element of records becomes exactly one entity, in array order; an empty array adds
        // nothing.
        final JSONArray resultlist = result1.getJSONArray("records");
        final int size = resultlist.size();
        for (int i = 0; i < size; i++) {
            // Each element is taken back as JSON text and parsed again, so the fields below are
            // always read from a JSONObject.
            final com.alibaba.fastjson.JSONObject resultlistData = JSON.parseObject(resultlist.getString(i));
            final String id = resultlistData.getString("id");
            final String memberid = resultlistData.getString("memberid");
            final String type = resultlistData.getString("type");
            final String title = resultlistData.getString("title");
            final String image = resultlistData.getString("images");
            final String introduction = resultlistData.getString("introduction");
            final String objectid = resultlistData.getString("objectid");
            final String creattime = resultlistData.getString("creattime");
            final String pattern = resultlistData.getString("pattern");
            final String gongzi = resultlistData.getString("gongzi");
            final String zannum = resultlistData.getString("zannum");
            final String viewnumber = resultlistData.getString("viewnumber");
            final String liuyannumber = resultlistData.getString("liuyannumber");
            final String xuhao = resultlistData.getString("xuhao");
            final String images = resultlistData.getString("images");
            final String nicename = resultlistData.getString("nicename");
            // Resetting first keeps a record that has no content object from inheriting the
            // previous record's cover and sub-type.
            fengmian = null;
            types = null;
            // Any exception while reading the nested content object is swallowed, leaving
            // whichever of the two values was not yet read as null.
            try {
                fengmian = resultlistData.getJSONObject("content").getString("fengmian");
                types = resultlistData.getJSONObject("content").getString("type");
            } catch (Exception e) {

            }

            // "type" comes from the record itself and is what Action1Adapter switches on, while
            // "types" comes from the nested content object.
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("types", types)
                    .setField("memberid", memberid)
                    .setField("type", type)
                    .setField("title", title)
                    .setField("image", image)
                    .setField("images", images)
                    .setField("introduction", introduction)
                    .setField("objectid", objectid)
                    .setField("creattime", creattime)
                    .setField("pattern", pattern)
                    .setField("gongzi", gongzi)
                    .setField("zannum", zannum)
                    .setField("viewnumber", viewnumber)
                    .setField("liuyannumber", liuyannumber)
                    .setField("xuhao", xuhao)
                    .setField("nicename", nicename)
                    .setField("fengmian", fengmian) //封面
                    .build();
            // Nothing here clears ENTITIES first, so convert adds to whatever the list already
            // holds.
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }

}
