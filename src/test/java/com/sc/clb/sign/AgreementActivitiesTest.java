/*
 * Builds each legal page with no intent and waits on the main looper until its WebView has been
 * given HTML, then checks the document and the toolbar title.
 */
package com.sc.clb.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.sc.clb.Backend;
import com.sc.clb.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Each legal page loads the document the backend serves for its type into its WebView, under its title. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivitiesTest {

    @Before
    public void setUp() {
        Backend.start();
    }

    private static void assertShows(Class<? extends Activity> screen, String title, String document) {
        final Activity activity = Robolectric.buildActivity(screen).setup().get();
        final WebView web = activity.findViewById(R.id.web);
        // Robolectric's WebView shadow records the last loadDataWithBaseURL call; null means
        // nothing has been loaded yet.
        Backend.await(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains(document));
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_toolbar_title)).getText().toString());
    }

    @Test
    public void eachPageShowsItsDocument() {
        assertShows(AgreementActivity.class, "用户协议", "<h3>用户协议</h3>");
        // AgreementActivity2 carries the title 保密协议 but is expected to show the same 隐私声明 document
        // as AgreementActivity3.
        assertShows(AgreementActivity2.class, "保密协议", "<h3>隐私声明</h3>");
        assertShows(AgreementActivity3.class, "隐私声明", "<h3>隐私声明</h3>");
    }
}
