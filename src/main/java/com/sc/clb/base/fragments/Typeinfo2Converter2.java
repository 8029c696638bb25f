/*
 * Builds lighter list entities from the same data, page and records layout, keeping only id,
 * title, gongzi, type, image and introduction per record. Each record is parsed again from its
 * JSON text, wrapped in a BaseEntity and appended in order to the inherited ENTITIES list, which
 * convert returns.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class Typeinfo2Converter2 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject datas = JSON.parseObject(getJsonData());
        final JSONObject jsonObject = datas.getJSONObject("data");
        final JSONObject page = jsonObject.getJSONObject("page");
        final JSONArray array = page.getJSONArray("records");
        for (int i = 0; i <array.size(); i++) {
            // If a key is absent from the record, getString returns null for that field.
            final JSONObject data = JSON.parseObject(array.getString(i));
            final String id =data.getString("id");
            final String title =data.getString("title"); //发布信息头标题
            final String gongzi =data.getString("gongzi"); //薪资（元）
            final String type =data.getString("type"); //信息类型1，求职；2招聘，3转卖，4求购5同城互助6找对象7长乐生活畅说
            final String image =data.getString("image"); //图片
            final String introduction =data.getString("introduction"); //信息简介
            // No type2 or creattime is set, so rows built from these entities can rely only on the
            // six keys read above.
            final BaseEntity news = BaseEntity.builder()
                    .setField("image",image)//图片
                    .setField("introduction",introduction)//信息简介
                    .setField("id",id)//信息id
                    .setField("gongzi",gongzi)//薪资（元）
                    .setField("title",title)//发布信息头标题
                    .setField("type",type)//信息类型1，求职；2招聘，3转卖，4求购5同城互助6找对象7长乐生活畅说
                    .build();
            ENTITIES.add(news);

        }
        return ENTITIES;
    }
}
