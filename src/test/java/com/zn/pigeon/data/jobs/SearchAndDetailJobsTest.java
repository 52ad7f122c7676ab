/*
 * Drives the app through Robolectric over search and reading: keyword, hot-word and history
 * searches with sorting and paging, the filter screen's live count, policy detail with related
 * items and login-gated services, collecting, and the high-level document and leadership trend
 * screens. Each test starts a fresh Host, acts only by tapping, typing and picking, and asserts on
 * view texts, spans, drawables and the top activity. Some tests run logged out to reach the login
 * gates. The fake server's data fixes the titles and counts the tests expect.
 */
package com.zn.pigeon.data.jobs;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.activity.FootprintActivity;
import com.zn.pigeon.data.ui.activity.HighTrendsActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.PolicyDetailActivity;
import com.zn.pigeon.data.ui.activity.ScreenActivity;
import com.zn.pigeon.data.ui.activity.SearchActivity;
import com.zn.pigeon.data.ui.activity.SearchResultActivity;
import com.zn.pigeon.data.ui.activity.ServiceActivity;
import com.zn.pigeon.data.ui.activity.TopDetailActivity;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.view.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Search, filter, policy detail, collect, high-level document, leadership trends. */
@RunWith(RobolectricTestRunner.class)
public class SearchAndDetailJobsTest {
    /**
     * The logged-in fixture account, used wherever a test needs a login.
     */
    private static final String USER = "13800000001";
    /** A policy of the first feed page with an image in its content, not yet read by the user. */
    private static final String POLICY = "安徽省生物医药产业发展扶持政策";

    private static int icon(Host h, String id) {
        // Returns the resource id the drawable was created from, through its Robolectric shadow,
        // for comparison with R.drawable constants.
        return shadowOf(((ImageView) h.find(id)).getDrawable()).getCreatedFromResId();
    }

    /** The number on the filter's confirm button. */
    private static int count(Host h) {
        // Strips every non-digit and parses the rest, so a label holding 12 among other text gives
        // 12; digits from anywhere in the label join together, and a label with none makes
        // parseInt throw NumberFormatException.
        return Integer.parseInt(h.text("id_screen_sure_txt").replaceAll("\\D", ""));
    }

    @Test
    public void searchByKeywordHotWordAndHistoryWithSortsAndPaging() {
        Host h = Host.start();
        h.login(USER);
        h.tap("id_index_bottom_index");
        h.tap("index_search_txt");
        assertTrue(h.top() instanceof SearchActivity);
        assertTrue(h.texts("id_adapter_hot_title_txt").containsAll(Arrays.asList("高新技术企业", "专精特新", "贷款")));
        // Search history is already shown before this test searches anything.
        assertEquals(View.VISIBLE, h.find("id_search_history_txt").getVisibility());

        h.type("id_search_content_edt", "企业\\n");
        // The results screen appears right after the typing, so the trailing escape in the typed
        // text submits the search.
        assertTrue(h.top() instanceof SearchResultActivity);
        List<String> titles = h.texts("tv_title");
        // One page holds 10 results.
        assertEquals(10, titles.size());
        // the keyword is drawn in red inside the titles that hold it
        TextView title = (TextView) h.find("tv_title");
        Spanned spanned = (Spanned) title.getText();
        // The first colour span of the first title marks the matched keyword.
        ForegroundColorSpan red = spanned.getSpans(0, spanned.length(), ForegroundColorSpan.class)[0];
        assertEquals(Color.parseColor("#DC2D3D"), red.getForegroundColor());
        assertEquals("企业", spanned.subSequence(spanned.getSpanStart(red), spanned.getSpanEnd(red)).toString());

        // a load-more that fails is asked again by the next one: no page is skipped
        h.server.failNext("/financing/front/search/search");
        h.tap("加载更多");
        // The failed load adds nothing, and the retry then brings exactly the next 10.
        assertEquals(10, h.texts("tv_title").size());
        h.tap("加载更多");
        assertEquals(20, h.texts("tv_title").size());
        h.tap("下拉刷新");
        // Pull-to-refresh replaces the loaded pages with the first one: the same titles in the
        // same order.
        assertEquals(titles, h.texts("tv_title"));

        // The first tap sorts by date newest first and the second oldest first, both checked by
        // comparing the date strings as text.
        h.tap("id_search_time_sort_layout");
        List<String> dates = h.texts("tv_date");
        List<String> sorted = new ArrayList<>(dates);
        Collections.sort(sorted, Collections.<String>reverseOrder());
        assertEquals(sorted, dates);
        h.tap("id_search_time_sort_layout");
        dates = h.texts("tv_date");
        sorted = new ArrayList<>(dates);
        Collections.sort(sorted);
        assertEquals(sorted, dates);
        // The up arrow marks the ascending state.
        assertEquals(R.drawable.icon_search_up, icon(h, "id_search_time_sort_img"));

        // by heat, on a keyword with one page of results: most matches first, then the other way
        h.type("id_search_content_edt", "贷款\\n");
        h.tap("id_search_degree_sort_layout");
        List<String> hot = h.texts("tv_title");
        assertEquals("蜀山区科技企业贷款贴息办法", hot.get(0));
        h.tap("id_search_degree_sort_layout");
        List<String> reversed = new ArrayList<>(hot);
        Collections.reverse(reversed);
        assertEquals(reversed, h.texts("tv_title"));
        assertEquals(R.drawable.icon_search_up, icon(h, "id_search_degree_sort_img"));

        h.tap("蜀山区科技企业贷款贴息办法");
        assertTrue(h.top() instanceof PolicyDetailActivity);
        assertEquals("蜀山区科技企业贷款贴息办法", h.text("id_policy_detail_title_txt"));
        h.back();
        // Two Backs return from the detail and then from the results to the index screen.
        h.back();

        // a hot word, then a history item: the searches made, newest first
        h.tap("index_search_txt");
        // A hot word fills the search box and searches at once.
        h.tap("专精特新");
        assertEquals("专精特新", h.text("id_search_content_edt"));
        assertTrue(h.texts("tv_title").contains("专精特新中小企业培育实施方案"));
        h.back();
        h.tap("index_search_txt");
        RecyclerView history = (RecyclerView) h.find("id_search_history_recy");
        // History is read through the recycler's children because 贷款 is also a hot word, so
        // finding it by text could hit the wrong list; child 0 is the hot-word search just made
        // and child 1 the keyword searched before it.
        TextView word = history.getChildAt(1).findViewById(R.id.id_adapter_hot_title_txt);
        assertEquals("专精特新", ((TextView) history.getChildAt(0).findViewById(R.id.id_adapter_hot_title_txt)).getText().toString());
        assertEquals("贷款", word.getText().toString());
        history.getChildAt(1).performClick();
        // performClick goes around Host.tap, so settle runs the work it queued before the
        // assertions.
        h.settle();
        assertTrue(h.top() instanceof SearchResultActivity);
        assertEquals("贷款", h.text("id_search_content_edt"));
        assertEquals("蜀山区科技企业贷款贴息办法", h.texts("tv_title").get(0));
    }

    @Test
    public void filterByDatesAndFacetsShowsTheLiveCountAndRequeries() {
        Host h = Host.start();
        // Runs logged out; the filter screen recounts matches as options change.
        h.tap("index_search_txt");
        h.type("id_search_content_edt", "企业\\n");
        h.tap("id_search_right_img");
        assertTrue(h.top() instanceof ScreenActivity);
        int all = count(h);
        // 60 days back in ISO form, the same text the start field shows once picked.
        String from = LocalDate.now().minusDays(60).toString();
        h.tap("id_screen_start_time_txt");
        h.pick(from);
        assertEquals(from, h.text("id_screen_start_time_txt"));
        int recent = count(h);
        h.tap("id_screen_end_time_txt");
        // An end date of today keeps the count, so only the start date narrows the range here.
        h.pick(LocalDate.now().toString());
        assertEquals(recent, count(h));
        h.tap("小微企业");
        int small = count(h);
        h.tap("资金补贴");
        int subsidy = count(h);
        // Each added condition strictly narrows the count, and the last one still matches
        // something.
        assertTrue(all > recent && recent > small && small > subsidy && subsidy > 0);
        // A facet toggles: a second tap drops it and the count returns, and the third tap selects
        // it again.
        h.tap("资金补贴");
        assertEquals(small, count(h));
        h.tap("资金补贴");

        h.tap("id_screen_sure_txt");
        assertTrue(h.top() instanceof SearchResultActivity);
        // The results list exactly as many items as the confirm button showed, all dated on or
        // after the start; ISO date strings compare in the same order as the dates.
        assertEquals(subsidy, h.texts("tv_title").size());
        for (String date : h.texts("tv_date")) {
            assertTrue(date.compareTo(from) >= 0);
        }
    }

    @Test
    public void policyDetailShowsContentRelatedAndServicesAndSavesTheReading() {
        Host h = Host.start();
        // Opened logged out from the first feed page.
        h.tap(POLICY);
        assertTrue(h.top() instanceof PolicyDetailActivity);
        assertEquals(POLICY, h.text("id_policy_detail_title_txt"));
        assertEquals("安徽省发展和改革委员会", h.text("id_policy_detail_unit_txt"));
        assertTrue(h.text("id_policy_detail_date_txt").startsWith("发文日期：20"));
        assertEquals("高新技术企业", h.text("id_fragment_policy_content_subject_txt"));
        assertEquals(Arrays.asList("生物医药", "高新技术企业", "资金补贴"), h.texts("id_adapter_label_txt"));
        TextView content = (TextView) h.find("id_fragment_policy_content_content_txt");
        assertTrue(content.getText().toString().startsWith("对取得一类新药证书"));
        // The content's first image span points at the policy's picture and has a non-zero width,
        // so a sized drawable stands in it.
        ImageSpan image = ((Spanned) content.getText()).getSpans(0, content.length(), ImageSpan.class)[0];
        assertTrue(image.getSource().endsWith("/img/p08.png"));
        assertTrue(image.getDrawable().getBounds().width() > 0);

        h.tap("政策关联");
        List<String> related = h.texts("tv_title");
        assertTrue(related.size() > 1);
        // Opening a related policy replaces the title, and Back returns to the original.
        h.tap(related.get(1));
        assertEquals(related.get(1), h.text("id_policy_detail_title_txt"));
        h.back();
        assertEquals(POLICY, h.text("id_policy_detail_title_txt"));

        h.tap("相关推荐");
        List<String> services = h.texts("tv_title");
        assertTrue(services.size() > 1);
        h.tap("定制服务");
        // Custom service needs a login; after logging in here the app comes back to the detail.
        assertTrue(h.top() instanceof LoginActivity);
        h.loginHere(USER);
        assertTrue(h.top() instanceof PolicyDetailActivity);
        // services was read before the login; its first item now opens a service-detail page in
        // the web view.
        h.tap(services.get(0));
        assertTrue(h.top() instanceof WebActivity);
        String url = ((MyWebView) h.find("id_web")).getWeb().getUrl();
        assertTrue(url, url.contains("/#/serviceDetail?orgservicesId="));
        h.back();
        h.tap("定制服务");
        assertTrue(h.top() instanceof ServiceActivity);
        h.back();

        h.back();
        h.tap("id_index_bottom_mine");
        h.tap("id_fragment_mine_footprint_layout");
        assertTrue(h.top() instanceof FootprintActivity);
        // The detail was read, so it heads the footprint list.
        assertEquals(POLICY, h.texts("tv_title").get(0));
    }

    @Test
    public void collectAndUncollectFromTheDetail() {
        Host h = Host.start();
        h.tap(POLICY);
        // Starts uncollected and logged out, so the first tap leads to login.
        assertEquals(R.drawable.icon_collect_no, icon(h, "id_title_default_collect_img"));
        h.tap("id_title_default_collect_img");
        assertTrue(h.top() instanceof LoginActivity);
        h.loginHere(USER);
        // Each wait lets the previous toast pass, so that h.toast reads this tap's message.
        h.waitMs(1600);
        h.tap("id_title_default_collect_img");
        assertEquals("收藏成功", h.toast());
        assertEquals(R.drawable.icon_collect, icon(h, "id_title_default_collect_img"));
        h.waitMs(1600);
        h.tap("id_title_default_collect_img");
        assertEquals("取消收藏成功", h.toast());
        assertEquals(R.drawable.icon_collect_no, icon(h, "id_title_default_collect_img"));
        h.waitMs(1600);
        // The fourth tap collects again, so the collect list and the reopened detail both show the
        // policy as collected.
        h.tap("id_title_default_collect_img");
        h.back();
        h.tap("id_index_bottom_mine");
        h.tap("id_fragment_mine_collect_layout");
        assertEquals(POLICY, h.texts("tv_title").get(0));
        h.tap(POLICY);
        assertEquals(R.drawable.icon_collect, icon(h, "id_title_default_collect_img"));
    }

    @Test
    public void highLevelDocumentShowsItsContent() {
        Host h = Host.start();
        h.tap("在全省民营经济发展大会上的讲话");
        assertTrue(h.top() instanceof TopDetailActivity);
        assertEquals("在全省民营经济发展大会上的讲话", h.text("id_policy_detail_title_txt"));
        assertEquals("安徽省人民政府", h.text("id_policy_detail_unit_txt"));
        assertTrue(h.text("id_policy_detail_date_txt").startsWith("发文日期：20"));
        WebView web = (WebView) h.find("id_top_content_web");
        // The body is loaded into the web view as HTML data rather than from a URL.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("要为民营企业和中小企业发展创造更好环境"));
        // a link no app handles leaves the reader on the document
        shadowOf(h.app).checkActivities(true);
        // The client consumes the link, and the top activity stays the same.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "weixin://dl/business"));
        assertTrue(h.top() instanceof TopDetailActivity);
    }

    @Test
    public void leadershipTrendsListColumns14And15() {
        Host h = Host.start();
        h.tap("im_high_level");
        assertTrue(h.top() instanceof HighTrendsActivity);
        // Both lists are shown, and together they hold these four titles in this order.
        assertEquals(View.VISIBLE, h.find("im_recy_one").getVisibility());
        assertEquals(View.VISIBLE, h.find("im_recy_two").getVisibility());
        assertEquals(Arrays.asList("在全省民营经济发展大会上的讲话", "关于推动高质量发展的讲话", "全省科技创新大会部署会议", "全国稳就业工作会议"),
                h.texts("tv_title"));
        h.tap("下拉刷新");
        // Refreshing keeps four items rather than appending a copy.
        assertEquals(4, h.texts("tv_title").size());
        h.tap("全国稳就业工作会议");
        assertTrue(h.top() instanceof TopDetailActivity);
        assertEquals("全国稳就业工作会议", h.text("id_policy_detail_title_txt"));
        assertEquals("人力资源和社会保障部", h.text("id_policy_detail_unit_txt"));
    }

    @Test
    public void loginGatesOfTheDetailAndSearchesWithoutChecks() {
        // Logged out throughout: collect, a recommended service and custom service each open
        // login, and Back returns to the detail.
        Host h = Host.start();
        h.tap(POLICY);
        h.tap("id_title_default_collect_img");
        assertTrue(h.top() instanceof LoginActivity);
        h.back();
        h.tap("相关推荐");
        h.tap(h.texts("tv_title").get(0));
        assertTrue(h.top() instanceof LoginActivity);
        h.back();
        h.tap("定制服务");
        assertTrue(h.top() instanceof LoginActivity);
        h.back();
        h.back();

        // an empty keyword is searched as it is; a keyword nothing holds lists nothing
        h.tap("index_search_txt");
        h.type("id_search_content_edt", "\\n");
        // An empty keyword still yields a full page of 10.
        assertEquals(10, h.texts("tv_title").size());
        h.type("id_search_content_edt", "不存在的关键词\\n");
        assertTrue(h.texts("tv_title").isEmpty());
    }
}
