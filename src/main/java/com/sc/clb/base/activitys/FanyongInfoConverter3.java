/*
 * Parses a paged reply and turns every record in data.page.records into a BaseEntity that holds
 * only id, zjifen and creattime. Each entity is appended to the inherited ENTITIES list, which is
 * returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class FanyongInfoConverter3 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject object = JSON.parseObject(getJsonData()).getJSONObject("data");
        // Each record is parsed again from its string form. Keys missing from a record come back
        // from getString as null and are passed on as null.
        final JSONArray dataArray = JSON.parseObject(object.toString()).getJSONObject("page").getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String id = data.getString("id");
            final String zjifen = data.getString("zjifen");
            final String creattime = data.getString("creattime");

            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("zjifen", zjifen)
                    .setField("creattime", creattime)
                    .build();
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
