/*
 * Parses a paged reply from data.page.records into BaseEntity rows that carry id, jifen,
 * creattime, zprice, type and comissionsale. The rows are appended to the inherited ENTITIES list,
 * which is returned. The type and jifen keys match what FanyongInfoAdapter4 reads, and zprice and
 * comissionsale match what FanyongInfoshop reads.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class FanyongInfoConverter2 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject object = JSON.parseObject(getJsonData()).getJSONObject("data");
        final JSONArray dataArray = JSON.parseObject(object.toString()).getJSONObject("page").getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String id = data.getString("id");
            final String jifen = data.getString("jifen");
            final String creattime = data.getString("creattime");
            final String zprice = data.getString("zprice");
            // Kept as a string here; FanyongInfoshop later parses it as a whole-number percentage.
            final String comissionsale = data.getString("comissionsale");
            final String type = data.getString("type");

            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("jifen", jifen)
                    .setField("creattime", creattime)
                    .setField("zprice", zprice)
                    .setField("type", type)
                    .setField("comissionsale", comissionsale)
                    .build();
            // Each call appends to ENTITIES, and nothing in this method empties it.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
