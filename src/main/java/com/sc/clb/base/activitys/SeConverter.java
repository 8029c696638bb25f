/*
 * Turns a paged JSON response into list entities, reading data.page.records and making one entity
 * per record in array order. Ten fields are copied as strings under their JSON key names,
 * including the nicename, images, creattime, objectname and content fields that the SeAdapter
 * classes read. Entities go into the inherited ENTITIES list, which is returned.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class SeConverter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {

        // No level is checked, so the response must contain data.page.records; a missing level
        // ends in an exception that is not caught here.
        final JSONArray array = JSON.parseObject(getJsonData()).getJSONObject("data").getJSONObject("page").getJSONArray("records");
        final int size = array.size();
        for (int i = 0; i < size; i++) {
            // Each element is read back as a JSONObject, and getString gives every value as text,
            // so numeric ids become strings.
            final JSONObject data = JSON.parseObject(array.getString(i));
            final String bmemberid =data.getString("bmemberid");

            final  String memberid = data.getString("memberid");
            final  String nicename = data.getString("nicename");
            final  String images = data.getString("images");
            final  String creattime = data.getString("creattime");
            final  String objectname = data.getString("objectname");
            final  String type = data.getString("type");
            final  String objectid2 = data.getString("objectid2");
            final  String objectid = data.getString("objectid");
            final  String content = data.getString("content");

            // Keys stay exactly as in the JSON, such as "objectid2", so adapters must use the same
            // names.
            final BaseEntity entity = BaseEntity.builder()
                    .setField("bmemberid", bmemberid)
                    .setField("memberid", memberid)
                    .setField("nicename", nicename)
                    .setField("images", images)
                    .setField("creattime", creattime)
                    .setField("objectname", objectname)
                    .setField("type", type)
                    .setField("objectid2", objectid2)
                    .setField("objectid", objectid)
                    .setField("content", content)
                    .build();
            // Appended in record order, so list order follows the server's order.
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
