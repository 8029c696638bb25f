/*
 * Converts a paged JSON response into entities for the full information list by walking data, page
 * and records. Each record's type, title, pay, categories, counts, introduction, image and
 * creation time are copied into a BaseEntity. The reward amount comes from a nested content object
 * rather than from the record itself. Every entity is tagged type2 "normal" and appended in order
 * to the inherited ENTITIES list, which is returned.
 */
package com.sc.clb.base.fragments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.base.recycler.entity.BaseDataConverter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.ArrayList;

public class Typeinfo2Converter extends BaseDataConverter {
    @Override
    public ArrayList<BaseEntity> convert() {
        final JSONObject datas = JSON.parseObject(getJsonData());
        final JSONObject jsonObject = datas.getJSONObject("data");
        final JSONObject page = jsonObject.getJSONObject("page");
        final JSONArray array = page.getJSONArray("records");
        for (int i = 0; i <array.size(); i++) {
            final JSONObject data = JSON.parseObject(array.getString(i));
            final String type =data.getString("type"); //信息类型1，求职；2招聘，3转卖，4求购5同城互助6找对象7长乐生活畅说
            final String categoryname =data.getString("categoryname"); //分类名称
            final String creattime =data.getString("creattime"); //发布时间
            final String id =data.getString("id");//信息id
            final String title =data.getString("title"); //发布信息头标题
            final String gongzi =data.getString("gongzi"); //薪资（元）
            // images and image both take the record's image value, so readers of either key see
            // the same string.
            final String images =data.getString("image");
            final String image =data.getString("image");
            final String liuyannumber =data.getString("liuyannumber"); //评论数
            // nowmoney is read from inside the content object, so each record is expected to carry
            // content as a JSON object.
            final JSONObject content = data.getJSONObject("content");
            final String nowmoney =content.getString("nowmoney"); //打赏金额
            final String viewnumber =data.getString("viewnumber"); //浏览数量
            final String introduction =data.getString("introduction"); //信息简介
            // type2 is the constant normal for every record, while all other fields are copied
            // from the JSON.
            final BaseEntity news = BaseEntity.builder()
                    .setField("type",type)//信息类型1，求职；2招聘，3转卖，4求购5同城互助6找对象7长乐生活畅说
                    .setField("introduction",introduction)//信息简介
                    .setField("viewnumber",viewnumber)//浏览数量
                    .setField("liuyannumber",liuyannumber)//评论数量
                    .setField("categoryname",categoryname)//分类名称
                    .setField("title",title)//发布信息头标题
                    .setField("image",image)//发布的信息图片
                    .setField("id",id)//信息id
                    .setField("creattime",creattime)//发布时间
                    .setField("gongzi",gongzi)//薪资（元）
                    .setField("type2","normal")
                    .setField("images",images)
                    .setField("nowmoney",nowmoney)//打赏的金额
                    .build();
            ENTITIES.add(news);

        }
        return ENTITIES;
    }
}
