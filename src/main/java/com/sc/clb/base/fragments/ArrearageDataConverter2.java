/*
 * Works like ArrearageDataConverter but for points orders: it reads data.page.records, stores each
 * record's "zjifen" value under "jifen", and keeps no price, goods or object ids. Each record
 * contributes its first image, and consecutive records with the same id merge into one entity with
 * comma-joined images. Results accumulate in the inherited ENTITIES list.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class ArrearageDataConverter2 extends BaseDataConverter {
    /**
     * Holds the first image of the record being read; reassigned every pass.
     */
    private String images;
    private String num;
    private ArrayList<BaseEntity> ENTITIES2;


    @Override
    public ArrayList<BaseEntity> convert() {
        // A missing key or a record without images throws and is swallowed, leaving only the
        // records parsed before it.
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
                if(object.getString("images").contains(",")){
                    images = object.getString("images").substring(0,object.getString("images").indexOf(","));
                }else{
                    images=object.getString("images");
                }
                // Read as "zjifen" but stored as "jifen", the key ArrearageAdapter2 shows in its
                // price view.
                final String jifen = object.getString("zjifen");
                final String goodsnumber= object.getString("goodsnumber");
                final String creattime=object.getString("creattime");
                final String zorderno=object.getString("zorderno");
                final BaseEntity entity = BaseEntity.builder()
                        .setField("id", id)
                        .setField("shopname", shopname)
                        .setField("status", status)
                        .setField("images",images)
                        .setField("jifen", jifen)
                        .setField("goodsnumber", goodsnumber)
                        .setField("zorderno", zorderno)
                        .setField("creattime", creattime)
                        .build();
                ENTITIES.add(entity);
            }
        }catch (Exception e){

        }

        // Merge consecutive records of the same order, joining their images
        try {
            ENTITIES2=new ArrayList<>();
            // An empty ENTITIES makes get(0) throw, so the catch returns the empty list; a null id
            // also throws and returns ENTITIES unmerged, though images already joined stay joined
            // because both lists share the entity objects.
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
