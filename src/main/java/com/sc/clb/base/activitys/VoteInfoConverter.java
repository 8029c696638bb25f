/*
 * Turns the list response's data.page.records array into BaseEntity rows and appends them to
 * ENTITIES. Each row copies content, image, istoupiao, id and piaonumber from its record. It also
 * adds p, the 1-based position, and p2, a local vote flag that starts at "0". Because rows are
 * appended, callers clear the list before converting, as VoteInfoActivity does.
 */
package com.sc.clb.base.activitys;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class VoteInfoConverter extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject dataObject = JSON.parseObject(getJsonData()).getJSONObject("data");
        final JSONArray dataArray = dataObject.getJSONObject("page").getJSONArray("records");
        final int size = dataArray.size();
        for (int i = 0; i < size; i++) {
            // Each array element is parsed again as its own JSON object before its fields are
            // read.
            final JSONObject data = JSON.parseObject(dataArray.getString(i));
            final String content = data.getString("content");
            final String image = data.getString("image");
            final String istoupiao = data.getString("istoupiao");
            final String id = data.getString("id");
            // The first record (i = 0) gets p = "1", which the adapter shows as option 1.
            final String p = String.valueOf(i+1);
            // VoteInfoActivity switches p2 to "1" after a successful vote, so the count can grow
            // by one without a refetch.
            final String p2 = "0";
            final String piaonumber = data.getString("piaonumber");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id",id)
                    .setField("content", content)
                    .setField("image", image)
                    .setField("p", p)
                    .setField("p2", p2)
                    .setField("istoupiao", istoupiao)
                    .setField("piaonumber", piaonumber)
                    .build();
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
