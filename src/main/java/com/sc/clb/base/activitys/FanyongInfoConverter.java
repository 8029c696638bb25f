/*
 * Parses a paged withdrawal reply by walking data.page.records. Each record becomes a BaseEntity
 * with id, status, tixianprice, creattime and reason, and each entity is appended to the inherited
 * ENTITIES list, which is returned. FanyongInfoAdapter reads these same keys.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class FanyongInfoConverter extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject object = JSON.parseObject(getJsonData()).getJSONObject("data");
        // The data object is turned back into a string and parsed again before page.records is
        // read. A missing data or page key makes the chain throw.
        final JSONArray dataArray = JSON.parseObject(object.toString()).getJSONObject("page").getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String id = data.getString("id");
            final String status = data.getString("status");
            final String tixianprice = data.getString("tixianprice");
            final String creattime = data.getString("creattime");
            final String reason = data.getString("reason");

            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("status", status)
                    .setField("tixianprice", tixianprice)
                    .setField("creattime", creattime)
                    .setField("reason", reason)
                    .build();
            // Entities are appended without clearing, so results from earlier calls stay in
            // ENTITIES.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
