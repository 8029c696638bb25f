/*
 * Binds one product row: clicks on the cart icon and the find area are registered, the name, price
 * and sales-count texts are filled, and only the first image of the row's "images" field is loaded
 * into the row's image view.
 */
package com.sc.clb.base.activitys;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.sc.clb.R;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;
import com.sc.clb.base.recycler.entity.BaseEntity;

import java.util.List;

public class Cailiao2Adapter extends BaseEntityAdapter {

    public Cailiao2Adapter(int layoutResId, @Nullable List<BaseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BaseEntity item) {
        helper.addOnClickListener(R.id.iv_shop_car);
        helper.addOnClickListener(R.id.find_shop_lay);

        helper.setText(R.id.tv_name, item.getField("name"))
                .setText(R.id.tv_name2, item.getField("price"))
                .setText(R.id.tv_name3, "销量：" + item.getField("xiaoliang"));

                // 取第一张图片
                String img = "";
                // The images field is one comma-separated string, so only the text before the
                // first comma is used; "a.jpg,b.jpg" gives "a.jpg", and a value with no comma is
                // used whole.
                String images = item.getField("images");
                if (item.getField("images").contains(",")) {
                    img = images.substring(0, item.getField("images").indexOf(","));
                } else {
                    img = images;
                }
                ImageView iv = helper.getView(R.id.iv_shop);
                loadImg(img,iv);
    }
}
