/*
 * Drives the app through Robolectric to check the Mine tab: its logged-out and logged-in states,
 * switching between the enterprise and provider roles, the two-step enterprise certification fed
 * by OCR pictures, the company profile and changing the account's mobile number. Each test starts
 * a fresh Host, logs in as one of two fixture accounts and then taps, types and picks by view id
 * or visible text. It asserts on texts, drawables, toasts and the top activity. Pictures for the
 * photo picker are written to a per-test temporary folder, each with an optional JSON file of OCR
 * words beside it.
 */
package com.zn.pigeon.data.jobs;

import android.os.Process;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zn.pigeon.data.Host;
import com.zn.pigeon.data.ui.activity.ChangeMobileActivity;
import com.zn.pigeon.data.ui.activity.EnterpriseCertificationActivity;
import com.zn.pigeon.data.ui.activity.LoginActivity;
import com.zn.pigeon.data.ui.activity.MainActivity;
import com.zn.pigeon.data.ui.activity.PersonActivity;
import com.zn.pigeon.data.ui.activity.ProcessOrderActivity;
import com.zn.pigeon.data.ui.activity.ServiceShopActivity;
import com.zn.pigeon.data.ui.activity.WebActivity;
import com.zn.pigeon.data.ui.view.MyWebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.Permission;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The Mine dashboard, role switch, enterprise certification, company profile, change mobile. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the photo previews decode the picture files
public class MineJobsTest {
    /**
     * USER starts uncertified and is not a provider; PROVIDER is certified and may switch to the
     * provider role, as the tests below assert.
     */
    private static final String USER = "13800000001";
    private static final String PROVIDER = "13800000002";
    /**
     * The bytes written for every picture file; the same image is used whether or not OCR words go
     * with it, so only the JSON beside it decides what is recognised.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==");

    /**
     * A fresh folder for each test, which JUnit deletes afterwards; picture() writes into it.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    /**
     * Shown means Host.views found at least one match, so an empty list counts as absent.
     */
    private static boolean shown(Host h, String id) {
        return !h.views(id).isEmpty();
    }

    /** The name of the drawable resource an image view shows. */
    private static String image(Host h, String id) {
        ImageView v = (ImageView) h.find(id);
        // Reads the resource id the drawable was created from through its Robolectric shadow and
        // turns it into the entry name, so icons are compared by names such as icon_flag_no rather
        // than by ints.
        return v.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
    }

    /** Taps (or presses Back for "back") after the toast pause of util.T and answers the one toast it shows. */
    private static String toastOf(Host h, String id) {
        h.waitMs(1600);
        // The count is taken before the action so the assertion below proves that this tap or Back
        // raised exactly one new toast, rather than h.toast() reporting an older one.
        int shown = ShadowToast.shownToastCount();
        if (id.equals("back")) {
            h.back();
        } else {
            h.tap(id);
        }
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        return h.toast();
    }

    /** A picture file with, when words are given, the OCR words beside it ({"words_result":{field:{"words":..}}}). */
    private String picture(String name, String... words) throws IOException {
        // The PNG is named after the picture so that a JSON file with the same base name can sit
        // beside it.
        File png = new File(dir.getRoot(), name + ".png");
        Files.write(png.toPath(), PNG);
        // With no words no JSON file is written, which is how the tests make a picture in which
        // OCR finds nothing.
        if (words.length > 0) {
            JsonObject result = new JsonObject();
            // words alternates field name and value, so i steps by two; an odd count makes words[i
            // + 1] throw ArrayIndexOutOfBoundsException.
            for (int i = 0; i < words.length; i += 2) {
                JsonObject word = new JsonObject();
                word.addProperty("words", words[i + 1]);
                result.add(words[i], word);
            }
            JsonObject json = new JsonObject();
            json.add("words_result", result);
            Files.write(new File(dir.getRoot(), name + ".json").toPath(), json.toString().getBytes(StandardCharsets.UTF_8));
        }
        // Returns the picture's path, which the tests hand to h.photo.
        return png.getPath();
    }

    @Test
    public void mineLoggedOutThenTheDashboard() {
        Host h = Host.start();
        h.tap("我的");
        // Logged out, the header shows the login prompt and both the certification layout and the
        // bottom area are missing.
        assertEquals("登录", h.text("id_fragment_mine_login_txt"));
        assertFalse(shown(h, "id_fragment_mine_login_layout"));
        assertFalse(shown(h, "id_fragment_mine_bottom_layout"));

        // After login the header is filled from the account's data: company name, collect and
        // footprint counts, and the uncertified flag.
        h.login(USER);
        assertFalse(shown(h, "id_fragment_mine_login_txt"));
        assertEquals("qk1", h.text("id_fragment_mine_company_name_txt"));
        assertEquals("3", h.text("id_fragment_mine_collect_txt"));
        assertEquals("5", h.text("id_fragment_mine_footprint_txt"));
        assertEquals("icon_flag_no", image(h, "id_fragment_mine_flag_img"));
        assertEquals(Arrays.asList("我的订单", "我的贷款", "定制服务", "我的订阅", "意见反馈", "分享APP", "关于我们", "帮助中心"),
                h.texts("id_adapter_usual_name_txt"));
        // At least two services are needed because the second is tapped; opening it leads to
        // WebActivity on a service-detail page.
        List<String> services = h.texts("tv_title");
        assertTrue(services.toString(), services.size() > 1);
        h.tap(services.get(1));
        assertTrue(h.top() instanceof WebActivity);
        assertTrue(((MyWebView) h.find("id_web")).getWeb().getUrl()
                .startsWith("http://web.app.example/#/serviceDetail?orgservicesId="));
    }

    @Test
    public void aProviderSwitchesRoles() {
        Host h = Host.start();
        h.login(PROVIDER);
        // The certified account shows its company and the certified flag, and it starts in the
        // enterprise role with the recommend area present.
        assertEquals("合肥融通金融服务有限公司", h.text("id_fragment_mine_company_name_txt"));
        assertEquals("icon_flag_yes", image(h, "id_fragment_mine_flag_img"));
        assertEquals("企业", h.text("id_fragment_mine_role_txt"));
        assertTrue(shown(h, "id_fragment_mine_recommend_layout"));

        // The switch changes role in place: the grid shrinks to order management only and the
        // recommend area goes.
        h.tap("切换服务商");
        assertEquals("服务商", h.text("id_fragment_mine_role_txt"));
        assertEquals(Arrays.asList("订单管理"), h.texts("id_adapter_usual_name_txt"));
        assertFalse(shown(h, "id_fragment_mine_recommend_layout"));
        h.tap("订单管理");
        assertTrue(h.top() instanceof ProcessOrderActivity);
        // Back from the order screen keeps the provider role.
        h.back();
        assertEquals("服务商", h.text("id_fragment_mine_role_txt"));

        // Switching back restores the enterprise grid and the recommend area.
        h.tap("切换企业");
        assertEquals("企业", h.text("id_fragment_mine_role_txt"));
        assertEquals("我的订单", h.texts("id_adapter_usual_name_txt").get(0));
        assertTrue(shown(h, "id_fragment_mine_recommend_layout"));
    }

    @Test
    public void aNonProviderIsShownTheServiceShop() {
        Host h = Host.start();
        h.login(USER);
        // For an account that is not a provider the same switch opens the service shop instead,
        // and returning leaves the role unchanged.
        h.tap("切换服务商");
        assertTrue(h.top() instanceof ServiceShopActivity);
        h.back();
        assertEquals("企业", h.text("id_fragment_mine_role_txt"));
    }

    @Test
    public void enterpriseCertification() throws IOException {
        Host h = Host.start();
        h.login(USER);
        // While the account is uncertified, the header layout opens certification; once pending or
        // certified it opens the profile instead, as the end of this test and companyProfile show.
        h.tap("id_fragment_mine_login_layout");
        assertTrue(h.top() instanceof EnterpriseCertificationActivity);
        h.tap("id_enterprise_front_layout");
        // The licence OCR fills the first step, with the words given as field name then value.
        h.photo(picture("licence", "社会信用代码", "91340100MA2T8K3L5QXX", "经营范围", "软件开发；信息技术咨询服务",
                "法人", "李华", "单位名称", "合肥青鸟软件有限公司", "成立日期", "2018年03月15日", "证件编号", "340100000123456",
                "注册资本", "500万元", "组成形式", "法人独资", "有效期", "无", "地址", "安徽省合肥市高新区望江西路800号", "类型", "私营企业"));
        // The credit code is cut to its first 18 characters, which drops the last two of the 20
        // that were read.
        assertEquals("91340100MA2T8K3L5Q", h.text("id_enterprise_company_social_edt"));
        assertEquals("合肥青鸟软件有限公司", h.text("id_enterprise_company_name_edt"));
        assertEquals("2018年03月15日", h.text("id_enterprise_company_start_date_txt"));
        // End date and type stay blank although the OCR had words for them, so both must be chosen
        // in the pickers.
        assertEquals("", h.text("id_enterprise_company_end_date_txt"));
        assertEquals("", h.text("id_enterprise_company_type_txt"));
        h.tap("id_enterprise_company_end_date_txt");
        // Dates are picked in ISO form and shown with year, month and day characters.
        h.pick("2038-03-14");
        assertEquals("2038年03月14日", h.text("id_enterprise_company_end_date_txt"));
        h.tap("id_enterprise_company_type_txt");
        // The type picker takes an option index: 1 selects the second option.
        h.pick("1");
        assertEquals("股份有限公司", h.text("id_enterprise_company_type_txt"));
        // Moves to step two, which is recognised by the submit button's text.
        h.tap("下一步");

        assertEquals("确认", h.text("id_enterprise_submit_txt"));
        h.tap("id_enterprise_front_layout");
        // The ID card front fills name and ID number; the back picture needs no OCR.
        h.photo(picture("front", "姓名", "李华", "公民身份号码", "340104199003071235"));
        assertEquals("李华", h.text("id_enterprise_person_name_edt"));
        assertEquals("340104199003071235", h.text("id_enterprise_person_code_edt"));
        h.tap("id_enterprise_tails_layout");
        h.photo(picture("back"));
        h.tap("确认");
        assertEquals("提交成功", h.toast());
        // Back leaves the success dialog open; only its finish button dismisses it and returns to
        // the main screen.
        h.back();
        assertNotNull("only its button closes the dialog", h.dialog());
        h.tap("id_dialog_finish_txt");

        assertTrue(h.top() instanceof MainActivity);
        // The flag now shows the pending state, and the header takes the company name just
        // submitted.
        assertEquals("icon_flag_ing", image(h, "id_fragment_mine_flag_img"));
        assertEquals("合肥青鸟软件有限公司", h.text("id_fragment_mine_company_name_txt"));
        h.tap("id_fragment_mine_login_layout");
        assertTrue(h.top() instanceof PersonActivity);
        assertEquals("认证中", h.text("id_person_flag_txt"));
        assertEquals("股份有限公司", h.text("id_person_type_txt"));
        assertEquals("2038年03月14日", h.text("id_person_end_date_txt"));
        // The ID number is masked to its first four and last four characters with ten asterisks
        // between, 18 characters in all.
        assertEquals("3401**********1235", h.text("id_person_idcards_txt"));
    }

    @Test
    public void certificationChecksEachFieldInOrder() throws IOException {
        Host h = Host.start();
        h.login(USER);
        h.tap("id_fragment_mine_login_layout");
        // With nothing filled, the next button names the first missing item, the licence photo.
        assertEquals("请上传营业执照正面", toastOf(h, "下一步"));
        h.tap("id_enterprise_front_layout");
        // Leaving the picker with Back yields no file and its own toast.
        assertEquals("没有获取到相关文件", toastOf(h, "back"));
        h.tap("id_enterprise_front_layout");
        // Waits out the earlier toast so that the OCR failure toast is the one read below.
        h.waitMs(1600);
        h.photo(picture("unreadable"));
        assertTrue(h.toast(), h.toast().startsWith("未识别到文字"));

        // Each row holds the toast expected on the next tap, then the field to fill and its value,
        // so the rows prove that the checks run in field order and stop at the first failure. The
        // word 无 in the credit code is rejected like an empty field, so row two repeats the toast;
        // an 11-character legal name is refused by the limit of 10 before a two-character name
        // passes.
        String[][] steps = {{"请输入社会信用代码", "id_enterprise_company_social_edt", "无"},
                {"请输入社会信用代码", "id_enterprise_company_social_edt", "91340100MA2T8K3L5Q"},
                {"请输入经营范围", "id_enterprise_business_scope_edt", "软件开发"},
                {"请输入法人", "id_enterprise_company_legal_edt", "李华李华李华李华李华李"},
                {"法人不超过10位", "id_enterprise_company_legal_edt", "李华"},
                {"请输入单位名称", "id_enterprise_company_name_edt", "合肥青鸟软件有限公司"},
                {"请选择成立日期", "id_enterprise_company_start_date_txt", "2018-03-15"},
                {"请输入证件编号", "id_enterprise_certificate_no_edt", "340100000123456"},
                {"请输入注册资本", "id_enterprise_registered_capital_edt", "500万元"},
                {"请输入组成形式", "id_enterprise_form_composition_edt", "法人独资"},
                {"请选择有效期", "id_enterprise_company_end_date_txt", "2038-03-14"},
                {"请输入地址", "id_enterprise_company_address_edt", "合肥市望江西路800号"},
                {"请选择类型", "id_enterprise_company_type_txt", "0"}};
        // Ids ending in _edt are typed into; the others are text views that open a picker, which
        // is given a date or an option index.
        for (String[] step : steps) {
            assertEquals(step[0], toastOf(h, "下一步"));
            if (step[1].endsWith("_edt")) {
                h.type(step[1], step[2]);
            } else {
                h.tap(step[1]);
                h.pick(step[2]);
            }
        }
        // With every field valid, next switches to step two without a toast.
        h.tap("下一步");
        assertEquals("确认", h.text("id_enterprise_submit_txt"));
        assertEquals("请上传法人身份证正面", toastOf(h, "确认"));
        // Back on step two returns to step one with its fields kept, rather than leaving the
        // screen.
        h.back();
        assertEquals("back returns to step 1", "合肥市望江西路800号", h.text("id_enterprise_company_address_edt"));
        h.tap("下一步");
        h.tap("id_enterprise_front_layout");
        h.photo(picture("front", "姓名", "李华", "公民身份号码", "340104199003071234"));
        assertEquals("请上传法人身份证反面", toastOf(h, "确认"));
        h.tap("id_enterprise_tails_layout");
        h.photo(picture("back"));
        // The OCR name is overwritten to walk the name checks: empty and 无 both count as missing,
        // and 11 characters exceed the limit of 10.
        h.type("id_enterprise_person_name_edt", "");
        assertEquals("请输入法人姓名", toastOf(h, "确认"));
        h.type("id_enterprise_person_name_edt", "无");
        assertEquals("请输入法人姓名", toastOf(h, "确认"));
        h.type("id_enterprise_person_name_edt", "李华李华李华李华李华李");
        assertEquals("法人姓名不超过10位", toastOf(h, "确认"));
        h.type("id_enterprise_person_name_edt", "李华");
        // With the name valid, the ID number read from this card fails the ID check, the last rule
        // before anything is sent.
        assertEquals("身份证校验失败", toastOf(h, "确认"));
        // Two Backs leave the screen; the unchanged flag shows that no submission happened.
        h.back();
        h.back();
        assertEquals("nothing was sent", "icon_flag_no", image(h, "id_fragment_mine_flag_img"));
    }

    @Test
    public void companyProfile() {
        Host h = Host.start();
        h.login(PROVIDER);
        // For a certified account the header opens the profile, which shows the stored company
        // data, the masked ID and the login phone as the account.
        h.tap("id_fragment_mine_login_layout");
        assertTrue(h.top() instanceof PersonActivity);
        assertEquals("已认证", h.text("id_person_flag_txt"));
        assertEquals("合肥融通金融服务有限公司", h.text("id_person_company_name_txt"));
        assertEquals("91340100MA2N0X1Y2Z", h.text("id_person_society_txt"));
        assertEquals("王明", h.text("id_person_legal_name_txt"));
        assertEquals("2016年05月12日", h.text("id_person_start_date_txt"));
        assertEquals("3401**********1234", h.text("id_person_idcards_txt"));
        assertEquals(PROVIDER, h.text("id_person_account_txt"));
    }

    @Test
    public void changeMobile() {
        String phone = "13900000009";
        Host h = Host.start();
        h.login(PROVIDER);
        h.tap("id_fragment_mine_login_layout");
        h.tap("id_person_account_layout");
        assertTrue(h.top() instanceof ChangeMobileActivity);
        // The current number is shown, and submitting without a new number is refused by a toast.
        assertEquals(PROVIDER, h.text("id_change_mobile_phone_txt"));
        assertEquals("请输入新手机号码", toastOf(h, "id_change_mobile_submit_txt"));
        h.type("id_change_mobile_phone_edt", phone);
        // A new number advances to the code step, which echoes it.
        h.tap("id_change_mobile_submit_txt");
        assertEquals(phone, h.text("id_change_mobile_second_phone_txt"));
        assertEquals("请输入验证码", toastOf(h, "id_change_mobile_submit_txt"));
        h.tap("id_change_mobile_code_txt");
        // Requesting a code starts a countdown shown in seconds on the button.
        assertTrue(h.text("id_change_mobile_code_txt").endsWith("秒"));
        String code = h.server.lastCode(phone);
        // The wrong code is whichever of two six-digit strings differs from the fake server's last
        // code, so it can never match by chance.
        h.type("id_change_mobile_code_edt", code.equals("000000") ? "111111" : "000000");
        assertEquals("验证码错误", toastOf(h, "id_change_mobile_submit_txt"));
        h.type("id_change_mobile_code_edt", code);
        h.tap("id_change_mobile_submit_txt");
        // A correct code opens the success dialog, and Back does not close it.
        assertNotNull(h.dialog());
        h.find("操作成功");
        h.back();
        assertNotNull("only its button closes the dialog", h.dialog());

        // its button ends the process: trap the exit, then start the app again
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            h.tap("id_dialog_finish_txt");
            // Reached only if the tap returns without the app exiting.
            fail("the app goes on after exitApp");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Removed in finally so that later tests and the runner can exit normally.
            System.setSecurityManager(null);
        }
        // The app also kills its own process; Robolectric's shadow records the kill instead of the
        // process dying.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
        // Once pending work has run, no activity is left on top.
        h.settle();
        assertNull(h.top());

        // started again, the old session is gone and the new phone logs in to the same company
        h.launch().waitMs(2000);
        // The old token is refused on relaunch, so the app asks for a new login.
        assertEquals("登录失效，请重新登录", h.toast());
        h.loginHere(phone);
        if (h.top() instanceof LoginActivity) {
            // the subscription feed's cached invalid_token reply logs the first login out once more
            h.loginHere(phone);
        }
        h.tap("我的");
        // The new number reaches the same company and is now the profile's account.
        assertEquals("合肥融通金融服务有限公司", h.text("id_fragment_mine_company_name_txt"));
        h.tap("id_fragment_mine_login_layout");
        assertEquals(phone, h.text("id_person_account_txt"));
    }

}
