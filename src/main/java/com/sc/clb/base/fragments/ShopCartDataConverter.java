/*
 * Turns the JSON held by the base converter into cart entities. It walks data.page.records, keeps
 * the first image of each record, and copies the other fields under the same keys. It appends one
 * BaseEntity per record to the inherited ENTITIES list and returns that list. Every entity starts
 * with type "normal", the unselected state that ShopCartAdapter2 checks.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class ShopCartDataConverter extends BaseDataConverter {

  @Override
  public ArrayList<BaseEntity> convert() {
    try {
      JSON.parseObject(getJsonData()).getJSONObject("data");
      // Any exception, such as a missing data, page or records node, is caught below. The method
      // then returns ENTITIES holding only the records appended before the failure.
      JSONArray arrayData = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
      final int size = arrayData.size();

      for (int i = 0; i < size; i++) {
        // Each element is turned back into a string and parsed again to get a JSONObject.
        final JSONObject itemData = JSON.parseObject(arrayData.getString(i));
        // only the first of several comma-separated image URLs is used
        String image = "";
        // "a.jpg,b.jpg" becomes "a.jpg", and a value with no comma is kept whole. A record without
        // images gets an empty image.
        if (itemData.getString("images") == null) {
          image = "";
        } else if (itemData.getString("images").contains(",")) {

          image = itemData.getString("images").substring(0, itemData.getString("images").indexOf(","));

        } else {
          image = itemData.getString("images");
        }
        final String price = itemData.getString("price");
        final String name = itemData.getString("name");
        final String id = itemData.getString("id");
        final String categoryid = itemData.getString("categoryid");
        // The key "goosnumber" is read and stored as spelled, matching ShopCartAdapter2 and
        // ShopCartAdapter3.
        final String goosnumber = itemData.getString("goosnumber");
        final String carid = itemData.getString("carid");
        final String isdel = itemData.getString("isdel");
        String type = "normal";

        final BaseEntity entity = BaseEntity.builder()
            .setField("images", image)
            .setField("price", price)
            .setField("name", name)
            .setField("id", id)
            .setField("categoryid", categoryid)
            .setField("goosnumber", goosnumber)
            .setField("carid", carid)
            .setField("type", type)
            .setField("isdel", isdel)
            .build();

        ENTITIES.add(entity);
      }
    } catch (Exception e){

    }
    return ENTITIES;
  }
}
