/*
 * Turns a JSON response into BaseEntity rows for the list adapters. It walks data.page.records and
 * copies sixteen string values of each record into a new entity, which is appended to the
 * inherited ENTITIES list and then returned. The keys given to setField are the ones the row
 * adapters later read with getField, such as "type", "creattime" and "image". Renaming one here
 * therefore changes what the list shows.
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
public class Action1Converter extends BaseDataConverter {
    private String fengmian;
    private String types;
    @Override
    public ArrayList<BaseEntity> convert() {
        // getJsonData supplies the raw text; if data, page or records is missing, fastjson's
        // getJSONObject returns null and the next call throws, so the whole conversion stops.
        final JSONArray dataArray =JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int size = dataArray.size();
        for(int i=0;i < size;i++){
            // Each element is fetched as JSON text and parsed again, yielding a JSONObject to read
            // fields from.
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            // fastjson's getString returns null for an absent key, and that null is what setField
            // receives.
            final String id = data.getString("id");
            final String memberid = data.getString("memberid");
            final String type = data.getString("type");
            final String title = data.getString("title");
            final String image = data.getString("image");
            final String introduction = data.getString("introduction");
            final String objectid = data.getString("objectid");
            final String creattime = data.getString("creattime");
            final String pattern = data.getString("pattern");
            final String gongzi = data.getString("gongzi");
            final String zannum = data.getString("zannum");
            final String viewnumber = data.getString("viewnumber");
            final String liuyannumber = data.getString("liuyannumber");
            final String xuhao = data.getString("xuhao");
            final String images = data.getString("images");
            String nicename = data.getString("nicename");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id",id)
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
                    .build();
            // Entities accumulate in ENTITIES, the same list that convert returns.
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
