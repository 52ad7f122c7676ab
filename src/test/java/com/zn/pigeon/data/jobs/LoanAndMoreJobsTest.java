/*
 * Covers the web-backed tabs and the Mine screen's side pages through Host. web takes the WebView
 * out of the MyWebView with id id_web. link imitates a tap on a link: it asks the app's WebView
 * client first and, when the client declines, writes the pages into Robolectric's history so Back
 * has entries. browse combines these into one walk: the tab's page, an inner link, Back twice,
 * then a link that the app turns into its login screen.
 */
package com.zn.pigeon.data.jobs;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.ui.activity.AboutActivity;
import com.zn.pigeon.data.ui.activity.FeedBackActivity;
import com.zn.pigeon.data.ui.activity.FinancingOrderActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.MainActivity;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.view.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The loan and discover tabs, my loans, feedback, about us, help. */
@RunWith(RobolectricTestRunner.class)
public class LoanAndMoreJobsTest {

    private static WebView web(Host h) {
        // Assumes the view with id id_web is a MyWebView.
        return ((MyWebView) h.find("id_web")).getWeb();
    }

    /**
     * A tap on a link in the page: the app's client decides, else the WebView loads it. Robolectric's WebView keeps
     * no history of its own, so the pages are put in it here.
     */
    private static void link(Host h, WebView web, String url) {
        // true from the client means the app handled the URL itself, for example by opening a
        // screen, so no history is written.
        if (!shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url)) {
            // With empty history the current page goes in first, so Back can return to it: page P,
            // then link L, gives the history [P, L].
            if (web.copyBackForwardList().getSize() == 0) {
                shadowOf(web).pushEntryToHistory(web.getUrl());
            }
            shadowOf(web).pushEntryToHistory(url);
        }
        // Runs pending work, so any activity the client started is on top before the caller
        // checks.
        h.settle();
    }

    /** The tab's page, a link followed inside it and back, then Back on the main screen and a link to the home site. */
    private static void browse(Host h, String page, String inner) {
        WebView web = web(h);
        assertEquals(page, web.getUrl());
        link(h, web, inner);
        assertEquals(inner, web.getUrl());
        // The first Back steps back inside the web page and stays on MainActivity; the second, at
        // the page's root, shows the exit toast instead of closing.
        h.back();
        assertEquals(page, web.getUrl());
        assertTrue(h.top() instanceof MainActivity);
        h.back();
        assertTrue(h.toast().startsWith("再按一次返回键退出"));
        assertTrue(h.top() instanceof MainActivity);
        // The home site's login link is handled by the client: the page's URL does not change and
        // LoginActivity comes to the top.
        link(h, web, "http://www.home-site.example/#/login");
        assertEquals(page, web.getUrl());
        assertTrue(h.top() instanceof LoginActivity);
    }

    @Test
    public void loanTabLoadsThePageTheServerNames() {
        Host h = Host.start();
        h.tap("id_index_bottom_borrow");
        // The loan page's address comes from the server replacement; the inner link is a product
        // on that page.
        browse(h, h.server.url() + "/loan", h.server.url() + "/loan?product=LP2");
    }

    @Test
    public void loanTabWithoutAPageShowsTheServersError() {
        Host h = new Host();
        // Set to null before launch, so the server names no loan page from the start.
        h.server.setLoanUrl(null);
        h.launch();
        h.waitMs(2000);
        h.tap("id_index_bottom_borrow");
        assertEquals("贷款服务暂不可用", h.toast());
        // The tab shows the server's error as a toast and loads nothing, so the WebView has no
        // URL.
        assertNull(web(h).getUrl());
    }

    @Test
    public void discoverTabLoadsItsPageWithTheToken() {
        Host h = Host.start();
        h.tap("id_index_bottom_discover");
        // Logged out, the discover page is loaded with an empty token parameter.
        browse(h, "https://wx.web-site.example/#/find?token=", "https://wx.web-site.example/#/policy?id=p01");
        // logging in from there brings back the page, now with the token
        h.loginHere("13800000001");
        assertTrue(h.top() instanceof MainActivity);
        String token = App.getInstance().getToken();
        assertTrue(token.startsWith("bearer "));
        // substring(7) drops the 7 characters of "bearer ", so only the access token goes into the
        // URL.
        assertEquals("https://wx.web-site.example/#/find?token=" + token.substring(7), web(h).getUrl());
    }

    @Test
    public void myLoansListTheUsersLoans() {
        Host h = Host.start();
        h.tap("id_index_bottom_mine");
        h.tap("我的贷款");
        assertTrue(h.top() instanceof LoginActivity);
        h.back();
        h.login("13800000001");
        h.tap("我的贷款");
        assertTrue(h.top() instanceof FinancingOrderActivity);
        // Two loans, in the order the server returns them.
        assertEquals(Arrays.asList("科技贷", "税易贷"), h.texts("id_adapter_financing_order_title_txt"));
        assertEquals(Arrays.asList("已放款", "审核中"), h.texts("id_adapter_financing_order_status_txt"));
        // each badge has its own outline, not one drawable state shared by both
        List<Drawable.ConstantState> outlines = new ArrayList<>();
        for (View v : h.views("id_adapter_financing_order_status_txt")) {
            outlines.add(v.getBackground().getConstantState());
        }
        // assertNotSame checks that the two badge backgrounds do not share the same ConstantState
        // object.
        assertNotSame(outlines.get(0), outlines.get(1));
        assertEquals(Arrays.asList("200", "100"), h.texts("id_adapter_financing_order_money_txt"));
        // only the granted loan shows its amount and date
        assertEquals(Arrays.asList("150"), h.texts("id_adapter_financing_order_loan_money_txt"));
        List<String> applied = h.texts("id_adapter_financing_order_time_txt");
        // Dates are yyyy-MM-dd, so string order is date order: the first loan was applied for
        // earlier than the second, and it was granted after it was applied for.
        assertTrue(applied.get(0).matches("\\d{4}-\\d\\d-\\d\\d") && applied.get(0).compareTo(applied.get(1)) < 0);
        assertTrue(h.texts("id_adapter_financing_order_loan_time_txt").get(0).compareTo(applied.get(0)) > 0);
    }

    @Test
    public void feedbackIsSentWithItsTypeAndTheUser() {
        Host h = Host.start();
        h.login("13800000001");
        h.tap("意见反馈");
        assertTrue(h.top() instanceof FeedBackActivity);
        List<String> types = new ArrayList<>();
        // Collects the RadioButton labels in view order; there must be exactly these four types.
        for (View v : h.views()) {
            if (v instanceof RadioButton) {
                types.add(((RadioButton) v).getText().toString());
            }
        }
        assertEquals(Arrays.asList("功能建议", "界面体验", "内容纠错", "其他"), types);
        // Tapping the second option stores the type "2", as the check on the stored suggestion
        // shows.
        h.tap("界面体验");
        h.type("id_feed_back_content_edt", "列表加载有点慢");
        h.waitMs(1600);
        h.tap("id_feed_back_submit_txt");
        assertEquals("提交成功", h.toast());
        assertTrue(h.top() instanceof MainActivity);

        JsonArray stored = h.server.suggestions();
        assertEquals(1, stored.size());
        JsonObject s = stored.get(0).getAsJsonObject();
        // The stored userId is 1, the login id this user gets.
        assertEquals(1, s.get("userId").getAsInt());
        assertEquals("2", s.get("type").getAsString());
        assertEquals("列表加载有点慢", s.get("suggestion").getAsString());
    }

    @Test
    public void feedbackNeedsATypeThenAText() {
        Host h = Host.start();
        h.login("13800000001");
        h.tap("意见反馈");
        // The type is checked before the text: first the missing type is refused, then a text of
        // only spaces; no suggestion reaches the server.
        h.type("id_feed_back_content_edt", "无法收藏");
        h.waitMs(1600);
        h.tap("id_feed_back_submit_txt");
        assertEquals("请选择反馈类型", h.toast());
        h.tap("其他");
        h.type("id_feed_back_content_edt", "   ");
        h.waitMs(1600);
        h.tap("id_feed_back_submit_txt");
        assertEquals("请输入反馈内容", h.toast());
        assertTrue(h.top() instanceof FeedBackActivity);
        assertEquals(0, h.server.suggestions().size());
    }

    @Test
    public void aboutUsOpensFromMine() {
        Host h = Host.start();
        h.tap("id_index_bottom_mine");
        h.tap("关于我们");
        assertTrue(h.top() instanceof AboutActivity);
        assertEquals("关于我们", ((TextView) h.find("id_title_default_title_txt")).getText().toString());
        h.tap("id_title_default_back_img");
        assertTrue(h.top() instanceof MainActivity);
    }

    @Test
    public void helpCenterOpensTheHelpPage() {
        Host h = Host.start();
        h.tap("id_index_bottom_mine");
        h.tap("帮助中心");
        assertTrue(h.top() instanceof WebActivity);
        assertEquals("http://mobile.example/#/appHelp", web(h).getUrl());
        h.back();
        assertTrue(h.top() instanceof MainActivity);
    }
}
