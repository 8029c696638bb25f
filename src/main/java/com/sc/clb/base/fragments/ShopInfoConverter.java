/*
 * Parses a paged JSON response by walking data, then page, then records. Each record becomes a
 * BaseEntity holding id, yuliu1, yuliu2, content and creattime as strings. Entities are appended
 * in record order to the inherited ENTITIES list, which convert returns.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class ShopInfoConverter extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject datas = JSON.parseObject(getJsonData());
        final JSONObject jsonObject = datas.getJSONObject("data");
        final JSONObject page = jsonObject.getJSONObject("page");
        final JSONArray array = page.getJSONArray("records");
        for (int i = 0; i <array.size(); i++) {
            // getString turns each record back into JSON text, which is parsed again into its own
            // JSONObject before its fields are read. An empty records array adds nothing.
            final JSONObject data = JSON.parseObject(array.getString(i));
            final String yuliu2 =data.getString("yuliu2");
            final String yuliu1 =data.getString("yuliu1");
            final String content =data.getString("content");
            final String id =data.getString("id");
            final String creattime =data.getString("creattime");

            final BaseEntity news = BaseEntity.builder()
                    .setField("id",id)
                    .setField("yuliu2",yuliu2)
                    .setField("yuliu1",yuliu1)
                    .setField("content",content)
                    .setField("creattime",creattime)
                    .build();
            ENTITIES.add(news);

        }
        return ENTITIES;
    }
}
