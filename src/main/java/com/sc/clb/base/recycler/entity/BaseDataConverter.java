package com.sc.clb.base.recycler.entity;

import java.util.ArrayList;

/**
 * Turns a response into rows. convert() appends to ENTITIES and returns it; adapters are built on this same
 * list, so paging shows old and new rows together until clearData().
 */
public abstract class BaseDataConverter {
    public final ArrayList<BaseEntity> ENTITIES = new ArrayList<>();
    private String mJsonData = null;

    public abstract ArrayList<BaseEntity> convert();

    public BaseDataConverter setJsonData(String json) {
        this.mJsonData = json;
        return this;
    }

    protected String getJsonData() {
        return mJsonData;
    }

    public void clearData() {
        ENTITIES.clear();
    }
}
