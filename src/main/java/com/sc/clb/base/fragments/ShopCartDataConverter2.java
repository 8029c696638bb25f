/*
 * Builds cart entities from data.page.records like ShopCartDataConverter does, but takes each
 * price from the record's jifen field and stores it under "price", so the same row adapters can
 * show it. Entities are appended to the inherited ENTITIES list. Any exception ends the loop, and
 * the list is returned with whatever was appended so far.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class ShopCartDataConverter2 extends BaseDataConverter {

  @Override
  public ArrayList<BaseEntity> convert() {
    try {
      JSON.parseObject(getJsonData()).getJSONObject("data");
      JSONArray arrayData = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
      final int size = arrayData.size();

      for (int i = 0; i < size; i++) {
        final JSONObject itemData = JSON.parseObject(arrayData.getString(i));

        // The images value is stored whole, without being cut at a comma, and is null when the
        // record has none.
        final String image = itemData.getString("images");

        final String price = itemData.getString("jifen");
        final String name = itemData.getString("name");
        final String id = itemData.getString("id");
        final String categoryid = itemData.getString("categoryid");
        final String goosnumber = itemData.getString("goosnumber");
        final String carid = itemData.getString("carid");
        final String isdel = itemData.getString("isdel");
        // Every entity starts as "normal", the state that leaves ShopCartAdapter2's radio
        // unselected.
        String type = "normal";

        final BaseEntity entity = BaseEntity.builder()
            .setField("images", image)
            .setField("price", price)
            .setField("name", name)
            .setField("id", id)
            .setField("categoryid", categoryid)
            .setField("goosnumber", goosnumber)
            .setField("carid", carid)
            .setField("isdel", isdel)
            .setField("type", type)
            .build();

        ENTITIES.add(entity);
      }
    }catch (Exception e){

    }
    return ENTITIES;

  }
}
