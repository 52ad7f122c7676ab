/*
 * Robolectric UI tests that drive the app through the Host helper to cover customized service
 * requests and their history, service web pages, and customer and provider orders. Each test
 * starts a fresh Host, logs in with a seeded phone number, and then taps, types and reads views by
 * id or visible text. Assertions check what the seeded stub data should produce. The private
 * helpers capture repeated sequences: logging in, switching to the provider role, picking or
 * searching a region, submitting with a toast pause, and reading a web view's URL. The provider
 * tests change order states in sequence, so later assertions depend on the earlier taps.
 */
package com.zn.pigeon.data.jobs;

import android.content.Intent;
import android.view.View;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.ui.activity.CustomizedDetailActivity;
import com.zn.pigeon.data.ui.activity.HistoryActivity;
import com.zn.pigeon.data.ui.activity.ProcessDetailActivity;
import com.zn.pigeon.data.ui.activity.ProcessOrderActivity;
import com.zn.pigeon.data.ui.activity.ServiceActivity;
import com.zn.pigeon.data.ui.activity.UpdateProgressActivity;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.view.MyWebView;
import com.zn.pigeon.data.util.MyConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** Customized service requests and their history, service pages, customer and provider orders. */
@RunWith(RobolectricTestRunner.class)
public class ServiceAndOrderJobsTest {

    /**
     * Logs in with the given seeded phone number, then pauses 1600 ms, the same gap that submit
     * leaves for the app's 1.5 s between toasts.
     */
    private static Host start(String phone) {
        Host h = Host.start();
        h.login(phone);
        h.waitMs(1600);
        return h;
    }

    /** A provider, switched to the provider role, on its order screen. */
    private static Host provider() {
        // Uses a second seeded account, distinct from the customer account the other tests use.
        Host h = start("13800000002");
        // Switches this account from the customer view to the company view; the 订单管理 entry tapped
        // next is expected to open the provider order list.
        h.tap("id_fragment_mine_change_company_txt");
        h.tap("订单管理");
        assertTrue(h.top() instanceof ProcessOrderActivity);
        return h;
    }

    /**
     * Clicks the n-th match (zero-based) in the list that h.views returns for the id, then settles
     * so the next screen is in place before anything is read; it clicks that view itself, not a
     * parent.
     */
    private static void tapNth(Host h, String id, int n) {
        h.views(id).get(n).performClick();
        h.settle();
    }

    /** Submits and returns the toast, after the 1.5 s the app leaves between toasts. */
    private static String submit(Host h, String id) {
        // Without this pause, a toast raised inside the 1.5 s gap after the previous one could be
        // missed, and h.toast() would return a stale message.
        h.waitMs(1600);
        h.tap(id);
        return h.toast();
    }

    private static String url(Host h) {
        // Reads the address that the web view inside MyWebView actually loaded, so the assertion
        // checks navigation rather than a configured value.
        return ((MyWebView) h.find("id_web")).getWeb().getUrl();
    }

    /**
     * Opens the area picker, taps each region name in the order given (province, then city, then
     * optionally district) and confirms; passing fewer names leaves the choice at a higher level,
     * as the Hefei-only case shows.
     */
    private static void pickArea(Host h, String... names) {
        h.tap("id_fragment_service_area_txt");
        for (String name : names) {
            h.tap(name);
        }
        h.tap("确定");
    }

    /** Picks the region found by searching for the keyword. */
    private static void searchArea(Host h, String keyword, String name) {
        h.tap("id_fragment_service_area_txt");
        // Ends the keyword with the same "\n" marker that the other searches in these tests type
        // after their keyword.
        h.type("id_city_keyword_edt", keyword + "\\n");
        h.tap(name);
        h.tap("确定");
    }

    @Test
    public void customizedRequestShowsMatchedProvidersAndComesBackInTheHistory() {
        Host h = start("13800000001");
        h.tap("定制服务");
        assertTrue(h.top() instanceof ServiceActivity);
        assertTrue(h.find("专业服务").isShown() && h.find("融资服务").isShown());
        h.type("id_fragment_service_title_edt", "找专利代理");
        h.type("id_fragment_service_describe_edt", "三项发明专利待申请");
        pickArea(h, "安徽省", "合肥市", "蜀山区");
        assertEquals("安徽省合肥市蜀山区", h.text("id_fragment_service_area_txt"));
        h.type("id_fragment_service_keyword_edt", "专利，知识产权");
        h.tap("id_fragment_service_submit_txt");

        assertTrue(h.top() instanceof CustomizedDetailActivity);
        assertEquals("找专利代理", h.text("id_customized_subject_txt"));
        assertEquals("三项发明专利待申请", h.text("id_customized_explain_txt"));
        // The detail screen joins the regions with hyphens, while the form field shows them run
        // together.
        assertEquals("安徽省-合肥市-蜀山区", h.text("id_customized_area_txt"));
        assertEquals("专利，知识产权", h.text("id_customized_keyword_txt"));
        // These are the providers that the seed matches to the keywords, listed in the order the
        // detail screen shows them.
        assertEquals(Arrays.asList("发明专利申请代理", "商标注册与保护"), h.texts("tv_title"));

        // Going back returns to the service form, whose 历史记录 entry lists the new request first.
        h.back();
        h.tap("历史记录");
        assertEquals("找专利代理", h.texts("id_adapter_history_title_txt").get(0));
    }

    @Test
    public void customizedRequestChecksInOrderAndShowsTheEmptyViewWhenNothingMatches() {
        Host h = start("13800000001");
        h.tap("定制服务");
        assertEquals("请输入您的需求主题", submit(h, "id_fragment_service_submit_txt"));
        h.type("id_fragment_service_title_edt", "找人才招聘");
        assertEquals("请输入您的需求描述", submit(h, "id_fragment_service_submit_txt"));
        h.type("id_fragment_service_describe_edt", "引进两名博士");
        // Each missing field yields its own message, checked in the order title, description,
        // area, keyword; a message appears only once every field before it is filled.
        assertEquals("请选择您的服务区域", submit(h, "id_fragment_service_submit_txt"));
        // a city or a district found by search carries the regions above it
        searchArea(h, "芜湖", "芜湖市");
        assertEquals("安徽省芜湖市", h.text("id_fragment_service_area_txt"));
        searchArea(h, "蜀山", "蜀山区");
        assertEquals("安徽省合肥市蜀山区", h.text("id_fragment_service_area_txt"));
        // Picking only province and city replaces the district chosen through search, so the
        // request is stored without a district.
        pickArea(h, "安徽省", "合肥市");
        assertEquals("请输入您的关键词", submit(h, "id_fragment_service_submit_txt"));
        h.type("id_fragment_service_keyword_edt", "人才，招聘");
        h.tap("id_fragment_service_submit_txt");

        // the only recruiting provider serves Wuhu, not Hefei
        assertTrue(h.top() instanceof CustomizedDetailActivity);
        assertEquals("安徽省-合肥市", h.text("id_customized_area_txt"));
        assertTrue(h.find("empty_view").isShown());
        // The empty view is shown and the result list has no rows at all, rather than an empty
        // adapter.
        assertTrue(h.views("id_recy").isEmpty());
    }

    @Test
    public void historyListsRequestsNewestFirstAndARowOpensItsDetail() {
        Host h = start("13800000001");
        h.tap("定制服务");
        h.tap("历史记录");
        assertTrue(h.top() instanceof HistoryActivity);
        List<String> titles = Arrays.asList("寻找专利申请代理", "企业贷款咨询");
        assertEquals(titles, h.texts("id_adapter_history_title_txt"));
        List<String> times = h.texts("id_adapter_history_time_txt");
        // Newest-first is checked by comparing the time strings, which holds only while both share
        // one zero-padded, largest-unit-first format.
        assertTrue(times.get(0).compareTo(times.get(1)) > 0);
        // Loading more and then refreshing must leave the same two rows, with no duplicates and no
        // extra page.
        h.tap("加载更多");
        assertEquals(titles, h.texts("id_adapter_history_title_txt"));
        h.tap("下拉刷新");
        assertEquals(titles, h.texts("id_adapter_history_title_txt"));

        h.tap("企业贷款咨询");
        assertTrue(h.top() instanceof CustomizedDetailActivity);
        assertEquals("贷款，担保", h.text("id_customized_keyword_txt"));
        assertEquals("安徽省-合肥市", h.text("id_customized_area_txt"));
        assertTrue(h.texts("tv_title").contains("科技企业贷款融资顾问"));
    }

    @Test
    public void servicePagesOpenFromTheRecommendedListAndFromTheMatchedProviders() {
        Host h = start("13800000001");
        assertEquals("政府补贴项目申报代办", h.texts("tv_title").get(0));
        h.tap("政府补贴项目申报代办");
        assertTrue(h.top() instanceof WebActivity);
        // The first recommended service opens its web page, built from its service id.
        assertEquals(MyConfig.getServicesUrl("s32"), url(h));
        h.back();

        h.tap("定制服务");
        h.tap("历史记录");
        h.tap("寻找专利申请代理");
        h.tap("发明专利申请代理");
        // Opening a matched provider from a historical request reaches the same kind of service
        // page, under that provider's id.
        assertEquals(MyConfig.getServicesUrl("s21"), url(h));
    }

    @Test
    public void customerOrdersListByTabOpenTheirWebDetailAndDialTheProvider() {
        Host h = start("13800000001");
        h.tap("我的订单");
        // All eight seeded orders show on the first tab: 3 pending, 2 accepted and 3 closed ones,
        // which the later tabs split out.
        assertEquals(8, h.texts("id_adapter_service_order_status_txt").size());
        // each badge has its own outline, not one drawable state shared by all
        List<View> badges = h.views("id_adapter_service_order_status_txt");
        assertNotSame(badges.get(0).getBackground().getConstantState(), badges.get(7).getBackground().getConstantState());
        h.tap("待受理");
        assertEquals(Collections.nCopies(3, "待受理"), h.texts("id_adapter_service_order_status_txt"));
        h.tap("受理中");
        assertEquals(Collections.nCopies(2, "受理中"), h.texts("id_adapter_service_order_status_txt"));
        h.tap("已完结");
        // The closed tab gathers the three end states: rejected, completed and cancelled.
        assertEquals(Arrays.asList("已拒绝", "已完成", "已取消"), h.texts("id_adapter_service_order_status_txt"));
        h.tap("待受理");
        assertEquals("科技企业贷款融资顾问", h.texts("id_adapter_service_order_title_txt").get(0));

        tapNth(h, "id_adapter_service_order_contacts_txt", 0);
        // The dial request is read from the last intent recorded in h.outside, the latest one the
        // app sent.
        Intent dial = h.outside.get(h.outside.size() - 1);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0551-65550001", dial.getDataString());

        tapNth(h, "id_adapter_service_order_detail_layout", 0);
        assertTrue(h.top() instanceof WebActivity);
        // The stored token carries a "bearer " prefix; the order detail URL takes it without that
        // prefix.
        String token = App.getInstance().getToken().replace("bearer ", "");
        // A customer order detail opens with the order id, the bare token and type=1 in the web
        // fragment.
        assertEquals(MyConfig.WEB_URL + "/#/orderdetail?id=A1001&token=" + token + "&type=1", url(h));
    }

    /** Each pending row offers accept, each accepted row progress, whatever rows showed before. */
    private static void assertButtonsFollowStates(Host h) {
        List<String> states = h.texts("id_adapter_process_order_status_txt");
        // Counting states and buttons with frequency keeps the check independent of row order, so
        // it holds after rows change state.
        assertEquals(Collections.frequency(states, "待受理"), Collections.frequency(h.texts("id_adapter_process_order_second_txt"), "受理订单"));
        assertEquals(Collections.frequency(states, "受理中"), Collections.frequency(h.texts("id_adapter_process_order_second_txt"), "更新进度"));
    }

    @Test
    public void providerAcceptsRejectsAndCancelsOrdersAndTheListFollows() {
        Host h = provider();
        // The provider list holds nine seeded orders: three pending, three accepted and three
        // closed.
        assertEquals(Arrays.asList("待受理", "待受理", "待受理", "受理中", "受理中", "受理中", "已拒绝", "已完成", "已取消"),
                h.texts("id_adapter_process_order_status_txt"));
        assertButtonsFollowStates(h);

        // Each tap by text hits the first matching button. Here that is row 0's reject.
        h.tap("拒绝订单");
        assertEquals("操作成功", h.toast());
        assertEquals("已拒绝", h.texts("id_adapter_process_order_status_txt").get(0));
        // Once rejected, row 0's countdown text is empty.
        assertEquals("no countdown on a closed order", "", h.texts("id_adapter_process_order_time_flag_txt").get(0));
        assertButtonsFollowStates(h);
        // The pauses before the next taps keep their toasts apart from the previous one.
        h.waitMs(1600);
        // Tapping accept moves the first still-pending row, row 1, to 受理中.
        h.tap("受理订单");
        assertEquals("受理中", h.texts("id_adapter_process_order_status_txt").get(1));
        assertButtonsFollowStates(h);
        h.waitMs(1600);
        // Cancel hits the first accepted row, which is row 1, the one just accepted. The worked
        // result: rejected, cancelled, one pending, three accepted, then the three seeded closed
        // orders.
        h.tap("取消订单");
        assertEquals("操作成功", h.toast());
        List<String> after = Arrays.asList("已拒绝", "已取消", "待受理", "受理中", "受理中", "受理中", "已拒绝", "已完成", "已取消");
        assertEquals(after, h.texts("id_adapter_process_order_status_txt"));
        assertButtonsFollowStates(h);

        // Leaving and reopening the list must reload the same states, so the changes were not kept
        // only on screen.
        h.back();
        h.tap("订单管理");
        assertEquals(after, h.texts("id_adapter_process_order_status_txt"));
        h.tap("待受理");
        // Only row 2 is still pending, so the pending tab shows one row.
        assertEquals(Collections.singletonList("待受理"), h.texts("id_adapter_process_order_status_txt"));
    }

    @Test
    public void providerOrderDetailShowsBothKindsOfOrder() {
        Host h = provider();
        h.tap("受理中");
        tapNth(h, "id_adapter_process_order_detail_layout", 0);
        assertTrue(h.top() instanceof ProcessDetailActivity);
        // The first accepted order is a customized request: it has a memo timeline and no money
        // section.
        assertTrue(h.text("id_process_order_number_txt").endsWith("1010"));
        assertEquals("合肥智造装备有限公司", h.text("id_process_customer_name_txt"));
        assertEquals("高新技术企业认定辅导", h.text("id_process_service_txt"));
        assertEquals("受理中", h.text("id_process_order_status_txt"));
        assertEquals(Collections.singletonList("约定下周上门"), h.texts("tv_content"));
        assertTrue(h.views("id_process_money_layout").isEmpty());
        h.back();

        // The third accepted row is an online purchase. Its actual amount is the money less the
        // discount: 12000.00 − 1000.00 = 11000.00. It shows no memo section.
        tapNth(h, "id_adapter_process_order_detail_layout", 2);
        assertTrue(h.text("id_process_order_number_txt").endsWith("1004"));
        assertEquals("在线购买", h.text("id_process_order_type_txt"));
        assertEquals("12000.00", h.text("id_process_order_money_txt"));
        assertEquals("1000.00", h.text("id_process_discount_txt"));
        assertEquals("11000.00", h.text("id_process_actual_txt"));
        assertTrue(h.views("id_process_memorandum_layout").isEmpty());
    }

    @Test
    public void updatedProgressShowsInTheOrderTimeline() {
        Host h = provider();
        h.tap("受理中");
        h.tap("更新进度");
        assertTrue(h.top() instanceof UpdateProgressActivity);
        assertEquals("合肥智造装备有限公司", h.text("id_update_process_customer_name_txt"));
        h.tap("id_update_process_status_update_txt");
        h.pick("1");
        h.tap("id_update_process_visit_time_txt");
        h.pick("2026-12-20 09:30");
        // The picked minute is displayed with ":00" seconds appended.
        assertEquals("2026-12-20 09:30:00", h.text("id_update_process_visit_time_txt"));
        h.type("id_update_process_customer_contact_txt", "韩梅");
        h.type("id_update_process_self_contact_txt", "张经理");
        h.type("id_update_process_record_txt", "约定周五上门");
        assertEquals("操作成功", submit(h, "id_update_process_sure_txt"));
        // A successful update closes the progress screen and returns to the provider order list.
        assertTrue(h.top() instanceof ProcessOrderActivity);

        tapNth(h, "id_adapter_process_order_detail_layout", 0);
        assertEquals(Arrays.asList("约定下周上门", "约定周五上门"), h.texts("tv_content"));
        // The new second timeline entry shows a time matching the picked visit time.
        assertEquals("09:30:00", h.texts("id_view_process_date").get(1));
        assertEquals("跟进中", h.texts("tv_status").get(1));
        // The old and new status badges must not share one drawable state, so each entry keeps its
        // own look.
        assertNotSame(h.views("tv_status").get(0).getBackground().getConstantState(), h.views("tv_status").get(1).getBackground().getConstantState());
    }

    @Test
    public void updateProgressChecksInOrderForBothChoices() {
        Host h = provider();
        h.tap("受理中");
        // Opens progress for the second accepted order, leaving the first one's timeline
        // unchanged.
        tapNth(h, "id_adapter_process_order_second_txt", 1);
        assertEquals("请先选择订单状态更新", submit(h, "id_update_process_sure_txt"));
        h.tap("id_update_process_status_update_txt");
        h.pick("1");
        assertEquals("请先选择拜访时间", submit(h, "id_update_process_sure_txt"));
        h.tap("id_update_process_visit_time_txt");
        h.pick("2026-12-21 14:00");
        assertEquals("请先填写客户方联系人", submit(h, "id_update_process_sure_txt"));
        h.type("id_update_process_customer_contact_txt", "李雷");
        assertEquals("请先填写我方联系人", submit(h, "id_update_process_sure_txt"));
        h.type("id_update_process_self_contact_txt", "张经理");
        // With choice "1" every field is required, and the checks run in screen order: status,
        // visit time, customer contact, own contact, record.
        assertEquals("请先填写沟通与处理记录", submit(h, "id_update_process_sure_txt"));

        h.tap("id_update_process_status_update_txt");
        // Choice "0" removes the visit time field, so the next missing field is the record.
        h.pick("0");
        assertTrue(h.views("id_update_process_visit_time_txt").isEmpty());
        // A record of only a space counts as empty.
        h.type("id_update_process_record_txt", " ");
        assertEquals("请先填写沟通与处理记录", submit(h, "id_update_process_sure_txt"));
        h.type("id_update_process_record_txt", "设备贷款已获批");
        assertEquals("操作成功", submit(h, "id_update_process_sure_txt"));
        // success closes the order
        h.tap("已完结");
        assertTrue(h.texts("id_adapter_process_order_status_txt").contains("已完成"));
        // The closed tab grows from its three seeded orders to four: 3 + 1 completed here.
        assertEquals(4, h.texts("id_adapter_process_order_status_txt").size());
    }
}
