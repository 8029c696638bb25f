/*
 * Turns a notice-list response into BaseEntity rows. It reads data.page.records and maps each
 * record's crettime to addDate and isread to alreadyRead.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class MessageListDataConverter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {
        // This runs outside the try, so a response without data or page throws to the caller here.
        JSONArray array = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
        try {
            final int size = array.size();
            for (int i = 0; i < size; i++) {
                JSONObject object = JSON.parseObject(array.getString(i));
                final String id = object.getString("id");
                final String addDate = object.getString("crettime");
                final String content = object.getString("content");
                final String title = object.getString("title");
                final String isread = object.getString("isread");

                final BaseEntity entity = BaseEntity.builder()
                        .setField("id", id)
                        .setField("addDate", addDate)
                        .setField("content", content)
                        .setField("title", title)
                        .setField("alreadyRead", isread)
                        .build();

                // Rows are appended to the inherited ENTITIES list and never cleared here, so
                // repeated calls add up unless the caller clears the list first.
                ENTITIES.add(entity);
            }
        } catch (Exception e) {

        }
        // Any failure inside the try, such as a missing records array, is swallowed, and the rows
        // added before it are returned.
        return ENTITIES;
    }
}
