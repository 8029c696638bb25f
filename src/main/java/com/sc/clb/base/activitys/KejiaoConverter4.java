/*
 * Builds one BaseEntity per record under data.page.records for a list of comments. Each holds the
 * comment text, the user's own hcontent, titles for both item kinds, two nickname and image pairs,
 * type, objectid and the member id. Here an empty or missing image field becomes an empty string
 * instead of null. Entities are appended to the inherited ENTITIES list, which is returned.
 */
package com.sc.clb.base.activitys;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class KejiaoConverter4 extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONArray dataArray = JSON.parseObject(getJsonData())
                .getJSONObject("data")
                .getJSONObject("page")
                .getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String hcontent = data.getString("hcontent");
            final String tieziTitle = data.getString("tieziTitle");
            final String zixunTitle = data.getString("zixunTitle");
            final String images;
            // TextUtils.isEmpty covers both null and "", so images is never null. Otherwise only
            // the text before the first comma is kept, for example "a.jpg,b.jpg" becomes "a.jpg".
            if(TextUtils.isEmpty(data.getString("images")))
                images="";
            else{
                if(data.getString("images").contains(",")){
                    images=data.getString("images").substring(0,data.getString("images").indexOf(","));
                }else{
                    images=data.getString("images");
                }
            }
            final String images2;
            // Same rule for images2: an empty string when absent, otherwise its first
            // comma-separated entry.
            if(TextUtils.isEmpty(data.getString("images2")))
                images2="";
            else{
                if(data.getString("images2").contains(",")){
                    images2=data.getString("images2").substring(0,data.getString("images2").indexOf(","));
                }else{
                    images2=data.getString("images2");
                }
            }

            final String id = data.getString("id");
            final String nicename = data.getString("nicename");
            final String nicename2 = data.getString("nicename2");
            final String content = data.getString("content");
            final String creattime = data.getString("creattime");
            final String type = data.getString("type");
            final String objectid = data.getString("objectid");
            // The record's memberid member is stored under the key hmemberid, so readers must ask
            // for hmemberid.
            final String hmemberid = data.getString("memberid");

            // hcontent, type and the two titles are stored as read, so a missing type stays null.
            final BaseEntity entity = BaseEntity.builder()
                    .setField("hcontent", hcontent)
                    .setField("tieziTitle", tieziTitle)
                    .setField("id", id)
                    .setField("images", images)
                    .setField("images2", images2)
                    .setField("content", content)
                    .setField("nicename", nicename)
                    .setField("nicename2", nicename2)
                    .setField("creattime", creattime)
                    .setField("type", type)
                    .setField("zixunTitle", zixunTitle)
                    .setField("objectid", objectid)
                    .setField("hmemberid", hmemberid)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
