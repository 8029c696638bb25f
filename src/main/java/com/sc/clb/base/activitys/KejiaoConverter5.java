/*
 * Reads data.page.records into BaseEntity rows carrying title, introduction, status, the pin flag,
 * counts and creattime. The status and iszhiding values match those KejiaoAdapter5 tests. content
 * is cut to a slice when possible, and every other field is copied as a string, null when absent.
 * Entities are appended to the inherited ENTITIES list, which is returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class KejiaoConverter5 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONArray dataArray = JSON.parseObject(getJsonData())
                .getJSONObject("data")
                .getJSONObject("page")
                .getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String image = data.getString("image");
            final String title = data.getString("title");
            final String viewnumber = data.getString("viewnumber");
            final String id = data.getString("id");
            final String status = data.getString("status");//状态，2待审核，3成功，4失败
            final String iszhiding = data.getString("iszhiding");//是否置顶，1为置顶
            final String creattime = data.getString("creattime");
            String content;
            try{
                // Keeps the characters from index 11 and stops before the character that precedes
                // the first comma. For example, in ABCDEFGHIJKhello!,x the comma is at 17, so
                // substring(11, 16) gives hello. With no comma, a comma before index 12 or a null
                // content, the call throws and the whole content, possibly null, is kept.
                content = data.getString("content").substring(11, data.getString("content").indexOf(",") - 1);
            }catch (Exception e){
                content=data.getString("content");

            }
            final String liuyannumber = data.getString("liuyannumber");
            final String introduction = data.getString("introduction");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("image", image)
                    .setField("introduction", introduction)
                    .setField("title", title)
                    .setField("viewnumber", viewnumber)
                    .setField("id", id)
                    .setField("creattime", creattime)
                    .setField("content", content)
                    .setField("status", status)
                    .setField("iszhiding", iszhiding)
                    .setField("liuyannumber", liuyannumber)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
