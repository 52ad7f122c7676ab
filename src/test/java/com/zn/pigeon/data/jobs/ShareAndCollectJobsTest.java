/*
 * Robolectric UI tests for sharing a policy or the app, the user's collections and the reading
 * footprint. Shares are checked through the last entry in ShareAction.SHARED, and copied links
 * through the system clipboard. Expected share addresses are built from the stub server's
 * seed.json, so they follow the seed's policy ids. readFromSearch opens, and optionally collects,
 * policies from an all-policies search, which lets the collection and footprint tests predict
 * counts and newest-first order.
 */
package com.zn.pigeon.data.jobs;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.ui.activity.CollectActivity;
import com.zn.pigeon.data.ui.activity.FootprintActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.PolicyDetailActivity;
import com.zn.pigeon.data.util.MyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Share a policy, share the app, my collections, my footprint. */
@RunWith(RobolectricTestRunner.class)
public class ShareAndCollectJobsTest {
    /**
     * The seeded account whose collections and footprint the tests start from.
     */
    private static final String USER = "13800000001";
    /** The user's collections in the seed, newest first. */
    private static final List<String> COLLECTED = Arrays.asList("关于进一步减轻小微企业税费负担的通知", "蜀山区科技企业贷款贴息办法",
            "合肥市高新技术企业认定奖励办法");

    /** Taps the n-th visible view with this id (its clickable ancestor, as a finger would). */
    private static void tapNth(Host h, String id, int n) {
        // Climbs from the matched view up its parents until one is clickable, then clicks that
        // one.
        View v = h.views(id).get(n);
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        h.settle();
    }

    /** Taps the share icon of the first row and answers that row's title; the share sheet is open then. */
    private static String shareFirstRow(Host h) {
        View row = h.find("im_share");
        // Climbs to the direct child of the RecyclerView, which is the row itself, so the title is
        // read from the same row as the tapped share icon.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        h.tap("im_share");
        assertNotNull(h.dialog());
        return ((TextView) row.findViewById(R.id.tv_title)).getText().toString();
    }

    /** The share address of the policy with this title, its id taken from the server's seed. */
    private static String shareUrl(String title) {
        // Loads seed.json from the test classpath and maps each policy title to its id. A repeated
        // title keeps the last id, and an unknown title puts "null" into the address.
        InputStreamReader in = new InputStreamReader(ShareAndCollectJobsTest.class.getClassLoader()
                .getResourceAsStream("com/zn/pigeon/stubserver/seed.json"), StandardCharsets.UTF_8);
        Map<String, String> ids = new HashMap<>();
        for (JsonElement e : new JsonParser().parse(in).getAsJsonObject().getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject();
            ids.put(p.get("title").getAsString(), p.get("id").getAsString());
        }
        return "http://web.app.example/#/shareDetail?id=" + ids.get(title);
    }

    private static void assertShared(SHARE_MEDIA platform, String title, String url) {
        // The newest recorded share is the last item in ShareAction.SHARED.
        ShareAction last = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(platform, last.getPlatform());
        assertEquals(title, last.getMedia().getTitle());
        assertEquals(url, last.getMedia().toUrl());
    }

    private static String clipboard(Host h) {
        // Reads the text of the first item of the primary clip.
        return ((ClipboardManager) h.app.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0)
                .getText().toString();
    }

    /** Opens the first results of the all-policies search, collecting each when asked; answers their titles. */
    private static List<String> readFromSearch(Host h, int count, boolean collect, List<String> skip) {
        h.tap("首页");
        h.tap("index_search_txt");
        // Searching with no keyword lists all policies; loading more brings in further rows before
        // they are walked.
        h.type("id_search_content_edt", "\\n");
        h.tap("加载更多");
        List<String> read = new ArrayList<>();
        // Walks rows by index, skipping titles in skip, until count titles are read. Each one is
        // opened, its detail title checked, collected if asked, and closed again.
        for (int i = 0; read.size() < count; i++) {
            String title = h.texts("tv_title").get(i);
            if (skip.contains(title)) {
                continue;
            }
            tapNth(h, "tv_title", i);
            assertEquals(title, h.text("id_policy_detail_title_txt"));
            if (collect) {
                h.tap("id_title_default_collect_img");
            }
            h.back();
            // Inserting at index 0 keeps the newest-read title first, matching the order of the
            // collection and footprint lists.
            read.add(0, title);
        }
        // Leaves the search and switches to the 我的 tab, where the counters are read.
        h.back();
        h.tap("我的");
        return read;
    }

    @Test
    public void shareAPolicyFromEachListAndTheDetail() {
        Host h = Host.start();
        h.login(USER);
        h.tap("首页");
        String title = shareFirstRow(h);
        h.back();
        // Back leaves the share sheet open; only a platform or 取消 closes it.
        assertNotNull("Back does not close the share sheet", h.dialog());
        h.tap("微信");
        assertNull(h.dialog());
        assertShared(SHARE_MEDIA.WEIXIN, title, shareUrl(title));

        h.tap("订阅");
        title = shareFirstRow(h);
        h.tap("朋友圈");
        assertShared(SHARE_MEDIA.WEIXIN_CIRCLE, title, shareUrl(title));

        h.tap("index_search_txt");
        h.type("id_search_content_edt", "贷款\\n");
        title = shareFirstRow(h);
        // Waits out the toast gap so that 复制成功 is the toast read.
        h.waitMs(1600);
        h.tap("复制链接");
        assertEquals("复制成功", h.toast());
        assertEquals(shareUrl(title), clipboard(h));
        int shared = ShareAction.SHARED.size();
        shareFirstRow(h);
        h.tap("取消");
        assertNull(h.dialog());
        // Cancelling records no share.
        assertEquals(shared, ShareAction.SHARED.size());
        h.back();

        h.tap("我的");
        h.tap("id_fragment_mine_collect_layout");
        title = shareFirstRow(h);
        h.tap("微信");
        assertShared(SHARE_MEDIA.WEIXIN, title, shareUrl(title));
        h.back();
        h.tap("id_fragment_mine_footprint_layout");
        title = shareFirstRow(h);
        h.tap("朋友圈");
        assertShared(SHARE_MEDIA.WEIXIN_CIRCLE, title, shareUrl(title));

        h.tap("tv_title");
        assertTrue(h.top() instanceof PolicyDetailActivity);
        // The detail screen's right title icon opens the same share sheet for that policy.
        h.tap("id_title_default_right_img");
        h.tap("微信");
        assertShared(SHARE_MEDIA.WEIXIN, title, shareUrl(title));
    }

    @Test
    public void shareTheApp() {
        Host h = Host.start();
        h.tap("我的");
        h.tap("分享APP");
        h.tap("朋友圈");
        ShareAction last = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, last.getPlatform());
        assertEquals(MyConfig.getDownloadAppUrl(), last.getMedia().toUrl());
        // The app share must carry a non-empty title and the download address.
        assertTrue(last.getMedia().getTitle().length() > 0);
        h.tap("分享APP");
        h.tap("复制链接");
        assertEquals("复制成功", h.toast());
        assertEquals(MyConfig.getDownloadAppUrl(), clipboard(h));
    }

    @Test
    public void myCollectionsToggleAndTheCountFollows() {
        Host h = Host.start();
        h.tap("我的");
        h.tap("id_fragment_mine_collect_layout");
        // Collections need a login first.
        assertTrue("behind login", h.top() instanceof LoginActivity);
        h.back();
        h.login(USER);
        assertEquals("3", h.text("id_fragment_mine_collect_txt"));
        // Three seeded plus eight new gives 11.
        List<String> collected = readFromSearch(h, 8, true, COLLECTED);
        collected.addAll(COLLECTED);
        assertEquals("11", h.text("id_fragment_mine_collect_txt"));

        h.tap("id_fragment_mine_collect_layout");
        assertTrue(h.top() instanceof CollectActivity);
        // The first page holds ten rows; loading more shows all 11.
        assertEquals(collected.subList(0, 10), h.texts("tv_title"));
        h.tap("加载更多");
        assertEquals(collected, h.texts("tv_title"));

        h.waitMs(1600);
        // Tapping twice on the first row removes and then restores its collection.
        h.tap("im_collect");
        assertEquals("取消收藏成功", h.toast());
        h.waitMs(1600);
        h.tap("im_collect");
        assertEquals("收藏成功", h.toast());
        h.waitMs(1600);
        tapNth(h, "im_collect", 1);
        assertEquals("取消收藏成功", h.toast());
        h.tap("下拉刷新");
        // After the refresh, only the uncollected second row is gone: 11 − 1 gives the count of
        // 10.
        collected.remove(1);
        assertEquals(collected, h.texts("tv_title"));
        h.back();
        assertEquals("10", h.text("id_fragment_mine_collect_txt"));

        h.tap("id_fragment_mine_collect_layout");
        assertEquals(collected, h.texts("tv_title"));
        tapNth(h, "tv_title", 2);
        assertTrue(h.top() instanceof PolicyDetailActivity);
        assertEquals(collected.get(2), h.text("id_policy_detail_title_txt"));
    }

    @Test
    public void myFootprintNewestFirst() {
        Host h = Host.start();
        h.login(USER);
        assertEquals("5", h.text("id_fragment_mine_footprint_txt"));
        List<String> read = readFromSearch(h, 6, false, Arrays.asList("关于支持制造业数字化转型的若干措施",
                "关于进一步减轻小微企业税费负担的通知", "专精特新中小企业培育实施方案", "蜀山区科技企业贷款贴息办法", "合肥市高新技术企业认定奖励办法"));
        // Five seeded footprints plus six newly read gives 11. The skip list holds the five titles
        // the seed already has.
        assertEquals("11", h.text("id_fragment_mine_footprint_txt"));

        h.tap("id_fragment_mine_footprint_layout");
        assertTrue(h.top() instanceof FootprintActivity);
        assertEquals(read, h.texts("tv_title").subList(0, 6));
        // A page holds ten rows; loading more reaches 11, and refreshing reloads just the first
        // page.
        assertEquals(10, h.texts("tv_title").size());
        h.tap("加载更多");
        assertEquals(11, h.texts("tv_title").size());
        h.tap("下拉刷新");
        assertEquals(10, h.texts("tv_title").size());

        tapNth(h, "tv_title", 3);
        assertEquals(read.get(3), h.text("id_policy_detail_title_txt"));
        h.back();
        // Reading a policy again moves it to the top of the footprint.
        assertEquals(read.get(3), h.texts("tv_title").get(0));
    }
}
