/*
 * Turns the data.page.records array of a response into list entities holding id, zhidingdays and
 * zhidingfee. Each entity is marked with type2 "normal", which zhidingAdapter2 draws as
 * unselected.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class zhiding2Converter extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        // Throws if data or page is absent, since getJSONObject yields null there. Entities are
        // added to the inherited ENTITIES list without clearing it, so a second convert on the
        // same converter keeps the first batch, and an empty records array returns the list
        // unchanged.
        final JSONArray array = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int size = array.size();
        for (int i = 0; i < size; i++) {

            final JSONObject data = JSON.parseObject(array.getString(i));
            final String id = data.getString("id");
            final String zhidingdays = data.getString("zhidingdays");
            final String zhidingfee = data.getString("zhidingfee");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("zhidingdays", zhidingdays)
                    .setField("zhidingfee", zhidingfee)
                    .setField("id", id)
                    .setField("type2","normal")
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
