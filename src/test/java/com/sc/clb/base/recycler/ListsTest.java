/*
 * Checks that converters turn a JSON response into the entity list they share with an adapter, and
 * that the adapter binds rows from that list inside a real RecyclerView. page builds the
 * responses, row forces a layout so bound row views can be fetched, and setUp gives each test a
 * fresh list in a plain activity. Each test hands the converter's ENTITIES list to the adapter and
 * then feeds setNewData from convert.
 */
package com.sc.clb.base.recycler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.R;
import com.sc.clb.base.activitys.IntegralAdapter;
import com.sc.clb.base.activitys.IntegralConverter;
import com.sc.clb.base.fragments.ArrearageDataConverter;
import com.sc.clb.base.fragments.KejiaoAdapter;
import com.sc.clb.base.fragments.KejiaoConverter;
import com.sc.clb.base.recycler.adapter.BaseEntityAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicInteger;

/** The list pipeline the screens rest on: response -> converter -> adapter rows, as the hosts wire it. */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {
    /**
     * Recreated for each test, so an adapter set in one test is never on the list in the next.
     */
    private RecyclerView list;

    @Before
    public void setUp() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Nests the records as code 200, then data, page and records. Each record's text comes from
     * its id, so id 13 gives title t13 and name n13, which the assertions look for; the other
     * fields are fixed values.
     */
    private static String page(String... ids) {
        final JSONArray records = new JSONArray();
        for (String id : ids) {
            final JSONObject record = new JSONObject();
            record.put("id", id);
            record.put("title", "t" + id);
            record.put("name", "n" + id);
            record.put("creattime", "2020-01-02 10:00:00");
            record.put("viewnumber", "1");
            record.put("images", "");
            records.add(record);
        }
        final JSONObject page = new JSONObject();
        page.put("records", records);
        final JSONObject data = new JSONObject();
        data.put("page", page);
        final JSONObject envelope = new JSONObject();
        envelope.put("code", 200);
        envelope.put("data", data);
        return envelope.toJSONString();
    }

    /**
     * Measures and lays out at 1080 by 20000 pixels, tall enough that every row in these tests is
     * laid out, because a row's child views can only be found once that row is attached to the
     * list.
     */
    private View row(BaseEntityAdapter adapter, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return adapter.getViewByPosition(list, position, id);
    }

    @Test
    public void aNextPageAppendsARefreshStartsOverAndChildClicksGiveTheRow() {
        final KejiaoConverter converter = new KejiaoConverter();
        final KejiaoAdapter adapter = new KejiaoAdapter(R.layout.item_kejiao, converter.ENTITIES);
        list.setAdapter(adapter);
        adapter.setNewData(converter.setJsonData(page("11", "12")).convert());
        // The second convert appends to the same list rather than replacing it, so pages 11 and 12
        // and then 13 leave three rows, with 13 at position 2.
        adapter.setNewData(converter.setJsonData(page("13")).convert());
        assertEquals(3, adapter.getItemCount());
        assertEquals("t13", ((TextView) row(adapter, 2, R.id.kejiao_name1)).getText().toString());

        final AtomicInteger clicked = new AtomicInteger(-1);
        adapter.setOnItemChildClickListener((a, view, position) -> clicked.set(position));
        // Clicking a child view of row 1 must report position 1, which maps back to the record
        // with id 12.
        row(adapter, 1, R.id.relatvie_kejiao).performClick();
        assertEquals("12", adapter.getData().get(clicked.get()).getField("id"));

        // clearData empties the shared list, so the next page starts over and one record gives
        // exactly one row.
        converter.clearData();
        adapter.setNewData(converter.setJsonData(page("14")).convert());
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aKeyTheConverterNeverSetsReadsAsNullAndTheRowStillBinds() {
        final IntegralConverter converter = new IntegralConverter();
        final IntegralAdapter adapter = new IntegralAdapter(R.layout.item_find_type, converter.ENTITIES);
        list.setAdapter(adapter);
        adapter.setNewData(converter.setJsonData(page("21")).convert());
        // xiaoliang is not in the response and the converter does not fill it, so getField gives
        // null instead of failing, and row 0 still binds its name n21.
        assertEquals(null, adapter.getData().get(0).getField("xiaoliang"));
        assertEquals("n21", ((TextView) row(adapter, 0, R.id.tv_name)).getText().toString());
    }

    @Test
    public void anOrderListErrorShowsAnEmptyList() {
        final ArrearageDataConverter converter = new ArrearageDataConverter();
        // A page is loaded and then cleared first, so the empty response is handled by a converter
        // that has already been used; it must give an empty list rather than throw.
        converter.setJsonData(page("31")).convert();
        converter.clearData();
        assertTrue(converter.setJsonData("").convert().isEmpty());
    }
}
