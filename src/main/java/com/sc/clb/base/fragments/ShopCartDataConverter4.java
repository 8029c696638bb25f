/*
 * Builds entities from data.clbZorderGoods just as ShopCartDataConverter3 does, keeping only the
 * first image. The value stored under "price", however, is read from each element's jifen field,
 * which suits the adapters that append "积分". Entities are appended to the inherited ENTITIES list
 * and returned. Any exception stops the loop and keeps what was appended before it.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class ShopCartDataConverter4 extends BaseDataConverter {

  @Override
  public ArrayList<BaseEntity> convert() {

    try {
      JSON.parseObject(getJsonData()).getJSONObject("data");
      // The array sits directly under data. A missing data or clbZorderGoods node throws, is
      // caught below, and this call adds nothing to ENTITIES.
      JSONArray arrayData = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONArray("clbZorderGoods");
      final int size = arrayData.size();

      for (int i = 0; i < size; i++) {
        final JSONObject itemData = JSON.parseObject(arrayData.getString(i));
        String image = "";
        // Only the text before the first comma is kept, so "a.jpg,b.jpg" gives "a.jpg". A record
        // without images gets an empty image.
        if (itemData.getString("images") == null){
          image = "";
        }else if (itemData.getString("images").contains(",")){

         image = itemData.getString("images").substring(0,itemData.getString("images").indexOf(","));

        }else {
          image = itemData.getString("images");
        }
        // For example, a jifen of "500" is stored as price "500" and shown as "500积分" by
        // ShopCartAdapterIn2 or ShopCartAdapterIn4.
        final String price = itemData.getString("jifen");
        final String name = itemData.getString("name");
        final String id = itemData.getString("id");
        final String goodsnumber = itemData.getString("goodsnumber");
        final String goodsid = itemData.getString("goodsid");
        // A missing pinglunid is stored as null, and ShopCartAdapterIn2 then shows pinjia1 for
        // that row.
        final String pinglunid = itemData.getString("pinglunid");

        final BaseEntity entity = BaseEntity.builder()
            .setField("images", image)
            .setField("price", price)
            .setField("name", name)
            .setField("id", id)
            .setField("goodsnumber", goodsnumber)
            .setField("goodsid", goodsid)
            .setField("pinglunid", pinglunid)
            .build();

        ENTITIES.add(entity);
      }
    }catch (Exception e){

    }
    return ENTITIES;
  }
}
