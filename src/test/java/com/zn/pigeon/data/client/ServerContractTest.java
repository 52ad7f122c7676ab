/*
 * Exercises the app's request layer against a fresh StubServer for each test. setUp starts the
 * server with port 0 and points the static Client.URL at it, and tearDown stops it. Requests go
 * through BaseModel via call, which runs the main looper until a listener callback stores the
 * answer; ok then requires that answer to be a success. login chains the SMS code, the token
 * exchange, OkGoUtils re-initialisation and the profile lookup. It leaves the token and login id
 * in the App singleton, and later requests depend on them.
 */
package com.zn.pigeon.data.client;

import android.os.Looper;

import com.google.gson.Gson;
import com.zn.pigeon.data.App;
import com.zn.pigeon.data.base.BaseModel;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.OnBaseModelListener;
import com.zn.pigeon.data.bean.LoginBean;
import com.zn.pigeon.data.bean.MyColumnBean;
import com.zn.pigeon.data.bean.PolicyBean;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.stubserver.StubServer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's own request factories and BaseModel against the server replacement: login with an SMS code, a paged
 * list, a save read back, an upload, the envelope's error reply and the forced logout on a stale token.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerContractTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = StubServer.start(0);
        // Client.URL is static and used by every request, so it has to be set after the server
        // starts and before any call.
        Client.URL = server.url();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sends the request through BaseModel and waits for its callback on the main looper. */
    private Object call(ClientBean bean) {
        // The one-element array lets the anonymous listener hand back its result; null there means
        // no callback has come yet.
        final Object[] answer = new Object[1];
        new BaseModel().get(0, bean, new OnBaseModelListener() {
            @Override
            public void success(ClientSuccessResult result) {
                answer[0] = result;
            }

            @Override
            public void error(ClientErrorResult result) {
                answer[0] = result;
            }
        });
        await(answer);
        return answer[0];
    }

    private static void await(Object[] answer) {
        // Gives up after 10 seconds. Each pass runs queued main-looper tasks, where the callback
        // is delivered, then sleeps 10 ms so work on other threads can progress.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        // A timeout fails the test here instead of letting call return null.
        assertTrue("no answer from the server", answer[0] != null);
    }

    private ClientSuccessResult ok(ClientBean bean) {
        Object answer = call(bean);
        // On failure the message is the error result's text when the answer is an error, otherwise
        // the answer's own string form.
        assertTrue(String.valueOf(answer instanceof ClientErrorResult ? ((ClientErrorResult) answer).result : answer),
                answer instanceof ClientSuccessResult);
        return (ClientSuccessResult) answer;
    }

    /** The login screen's steps: code, token, header, profile. */
    private void login(String phone) {
        ok(ClientBeanUtils.getCode(phone, "8"));
        // lastCode returns the code the server issued for this phone, so getCode must come first.
        LoginBean token = new Gson().fromJson(ok(ClientBeanUtils.doLogin(phone, server.lastCode(phone))).resultAll, LoginBean.class);
        // Stored as "<type> <access token>"; the first test expects it to begin with "bearer ".
        App.getInstance().setToken(token.getToken_type() + " " + token.getAccess_token());
        // Re-initialised after the token is set and before the profile request, in the order the
        // login screen follows.
        OkGoUtils.init();
        // The profile's userId becomes the login id, which the first test expects to be positive.
        App.getInstance().setLoginId(GsonUtils.getInt(GsonUtils.getJSONObject(ok(ClientBeanUtils.getUseLogInfoByLogId()).result), "userId"));
    }

    @Test
    public void aNewPhoneRegistersAndLogsInWithItsSmsCode() {
        // The code request's result tells a phone the server does not know ("regiser") from one it
        // does ("login").
        assertEquals("regiser", ok(ClientBeanUtils.getCode("13700000009", "8")).result);
        assertEquals("login", ok(ClientBeanUtils.getCode("13800000001", "8")).result);

        login("13700000009");

        assertTrue(App.getInstance().getToken().startsWith("bearer "));
        assertTrue(App.getInstance().getLoginId() > 0);
        // the code travels in the body, out of the URL that proxies and server logs record
        assertFalse(ClientBeanUtils.doLogin("13700000009", "246810").getUrl(Client.URL).contains("246810"));
    }

    @Test
    public void aRequestKeepsItsDataThroughSerialization() throws Exception {
        ClientBean bean = ClientBeanUtils.getSubscribPolicyPage(0);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // Round-trips the request bean through Java serialization, then checks that its date (by
        // string form), cache key and cache flag come back intact.
        new ObjectOutputStream(bytes).writeObject(bean);

        ClientBean copy = (ClientBean) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        assertEquals(bean.getDate().toString(), copy.getDate().toString());
        assertEquals(bean.getCacheKey(), copy.getCacheKey());
        assertTrue(copy.isCache());
    }

    @Test
    public void aWrongSmsCodeIsRefusedWithTheServersMessage() {
        ok(ClientBeanUtils.getCode("13800000001", "8"));

        // The "x" prefix guarantees a code that differs from the one sent.
        Object answer = call(ClientBeanUtils.doLogin("13800000001", "x" + server.lastCode("13800000001")));

        assertTrue(answer instanceof ClientErrorResult);
        assertEquals("验证码错误", ((ClientErrorResult) answer).result);
    }

    @Test
    public void policyPagesFollowEachOther() {
        List<PolicyBean> first = ok(ClientBeanUtils.policySpecialPage(0, "1", "")).getList(PolicyBean.class);
        List<PolicyBean> second = ok(ClientBeanUtils.policySpecialPage(1, "1", "")).getList(PolicyBean.class);

        // Page 0 holds 10 rows; page 1 must be non-empty and share no _id with page 0.
        assertEquals(10, first.size());
        assertTrue(second.size() > 0);
        for (PolicyBean p : second) {
            for (PolicyBean q : first) assertNotEquals(q.get_id(), p.get_id());
        }
    }

    @Test
    public void savedLabelsAreReadBack() throws Exception {
        login("13800000001");

        // One label is given as the string "104" and one as the number 105; both read back as the
        // strings "104" and "105", in the order given.
        ok(ClientBeanUtils.saveUserLabel(new JSONArray().put("104").put(105)));

        String mine = GsonUtils.getString(GsonUtils.getJSONObject(ok(ClientBeanUtils.getSubscribeLabel()).result), "subscribeLabelList");
        List<MyColumnBean> labels = GsonUtils.getList(mine, MyColumnBean.class);
        assertEquals(2, labels.size());
        assertEquals("104", labels.get(0).getLabelId());
        assertEquals("105", labels.get(1).getLabelId());
    }

    @Test
    public void anUploadedFileIsKeptAndServed() throws Exception {
        login("13800000001");
        File photo = File.createTempFile("licence", ".jpg");
        // CR, LF and NUL bytes are included so that any text conversion in the upload or in
        // serving would change the content.
        byte[] bytes = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, '\r', '\n', 0};
        Files.write(photo.toPath(), bytes);
        final String[] body = new String[1];

        Client.upLoadFile(ClientBeanUtils.getUploadClient(), photo, new ClientFileListener() {
            @Override
            public void listener(int type, float progress, String path) {
                // Only the FINISH event carries the response body, passed in path; progress events
                // are ignored.
                if (type == FINISH) body[0] = path;
            }
        });
        await(body);

        JSONObject data = new JSONObject(body[0]).getJSONObject("data");
        assertTrue(data.getString("fileId").length() > 0);
        assertTrue(data.getString("fileUrl").startsWith(server.url()));
        try (java.io.InputStream in = new java.net.URL(data.getString("fileUrl")).openStream()) {
            // ISO-8859-1 maps each byte to exactly one char, so equal strings mean equal bytes.
            assertEquals(new String(bytes, "ISO-8859-1"), new String(in.readAllBytes(), "ISO-8859-1"));
        }
    }

    @Test
    public void aStaleTokenWhileLoggedInForcesLogout() {
        login("13800000001");
        // A new server instance replaces the one that issued the token, so the stored token is
        // stale when the next request uses it.
        server.stop();
        server = StubServer.start(0);
        Client.URL = server.url();

        Object answer = call(ClientBeanUtils.getUseLogInfoByLogId());

        assertTrue(answer instanceof ClientErrorResult);
        assertEquals("登录失效，请重新登录", ((ClientErrorResult) answer).result);
        // The forced logout puts back the logged-out values: the token "default" and login id 0.
        assertEquals("default", App.getInstance().getToken());
        assertEquals(0, App.getInstance().getLoginId());
    }
}
