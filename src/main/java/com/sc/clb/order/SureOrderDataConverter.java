/*
 * Turns the converter's JSON text into one list entity per element of its "orderDes" array,
 * copying each item's fields and adding a computed line total. Entities are appended to the
 * inherited ENTITIES list, which is returned.
 */
package com.sc.clb.order;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class SureOrderDataConverter extends BaseDataConverter {
    /**
     * Reused across items, but overwritten before every entity is built, so no entity carries the
     * previous item's total.
     */
    private String sumPrice;

    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject object = JSON.parseObject(getJsonData());
        final JSONArray jsonArray = object.getJSONArray("orderDes");
        // Any exception while reading the array or an item ends the loop, and the entities added
        // before it are still returned.
        try {
            final int size = jsonArray.size();

            for (int i = 0; i < size; i++) {
                final JSONObject jsonObject = JSON.parseObject(jsonArray.getString(i));
                final String id = jsonObject.getString("id");
                final String goodName = jsonObject.getString("goodName");
                final String num = jsonObject.getString("num");
                final String orderId = jsonObject.getString("orderId");
                final String skuName = jsonObject.getString("skuName");
                final String img = jsonObject.getString("img");
                final String price = jsonObject.getString("price");
                try {

                    // The line total is price times quantity, formatted with two decimals; for
                    // price "12.5" and num "3" it is 37.5, stored as "37.50".
                    Double p =  Double.parseDouble(price);
                    // Quantity must be a whole number; "2.5" or a missing num throws here, and the
                    // inner catch then stores an empty total.
                    int n = Integer.valueOf(num);
                    Double t = p * n;
                    DecimalFormat df = new DecimalFormat("#0.00");
                    sumPrice = df.format(t);
                }catch (Exception e){
                    sumPrice = "";
                }
                final String goodId = jsonObject.getString("goodId");


                // The image path is prefixed with a fixed server base so the entity holds a full
                // address; price and num are kept as the raw strings.
                BaseEntity entity = BaseEntity.builder().setField("id",id)
                        .setField("goodName",goodName)
                        .setField("num",num)
                        .setField("orderId",orderId)
                        .setField("skuName",skuName)
                        .setField("img", "http://www.shop-server.example/sc-demo-api/" +img)
                        .setField("price",price)
                        .setField("sumPrice",sumPrice)
                        .setField("goodId",goodId)
                        .build();
                // Items are appended after whatever the inherited list already holds.
                ENTITIES.add(entity);
            }
        } catch (Exception e) {

        }

        return ENTITIES;
    }
}
