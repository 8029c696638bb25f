package com.sc.clb.base.activitys;

import android.support.v4.app.Fragment;

import com.sc.clb.base.fragments.CailiaoFragment2;

/**
 * Like Record2Activity, but each tab opens its news as the H5 detail page.
 */
public class Record3Activity extends Record2Activity {

    @Override
    protected Fragment page(String id) {
        return CailiaoFragment2.create(1, id);
    }
}
