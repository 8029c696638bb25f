/*
 * Reads data.page.records into one BaseEntity per record with the fields KejiaoAdapter3 shows:
 * nicename, title, introduction, creattime and images, plus id, counts and content. images keeps
 * its first comma-separated entry, and content is sliced as in KejiaoConverter5. Other fields are
 * copied as strings and are null when absent. Entities are appended to the inherited ENTITIES
 * list, which is returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class KejiaoConverter6 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        // A missing data, page or records member makes the next call throw before any entity is
        // added.
        final JSONArray dataArray = JSON.parseObject(getJsonData())
                .getJSONObject("data")
                .getJSONObject("page")
                .getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(dataArray.getString(i));

            final String images;
            // Keeps only the first comma-separated image, for example "a.jpg,b.jpg" becomes
            // "a.jpg". A missing "images" keeps null.
            if(data.getString("images") != null && data.getString("images").contains(",")){
                images=data.getString("images").substring(0,data.getString("images").indexOf(","));
            }else{
                images=data.getString("images");
            }

            final String nicename = data.getString("nicename");
            final String title = data.getString("title");
            final String viewnumber = data.getString("viewnumber");
            final String id = data.getString("id");
            final String creattime = data.getString("creattime");
            String content;
            try{
                // Keeps the characters from index 11 and stops before the character that precedes
                // the first comma, so ABCDEFGHIJKhello!,x gives hello. Any exception, such as no
                // comma, a comma before index 12 or a null content, keeps the full value.
                content = data.getString("content").substring(11, data.getString("content").indexOf(",") - 1);
            }catch (Exception e){
                content=data.getString("content");

            }
            final String liuyannumber = data.getString("liuyannumber");
            final String introduction = data.getString("introduction");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("images", images)
                    .setField("title", title)
                    .setField("viewnumber", viewnumber)
                    .setField("id", id)
                    .setField("introduction", introduction)
                    .setField("nicename", nicename)
                    .setField("creattime", creattime)
                    .setField("content", content)
                    .setField("liuyannumber", liuyannumber)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
