/*
 * Turns an order-list response into BaseEntity rows, one per order. It reads data.page.records
 * with fastjson and keeps only the first image of each record. It then merges runs of consecutive
 * records sharing an id into one entity whose images field is a comma-joined list. Entities
 * accumulate in the inherited ENTITIES list; ArrearageFragmen6 calls clearData before each
 * convert.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class ArrearageDataConverter extends BaseDataConverter {
    /**
     * Scratch holder for the current record's first image, overwritten on every loop pass.
     */
    private String images;
    private String num;
    /**
     * Rebuilt on each convert to hold the merged rows.
     */
    private ArrayList<BaseEntity> ENTITIES2;


    @Override
    public ArrayList<BaseEntity> convert() {
        // Any parse failure, such as a missing data, page or records key or a record without
        // images, is swallowed; records added before it stay in ENTITIES and the rest are dropped.
        try {
            final JSONObject data2 = JSON.parseObject(getJsonData());
            final JSONObject data = data2.getJSONObject("data");
            JSONObject result_data = JSON.parseObject(data.toString());
            JSONObject page = result_data.getJSONObject("page");
            JSONArray Array = page.getJSONArray("records");
            final int SIZE = Array.size();
            for (int i = 0; i < SIZE; i++) {
                JSONObject object = JSON.parseObject(Array.getString(i));
                final String id = object.getString("id");
                final String shopname = object.getString("shopname");
                String status=object.getString("status");
                // For "a.jpg,b.jpg" this keeps "a.jpg"; a value with no comma is kept whole.
                if(object.getString("images").contains(",")){
                    images = object.getString("images").substring(0,object.getString("images").indexOf(","));
                }else{
                    images=object.getString("images");
                }
                final String zprice = object.getString("zprice");
                final String goodsnumber= object.getString("goodsnumber");
                final String creattime=object.getString("creattime");
                final String zorderno=object.getString("zorderno");
                final String goodsid=object.getString("goodsid");
                final String objectid=object.getString("objectid");
                final BaseEntity entity = BaseEntity.builder()
                        .setField("id", id)
                        .setField("objectid", objectid)
                        .setField("shopname", shopname)
                        .setField("status", status)
                        .setField("images",images)
                        .setField("zprice", zprice)
                        .setField("goodsnumber", goodsnumber)
                        .setField("creattime", creattime)
                        .setField("zorderno", zorderno)
                        .setField("goodsid",goodsid)
                        .build();
                ENTITIES.add(entity);
            }
        }catch (Exception e){

        }

        // Merge consecutive records of the same order, joining their images
        try {
            ENTITIES2=new ArrayList<>();
            // With no records, get(0) throws and the catch returns the empty ENTITIES. Only
            // adjacent records merge: ids A, A, B, A give three rows, the first A carrying both of
            // its records' images. The merged entity is the same object held in ENTITIES, so
            // ENTITIES sees the joined images too.
            ENTITIES2.add(ENTITIES.get(0));
            for (int i=1;i<ENTITIES.size();i++){
                if (ENTITIES2.get(ENTITIES2.size()-1).getField("id").equals(ENTITIES.get(i).getField("id"))){
                    ENTITIES2.get(ENTITIES2.size()-1).setField("images",ENTITIES2.get(ENTITIES2.size()-1).getField("images")+","+ENTITIES.get(i).getField("images"));
                }else {
                    ENTITIES2.add(ENTITIES.get(i));
                }
            }
            return  ENTITIES2;
        }catch (Exception e){
            return  ENTITIES;
        }
    }
}
