/*
 * Parses a paged help-question response held by the converter. Each record of data.page.records
 * becomes a BaseEntity with id, title and content strings, appended in response order to the
 * inherited ENTITIES list, which is then returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

/**
 * Help questions (data.page.records) to entities with id, title and content (HTML).
 */
public class QuesConverter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {
        // Requires data, page and records at each level of the response. An empty records array
        // adds nothing, and fastjson's getString gives null for a record that lacks a key.
        final JSONArray array = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = array.getJSONObject(i);
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", data.getString("id"))
                    .setField("title", data.getString("title"))
                    .setField("content", data.getString("content"))
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
