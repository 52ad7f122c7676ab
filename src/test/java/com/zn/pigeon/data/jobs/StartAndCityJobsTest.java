/*
 * Robolectric tests of startup from the splash screen to the main tabs, Back-to-exit, and the city
 * shown on the home feed. The location is set through system properties that locateIn writes and
 * the @After method clears. The stub server reached through h.server controls whether the loan tab
 * shows. The city tests check that a located or chosen city decides which policies the feed lists,
 * and that a chosen city is not replaced by the located one.
 */
package com.zn.pigeon.data.jobs;


import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.activity.CityActivity;
import com.zn.pigeon.data.ui.activity.MainActivity;
import com.zn.pigeon.data.ui.view.MyWebView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start to the main tabs, locate the city, choose a city. */
@RunWith(RobolectricTestRunner.class)
public class StartAndCityJobsTest {

    /**
     * Clears both location properties after each test, so a located city does not carry over into
     * a later test.
     */
    @After
    public void clearLocation() {
        System.clearProperty("location.city");
        System.clearProperty("location.cityCode");
    }

    private static void locateIn(String city, String cityCode) {
        System.setProperty("location.city", city);
        System.setProperty("location.cityCode", cityCode);
    }

    private static String url(Host h) {
        return ((MyWebView) h.find("id_web")).getWeb().getUrl();
    }

    @Test
    public void startShowsFourTabsWhenTheLoanTabIsOpenAndTwoBacksLeave() {
        Host h = new Host().launch();
        assertEquals("SplashActivity", h.top().getClass().getSimpleName());
        // Waiting 2000 ms takes the app past the splash screen to MainActivity.
        h.waitMs(2000);
        assertTrue(h.top() instanceof MainActivity);
        assertTrue(h.find("id_index_bottom_borrow").isShown());
        h.tap("id_index_bottom_borrow");
        // The loan tab loads the address under the stub server's URL.
        assertEquals(h.server.url() + "/loan", url(h));
        h.tap("id_index_bottom_discover");
        assertTrue(url(h).startsWith("https://wx.web-site.example/#/find"));
        h.tap("id_index_bottom_mine");
        assertTrue(h.find("id_fragment_mine_login_txt").isShown());
        // a configuration change (rotation) rebuilds the tabs over the restored pages
        h.top().recreate();
        h.settle();
        h.tap("id_index_bottom_mine");
        assertTrue(h.find("id_fragment_mine_login_txt").isShown());

        h.back();
        assertTrue(h.toast().startsWith("再按一次返回键退出"));
        // Waiting 2100 ms passes the 2 s window, so the next Back only warns again; a Back right
        // after that one exits, leaving no top activity.
        h.waitMs(2100);
        h.back();
        assertTrue("a Back after 2 s only warns again", h.top() instanceof MainActivity);
        h.back();
        assertNull(h.top());
    }

    @Test
    public void startShowsThreeTabsWhenTheLoanTabIsClosedAndBackDoesNotThrow() {
        Host h = new Host();
        // The stub server reports the loan tab as closed before launch, so only three tabs show.
        h.server.setLoanTabOpen(false);
        h.launch().waitMs(2000);
        assertFalse(h.top().findViewById(R.id.id_index_bottom_borrow).isShown());
        h.tap("id_index_bottom_discover");
        assertTrue(url(h).startsWith("https://wx.web-site.example/#/find"));
        h.tap("id_index_bottom_mine");
        assertTrue(h.find("id_fragment_mine_login_txt").isShown());
        h.tap("id_index_bottom_index");
        assertTrue(h.find("index_city_layout").isShown());

        h.back();
        assertTrue(h.toast().startsWith("再按一次返回键退出"));
        // A second Back inside the window exits at once.
        h.back();
        assertNull(h.top());
    }

    @Test
    public void locateSetsTheCityAndItsRegionForTheFeed() {
        // Sets the located city and its code for the app to read at start.
        locateIn("合肥市", "127");
        Host h = new Host().launch();
        h.waitMs(2000);
        assertEquals("合肥市", h.text("index_city_txt"));
        h.tap("index_city_layout");
        assertEquals("合肥市", h.text("id_city_location_txt"));
        h.back();
        // the feed reloads on return with the located region: Hefei's policies, not Wuhu's
        assertTrue(h.screen().contains("合肥市高新技术企业认定奖励办法"));
        assertFalse(h.screen().contains("芜湖市新能源汽车产业链扶持办法"));
    }

    @Test
    public void chooseACityStoresItAndTheFeedFollowsIt() {
        locateIn("合肥市", "127");
        Host h = new Host().launch();
        h.waitMs(2000);
        h.tap("index_city_layout");
        h.tap("安徽省");
        h.tap("芜湖市");
        assertTrue(h.screen().contains("鸠江区"));
        h.tap("ic_city_province_layout");
        assertTrue(h.screen().contains("浙江省"));
        // Clearing the choice resets the province tab to 请选择.
        h.tap("ic_city_clear_txt");
        assertEquals("请选择", h.text("ic_city_province_txt"));

        // The keyword 湖 narrows the regions. A blank keyword brings back the full list, 江苏省
        // included.
        h.type("id_city_keyword_edt", "湖\\n");
        assertTrue(h.screen().contains("西湖区"));
        assertFalse(h.screen().contains("江苏省"));
        h.type("id_city_keyword_edt", " \\n");
        assertTrue(h.screen().contains("江苏省"));

        h.tap("江苏省");
        h.tap("苏州市");
        // the district tab without a district picked keeps the city as the choice
        h.tap("ic_city_district_layout");
        h.tap("ic_city_sure_txt");
        assertTrue(h.top() instanceof MainActivity);
        // the located city (MainActivity locates again on its return) does not replace the chosen one
        assertEquals("苏州市", h.text("index_city_txt"));
        assertTrue(h.screen().contains("苏州市智能制造专项资金管理办法"));
        assertFalse(h.screen().contains("合肥市高新技术企业认定奖励办法"));
        h.tap("index_city_layout");
        assertEquals("苏州市", h.text("id_city_location_txt"));
    }

    @Test
    public void confirmWithNothingChosenAsksForACity() {
        Host h = new Host().launch();
        h.waitMs(2000);
        h.tap("index_city_layout");
        // Confirming with nothing chosen gives a toast and stays on the city screen.
        h.tap("ic_city_sure_txt");
        assertEquals("请选择城市", h.toast());
        assertTrue(h.top() instanceof CityActivity);
    }
}
