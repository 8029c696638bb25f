/*
 * Builds BaseEntity rows from every record after the third in data.page.records, while
 * HuzhuConverter takes the first three. Each record gives sixteen string fields, including
 * memberid, objectid, pattern, gongzi, xuhao and nicename, which HuzhuConverter does not copy. The
 * built entities are appended to the inherited ENTITIES list, which is returned.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class HuzhuConverter2 extends BaseDataConverter {
    /**
     * Upper bound of the loop: the record count when there are more than three records, otherwise
     * 3, so the loop starting at index 3 runs size minus 3 times.
     */
    int size;
    @Override
    public ArrayList<BaseEntity> convert() {
        final String json = getJsonData();
        final JSONObject DATA = JSON.parseObject(json);

        // A missing data, page or records key comes back as null here, and the next lookup throws
        // a NullPointerException.
        final JSONObject OBJECT1 = DATA.getJSONObject("data");
        final JSONObject OBJECT2 = OBJECT1.getJSONObject("page");
        final JSONArray DATA_ARRAY = OBJECT2.getJSONArray("records");

        // 跳过前三条，取其余记录
        size = DATA_ARRAY.size();
        // Example: 10 records give size 10, so indexes 3 to 9 are read and seven entities are
        // built. With 3 or fewer records, size is set to 3, so i = 3 fails the loop test at once
        // and getString is never called past the end of the array.
        if (DATA_ARRAY.size() > 3) {
            size = DATA_ARRAY.size();
        } else {
            size = 3;
        }
        for (int i = 3; i < size; i++) {
            // Each record is parsed into its own JSONObject, and absent keys yield null field
            // values.
            final JSONObject JSON_OBJECT = JSON.parseObject(DATA_ARRAY.getString(i));
            final String id = JSON_OBJECT.getString("id");
            final String memberid = JSON_OBJECT.getString("memberid");//用户
            final String type = JSON_OBJECT.getString("type");
            final String title = JSON_OBJECT.getString("title");
            final String image = JSON_OBJECT.getString("image");
            final String introduction = JSON_OBJECT.getString("introduction");
            final String objectid = JSON_OBJECT.getString("objectid");
            final String creattime = JSON_OBJECT.getString("creattime");//时间
            final String pattern = JSON_OBJECT.getString("pattern");
            final String gongzi = JSON_OBJECT.getString("gongzi");
            final String zannum = JSON_OBJECT.getString("zannum");//点赞数量
            final String viewnumber = JSON_OBJECT.getString("viewnumber");
            final String liuyannumber = JSON_OBJECT.getString("liuyannumber");
            final String xuhao = JSON_OBJECT.getString("xuhao");
            final String images = JSON_OBJECT.getString("images");
            final String nicename = JSON_OBJECT.getString("nicename");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("memberid", memberid)
                    .setField("type", type)
                    .setField("title", title)
                    .setField("image", image)
                    .setField("images", images)
                    .setField("introduction", introduction)
                    .setField("objectid", objectid)
                    .setField("creattime", creattime)
                    .setField("pattern", pattern)
                    .setField("gongzi", gongzi)
                    .setField("zannum", zannum)
                    .setField("viewnumber", viewnumber)
                    .setField("liuyannumber", liuyannumber)
                    .setField("xuhao", xuhao)
                    .setField("nicename", nicename)
                    .build();

            // Appends without clearing, so rows already in ENTITIES stay ahead of these.
            ENTITIES.add(entity);
        }

        return ENTITIES;
    }
}
