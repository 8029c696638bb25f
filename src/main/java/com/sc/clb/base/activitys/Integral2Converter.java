/*
 * Turns a goods-list response into list entities, one for each element of data.page.records,
 * copying id, categoryid, images, isdel, name and xiaoliang under the same keys. Entities are
 * appended to the inherited ENTITIES list, which is also the list returned, so callers must clear
 * it first to get a fresh list.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class Integral2Converter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONArray dataArray= JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");

        final int size = dataArray.size();

        for (int i=0;i<size;i++){
            final JSONObject data=JSON.parseObject(dataArray.getString(i));
            final String categoryid=data.getString("categoryid");
            final String id=data.getString("id");
            final String images=data.getString("images");

            final String isdel=data.getString("isdel");

            // The price gets a ¥ prefix and is stored under the key jifen, so 12.5 becomes ¥12.5;
            // a missing price yields ¥null.
            final String jifen="¥"+data.getString("price");
            final String name=data.getString("name");
            final String xiaoliang=data.getString("xiaoliang");

            final BaseEntity entity=BaseEntity
                    .builder()
                    .setField("id",id)
                    .setField("categoryid",categoryid)
                    .setField("images",images)
                    .setField("isdel",isdel)
                    .setField("jifen",jifen)
                    .setField("name",name)
                    .setField("xiaoliang",xiaoliang)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
