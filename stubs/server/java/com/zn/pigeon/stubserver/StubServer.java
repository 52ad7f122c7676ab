/*
 * Stands in for the app's backend, which can't be had: a small HTTP server (JDK com.sun.net.httpserver + Gson)
 * answering every path the app calls, working on a fresh copy of seed.json per start. The SMS gateway is
 * replaced by printing the code ("SMS to <phone>: <code>") and keeping it for lastCode.
 */
package com.zn.pigeon.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import javax.imageio.ImageIO;

public class StubServer {

    private static final String SEED = "com/zn/pigeon/stubserver/seed.json";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final long HOUR = 3600000L, DAY = 24 * HOUR;
    private static final String DATE = "yyyy-MM-dd", TIME = "yyyy-MM-dd HH:mm:ss";
    /** Facet of each label type: 1 industry, 2 influence subject, 3 policy support form. */
    private static final String[] FACETS = {"", "industry", "influence_subject", "policy_support_form"};
    private static final String[] ORG_FLAGS = {"isFinanceOrganization", "isApplyOrganization", "isMarketOrganization", "isPeopleOrganization", "isMajorOrganization"};
    private static final String[] LOAN_STATES = {"已提交", "审核中", "已审批", "已拒绝", "已放款"};

    private HttpServer server;
    private String base;
    private final long now = System.currentTimeMillis();
    private final Random random = new Random();
    private JsonObject db;
    private String isOpen;
    private String loanUrl;
    private int seq = 100;
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, JsonObject> policies = new LinkedHashMap<>(), labels = new LinkedHashMap<>(), columns = new LinkedHashMap<>(),
            orgs = new HashMap<>(), services = new LinkedHashMap<>(), areas = new LinkedHashMap<>(), orders = new LinkedHashMap<>(),
            tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>(), lastCodes = new HashMap<>(), fileTypes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Set<String> failing = new HashSet<>();
    private final JsonArray regions = new JsonArray(), suggestions = new JsonArray();

    /** Starts on 127.0.0.1 at the port (0: a free one) with a fresh copy of the seed. */
    public static StubServer start(int port) {
        final StubServer s = new StubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            s.base = "http://127.0.0.1:" + s.port();
            s.load();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", new HttpHandler() {
            @Override public void handle(HttpExchange ex) throws IOException {
                s.serve(ex);
            }
        });
        s.server.start();
        return s;
    }

    public static void main(String[] args) {
        System.out.println("Stub server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 0).url());
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return base;
    }

    public void stop() {
        server.stop(0);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastCode(String phone) {
        return lastCodes.get(phone);
    }

    /** true: isOpen answers "0" (four tabs, with the loan tab); false: "1" (three tabs). */
    public synchronized void setLoanTabOpen(boolean open) {
        isOpen = open ? "0" : "1";
    }

    /** The page getUrl gives the loan tab; null: getUrl answers an error. */
    public synchronized void setLoanUrl(String url) {
        loanUrl = url;
    }

    /** The feedback stored so far, oldest first. */
    public synchronized JsonArray suggestions() {
        return suggestions.deepCopy();
    }

    /** The next call to this path fails as a broken connection would (HTTP 503, which the app reads as a network error). */
    public synchronized void failNext(String path) {
        failing.add(path);
    }

    /** Ends every session, as when the tokens expire: calls with one answer invalid_token. */
    public synchronized void expireTokens() {
        tokens.clear();
    }

    // ---------------------------------------------------------------- seed

    private void load() throws IOException {
        InputStream in = StubServer.class.getClassLoader().getResourceAsStream(SEED);
        db = new JsonParser().parse(new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{base}", base)).getAsJsonObject();
        in.close();
        isOpen = s(db, "isOpen");
        loanUrl = base + "/loan";
        for (JsonElement e : db.getAsJsonArray("users")) users.add(e.getAsJsonObject());
        for (JsonElement e : db.getAsJsonArray("columns")) columns.put(s(e.getAsJsonObject(), "columnId"), e.getAsJsonObject());
        for (JsonElement t : db.getAsJsonArray("labelTypes")) {
            for (JsonElement e : t.getAsJsonObject().getAsJsonArray("labels")) {
                JsonArray a = e.getAsJsonArray();
                labels.put(s(a.get(0)), obj("id", a.get(0).getAsInt(), "labelValue", s(a.get(1)), "labelType", t.getAsJsonObject().get("labelType").getAsInt(),
                        "enableFlag", 1, "delFlag", "0", "insDate", now - 400 * DAY, "insUserId", "1", "updDate", "", "updUserId", ""));
            }
        }
        for (JsonElement e : db.getAsJsonArray("policies")) {
            JsonObject p = e.getAsJsonObject();
            p.addProperty("time", fmt(now - p.get("age").getAsLong() * DAY, DATE));
            p.addProperty("text", s(p, "html").replaceAll("<[^>]*>", ""));
            p.addProperty("high", columns.get(s(p.getAsJsonArray("columns").get(0))).has("high"));
            policies.put(s(p, "id"), p);
        }
        regions.addAll(tree(db.getAsJsonArray("regions"), 0, 1));
        for (JsonElement e : db.getAsJsonArray("orgs")) {
            orgs.put(s(e.getAsJsonObject(), "id"), e.getAsJsonObject());
            for (JsonElement v : e.getAsJsonObject().getAsJsonArray("services")) {
                v.getAsJsonObject().addProperty("org", s(e.getAsJsonObject(), "id"));
                services.put(s(v.getAsJsonObject(), "id"), v.getAsJsonObject());
            }
        }
        for (JsonElement e : db.getAsJsonArray("orders")) {
            JsonObject o = e.getAsJsonObject();
            o.addProperty("apply", now - o.get("hours").getAsLong() * HOUR);
            o.addProperty("org", s(services.get(s(o, "service")), "org"));
            o.add("memo", new JsonArray());
            for (JsonElement n : arr(o, "log")) {
                JsonArray a = n.getAsJsonArray();
                node(o, s(a.get(0)), s(a.get(1)), now - a.get(2).getAsLong() * HOUR, s(a.get(3)), "", "", 0);
            }
            orders.put(s(o, "id"), o);
        }
        for (JsonElement e : db.getAsJsonArray("requests")) {
            e.getAsJsonObject().addProperty("subTime", fmt(now - e.getAsJsonObject().get("age").getAsLong() * DAY, TIME));
        }
    }

    /** Expands [code, name, english, baiduCode, children] rows into the app's CityBean tree. */
    private JsonArray tree(JsonArray rows, int fid, int level) {
        JsonArray out = new JsonArray();
        for (JsonElement e : rows) {
            JsonArray a = e.getAsJsonArray();
            int id = areas.size() + 1;
            JsonObject c = obj("id", id, "fid", fid, "level", level, "regionCode", s(a.get(0)), "regionName", s(a.get(1)), "regionNameCh", s(a.get(1)),
                    "regionNameEn", s(a.get(2)), "regionShortnameEn", s(a.get(2)).substring(0, 2).toUpperCase(), "baiduCitycode", a.size() > 3 ? s(a.get(3)) : "");
            areas.put(s(a.get(0)), c);
            c.add("children", a.size() > 4 ? tree(a.get(4).getAsJsonArray(), id, level + 1) : new JsonArray());
            out.add(c);
        }
        return out;
    }

    // ---------------------------------------------------------------- http

    private synchronized void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), type = "application/json;charset=utf-8";
        boolean get = ex.getRequestMethod().equals("GET");
        int status = 200;
        byte[] out;
        try {
            if (failing.remove(path)) {
                status = 503;
                out = new byte[0];
            } else if (get && path.startsWith("/img/")) {
                out = png(path.substring(5));
                type = "image/png";
            } else if (get && path.startsWith("/file/") && files.containsKey(path.substring(6))) {
                out = files.get(path.substring(6));
                type = fileTypes.get(path.substring(6));
            } else if (get && path.equals("/loan")) {
                out = loanPage().getBytes(StandardCharsets.UTF_8);
                type = "text/html;charset=utf-8";
            } else {
                JsonElement res;
                try {
                    res = route(new Req(ex));
                } catch (Fail f) {
                    res = f.body;
                }
                if (res == null) {
                    status = 404;
                    res = err(404, "Not Found");
                }
                out = GSON.toJson(res).getBytes(StandardCharsets.UTF_8);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(err(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    private static class Req {
        final String key, auth, contentType;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;
        final JsonObject body;

        Req(HttpExchange ex) throws IOException {
            key = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
            auth = ex.getRequestHeaders().getFirst("Authorization");
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            raw = ex.getRequestBody().readAllBytes();
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            // form fields count as query parameters, as for a servlet
            String q = ex.getRequestURI().getRawQuery() + (contentType.contains("x-www-form-urlencoded") ? "&" + text : "");
            for (String kv : q.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) query.put(kv.substring(0, i), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
            }
            body = contentType.contains("json") && text.startsWith("{") ? new JsonParser().parse(text).getAsJsonObject() : new JsonObject();
        }

        String q(String name) {
            return query.containsKey(name) ? query.get(name) : "";
        }
    }

    /** A reply that ends the call early (business error, missing login). */
    private static class Fail extends RuntimeException {
        final JsonObject body;

        Fail(JsonObject body) {
            this.body = body;
        }
    }

    private static Fail fail(String msg) {
        return new Fail(err(1, msg));
    }

    private static JsonObject err(int code, String msg) {
        return obj("code", code, "msg", msg);
    }

    private static JsonObject ok(Object data) {
        return obj("code", 0, "msg", "ok", "data", data);
    }

    /** One page of items, as data.records and as records at the top level. */
    private static JsonObject records(List<JsonObject> all, int index, int size) {
        JsonArray page = page(all, index, size);
        JsonObject o = ok(obj("records", page, "total", all.size(), "size", size, "current", index));
        o.add("records", page);
        o.addProperty("total", all.size());
        return o;
    }

    private static JsonArray page(List<JsonObject> all, int index, int size) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(index, 0) * size; i < all.size() && out.size() < size; i++) out.add(all.get(i));
        return out;
    }

    private static List<JsonObject> pageList(List<JsonObject> all, JsonObject b, String index, String size) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : page(all, i(s(b, index), 0), i(s(b, size), 10))) out.add(e.getAsJsonObject());
        return out;
    }

    /** The signed-in user; without a bearer token the reply is code 401, with an unknown one invalid_token. */
    private JsonObject me(Req r) {
        // Both failures reach the app with HTTP status 200, with 401 or invalid_token only in the
        // JSON. An OAuth 2.0 resource server answers a missing or unknown bearer token with status
        // 401 and a WWW-Authenticate header.
        if (r.auth == null || !r.auth.toLowerCase().startsWith("bearer ")) throw new Fail(err(401, "请先登录"));
        String token = r.auth.substring(7).trim();
        if (!tokens.containsKey(token)) throw new Fail(obj("error", "invalid_token", "error_description", "Invalid access token: " + token));
        return tokens.get(token);
    }

    /** The signed-in user on a call open to everyone, else null. */
    private JsonObject who(Req r) {
        try {
            return me(r);
        } catch (Fail f) {
            return null;
        }
    }

    // ---------------------------------------------------------------- router

    private JsonElement route(Req r) {
        JsonObject b = r.body;
        switch (r.key) {
            case "POST /financing/front/sms/sendCode": return sendCode(r.q("phone"), r.q("type"));
            case "POST /auth/oauth/token": return token(r);
            case "GET /financing/front/userFrontRegister/getUseLogInfoByLogId": return logInfo(me(r));
            case "POST /financing/front/institutionCenter/updatePhoneByUserId": return updatePhone(me(r), b);
            case "GET /financing/front/finance/isOpen": return ok(isOpen);
            case "GET /financing/front/finance/getUrl":
                if (loanUrl == null) throw fail("贷款服务暂不可用");
                return ok(loanUrl);
            case "GET /financing/front/finance/getUserApplyList": return loans(me(r));
            case "GET /financing/management/areaRegion/getAll": return ok(regions);
            case "GET /financing/management/areaRegion/selectAreaLike": return areaLike(r.q("keyword").trim());
            case "GET /financing/management/areaRegion/selectAreaCodeByBaiduCode": return baidu(r.q("baiduCode"));
            case "POST /recommend/userPolicyRecord/policyPage": return policyPage(who(r), b);
            case "POST /recommend/userPolicyRecord/policySpecialPage": return specialPage(who(r), b);
            case "POST /recommend/userPolicyRecord/policyFastPage": return fastPage(who(r), b);
            case "GET /recommend/policy/getPolicyId": return ok(policy(find(r.q("id")), who(r)));
            case "GET /recommend/userPolicyRecord/leadershipPolicyData": return ok(page(related(find(r.q("leadershipPolicyId")), ""), 0, 10));
            case "POST /recommend/userPolicyRecord/saveReadRecord": return saveRead(who(r), b);
            case "POST /recommend/userPolicyCollect/savePolicyCollect": return collect(me(r), b, true);
            case "POST /recommend/userPolicyCollect/delPolicyCollect": return collect(me(r), b, false);
            case "POST /recommend/userPolicyCollect/readRecordList": return collected(me(r), b, "collects");
            case "POST /recommend/userPolicyRecord/readRecordList": return collected(me(r), b, "reads");
            case "GET /recommend/info/recommend/policyToPolicy":
                return records(related(find(r.q("policyId")), r.q("region")), i(r.q("page"), 0), i(r.q("size"), 10));
            case "GET /recommend/info/recommend/policyToService": return policyServices(r);
            case "POST /recommend/userOrgservicesRecord/orgservicesRecordPage": return recommendServices(who(r), b);
            case "POST /recommend/label/getSubscribPolicyPage": return subscribed(me(r), b);
            case "POST /recommend/specialColumn/getSpecialColumnByUserId": return ok(columnBeans(myColumns(who(r)), true));
            case "POST /recommend/specialColumn/getSpecialColumnOther": return ok(columnBeans(myColumns(me(r)), false));
            case "POST /recommend/specialColumn/saveSpecialColumnSort": return saveColumns(me(r), b);
            case "GET /recommend/label/getPolicyLabelType": return ok(labelTypes(who(r)));
            case "GET /recommend/label/getSupportLabelList": return ok(labels.values());
            case "GET /recommend/label/getSubscribeLabel": return subscribeLabels(me(r));
            case "POST /recommend/label/saveUserLabel": return saveLabels(me(r), b);
            case "POST /recommend/label/saveCustomUserLabel": return saveCustom(me(r), b);
            case "GET /recommend/usersuggesion/getUserSuggestionTypeList": return ok(db.get("suggestionTypes"));
            case "POST /recommend/usersuggesion/saveSuggestion": return saveSuggestion(me(r), b);
            case "GET /financing/front/search/hotWords": return hotWords();
            case "GET /financing/front/search/searchRecord": return searchRecord(who(r));
            case "POST /financing/front/search/search": return search(who(r), b);
            case "POST /financing/front/search/searchCount": return ok(search(b, new HashMap<String, Integer>()).size());
            case "POST /financing/management/file": return upload(me(r), r);
            case "POST /financing/management/organizationAuthentication/saveCustomer": return saveCustomer(me(r), b);
            case "POST /orgservices/front/orgservices/saveOrgservicesAndRecommended": return saveRequest(me(r), b);
            case "POST /orgservices/front/orgservices/providerOrgservicesPage": return requestHistory(me(r), b);
            case "POST /recommend/serviceClass/orderPage": return orderPage(me(r), b);
            case "POST /orgservices/management/orgservicesapply/updateState": return updateState(me(r), b);
            default:
        }
        String[] withArg = {"GET /financing/front/enterpriseCenter/getLoanStatistics/", "GET /financing/management/organizationInfo/customer/",
                "GET /orgservices/front/orgservices/getOrgservicesCustomerDetail/", "GET /market/front/transaction/getTransactionPayInfo/",
                "GET /orgservices/front/orgservicesapply/orgserviceApplyDetail/", "GET /orgservices/front/orgservicesapply/orgserviceApplyCutomerDetail/"};
        for (int n = 0; n < withArg.length; n++) {
            if (!r.key.startsWith(withArg[n]) || r.key.length() == withArg[n].length()) continue;
            String arg = r.key.substring(withArg[n].length());
            JsonObject u = me(r);
            switch (n) {
                case 0: return statistics(user(arg));
                case 1: return companyInfo(user(arg));
                case 2: return requestDetail(u, arg);
                case 3: return payInfo(u, arg);
                default: return applyDetail(u, arg);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- account

    private JsonObject byPhone(String phone) {
        for (JsonObject u : users) if (s(u, "phone").equals(phone)) return u;
        return null;
    }

    private JsonObject user(String id) {
        for (JsonObject u : users) if (s(u, "id").equals(id)) return u;
        throw fail("用户不存在");
    }

    /** type 8: login code (a new phone gets "regiser"); type 4: code for moving to a new phone. */
    private JsonObject sendCode(String phone, String type) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        if (!type.equals("8") && !type.equals("4")) throw fail("验证码类型错误");
        if (type.equals("4") && byPhone(phone) != null) throw fail("该手机号已注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(type + ":" + phone, code);
        lastCodes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        return ok(type.equals("8") && byPhone(phone) == null ? "regiser" : "login");
    }

    /** Takes the code sent for this type and phone, if it matches. */
    private void checkCode(String type, String phone, String code) {
        if (code.isEmpty() || !code.equals(codes.get(type + ":" + phone))) throw fail("验证码错误");
        codes.remove(type + ":" + phone);
    }

    private JsonObject token(Req r) {
        // Client and grant errors are answered with HTTP status 200 here. An OAuth 2.0 token
        // endpoint answers them with status 400, or 401 for invalid_client.
        if (!r.q("client_id").equals("test") || !r.q("client_secret").equals("test")) {
            return obj("error", "invalid_client", "error_description", "客户端认证失败");
        }
        // Only the password grant is handled, so the refresh_token handed out below is never
        // accepted. An OAuth 2.0 server that issues refresh tokens takes them back with grant_type
        // refresh_token.
        if (!r.q("grant_type").equals("password")) return obj("error", "unsupported_grant_type", "error_description", "不支持的授权方式");
        String phone = r.q("username");
        // A wrong or reused code ends the call with this server's own code 1 reply. An OAuth 2.0
        // token endpoint answers a bad password with invalid_grant.
        checkCode("8", phone, r.q("password"));
        JsonObject u = byPhone(phone);
        if (u == null) {
            u = obj("id", ++seq, "phone", phone, "orgAuthState", 0);
            users.add(u);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, u);
        // expires_in is a fixed figure, and no token lapses by time here; only expireTokens or
        // updatePhone end a token.
        return obj("access_token", token, "token_type", "bearer", "refresh_token", UUID.randomUUID().toString(), "expires_in", 43199,
                "scope", "server", "user_id", u.get("id").getAsInt());
    }

    private JsonObject logInfo(JsonObject u) {
        JsonObject o = obj("userId", u.get("id").getAsInt(), "phone", s(u, "phone"), "orgAuthState", u.get("orgAuthState").getAsInt());
        for (String f : ORG_FLAGS) o.addProperty(f, i(s(u, f), 0));
        return ok(o);
    }

    /** Moves the user to a new phone; the user's tokens stop working. */
    private JsonObject updatePhone(JsonObject u, JsonObject b) {
        String phone = s(b, "phone");
        if (!s(b, "userId").equals(s(u, "id"))) throw fail("无权修改该用户的手机号");
        if (byPhone(phone) != null) throw fail("该手机号已注册");
        checkCode("4", phone, s(b, "code"));
        u.addProperty("phone", phone);
        tokens.values().removeAll(Collections.singleton(u));
        return ok("修改成功");
    }

    private JsonObject statistics(JsonObject u) {
        return ok(obj("organizationId", s(u, "organizationId"), "organizationName", u.has("org") ? s(u.getAsJsonObject("org"), "organizationName") : "",
                "collectPolicyCount", arr(u, "collects").size(), "readPolicyCount", arr(u, "reads").size(), "loanCount", userLoans(u).size()));
    }

    /** Stores the certification request; orgAuthState becomes 2 (认证中). */
    private JsonObject saveCustomer(JsonObject u, JsonObject b) {
        int state = u.get("orgAuthState").getAsInt();
        if (state == 2 || state == 4) throw fail(state == 2 ? "认证资料审核中，请勿重复提交" : "企业已认证");
        String[][] need = {{"businessLicenseFile", "请上传营业执照"}, {"legalPersonFrontageFile", "请上传法人身份证正面"},
                {"legalPersonRearFile", "请上传法人身份证反面"}, {"socialCreditCode", "请输入社会信用代码"}, {"organizationName", "请输入单位名称"},
                {"legalPerson", "请输入法人姓名"}, {"legalPersonId", "请输入法人身份证号"}};
        for (int n = 0; n < need.length; n++) {
            if (s(b, need[n][0]).isEmpty() || n < 3 && !files.containsKey(s(b, need[n][0]))) throw fail(need[n][1]);
        }
        JsonObject org = pick(b, "organizationName", "socialCreditCode", "companyAddress", "legalPerson", "legalPersonId", "enterpriseTypeStr",
                "businessScope", "registeredCapital", "businessLicenseFile", "legalPersonFrontageFile", "legalPersonRearFile");
        org.addProperty("operatingPeriod", s(b, "operatingPeriodString"));
        org.addProperty("establishmentDate", s(b, "establishmentDateString"));
        u.add("org", org);
        u.addProperty("orgAuthState", 2);
        if (!u.has("organizationId")) u.addProperty("organizationId", "C" + s(u, "id"));
        return ok("提交成功");
    }

    private JsonObject companyInfo(JsonObject u) {
        if (!u.has("org")) throw fail("暂无企业信息");
        return ok(u.getAsJsonObject("org"));
    }

    /** Keeps the multipart part "file" and answers its fileId and the URL it is served at. */
    private JsonObject upload(JsonObject u, Req r) {
        int bi = r.contentType.indexOf("boundary=");
        String all = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : bi < 0 ? new String[0] : all.split("--" + r.contentType.substring(bi + 9).split(";")[0].replace("\"", ""))) {
            int head = part.indexOf("\r\n\r\n");
            if (head < 0 || !part.substring(0, head).contains("name=\"file\"")) continue;
            byte[] data = part.substring(head + 4, part.lastIndexOf("\r\n")).getBytes(StandardCharsets.ISO_8859_1);
            if (data.length == 0) throw fail("文件为空");
            String id = "F" + ++seq, h = part.substring(0, head).toLowerCase();
            int ct = h.indexOf("content-type:");
            files.put(id, data);
            fileTypes.put(id, ct < 0 ? "application/octet-stream" : h.substring(ct + 13).split("\r\n")[0].trim());
            return ok(obj("fileId", id, "fileUrl", base + "/file/" + id, "size", data.length));
        }
        throw fail("请选择文件");
    }

    // ---------------------------------------------------------------- regions

    private JsonObject areaLike(String keyword) {
        if (keyword.isEmpty()) return ok(regions);
        JsonArray out = new JsonArray();
        for (JsonObject a : areas.values()) if (s(a, "regionName").contains(keyword)) out.add(a);
        return ok(out);
    }

    private JsonObject baidu(String code) {
        for (JsonObject a : areas.values()) {
            if (!code.isEmpty() && s(a, "baiduCitycode").equals(code) && a.get("level").getAsInt() == 2) return ok(s(a, "regionCode"));
        }
        throw fail("未找到该城市");
    }

    /** Whether region lies inside area (a missing region, or the nationwide area 100000, matches all). */
    private static boolean within(String region, String area) {
        return !region.matches("\\d+") || area.isEmpty() || area.equals("100000") || region.startsWith(area.replaceAll("(00)+$", ""));
    }

    private String areaName(String code) {
        return areas.containsKey(code) ? s(areas.get(code), "regionName") : "";
    }

    /** "安徽省-合肥市-蜀山区" for a district code. */
    private String areaPath(String code) {
        String p = areaName(code.substring(0, 2) + "0000");
        if (!code.endsWith("0000")) p += "-" + areaName(code.substring(0, 4) + "00");
        return code.endsWith("00") ? p : p + "-" + areaName(code);
    }

    // ---------------------------------------------------------------- policies

    private JsonObject find(String id) {
        if (!policies.containsKey(id)) throw fail("政策不存在");
        return policies.get(id);
    }

    /** Names of the policy's labels of one type (0: all). */
    private List<String> labelNames(JsonObject p, int type) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("labels")) {
            JsonObject l = labels.get(s(e));
            if (type == 0 || l.get("labelType").getAsInt() == type) out.add(s(l, "labelValue"));
        }
        return out;
    }

    private JsonObject policy(JsonObject p, JsonObject u) {
        String id = s(p, "id");
        JsonObject o = pick(p, "title", "author", "time", "publishTo", "contentNo", "readingCount");
        o.addProperty("_id", id);
        o.addProperty("id", id);
        o.addProperty("type", p.get("high").getAsBoolean() ? "100" : "1");
        o.addProperty("content", s(p, "text"));
        o.addProperty("contentAfter", s(p, "html"));
        o.addProperty("collectionFlag", u != null && has(arr(u, "collects"), id) ? "0" : "1");
        o.addProperty("source", s(p, "author"));
        o.addProperty("channel", s(columns.get(s(p.getAsJsonArray("columns").get(0))), "columnValue"));
        o.addProperty("url", base + "/policy/" + id);
        o.addProperty("deadTime", "");
        for (int t = 1; t <= 3; t++) o.add(FACETS[t], GSON.toJsonTree(labelNames(p, t)));
        JsonArray label = new JsonArray();
        for (JsonElement e : p.getAsJsonArray("labels")) {
            label.add(obj("label", s(labels.get(s(e)), "labelValue"), "type", labels.get(s(e)).get("labelType").getAsInt(), "weight", 1.0 / (label.size() + 1)));
        }
        o.add("label", label);
        return o;
    }

    private List<JsonObject> beans(List<JsonObject> list, JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) out.add(policy(p, u));
        return out;
    }

    private static Comparator<JsonObject> newestFirst(final String key) {
        return new Comparator<JsonObject>() {
            @Override public int compare(JsonObject x, JsonObject y) {
                return s(y, key).compareTo(s(x, key));
            }
        };
    }

    /** Policies of a column (null: all ordinary ones) inside the region, newest first. */
    private List<JsonObject> feed(String column, String region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : policies.values()) {
            boolean in = column == null ? !p.get("high").getAsBoolean() : has(p.getAsJsonArray("columns"), column);
            if (in && within(region, s(p, "publishTo"))) out.add(p);
        }
        Collections.sort(out, newestFirst("time"));
        return out;
    }

    /** The newest high-level document first, then policies by how many of the user's labels and keywords they match, then date. */
    private JsonObject policyPage(final JsonObject u, JsonObject b) {
        String region = s(b, "region");
        List<JsonObject> list = feed(null, region), high = feed("14", region);
        high.addAll(feed("15", region));
        if (u != null) {
            Collections.sort(list, new Comparator<JsonObject>() {
                @Override public int compare(JsonObject x, JsonObject y) {
                    return interest(u, y).size() - interest(u, x).size();
                }
            });
        }
        if (!high.isEmpty()) {
            Collections.sort(high, newestFirst("time"));
            list.add(0, high.get(0));
        }
        return ok(beans(pageList(list, b, "start", "length"), u));
    }

    private JsonObject specialPage(JsonObject u, JsonObject b) {
        if (!columns.containsKey(s(b, "columnId"))) throw fail("栏目不存在");
        return ok(beans(pageList(feed(s(b, "columnId"), s(b, "region")), b, "start", "length"), u));
    }

    private JsonObject fastPage(JsonObject u, JsonObject b) {
        if (!labels.containsKey(s(b, "labelId"))) throw fail("标签不存在");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : feed(null, s(b, "region"))) if (has(p.getAsJsonArray("labels"), s(b, "labelId"))) list.add(p);
        return ok(beans(pageList(list, b, "start", "length"), u));
    }

    /** The user's label names and keywords this policy matches. */
    private List<String> interest(JsonObject u, JsonObject p) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr(u, "labels")) if (has(p.getAsJsonArray("labels"), s(e))) out.add(s(labels.get(s(e)), "labelValue"));
        for (JsonElement e : arr(u, "custom")) if ((s(p, "title") + s(p, "text")).contains(s(e))) out.add(s(e));
        return out;
    }

    /** Subscription feed: policies matching the user's labels or keywords, newest first. */
    private JsonObject subscribed(JsonObject u, JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject p : feed(null, s(b, "areaCode"))) {
            List<String> hit = interest(u, p);
            if (hit.isEmpty()) continue;
            JsonObject o = pick(p, "title", "author", "time", "readingCount");
            o.addProperty("policyId", s(p, "id"));
            o.addProperty("content", s(p, "html"));
            o.add("labelList", GSON.toJsonTree(hit));
            list.add(o);
        }
        return ok(obj("list", pageList(list, b, "page", "size"), "total", list.size()));
    }

    /** Other policies sharing labels with p, most shared labels first. */
    private List<JsonObject> related(final JsonObject p, String region) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : feed(null, region)) if (o != p && shared(p, o) > 0) out.add(o);
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override public int compare(JsonObject x, JsonObject y) {
                return shared(p, y) - shared(p, x);
            }
        });
        return beans(out, null);
    }

    private static int shared(JsonObject a, JsonObject b) {
        int n = 0;
        for (JsonElement e : a.getAsJsonArray("labels")) if (has(b.getAsJsonArray("labels"), s(e))) n++;
        return n;
    }

    /** Counts a reading, and for a signed-in user puts the policy first in the reading record. */
    private JsonObject saveRead(JsonObject u, JsonObject b) {
        JsonObject p = find(s(b, "policyId"));
        p.addProperty("readingCount", p.get("readingCount").getAsInt() + 1);
        if (u != null) front(arr(u, "reads"), s(p, "id"));
        return ok("保存成功");
    }

    private JsonObject collect(JsonObject u, JsonObject b, boolean add) {
        String id = s(find(s(b, "policyId")), "id");
        JsonArray c = arr(u, "collects");
        if (!s(b, "userId").equals(s(u, "id"))) throw fail("用户信息不匹配");
        if (add == has(c, id)) throw fail(add ? "已收藏该政策" : "未收藏该政策");
        if (add) {
            front(c, id);
        } else {
            remove(c, id);
        }
        return ok(add ? "收藏成功" : "取消收藏成功");
    }

    /** The collection or the reading record, most recent first (pageIndex from 1). */
    private JsonObject collected(JsonObject u, JsonObject b, String which) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : arr(u, which)) {
            JsonObject p = policies.get(s(e)), o = pick(p, "id", "title", "author", "time", "readingCount");
            o.addProperty("contentAfter", s(p, "html"));
            o.addProperty("check", has(arr(u, "collects"), s(p, "id")));
            list.add(o);
        }
        return records(list, i(s(b, "pageIndex"), 1) - 1, i(s(b, "pageSize"), 10));
    }

    // ---------------------------------------------------------------- columns and labels

    private List<JsonObject> myColumns(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : u != null && u.has("columns") ? u.getAsJsonArray("columns") : db.getAsJsonArray("defaultColumns")) out.add(columns.get(s(e)));
        return out;
    }

    /** The given columns in their order, or (others) the remaining ordinary columns. */
    private JsonArray columnBeans(List<JsonObject> mine, boolean asMine) {
        JsonArray out = new JsonArray();
        for (JsonObject c : asMine ? mine : columns.values()) {
            if (!asMine && (mine.contains(c) || c.has("high"))) continue;
            out.add(obj("columnId", c.get("columnId").getAsInt(), "columnValue", s(c, "columnValue"), "columnSort", c.get("columnId").getAsInt()));
        }
        return out;
    }

    private JsonObject saveColumns(JsonObject u, JsonObject b) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : arr(b, "specialColumnSortDTOList")) {
            String id = s(e.getAsJsonObject(), "columnId");
            if (!columns.containsKey(id) || columns.get(id).has("high")) throw fail("栏目不存在");
            if (!has(ids, id)) ids.add(Integer.parseInt(id));
        }
        if (ids.size() == 0) throw fail("请至少保留一个栏目");
        u.add("columns", ids);
        return ok("保存成功");
    }

    private JsonArray labelTypes(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : db.getAsJsonArray("labelTypes")) {
            JsonObject t = pick(e.getAsJsonObject(), "labelType", "labelTypeName");
            JsonArray list = new JsonArray();
            for (JsonObject l : labels.values()) {
                if (!s(l, "labelType").equals(s(t, "labelType"))) continue;
                JsonObject c = l.deepCopy();
                c.addProperty("ifCheck", u != null && has(arr(u, "labels"), s(l, "id")) ? "1" : "0");
                list.add(c);
            }
            t.add("labelList", list);
            out.add(t);
        }
        return out;
    }

    private JsonObject subscribeLabels(JsonObject u) {
        JsonArray mine = new JsonArray(), custom = new JsonArray();
        for (JsonElement e : arr(u, "labels")) mine.add(obj("labelId", s(e), "labelName", s(labels.get(s(e)), "labelValue")));
        for (JsonElement e : arr(u, "custom")) custom.add(obj("interestValue", s(e)));
        return ok(obj("subscribeLabelList", mine, "customLabelList", custom, "labelList", labelTypes(u)));
    }

    private JsonObject saveLabels(JsonObject u, JsonObject b) {
        JsonArray ids = new JsonArray();
        for (JsonElement e : arr(b, "labelIds")) {
            if (!labels.containsKey(s(e))) throw fail("标签不存在：" + s(e));
            if (!has(ids, s(e))) ids.add(Integer.parseInt(s(e)));
        }
        u.add("labels", ids);
        return ok("保存成功");
    }

    private JsonObject saveCustom(JsonObject u, JsonObject b) {
        JsonArray words = new JsonArray();
        for (JsonElement e : arr(b, "interestValueList")) {
            String w = s(e).trim();
            if (w.length() > 20) throw fail("关键词不能超过20个字");
            if (!w.isEmpty() && !has(words, w)) words.add(w);
        }
        u.add("custom", words);
        return ok("保存成功");
    }

    // ---------------------------------------------------------------- search

    /** Policies matching the request's keyword (in title or content), region, date range and facets; score per policy id. */
    private List<JsonObject> search(JsonObject b, Map<String, Integer> score) {
        String q = s(b, "q").trim(), from = s(b, "publishDateStart"), to = s(b, "publishDateEnd");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : policies.values()) {
            int sc = 0;
            for (String t : q.isEmpty() ? new String[0] : q.split("\\s+")) sc += 3 * count(s(p, "title"), t) + count(s(p, "text"), t);
            String time = s(p, "time");
            if (!q.isEmpty() && sc == 0 || !within(s(b, "publishTo"), s(p, "publishTo"))) continue;
            if (!from.isEmpty() && time.compareTo(from) < 0 || !to.isEmpty() && time.compareTo(to) > 0) continue;
            if (!facet(p, b, "industry", 1) || !facet(p, b, "influenceSubject", 2) || !facet(p, b, "policySupportForm", 3)) continue;
            score.put(s(p, "id"), sc);
            out.add(p);
        }
        return out;
    }

    private static int count(String text, String term) {
        int n = 0;
        for (int i = text.indexOf(term); i >= 0; i = text.indexOf(term, i + term.length())) n++;
        return n;
    }

    private boolean facet(JsonObject p, JsonObject b, String key, int type) {
        for (String v : labelNames(p, type)) if (has(arr(b, key), v)) return true;
        return arr(b, key).size() == 0;
    }

    private JsonObject search(JsonObject u, JsonObject b) {
        final Map<String, Integer> score = new HashMap<>();
        List<JsonObject> list = search(b, score);
        JsonObject sort = b.has("sort") ? b.getAsJsonObject("sort") : new JsonObject();
        final boolean byDate = s(sort, "sortBy").equals("publish_date"), asc = s(sort, "direction").equals("asc");
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override public int compare(JsonObject x, JsonObject y) {
                int c = byDate ? 0 : score.get(s(x, "id")) - score.get(s(y, "id"));
                return (asc ? 1 : -1) * (c != 0 ? c : s(x, "time").compareTo(s(y, "time")));
            }
        });
        JsonObject facets = new JsonObject();
        for (int t = 1; t <= 3; t++) {
            final Map<String, Integer> n = new LinkedHashMap<>();
            for (JsonObject p : list) for (String v : labelNames(p, t)) n.put(v, n.containsKey(v) ? n.get(v) + 1 : 1);
            List<JsonObject> a = new ArrayList<>();
            for (String k : n.keySet()) a.add(obj("faceting", k, "count", n.get(k)));
            Collections.sort(a, new Comparator<JsonObject>() {
                @Override public int compare(JsonObject x, JsonObject y) {
                    return y.get("count").getAsInt() - x.get("count").getAsInt();
                }
            });
            facets.add(FACETS[t], GSON.toJsonTree(a));
        }
        JsonArray info = new JsonArray();
        for (JsonObject p : pageList(list, b, "offset", "rows")) {
            info.add(obj("id", s(p, "id"), "title", s(p, "title"), "content", s(p, "text"), "publishOffice", s(p, "author"),
                    "publishDate", s(p, "time"), "readingCount", s(p, "readingCount"), "score", score.get(s(p, "id"))));
        }
        String q = s(b, "q").trim();
        if (!q.isEmpty() && i(s(b, "offset"), 0) == 0) {
            JsonObject hot = db.getAsJsonObject("hotWords");
            hot.addProperty(q, hot.has(q) ? hot.get(q).getAsInt() + 1 : 1);
            if (u != null) front(arr(u, "searches"), q);
        }
        return ok(obj("infoList", info, "faceting", facets, "total", list.size()));
    }

    private JsonObject hotBean(String word) {
        JsonObject o = obj("word", word, "labelId", "");
        for (JsonObject l : labels.values()) if (s(l, "labelValue").equals(word)) o.addProperty("labelId", s(l, "id"));
        return o;
    }

    /** The eight words searched most. */
    private JsonObject hotWords() {
        final JsonObject hot = db.getAsJsonObject("hotWords");
        List<String> words = new ArrayList<>(hot.keySet());
        Collections.sort(words, new Comparator<String>() {
            @Override public int compare(String x, String y) {
                return hot.get(y).getAsInt() - hot.get(x).getAsInt();
            }
        });
        JsonArray out = new JsonArray();
        for (String w : words.subList(0, Math.min(8, words.size()))) out.add(hotBean(w));
        return ok(out);
    }

    private JsonObject searchRecord(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonElement e : u == null ? new JsonArray() : arr(u, "searches")) if (out.size() < 10) out.add(hotBean(s(e)));
        return ok(out);
    }

    // ---------------------------------------------------------------- services

    /** How many of the service's keywords occur in the text. */
    private static int hits(String text, JsonObject svc) {
        int n = 0;
        for (JsonElement k : svc.getAsJsonArray("keywords")) if (text.contains(s(k))) n++;
        return n;
    }

    /** Services whose provider covers the area and whose keywords occur in text (any, when text is null), most hits first. */
    private List<JsonObject> matchServices(final String text, String area) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : services.values()) {
            boolean covers = false;
            for (JsonElement a : orgs.get(s(v, "org")).getAsJsonArray("areas")) covers |= within(area, s(a));
            if (covers && (text == null || hits(text, v) > 0)) out.add(v);
        }
        Collections.sort(out, new Comparator<JsonObject>() {
            @Override public int compare(JsonObject x, JsonObject y) {
                int c = text == null ? 0 : hits(text, y) - hits(text, x);
                return c != 0 ? c : x.get("age").getAsInt() - y.get("age").getAsInt();
            }
        });
        return out;
    }

    private String img(String name) {
        return base + "/img/" + name + ".png";
    }

    private JsonObject policyServices(Req r) {
        JsonObject p = find(r.q("policyId"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject v : matchServices(s(p, "title") + s(p, "text") + labelNames(p, 0), r.q("region"))) {
            list.add(obj("type", "1", "serviceContent", obj("orgservicesId", s(v, "id"), "orgservicesTitle", s(v, "title"),
                    "orgservicesProfile", s(v, "profile"), "fileUrl", img(s(v, "id")), "priceUpper", s(v, "priceUpper"))));
        }
        return records(list, i(r.q("page"), 0), i(r.q("size"), 10));
    }

    /** Services in the region matching the user's labels and keywords (all, when none match). */
    private JsonObject recommendServices(JsonObject u, JsonObject b) {
        String text = null;
        if (u != null) text = String.valueOf(arr(u, "custom")) + labelNames(obj("labels", arr(u, "labels")), 0);
        List<JsonObject> list = matchServices(text, s(b, "region")), out = new ArrayList<>();
        if (list.isEmpty()) list = matchServices(null, s(b, "region"));
        for (JsonObject v : pageList(list, b, "start", "length")) {
            JsonObject o = pick(v, "id", "title", "priceLower", "priceUpper", "className");
            o.addProperty("introduction", s(v, "profile"));
            o.addProperty("fileUrl", img(s(v, "id")));
            o.addProperty("face", img(s(v, "org")));
            o.addProperty("organizationId", s(v, "org"));
            o.addProperty("insDate", now - v.get("age").getAsLong() * DAY);
            out.add(o);
        }
        return ok(out);
    }

    /** A customized service request; its matching providers are worked out when it is read. */
    private JsonObject saveRequest(JsonObject u, JsonObject b) {
        JsonArray words = new JsonArray();
        for (JsonElement e : arr(b, "keywordStrList")) if (!s(e).trim().isEmpty()) words.add(s(e).trim());
        if (s(b, "orgservicesTitle").trim().isEmpty()) throw fail("请输入您的需求主题");
        if (s(b, "orgservicesDescribe").trim().isEmpty()) throw fail("请输入您的需求描述");
        if (!areas.containsKey(s(b, "provinceCode"))) throw fail("请选择您的服务区域");
        if (words.size() == 0) throw fail("请输入您的关键词");
        JsonObject q = pick(b, "provinceCode", "cityCode", "districtCode");
        q.addProperty("id", "R" + ++seq);
        q.addProperty("userId", u.get("id").getAsInt());
        q.addProperty("title", s(b, "orgservicesTitle"));
        q.addProperty("describe", s(b, "orgservicesDescribe"));
        q.add("keywords", words);
        q.addProperty("subTime", fmt(System.currentTimeMillis(), TIME));
        db.getAsJsonArray("requests").add(q);
        return ok(obj("orgservicesId", s(q, "id")));
    }

    private JsonObject request(JsonObject u, String id) {
        for (JsonElement e : db.getAsJsonArray("requests")) {
            if (!s(e.getAsJsonObject(), "id").equals(id)) continue;
            if (!s(e.getAsJsonObject(), "userId").equals(s(u, "id"))) throw fail("无权查看该需求");
            return e.getAsJsonObject();
        }
        throw fail("需求不存在");
    }

    private List<JsonObject> requestMatches(JsonObject q) {
        String area = s(q, "districtCode").isEmpty() ? s(q, "cityCode").isEmpty() ? s(q, "provinceCode") : s(q, "cityCode") : s(q, "districtCode");
        return matchServices(s(q, "title") + s(q, "describe") + q.get("keywords"), area);
    }

    private JsonObject requestDetail(JsonObject u, String id) {
        JsonObject q = request(u, id);
        List<String> words = new ArrayList<>();
        for (JsonElement e : q.getAsJsonArray("keywords")) words.add(s(e));
        JsonObject vo = obj("orgservicesTitle", s(q, "title"), "introduceDetails", s(q, "describe"), "provinceName", areaName(s(q, "provinceCode")),
                "cityName", areaName(s(q, "cityCode")), "districtName", areaName(s(q, "districtCode")), "keyWord", String.join("，", words));
        JsonArray list = new JsonArray();
        for (JsonObject v : requestMatches(q)) {
            JsonObject org = orgs.get(s(v, "org"));
            list.add(obj("orgServceId", s(v, "id"), "orgservicesTitle", s(v, "title"), "orgservicesProfile", s(v, "profile"), "orgservicesDetails", s(v, "profile"),
                    "fileUrl", img(s(v, "id")), "face", img(s(org, "id")), "organizationName", s(org, "name"), "organizationId", s(org, "id"),
                    "priceLower", s(v, "priceLower"), "priceUpper", s(v, "priceUpper"), "servicesClassStr", s(v, "className"), "servicesType", "1",
                    "serviceTarget", "企业", "recommendType", "1"));
        }
        return ok(obj("orgservicesCustomerDetailsVO", vo, "listVOS", list));
    }

    /** The user's requests, newest first (pageIndex from 0). */
    private JsonObject requestHistory(JsonObject u, JsonObject b) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("requests")) {
            JsonObject q = e.getAsJsonObject();
            if (!s(q, "userId").equals(s(u, "id"))) continue;
            int matched = requestMatches(q).size();
            list.add(obj("orgservicesId", s(q, "id"), "orgservicesTitle", s(q, "title"), "subTime", s(q, "subTime"), "state", matched > 0 ? 1 : 0,
                    "stateName", matched > 0 ? "已匹配" + matched + "项服务" : "待匹配"));
        }
        Collections.sort(list, newestFirst("subTime"));
        return records(list, i(s(b, "pageIndex"), 0), i(s(b, "pageSize"), 10));
    }

    // ---------------------------------------------------------------- orders

    /** Order states: 0 待受理, 3 受理中, then 4 已完成, 2 已拒绝, 6 已取消. */
    private static String stateStr(int state) {
        return state == 0 ? "待受理" : state == 2 ? "已拒绝" : state == 3 ? "受理中" : state == 4 ? "已完成" : "已取消";
    }

    /** Adds a memorandum entry (status "2" accepted, "3" follow-up, "4" closed). */
    private JsonObject node(JsonObject order, String status, String stateStr, long time, String record, String customer, String service, int uid) {
        JsonArray memo = order.getAsJsonArray("memo");
        String last = memo.size() > 0 ? s(memo.get(memo.size() - 1).getAsJsonObject(), "stateStr") : "待受理";
        JsonObject n = obj("progress_id", s(order, "id") + "-" + (memo.size() + 1), "apply_id", s(order, "id"), "status", status, "stateStr", stateStr,
                "visit_time", fmt(time, TIME), "customer_linker_name", customer.isEmpty() ? s(customer(order), "contact") : customer,
                "service_linker_name", service.isEmpty() ? s(orgs.get(s(order, "org")), "contact") : service, "communicate_record", record,
                "ins_date", time, "ins_user_id", uid, "valid_flg", true, "last_status", last, "lastStatus", last);
        memo.add(n);
        if (status.equals("2")) order.addProperty("accept", time);
        return n;
    }

    private JsonObject customer(JsonObject order) {
        return db.getAsJsonObject("customers").getAsJsonObject(s(order, "customer"));
    }

    /** Orders by role (1 customer, 2 provider) and tab (1 待受理, 2 受理中, 3 finished, none: all); pageIndex from 1. */
    private JsonObject orderPage(JsonObject u, JsonObject b) {
        String role = s(b, "roleCode"), tab = s(b, "state"), org = s(b, "serviceOrganizationId");
        boolean provider = false;
        for (String f : ORG_FLAGS) provider |= i(s(u, f), 0) == 1;
        if (role.equals("2") && (!provider || !org.isEmpty() && !org.equals(s(u, "organizationId")))) throw fail("无权查看该服务商的订单");
        if (!role.equals("1") && !role.equals("2")) throw fail("角色参数错误");
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject o : orders.values()) {
            int st = o.get("state").getAsInt();
            boolean mine = role.equals("1") ? s(customer(o), "user").equals(s(u, "id")) : s(o, "org").equals(s(u, "organizationId"));
            if (mine && (tab.equals("1") ? st == 0 : tab.equals("2") ? st == 3 : !tab.equals("3") || st != 0 && st != 3)) list.add(orderBean(o, role));
        }
        Collections.sort(list, newestFirst("applyTime"));
        return records(list, i(s(b, "pageIndex"), 1) - 1, i(s(b, "pageSize"), 10));
    }

    /** List item; waitConfirmTime: seconds left of the 48 h to accept (待受理), or seconds since accepted (受理中). */
    private JsonObject orderBean(JsonObject order, String role) {
        JsonObject org = orgs.get(s(order, "org")), c = customer(order), v = services.get(s(order, "service"));
        int st = order.get("state").getAsInt();
        long wait = (System.currentTimeMillis() - order.get(st == 3 ? "accept" : "apply").getAsLong()) / 1000;
        String area = s(c, "area");
        return obj("serviceId", s(order, "id"), "serviceType", s(order, "type"), "serviceName", s(v, "title"),
                "serviceEName", role.equals("1") ? s(org, "name") : s(c, "name"), "state", st, "stateStr", stateStr(st), "instructions", s(order, "note"),
                "applyTime", fmt(order.get("apply").getAsLong(), TIME), "servicePhone", s(org, "phone"), "serviceOrganizationId", s(org, "id"),
                "contentFile", "", "coverageArea", areaPath(area), "provinceCode", area.substring(0, 2) + "0000", "cityCode", area.substring(0, 4) + "00",
                "waitConfirmTime", st == 0 ? String.valueOf(Math.max(0, 48 * 3600 - wait)) : st == 3 ? String.valueOf(wait) : "",
                "orderConfirmType", s(v, "className"), "orderConfirmTime", order.has("accept") ? fmt(order.get("accept").getAsLong(), TIME) : "");
    }

    /** The order, if the user is its customer or its provider. */
    private JsonObject order(JsonObject u, String id) {
        JsonObject o = orders.get(id);
        if (o == null) throw fail("订单不存在");
        if (!s(customer(o), "user").equals(s(u, "id")) && !s(o, "org").equals(s(u, "organizationId"))) throw fail("无权查看该订单");
        return o;
    }

    private JsonObject applyDetail(JsonObject u, String id) {
        JsonObject order = order(u, id), org = orgs.get(s(order, "org")), c = customer(order);
        long apply = order.get("apply").getAsLong();
        return ok(obj("applyNo", "FW" + fmt(apply, "yyyyMMdd") + id.replaceAll("\\D", ""), "applyTime", fmt(apply, TIME), "customerName", s(c, "name"),
                "coverageArea", areaPath(s(c, "area")), "address", s(c, "address"), "userName", s(c, "contact"), "phone", s(c, "phone"),
                "industry", s(c, "industry"), "orgservicesDetailVO", obj("orgservicesTitle", s(services.get(s(order, "service")), "title")),
                "addInstructions", s(order, "note"), "stateStr", stateStr(order.get("state").getAsInt()), "memorandumList", order.get("memo"),
                "customerNameService", s(org, "name"), "userNameService", s(org, "contact"), "phoneService", s(org, "phone"), "industryService", s(org, "industry")));
    }

    /** Payment of a bought (serviceType other than "1") order. */
    private JsonObject payInfo(JsonObject u, String id) {
        JsonObject order = order(u, id), org = orgs.get(s(order, "org")), c = customer(order);
        if (!order.has("price")) throw fail("该订单没有交易信息");
        long paid = order.get("apply").getAsLong();
        int price = order.get("price").getAsInt(), discount = order.get("discount").getAsInt();
        String title = s(services.get(s(order, "service")), "title"), pay = String.format("%.2f", price - discount + 0.0);
        return ok(obj("order", "JY" + fmt(paid, "yyyyMMdd") + id.replaceAll("\\D", ""), "purchaseTypeStr", "在线购买", "transactionTime", fmt(paid, TIME),
                "organizationName", s(c, "name"), "coverageArea", areaPath(s(c, "area")), "companyAddress", s(c, "address"), "name", s(c, "contact"),
                "phone", s(c, "phone"), "industryCode", s(c, "industry"), "applicationName", title, "applicatioApplyName", title,
                "addInstructions", s(order, "note"), "payStateStr", "已支付", "payTime", fmt(paid + 600000, TIME),
                "transactionPrice", String.format("%.2f", price + 0.0), "discountPrice", String.format("%.2f", discount + 0.0), "payablePrice", pay,
                "payPrice", pay, "servicePerson", s(org, "contact"), "servicePhone", s(org, "phone"), "serviceIndustry", s(org, "industry"),
                "stateStr", stateStr(order.get("state").getAsInt())));
    }

    /** Provider actions: 1 accept, 2 reject (from 待受理); 6 cancel, 5 progress with a visit time (stays 受理中), 3 success (已完成) (from 受理中). */
    private JsonObject updateState(JsonObject u, JsonObject b) {
        JsonObject order = orders.get(s(b, "applyId"));
        if (order == null) throw fail("订单不存在");
        if (!s(order, "org").equals(s(u, "organizationId"))) throw fail("无权操作该订单");
        int want = i(s(b, "state"), -1), st = order.get("state").getAsInt(), uid = u.get("id").getAsInt();
        long t = System.currentTimeMillis();
        String record = s(b, "record"), visit = s(b, "visitTime");
        if (want != 1 && want != 2 && want != 3 && want != 5 && want != 6) throw fail("不支持的订单状态");
        if ((want == 1 || want == 2) != (st == 0) || st != 0 && st != 3) throw fail("订单" + stateStr(st) + "，不能执行该操作");
        if ((want == 3 || want == 5) && record.isEmpty()) throw fail("请填写沟通与处理记录");
        if (want == 1) {
            order.addProperty("state", 3);
            node(order, "2", "已受理", t, "服务商已受理订单", "", "", uid);
        } else if (want == 2 || want == 6) {
            order.addProperty("state", want);
            node(order, "4", stateStr(want), t, want == 2 ? "服务商拒绝了订单" : "服务商取消了订单", "", "", uid);
        } else if (want == 5) {
            if (!visit.matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d")) throw fail("拜访时间格式错误");
            node(order, "3", "跟进中", t, record, s(b, "customerLinkerName"), s(b, "serviceLinkerName"), uid).addProperty("visit_time", visit);
        } else {
            order.addProperty("state", 4);
            node(order, "4", "已完成", t, record, "", "", uid);
        }
        return ok("操作成功");
    }

    // ---------------------------------------------------------------- loans, feedback, pages

    private List<JsonObject> userLoans(JsonObject u) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("loans")) if (s(e.getAsJsonObject(), "user").equals(s(u, "id"))) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject loans(JsonObject u) {
        JsonArray out = new JsonArray();
        for (JsonObject l : userLoans(u)) {
            JsonObject p = new JsonObject();
            for (JsonElement e : db.getAsJsonArray("loanProducts")) if (s(e.getAsJsonObject(), "id").equals(s(l, "product"))) p = e.getAsJsonObject();
            long created = now - l.get("age").getAsLong() * DAY;
            int status = l.get("status").getAsInt();
            out.add(obj("applyid", s(l, "id"), "applyno", "DK" + fmt(created, "yyyyMMdd") + s(l, "id").replaceAll("\\D", ""), "productName", s(p, "name"),
                    "productAmountDesc", s(p, "desc"), "productIconUrl", img(s(p, "id")), "mobile", s(u, "phone"), "intentionAmount", s(l, "intention"),
                    "sLoanAmount", s(l, "loan"), "loanPurpose", s(l, "purpose"), "status", status, "statusDesc", LOAN_STATES[status],
                    "createTime", created, "updateTime", created + status * DAY));
        }
        return ok(out);
    }

    private JsonObject saveSuggestion(JsonObject u, JsonObject b) {
        boolean known = false;
        for (JsonElement e : db.getAsJsonArray("suggestionTypes")) known |= s(e.getAsJsonObject(), "dic_order").equals(s(b, "type"));
        if (!known) throw fail("请选择反馈类型");
        if (s(b, "suggestion").trim().isEmpty()) throw fail("请输入反馈内容");
        suggestions.add(obj("userId", u.get("id").getAsInt(), "type", s(b, "type"), "suggestion", s(b, "suggestion"), "time", fmt(System.currentTimeMillis(), TIME)));
        return ok("提交成功");
    }

    /** The loan page the loan tab opens: the loan products. */
    private String loanPage() {
        StringBuilder sb = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>我要贷款</title></head><body><h3>贷款产品</h3><ul>");
        for (JsonElement e : db.getAsJsonArray("loanProducts")) {
            sb.append("<li><b>").append(s(e.getAsJsonObject(), "name")).append("</b> ").append(s(e.getAsJsonObject(), "desc")).append("</li>");
        }
        return sb.append("</ul></body></html>").toString();
    }

    /** A small picture whose colour comes from its name. */
    private static byte[] png(String name) {
        BufferedImage img = new BufferedImage(160, 100, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(name.hashCode() & 0x7F7F7F | 0x404040));
        g.fillRect(0, 0, 160, 100);
        g.setColor(Color.WHITE);
        g.fillOval(55, 25, 50, 50);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---------------------------------------------------------------- json helpers

    /** A JSON object from key, value pairs. */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], GSON.toJsonTree(kv[n + 1]));
        return o;
    }

    /** The named fields of o, as strings. */
    private static JsonObject pick(JsonObject o, String... keys) {
        JsonObject out = new JsonObject();
        for (String k : keys) out.addProperty(k, s(o, k));
        return out;
    }

    private static String s(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String s(JsonObject o, String key) {
        return s(o.get(key));
    }

    private static int i(String v, int def) {
        try {
            return Integer.parseInt(v.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static boolean has(JsonArray a, String v) {
        for (JsonElement e : a) if (s(e).equals(v)) return true;
        return false;
    }

    private static void remove(JsonArray a, String v) {
        for (int n = a.size() - 1; n >= 0; n--) if (s(a.get(n)).equals(v)) a.remove(n);
    }

    /** Moves v to the front of a (most recent first). */
    private static void front(JsonArray a, String v) {
        remove(a, v);
        JsonArray rest = a.deepCopy();
        while (a.size() > 0) a.remove(0);
        a.add(v);
        a.addAll(rest);
    }

    private static String fmt(long time, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }
}
