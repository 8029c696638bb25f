package com.sc.clb.utils;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * Turns a comma-separated string such as "a.jpg,b.jpg" into a list.
 */
public class ArrayToListUtil {

    /**
     * Empty parts are left out; null or an empty string gives null, which callers take as "no
     * images".
     */
    public static ArrayList<String> array2List(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        ArrayList<String> list = new ArrayList<>();
        for (String item : str.split(",")) {
            if (!TextUtils.isEmpty(item.trim())) {
                list.add(item.trim());
            }
        }
        return list;
    }
}
