/*
 * Drives the home feed screens end to end through Host against the server replacement. Each test
 * starts the app, taps by view id or visible text, and asserts on texts, toasts and the activity
 * on top. tabs reads the home tab titles from the TextViews whose grandparent is the magic_view
 * bar, in view order. decorations reports the highest item decoration count among the
 * RecyclerViews with a given id. Tests that need a user call login before going to the
 * subscription or column screens.
 */
package com.zn.pigeon.data.jobs;

import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.client.Client;
import com.zn.pigeon.data.ui.activity.ColumnActivity;
import com.zn.pigeon.data.ui.activity.HighTrendsActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.MainActivity;
import com.zn.pigeon.data.ui.activity.MyPolicyActivity;
import com.zn.pigeon.data.ui.activity.PolicyDetailActivity;
import com.zn.pigeon.data.ui.activity.TopDetailActivity;
import com.zn.pigeon.data.ui.adapter.MyLabelAdapter;
import com.zn.pigeon.data.ui.view.CustomItemTouchHelperCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Recommended feed, column feeds, manage columns, subscription feed, subscribed labels. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    private static final String USER = "13800000001";

    /** The home tab titles. */
    private static List<String> tabs(Host h) {
        View bar = h.find("magic_view");
        List<String> out = new ArrayList<>();
        for (View v : h.views()) {
            // The null check keeps the cast from failing on a view with no parent; a tab's text
            // sits two levels below the bar.
            if (v instanceof TextView && v.getParent() != null && ((View) v.getParent()).getParent() == bar) {
                out.add(((TextView) v).getText().toString());
            }
        }
        return out;
    }

    /** The most decorations any visible list with this id carries. */
    private static int decorations(Host h, String id) {
        int most = 0;
        // Several lists can carry the same id at once, so the highest count is kept; counts of 1
        // and 0 give 1. Every view with the id is cast to RecyclerView.
        for (View v : h.views(id)) {
            most = Math.max(most, ((RecyclerView) v).getItemDecorationCount());
        }
        return most;
    }

    @Test
    public void recommendedFeedPagesRefreshesAndOpensRows() {
        Host h = Host.start();
        // The first page shows 10 rows.
        assertEquals(10, h.texts("tv_title").size());
        assertTrue(h.texts("tv_title").contains("关于支持制造业数字化转型的若干措施"));
        assertTrue(h.texts("tv_unit").contains("发文单位：安徽省经济和信息化厅"));
        assertTrue(h.texts("tv_look_number").contains("326"));
        // the high-level document leads, with its badge drawn in its title
        TextView high = (TextView) h.find("tv_title");
        assertTrue(high.getText().toString().endsWith("在全省民营经济发展大会上的讲话"));
        // The badge is an ImageSpan inside the title text; the first span found must have been
        // created from the high-level icon resource.
        ImageSpan badge = ((Spanned) high.getText()).getSpans(0, high.length(), ImageSpan.class)[0];
        assertEquals(R.drawable.icon_high_level, shadowOf(badge.getDrawable()).getCreatedFromResId());
        assertEquals(View.VISIBLE, h.find("im_high_level").getVisibility());

        // Loading more appends the next page, so 10 rows become 20; pulling to refresh goes back
        // to 10.
        h.tap("加载更多");
        assertEquals(20, h.texts("tv_title").size());
        assertTrue(h.texts("tv_title").contains("合肥市创业担保贷款实施办法"));
        h.tap("下拉刷新");
        assertEquals(10, h.texts("tv_title").size());

        // An ordinary row opens PolicyDetailActivity, the high-level row opens TopDetailActivity,
        // and the im_high_level button opens HighTrendsActivity.
        h.tap("合肥市高新技术企业认定奖励办法");
        assertTrue(h.top() instanceof PolicyDetailActivity);
        assertEquals("合肥市高新技术企业认定奖励办法", ((TextView) h.find("id_policy_detail_title_txt")).getText().toString());
        h.back();
        h.tap("在全省民营经济发展大会上的讲话");
        assertTrue(h.top() instanceof TopDetailActivity);
        h.back();
        h.tap("im_high_level");
        assertTrue(h.top() instanceof HighTrendsActivity);
    }

    @Test
    public void firstPageIsCachedAndShownWithoutAReply() {
        Host h = Host.start();
        // The first host's server is stopped, and the second host is pointed at it after
        // construction and before launch, so the relaunched app's requests get no reply.
        h.server.stop();
        Host again = new Host();
        Client.URL = h.server.url();
        again.launch();
        // Gives the failing request time to end and its toast to appear.
        again.waitMs(2500);
        assertTrue(again.top() instanceof MainActivity);
        assertEquals("网络异常", again.toast());
        // Without any reply, the cached first page still fills the list with its 10 rows.
        assertEquals(10, again.texts("tv_title").size());
        assertTrue(again.texts("tv_title").contains("关于支持制造业数字化转型的若干措施"));
    }

    @Test
    public void columnTabsListTheirOwnPoliciesByRegion() {
        Host h = Host.start();
        // Two fixed tabs come first, then one tab for each column.
        assertEquals(Arrays.asList("推荐", "订阅", "产业发展", "科技创新", "金融财税", "人才政策"), tabs(h));
        h.tap("人才政策");
        List<String> titles = h.texts("tv_title");
        assertTrue(titles.contains("合肥市人才安居补贴实施细则"));
        assertTrue(titles.contains("南京市高层次人才引进计划"));
        // A column tab lists only that column's policies, not the recommended feed.
        assertFalse(titles.contains("关于支持制造业数字化转型的若干措施"));

        // Picking a province and then a city, and confirming, limits the column to that city's
        // policies, so the policy from another city drops out.
        h.tap("index_city_layout");
        h.tap("安徽省");
        h.tap("合肥市");
        h.tap("ic_city_sure_txt");
        h.tap("人才政策");
        titles = h.texts("tv_title");
        assertTrue(titles.contains("合肥市人才安居补贴实施细则"));
        assertFalse(titles.contains("南京市高层次人才引进计划"));
    }

    @Test
    public void manageColumnsEditsReordersAndTheHomeTabsFollow() {
        Host h = Host.start();
        h.login(USER);
        h.tap("id_index_bottom_index");
        h.tap("产业发展");
        assertTrue(h.texts("tv_title").contains("专精特新中小企业培育实施方案"));
        h.tap("id_index_column_img");
        assertTrue(h.top() instanceof MyPolicyActivity);
        // The first list holds the user's columns; the second holds the others, each shown with a
        // "+" prefix.
        assertEquals(Arrays.asList("产业发展", "科技创新", "金融财税", "人才政策"), h.texts("id_adapter_column_child_title_txt"));
        assertEquals(Arrays.asList("+乡村振兴", "+外贸外资"), h.texts("id_adapter_all_policy_title_txt"));

        h.tap("编辑");
        // Closing the first tile removes 产业发展 and appends it to the other list as "+产业发展"; tapping
        // "+乡村振兴" appends 乡村振兴 to the user's columns, which keeps four.
        h.tap("id_adapter_column_child_close_img");
        h.tap("+乡村振兴");
        assertEquals(Arrays.asList("科技创新", "金融财税", "人才政策", "乡村振兴"), h.texts("id_adapter_column_child_title_txt"));
        assertEquals(Arrays.asList("+外贸外资", "+产业发展"), h.texts("id_adapter_all_policy_title_txt"));
        // the console cannot drag: move 乡村振兴 to the front through the screen's own drag callback and adapter
        RecyclerView grid = h.top().findViewById(R.id.id_my_recy);
        // onMove from adapter position 3 to 0 puts 乡村振兴 at the front and shifts the other three
        // one place right; settle then lets the list redraw.
        new CustomItemTouchHelperCallback(h.top(), (MyLabelAdapter) grid.getAdapter())
                .onMove(grid, grid.findViewHolderForAdapterPosition(3), grid.findViewHolderForAdapterPosition(0));
        h.settle();
        assertEquals(Arrays.asList("乡村振兴", "科技创新", "金融财税", "人才政策"), h.texts("id_adapter_column_child_title_txt"));

        // 完成 saves the columns and returns to the main screen, whose tabs now follow the saved
        // order after the two fixed ones.
        h.tap("完成");
        assertEquals("保存成功", h.toast());
        assertTrue(h.top() instanceof MainActivity);
        assertEquals(Arrays.asList("推荐", "订阅", "乡村振兴", "科技创新", "金融财税", "人才政策"), tabs(h));
        h.tap("乡村振兴");
        assertTrue(h.texts("tv_title").contains("高标准农田建设补助资金管理办法"));
        // The removed column's policy is no longer listed.
        assertFalse(h.texts("tv_title").contains("专精特新中小企业培育实施方案"));
        h.tap("人才政策");
        assertTrue(h.texts("tv_title").contains("合肥市人才安居补贴实施细则"));

        h.tap("id_index_column_img");
        // Reopening the screen shows the saved order.
        assertEquals(Arrays.asList("乡村振兴", "科技创新", "金融财税", "人才政策"), h.texts("id_adapter_column_child_title_txt"));
    }

    @Test
    public void subscriptionFeedListsTheUsersLabelsAfterLogin() {
        Host h = Host.start();
        h.tap("订阅");
        // Logged out, the subscription tab shows a message instead of rows; 立即登录 opens the login
        // screen, and loginHere logs in from there.
        assertEquals("您未登录，\n 无法使用相关功能", ((TextView) h.find("empty_txt")).getText().toString());
        h.tap("立即登录");
        assertTrue(h.top() instanceof LoginActivity);
        h.loginHere(USER);
        assertTrue(h.top() instanceof MainActivity);
        List<String> titles = h.texts("tv_title");
        assertEquals(10, titles.size());
        assertEquals("关于支持制造业数字化转型的若干措施", titles.get(0));
        // The first row's labels appear in this order.
        assertEquals(Arrays.asList("制造业", "小微企业", "资金补贴", "数字化"), h.texts("id_adapter_label_txt").subList(0, 4));

        // a failed load-more leaves the list, and the next one brings that page
        h.server.failNext("/recommend/label/getSubscribPolicyPage");
        h.tap("加载更多");
        // After the forced failure the rows are unchanged; the next load-more then brings the page
        // that failed.
        assertEquals(titles, h.texts("tv_title"));
        h.tap("加载更多");
        assertTrue(h.texts("tv_title").contains("浙江省科技企业孵化器建设补助"));
        h.tap("下拉刷新");
        // Refreshing returns to the first page's rows.
        assertEquals(titles, h.texts("tv_title"));
        // rebound rows keep one label spacing
        assertEquals(1, decorations(h, "id_recy"));
        h.tap("关于支持制造业数字化转型的若干措施");
        assertTrue(h.top() instanceof PolicyDetailActivity);
    }

    @Test
    public void subscribedLabelsChangeAndTheSubscriptionFeedFollows() {
        Host h = Host.start();
        h.login(USER);
        h.tap("我的订阅");
        assertTrue(h.top() instanceof ColumnActivity);
        // The user's labels, and the category headings they can be chosen from.
        assertEquals(Arrays.asList("制造业", "小微企业", "资金补贴", "数字化"), h.texts("id_adapter_column_child_title_txt"));
        assertEquals(Arrays.asList("行业领域", "企业类型", "扶持方式"), h.texts("id_adapter_column_explain_txt"));

        // Taps 新能源 to add it, closes the first tile (制造业), then adds the keyword 人才 through the
        // dialog; the trace gives the five-item list checked below.
        h.tap("新能源");
        h.tap("id_adapter_column_child_close_img");
        h.tap("id_adapter_column_add_img");
        h.type("id_dialog_column_keyword_edt", "人才");
        h.tap("id_dialog_column_add_txt");
        assertEquals(Arrays.asList("小微企业", "资金补贴", "数字化", "新能源", "人才"), h.texts("id_adapter_column_child_title_txt"));
        h.tap("完成");
        assertEquals("保存成功", h.toast());
        assertTrue(h.top() instanceof MainActivity);

        h.tap("id_index_bottom_index");
        h.tap("订阅");
        List<String> titles = h.texts("tv_title");
        // The feed now includes policies matched by the new label and by the new keyword.
        assertTrue(titles.contains("芜湖市新能源汽车产业链扶持办法"));
        assertTrue(titles.contains("南京市高层次人才引进计划"));
        assertTrue(h.texts("id_adapter_label_txt").contains("人才"));

        h.tap("id_index_bottom_mine");
        h.tap("我的订阅");
        // Read back after saving, 新能源 comes before 数字化, unlike the order the edit screen showed
        // before the save.
        assertEquals(Arrays.asList("小微企业", "资金补贴", "新能源", "数字化", "人才"), h.texts("id_adapter_column_child_title_txt"));
    }

    @Test
    public void loggedOutGatesAndBlankKeyword() {
        Host h = Host.start();
        // Logged out, the column button leads to the login screen.
        h.tap("id_index_column_img");
        assertTrue(h.top() instanceof LoginActivity);
        h.back();
        h.tap("订阅");
        assertEquals("立即登录", ((TextView) h.find("empty_add_txt")).getText().toString());
        // The subscription tab lists no rows while logged out.
        assertTrue(h.texts("tv_title").isEmpty());

        h.login(USER);
        h.tap("我的订阅");
        h.tap("id_adapter_column_add_img");
        h.waitMs(1600);
        h.type("id_dialog_column_keyword_edt", "   ");
        h.tap("id_dialog_column_add_txt");
        // A keyword of only spaces is refused, and the dialog stays open.
        assertEquals("关键词不能为空！", h.toast());
        assertTrue(h.dialog() != null);
    }
}
