/*
 * Turns a JSON response into BaseEntity rows for the list adapters by walking data.page.records.
 * For each record it copies the top-level strings into a new entity and adds two values from a
 * nested "content" object, storing them as "fengmian" and "types". Unlike the top-level keys,
 * "objectid" is filled from the record's "id". Each entity is appended to the inherited ENTITIES
 * list, which is returned.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 数据处理类
 */
public class Action1Converter2 extends BaseDataConverter {
    private String fengmian;
    private String types;
    @Override
    public ArrayList<BaseEntity> convert() {
        // A missing data, page or records level makes a chained call act on null and throw, ending
        // the conversion.
        final JSONArray dataArray =JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int size = dataArray.size();
        for(int i=0;i < size;i++){
            // Re-parsing each element's JSON text gives a JSONObject regardless of how the array
            // stored it.
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String id = data.getString("id");
            final String memberid = data.getString("memberid");
            final String type = data.getString("type");
            final String title = data.getString("title");
            final String image = data.getString("image");
            final String introduction = data.getString("introduction");
            // objectid is read from the "id" key, so the entity's "id" and "objectid" fields hold
            // the same value.
            final String objectid = data.getString("id");
            final String creattime = data.getString("creattime");
            final String pattern = data.getString("pattern");
            final String gongzi = data.getString("gongzi");
            final String zannum = data.getString("zannum");
            final String viewnumber = data.getString("viewnumber");
            final String liuyannumber = data.getString("liuyannumber");
            final String xuhao = data.getString("xuhao");
            final String images = data.getString("images");
            String nicename = data.getString("nicename");
            // fengmian and types are instance fields, reset for each record. When a record has no
            // "content", the exception is swallowed and both stay null.
            fengmian = null;
            types = null;
            try{
                // content.type is stored as "types", separate from the top-level "type" that the
                // adapters map to a tag label.
                fengmian = data.getJSONObject("content").getString("fengmian");
                types = data.getJSONObject("content").getString("type");
            }catch (Exception e){}
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id",id)
                    .setField("types",types)
                    .setField("memberid",memberid)
                    .setField("type",type)
                    .setField("title",title)
                    .setField("image",image)
                    .setField("images",images)
                    .setField("introduction",introduction)
                    .setField("objectid",objectid)
                    .setField("creattime",creattime)
                    .setField("pattern",pattern)
                    .setField("gongzi",gongzi)
                    .setField("zannum",zannum)
                    .setField("viewnumber",viewnumber)
                    .setField("liuyannumber",liuyannumber)
                    .setField("xuhao",xuhao)
                    .setField("nicename",nicename)
                    .setField("fengmian",fengmian)
                    .build();
            // Entities are appended to ENTITIES, which is also the return value.
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
