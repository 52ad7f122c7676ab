/*
 * Walks the login, logout and token-loss flows through Host, and checks their effects on the App
 * singleton's token and login id and on the JPush alias. assertLoggedOut bundles the logged-out
 * state: login screen on top, login id 0, token "default" and no alias. checked reads the screen
 * dump and counts a label as checked when its quoted text is followed by the check image id on the
 * next line. USER logs straight in, while NEW_PHONE's login leads to GuessLoveActivity.
 */
package com.zn.pigeon.data.jobs;

import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.ui.activity.ColumnActivity;
import com.zn.pigeon.data.ui.activity.EnterpriseCertificationActivity;
import com.zn.pigeon.data.ui.activity.GuessLoveActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.MainActivity;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.view.MyWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Log in with an SMS code, the agreement pages, first-login labels, log out, push alias. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private static final String USER = "13800000001";
    private static final String NEW_PHONE = "13900000009";

    private static String alias(Host h) {
        // Reads the alias set for the app's context; the tests expect null whenever no one is
        // logged in.
        return JPushInterface.getAlias(h.app);
    }

    private static boolean checked(String screen, String label) {
        // Depends on the dump's layout: the quoted label, a newline, two spaces and then the image
        // id, for example "\"专精特新\"\n  id_adapter_love_child_check_img".
        return screen.contains("\"" + label + "\"\n  id_adapter_love_child_check_img");
    }

    /** Checks the user is logged out and at the login screen. */
    private static void assertLoggedOut(Host h) {
        assertTrue(h.top() instanceof LoginActivity);
        assertEquals(0, App.getInstance().getLoginId());
        assertEquals("default", App.getInstance().getToken());
        assertNull(alias(h));
    }

    @Test
    public void logInWithTheSmsCode() {
        Host h = Host.start();
        h.login(USER);
        assertTrue(h.top() instanceof MainActivity);
        // This user gets login id 1, and the alias becomes the phone number.
        assertEquals(1, App.getInstance().getLoginId());
        assertTrue(App.getInstance().getToken().startsWith("bearer "));
        assertEquals(USER, alias(h));
        // Mine now shows the user's side: the logout text instead of the login one
        assertEquals("退出登录", h.text("id_fragment_mine_login_out_txt"));
        // Once logged in, the login text view no longer appears in the screen dump.
        assertFalse(h.screen().contains("id_fragment_mine_login_txt"));
    }

    @Test
    public void logInChecksItsInputAndTheServersAnswer() {
        Host h = Host.start();
        h.tap("id_index_bottom_mine");
        h.tap("id_fragment_mine_login_txt");
        h.tap("login_code_txt");
        // Asking for a code with an empty phone field is refused.
        assertEquals("请输入手机号", h.toast());
        h.waitMs(1600);
        // The agreement flag starts set: one tap clears it, so submit asks for agreement; the
        // second tap sets it again, so submit moves on to the phone check.
        h.tap("login_flag_img");
        h.tap("login_submit_txt");
        assertEquals("请先同意用户协议和隐私政策", h.toast());
        h.waitMs(1600);
        h.tap("login_flag_img");
        h.tap("login_submit_txt");
        assertEquals("请输入手机号", h.toast());
        h.waitMs(1600);
        h.type("login_phone_edt", "1380000");
        h.tap("login_code_txt");
        // A 7-digit number is refused.
        assertEquals("请输入正确的手机号", h.toast());
        assertTrue("an error lets the user ask again", h.find("login_code_txt").isEnabled());
        h.waitMs(1600);
        h.type("login_phone_edt", USER);
        h.tap("login_code_txt");
        // A valid phone starts the countdown, and the button's text ends in 秒.
        assertTrue(h.text("login_code_txt").endsWith("秒"));
        h.tap("login_submit_txt");
        assertEquals("请输入验证码", h.toast());
        h.waitMs(1600);
        String code = h.server.lastCode(USER);
        // Types a code that cannot match: 111111 if the code sent was 000000, otherwise 000000.
        h.type("login_code_edt", code.equals("000000") ? "111111" : "000000");
        h.tap("login_submit_txt");
        assertEquals("验证码错误", h.toast());
        assertTrue(h.top() instanceof LoginActivity);
        assertEquals(0, App.getInstance().getLoginId());
    }

    @Test
    public void theAgreementAndPrivacyPagesOpen() {
        Host h = Host.start();
        h.tap("id_index_bottom_mine");
        h.tap("id_fragment_mine_login_txt");
        h.tap("login_user_agreement_txt");
        assertTrue(h.top() instanceof WebActivity);
        assertEquals("http://wx.app.example/#/registrationAgreement", ((MyWebView) h.find("id_web")).getWeb().getUrl());
        h.back();
        h.tap("login_privacy_clause_txt");
        assertEquals("http://wx.app.example/#/privacy", ((MyWebView) h.find("id_web")).getWeb().getUrl());
        h.back();
        assertTrue(h.top() instanceof LoginActivity);
    }

    @Test
    public void firstLoginChoosesLabelsAndKeywords() {
        Host h = Host.start();
        h.login(NEW_PHONE);
        // A new phone is sent to choose labels before it reaches the main screen.
        assertTrue(h.top() instanceof GuessLoveActivity);
        assertTrue(h.screen().contains("行业领域"));
        h.tap("制造业");
        h.tap("专精特新");
        h.tap("资金补贴");
        h.tap("id_adapter_column_add_img");
        h.type("id_dialog_column_keyword_edt", "  ");
        h.tap("id_dialog_column_add_txt");
        // A keyword of only spaces is refused and the dialog stays open; a real keyword then
        // closes it.
        assertEquals("关键词不能为空！", h.toast());
        assertTrue(h.dialog() != null);
        h.type("id_dialog_column_keyword_edt", "人工智能");
        h.tap("id_dialog_column_add_txt");
        assertNull(h.dialog());
        assertEquals("制造业", h.text("id_adapter_column_child_title_txt"));
        h.tap("id_adapter_column_child_close_img");
        // Closing the first chosen tile removes 制造业, so 专精特新 becomes the first.
        assertEquals("专精特新", h.text("id_adapter_column_child_title_txt"));
        // the categories rebound after the removal keep one label spacing
        assertEquals(1, ((RecyclerView) h.find("id_adapter_love_recy")).getItemDecorationCount());
        h.tap("id_love_sure_txt");
        assertTrue(h.top() instanceof EnterpriseCertificationActivity);

        // the chosen labels and the keyword are the user's subscriptions now
        h.back();
        h.tap("我的订阅");
        assertTrue(h.top() instanceof ColumnActivity);
        String screen = h.screen();
        // Counts the occurrences of the close image: three subscriptions remain, the two labels
        // and the keyword.
        assertEquals(3, screen.split("id_adapter_column_child_close_img").length - 1);
        assertTrue(screen, checked(screen, "专精特新") && checked(screen, "资金补贴"));
        // The removed label shows no check image.
        assertFalse(checked(screen, "制造业"));
    }

    @Test
    public void logOutClearsTheLogin() {
        Host h = Host.start();
        h.login(USER);
        h.tap("id_fragment_mine_login_out_txt");
        // 取消 keeps the user logged in
        h.tap("button2");
        h.tap("我的订单");
        assertFalse(h.top() instanceof LoginActivity);
        h.back();
        h.tap("id_fragment_mine_login_out_txt");
        assertEquals("是否退出登录?", ((TextView) h.find("message")).getText().toString());
        // button1 is the dialog's positive button, which confirms the logout.
        h.tap("button1");
        assertLoggedOut(h);
        // The login screen keeps the last user's phone filled in.
        assertEquals(USER, h.text("login_phone_edt"));

        // started again, the app is logged out
        h.back();
        // Back on the login screen closes the last activity, so nothing is on top until launch
        // starts the app again.
        assertNull(h.top());
        h.launch().waitMs(2000);
        h.tap("id_index_bottom_mine");
        assertEquals("登录", h.text("id_fragment_mine_login_txt"));
    }

    @Test
    public void aRefusedTokenLogsOut() {
        // invalid_token: the server no longer knows the session
        Host h = Host.start();
        h.login(USER);
        // From here the server refuses the issued token, so the next request the Mine screen makes
        // forces the logout.
        h.server.expireTokens();
        h.tap("id_fragment_mine_collect_layout");
        assertEquals("登录失效，请重新登录", h.toast());
        assertLoggedOut(h);

        // code 401 while logged in: the login screen, shown from a link of the Discover page, dropped the token
        h.waitMs(1600);
        // The user logs in again from the login screen the logout left on top.
        h.tap("login_code_txt");
        h.type("login_code_edt", h.server.lastCode(USER));
        h.tap("login_submit_txt");
        assertTrue(h.top() instanceof MainActivity);
        h.tap("id_index_bottom_discover");
        WebView web = ((MyWebView) h.find("id_web")).getWeb();
        // The client handles the home site's link, returns true and opens the login screen, while
        // the login id is still 1.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.home-site.example/join"));
        h.settle();
        assertEquals(1, App.getInstance().getLoginId());
        // Clears earlier toasts, so h.toast below can only see the one that follows closing the
        // screen.
        ShadowToast.reset();
        h.tap("login_close_img");
        // back on the main tabs, Mine's next call goes without the token
        assertEquals("登录失效，请重新登录", h.toast());
        assertLoggedOut(h);
    }

    @Test
    public void thePushAliasFollowsTheUser() {
        Host h = Host.start();
        // The alias is absent before login, set to the phone on login, cleared on logout, and set
        // to the new phone on the next login.
        assertNull(alias(h));
        h.login(USER);
        assertEquals(USER, alias(h));
        h.tap("id_fragment_mine_login_out_txt");
        h.tap("button1");
        assertNull(alias(h));
        h.loginHere(NEW_PHONE);
        assertTrue(h.top() instanceof GuessLoveActivity);
        assertEquals(NEW_PHONE, alias(h));
    }
}
