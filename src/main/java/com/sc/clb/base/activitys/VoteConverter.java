/*
 * Turns a list response into row entities by walking data.page.records and copying each record's
 * fields into a BaseEntity. Each entity is appended to the shared ENTITIES list, which is
 * returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class VoteConverter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {

        // The JSON comes from an earlier setJsonData call, so convert must be called after it.
        final String jsonStr = getJsonData();
        final JSONObject jsonObject = JSON.parseObject(jsonStr);
        final JSONObject data = jsonObject.getJSONObject("data");
        final JSONObject page = data.getJSONObject("page");
        final JSONArray array = page.getJSONArray("records");

        // Zero records adds nothing and returns ENTITIES unchanged.
        int SIZE = array.size();

        for (int i = 0; i < SIZE; i++) {
            // Each element is serialised and then parsed again into its own object before its
            // fields are read.
            final JSONObject object = JSON.parseObject(array.getString(i));
            final String id = object.getString("id");
            String title = object.getString("title");
            String image = object.getString("image");
            String starttime = object.getString("starttime");
            String endtime = object.getString("endtime");
            String isover = object.getString("isover");
            // The count is stored with its unit already attached, so the adapter shows it as it
            // is.
            String piaonumber = object.getString("piaonumber")+"票";

            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("title",title)
                    .setField("image",image)
                    .setField("starttime",starttime)
                    .setField("endtime",endtime)
                    .setField("isover",isover)
                    .setField("piaonumber",piaonumber)
                    .build();

            // Appends without clearing; callers clear the converter first when they want only this
            // response's rows.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
