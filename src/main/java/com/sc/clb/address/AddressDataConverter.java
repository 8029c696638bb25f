/*
 * Turns the address list response from getJsonData into BaseEntity rows. It reads
 * data.page.records and copies six string fields of each record under the same keys. Rows are
 * appended to the inherited ENTITIES list, which is returned; if records is absent the list comes
 * back unchanged.
 */
package com.sc.clb.address;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

/**
 * 收货地址数据转化
 */

public class AddressDataConverter extends BaseDataConverter {

    @Override
    public ArrayList<BaseEntity> convert() {

        JSON.parseObject(getJsonData());
        JSONObject object1 = JSON.parseObject(getJsonData());
        JSONObject array1 = object1.getJSONObject("data");
        String msg = array1.toString();
        // data is written back to a string and parsed again before page is read.
        JSONObject object2 = JSON.parseObject(msg);
        JSONObject page = object2.getJSONObject("page");
        JSONArray array = page.getJSONArray("records");
        // The response must contain data and page objects; only records may be absent.
        if (array == null) {
            return ENTITIES;
        }
        for (int i = 0; i < array.size(); i++) {
            // Each record is re-parsed from its string form; a field the record lacks comes back
            // as null from getString.
            JSONObject data = JSON.parseObject(array.getString(i));
            final String id = data.getString("id");
            final String address = data.getString("address");
            final String detailAddress = data.getString("detailaddress");
            final String isMoren = data.getString("ismoren");
            final String lianxiphone = data.getString("lianxiphone");
            final String shoujianname = data.getString("shoujianname");
            final BaseEntity entity = BaseEntity.builder()
                    .setField("id", id)
                    .setField("address", address)
                    .setField("detailaddress", detailAddress)
                    .setField("ismoren", isMoren)
                    .setField("lianxiphone", lianxiphone)
                    .setField("shoujianname", shoujianname)
                    .build();
            // Nothing here clears ENTITIES, so rows are added after whatever it already holds.
            ENTITIES.add(entity);
        }
        return ENTITIES;
    }
}
