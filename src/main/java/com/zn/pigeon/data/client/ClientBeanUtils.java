/*
 * Builds ClientBean request descriptions for the app's server endpoints. Each static method
 * creates a ClientBean from a server-relative path and sets GET or POST. It then puts any fields
 * and, for most POSTs, calls setUserUpJson(true); nothing is sent here, and the configured bean is
 * returned to the caller. Caller text placed in a query string passes through encode, while ids
 * joined into a path are appended as given. Some builders read the region or the service
 * organization id from App while they run, so the values are whatever App holds at that moment.
 */
package com.zn.pigeon.data.client;

import android.text.TextUtils;

import com.zn.pigeon.data.App;
import com.zn.pigeon.data.bean.SearchBean;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.TimeUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no state. Every call returns a new ClientBean, which the caller owns and may change
 * further before sending.
 */
public class ClientBeanUtils {

    /**
     * URL-encodes one query value as UTF-8. For example, "a b&c" becomes "a+b%26c", because
     * URLEncoder turns a space into "+" and escapes "&" so it cannot split the query.
     */
    private static String encode(String value) {
        try {
            // String.valueOf turns a null argument into the text "null", so a null value is sent
            // as the literal word rather than failing.
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Java platforms must support UTF-8, so this branch is not expected to run. Wrapping
            // the exception keeps encode free of checked exceptions for every caller.
            throw new IllegalStateException(e);
        }
    }

    //获取验证码
    public static ClientBean getCode(String phone, String type) {
        // The phone number and type travel only in the encoded query string. No body fields are
        // put, even though the bean is flagged with setUserUpJson(true).
        ClientBean clientBean = new ClientBean("/financing/front/sms/sendCode?phone="+encode(phone)+"&type="+encode(type)+"&requestSource=app");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //登录
    public static ClientBean doLogin(String userName, String password) {
        // Username and password go as form fields in the body, out of the URL that logs record. The
        // query parameters are fixed text.
        ClientBean clientBean = new ClientBean("/auth/oauth/token?client_id=test&client_secret=test&grant_type=password&scope=server&requestSource=app");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.setUserUpJson(false);
        clientBean.put("username", userName);
        clientBean.put("password", password);
        return clientBean;
    }

    //获取标签
    public static ClientBean getSupportLabelList() {
        ClientBean clientBean = new ClientBean("/recommend/label/getSupportLabelList");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //政策首页
    public static ClientBean policyPage(int start, String areaCode) {
        // The page size is fixed at 10 and put as the string "10", while start is put as an int.
        // The region comes from the caller, not from App.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyRecord/policyPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", "10");
        clientBean.put("start", start);
        clientBean.put("region", areaCode);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //政策快速搜索
    public static ClientBean policyFastPage(int start, String labelId, String region) {
        // Same paging fields and sizes as policyPage, plus a labelId that narrows the results.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyRecord/policyFastPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", "10");
        clientBean.put("start", start);
        clientBean.put("region", region);
        clientBean.put("labelId", labelId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取专栏数据
    public static ClientBean policySpecialPage(int start, String columnId, String region) {
        // Same paging fields as policyPage, with columnId selecting the column.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyRecord/policySpecialPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", "10");
        clientBean.put("start", start);
        clientBean.put("region", region);
        clientBean.put("columnId", columnId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取高新数据
    public static ClientBean policyHigh(String columnId) {
        // Calls the same endpoint as policySpecialPage but always asks for only the first 2
        // entries (start 0, length "2"). The region is read from App instead of being passed in.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyRecord/policySpecialPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", "2");
        clientBean.put("start", 0);
        clientBean.put("region", App.getInstance().getRegion());
        clientBean.put("columnId", columnId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 获取政策标签类型
    public static ClientBean getPolicyLabelType() {
        ClientBean clientBean = new ClientBean("/recommend/label/getPolicyLabelType");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 获取激活码
    public static ClientBean getUseLogInfoByLogId() {
        ClientBean clientBean = new ClientBean("/financing/front/userFrontRegister/getUseLogInfoByLogId");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 获取统计数据(企业中心)
    public static ClientBean getLoanStatistics(int userId) {
        // The int userId becomes a path segment: userId 42 gives ".../getLoanStatistics/42".
        ClientBean clientBean = new ClientBean("/financing/front/enterpriseCenter/getLoanStatistics/"+userId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取推荐数据
    public static ClientBean getRecommendList(String area) {
        // Always requests the first 10 entries (start 0), so this builder cannot reach later
        // pages.
        ClientBean clientBean = new ClientBean("/recommend/userOrgservicesRecord/orgservicesRecordPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("length", "10");
        clientBean.put("start", 0);
        clientBean.put("region", area);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 获取企业信息
    public static ClientBean getCompanyInfo(int userId) {
        ClientBean clientBean = new ClientBean("/financing/management/organizationInfo/customer/"+userId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 机构入驻绑定修改手机号
    public static ClientBean updatePhoneByUserId(int userId, String phone, String code) {
        // All three fields are put with no empty or null checks.
        ClientBean clientBean = new ClientBean("/financing/front/institutionCenter/updatePhoneByUserId");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("code", code);
        clientBean.put("phone", phone);
        clientBean.put("userId", userId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 意见反馈标签
    public static ClientBean getUserSuggestionTypeList() {
        // A GET flagged with setUserUpJson(true), though no fields are put.
        ClientBean clientBean = new ClientBean("/recommend/usersuggesion/getUserSuggestionTypeList");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 提交意见反馈
    public static ClientBean saveSuggestion(int type, String suggestion, int userId) {
        ClientBean clientBean = new ClientBean("/recommend/usersuggesion/saveSuggestion");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("type", type);
        clientBean.put("suggestion", suggestion);
        clientBean.put("userId", userId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //地区搜索
    public static ClientBean selectAreaLike(String like) {
        // The keyword is encoded: "a b" becomes "keyword=a+b", and a null keyword becomes
        // "keyword=null".
        ClientBean clientBean = new ClientBean("/financing/management/areaRegion/selectAreaLike?keyword="+encode(like));
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取地区列表
    public static ClientBean getAllCity() {
        ClientBean clientBean = new ClientBean("/financing/management/areaRegion/getAll");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //地区编码
    public static ClientBean selectAreaCodeByBaiduCode(String key) {
        // The code is encoded the same way as the keyword in selectAreaLike.
        ClientBean clientBean = new ClientBean("/financing/management/areaRegion/selectAreaCodeByBaiduCode?baiduCode="+encode(key));
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 是否隐藏金融
    public static ClientBean isOpenBottom() {
        ClientBean clientBean = new ClientBean("/financing/front/finance/isOpen");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取政策详情
    public static ClientBean getPolicyId(String id) {
        // The id is encoded, so characters such as "&" or spaces cannot break the query.
        ClientBean clientBean = new ClientBean("/recommend/policy/getPolicyId?id="+encode(id));
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取领导力留言相关的政策
    public static ClientBean getLeadershipPolicyData(String leadershipPolicyId) {
        ClientBean clientBean = new ClientBean("/recommend/userPolicyRecord/leadershipPolicyData?leadershipPolicyId="+encode(leadershipPolicyId));
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //政策阅读记录保存
    public static ClientBean saveReadRecord(String policyId, String startTime, String endTime) {
        // Both times are sent as the caller's strings, unparsed, so the caller chooses their
        // format.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyRecord/saveReadRecord");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("policyId", policyId);
        clientBean.put("startTime", startTime);
        clientBean.put("endTime", endTime);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 政策取消收藏
    public static ClientBean delPolicyCollect(String policyId, int userId) {
        // Same body as savePolicyCollect; only the path decides whether the policy is removed from
        // or added to the collection.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyCollect/delPolicyCollect");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("policyId", policyId);
        clientBean.put("userId", userId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 政策收藏接口
    public static ClientBean savePolicyCollect(String policyId, int userId) {
        // Same body as delPolicyCollect, with the path selecting the save action.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyCollect/savePolicyCollect");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("policyId", policyId);
        clientBean.put("userId", userId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 分页获取收藏列表
    public static ClientBean readCollectList(int pageIndex, int userId) {
        // The path sits under userPolicyCollect. readRecordList sends the same three fields to the
        // userPolicyRecord path instead, so only the prefix tells the two lists apart.
        ClientBean clientBean = new ClientBean("/recommend/userPolicyCollect/readRecordList");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("pageSize", "10");
        clientBean.put("pageIndex", pageIndex);
        clientBean.put("userId", userId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 分页获取阅读历史列表
    public static ClientBean readRecordList(int pageindex, int userId) {
        ClientBean clientBean = new ClientBean("/recommend/userPolicyRecord/readRecordList");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("pageSize", "10");
        // pageSize is the string "10" and pageIndex the int the caller passed in.
        clientBean.put("pageIndex", pageindex);
        clientBean.put("userId", userId);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取相关政策
    public static ClientBean policyToPolicy(int page, String policyId) {
        // Only policyId is encoded. The page number and the region are appended as they are, and
        // the region is read from App when this method runs; size is fixed at 10 in the URL.
        ClientBean clientBean = new ClientBean("/recommend/info/recommend/policyToPolicy?page="+page+"&policyId="+encode(policyId)+"&size=10&region="+App.getInstance().getRegion());
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 获取相关服务
    public static ClientBean policyToService(int page, String policyId) {
        // Builds the URL the same way as policyToPolicy, but for the policyToService path.
        ClientBean clientBean = new ClientBean("/recommend/info/recommend/policyToService?page="+page+"&policyId="+encode(policyId)+"&size=10&region="+App.getInstance().getRegion());
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //服务提供方订单分页查询
    public static ClientBean providerApplyPage(int page, String roleCode, String state) {
        ClientBean clientBean = new ClientBean("/recommend/serviceClass/orderPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // pageSize is sent as the string "10".
        clientBean.put("pageSize", "10");
        clientBean.put("pageIndex", page);
        clientBean.put("roleCode", roleCode);
        // An empty state leaves out the state filter entirely. Any other value, null included, is
        // put as "state".
        if (!"".equals(state)) {
            clientBean.put("state", state);
        }
        // "2".equals(...) is safe against a null roleCode. Only role "2" adds the
        // serviceOrganizationId taken from App; other roles send roleCode alone.
        if ("2".equals(roleCode)) {
            clientBean.put("serviceOrganizationId", App.getInstance().getServiceOrganizationId());
        }
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //订单详情（客户）
    public static ClientBean getOrderDetail(String applyId) {
        // applyId is joined into the path without encode, so it is sent exactly as given.
        ClientBean clientBean = new ClientBean("/orgservices/front/orgservicesapply/orgserviceApplyCutomerDetail/"+applyId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //我的贷款
    public static ClientBean getUserApplyList() {
        ClientBean clientBean = new ClientBean("/financing/front/finance/getUserApplyList");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取热词
    public static ClientBean hotWords() {
        ClientBean clientBean = new ClientBean("/financing/front/search/hotWords");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //获取历史记录
    public static ClientBean searchRecord() {
        ClientBean clientBean = new ClientBean("/financing/front/search/searchRecord");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    //搜索
    public static ClientBean searchByKeyword(SearchBean searchBean, int sortType) {
        // Uses the offset stored in searchBean, with a fixed page of 10 sent as the int rows.
        ClientBean clientBean = new ClientBean("/financing/front/search/search");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("offset", searchBean.getOffset());
        clientBean.put("rows", 10);
        // TextUtils.isEmpty is true for both null and "", so either one leaves the field out of
        // the body.
        if (!TextUtils.isEmpty(searchBean.getQ())) {
            clientBean.put("q", searchBean.getQ());
        }
        if (!TextUtils.isEmpty(searchBean.getPublishTo())) {
            clientBean.put("publishTo", searchBean.getPublishTo());
        }
        if (!TextUtils.isEmpty(searchBean.getPublishDateStart())) {
            clientBean.put("publishDateStart", searchBean.getPublishDateStart());
        }
        if (!TextUtils.isEmpty(searchBean.getPublishDateEnd())) {
            clientBean.put("publishDateEnd", searchBean.getPublishDateEnd());
        }
        // The default range applies only when both bounds are empty. It is -183 passed to
        // TimeUtil.beforeAfterDate, up to today's date formatted with "yyyy-MM-dd". If just one
        // bound is given, only that bound is sent and no default fills the other.
        if (TextUtils.isEmpty(searchBean.getPublishDateStart()) && TextUtils.isEmpty(searchBean.getPublishDateEnd())) {
            clientBean.put("publishDateStart", TimeUtil.beforeAfterDate(-183));
            clientBean.put("publishDateEnd", TimeUtil.getTime(new Date(), "yyyy-MM-dd"));
        }
        // Each list filter is sent only when it is non-null and has at least one entry. Its
        // strings are copied in order into a new JSONArray with GsonUtils.put.
        if (searchBean.getIndustry() != null && searchBean.getIndustry().size() >0) {
            JSONArray array = new JSONArray();
            for (String tmp : searchBean.getIndustry()) {
                GsonUtils.put(array, tmp);
            }
            clientBean.put("industry", array);
        }
        if (searchBean.getInfluenceSubject() != null && searchBean.getInfluenceSubject().size() > 0) {
            JSONArray array = new JSONArray();
            for (String tmp : searchBean.getInfluenceSubject()) {
                GsonUtils.put(array, tmp);
            }
            clientBean.put("influenceSubject", array);
        }
        if (searchBean.getPolicySupportForm() != null && searchBean.getPolicySupportForm().size() > 0) {
            JSONArray array = new JSONArray();
            for (String tmp : searchBean.getPolicySupportForm()) {
                GsonUtils.put(array, tmp);
            }
            clientBean.put("policySupportForm", array);
        }
        // sortType maps to a field and direction: 1 is score desc, 2 is score asc, 3 is
        // publish_date desc and 4 is publish_date asc. Any other value leaves the object empty.
        JSONObject object = new JSONObject();
        if (sortType == 1) {
            GsonUtils.put(object, "direction", "desc");
            GsonUtils.put(object, "sortBy", "score");
        }
        if (sortType == 2) {
            GsonUtils.put(object, "direction", "asc");
            GsonUtils.put(object, "sortBy", "score");
        }
        if (sortType == 3) {
            GsonUtils.put(object, "direction", "desc");
            GsonUtils.put(object, "sortBy", "publish_date");
        }
        if (sortType == 4) {
            GsonUtils.put(object, "direction", "asc");
            GsonUtils.put(object, "sortBy", "publish_date");
        }
        // "sort" is always put, as an empty object when sortType matched none of the four cases.
        clientBean.put("sort", object);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取各个模块内容总数
    public static ClientBean searchCount(SearchBean searchBean) {
        // Builds the same filters as searchByKeyword, without offset, rows or sort. A filter
        // changed in only one of the two methods would make the counts and the result list cover
        // different sets.
        ClientBean clientBean = new ClientBean("/financing/front/search/searchCount");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        if (!TextUtils.isEmpty(searchBean.getQ())) {
            clientBean.put("q", searchBean.getQ());
        }
        if (!TextUtils.isEmpty(searchBean.getPublishTo())) {
            clientBean.put("publishTo", searchBean.getPublishTo());
        }
        if (!TextUtils.isEmpty(searchBean.getPublishDateStart())) {
            clientBean.put("publishDateStart", searchBean.getPublishDateStart());
        }
        if (!TextUtils.isEmpty(searchBean.getPublishDateEnd())) {
            clientBean.put("publishDateEnd", searchBean.getPublishDateEnd());
        }
        // Uses the same default range as searchByKeyword, again only when both bounds are empty.
        if (TextUtils.isEmpty(searchBean.getPublishDateStart()) && TextUtils.isEmpty(searchBean.getPublishDateEnd())) {
            clientBean.put("publishDateStart", TimeUtil.beforeAfterDate(-183));
            clientBean.put("publishDateEnd", TimeUtil.getTime(new Date(), "yyyy-MM-dd"));
        }
        if (searchBean.getIndustry() != null && searchBean.getIndustry().size() >0) {
            JSONArray array = new JSONArray();
            for (String tmp : searchBean.getIndustry()) {
                GsonUtils.put(array, tmp);
            }
            clientBean.put("industry", array);
        }
        if (searchBean.getInfluenceSubject() != null && searchBean.getInfluenceSubject().size() > 0) {
            JSONArray array = new JSONArray();
            for (String tmp : searchBean.getInfluenceSubject()) {
                GsonUtils.put(array, tmp);
            }
            clientBean.put("influenceSubject", array);
        }
        if (searchBean.getPolicySupportForm() != null && searchBean.getPolicySupportForm().size() > 0) {
            JSONArray array = new JSONArray();
            for (String tmp : searchBean.getPolicySupportForm()) {
                GsonUtils.put(array, tmp);
            }
            clientBean.put("policySupportForm", array);
        }
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //政策本地推荐
    public static ClientBean getSubscribPolicyPage(int page) {
        // Page size is the string "10", and areaCode is read from App when the bean is built.
        ClientBean clientBean = new ClientBean("/recommend/label/getSubscribPolicyPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("size", "10");
        clientBean.put("page", page);
        clientBean.put("areaCode", App.getInstance().getRegion());
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取个性化专栏数据
    public static ClientBean getSpecialColumnByUserId() {
        ClientBean clientBean = new ClientBean("/recommend/specialColumn/getSpecialColumnByUserId");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //获取其他栏目
    public static ClientBean getSpecialColumnOther() {
        ClientBean clientBean = new ClientBean("/recommend/specialColumn/getSpecialColumnOther");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 获取订阅标签
    public static ClientBean getSubscribeLabel() {
        ClientBean clientBean = new ClientBean("/recommend/label/getSubscribeLabel");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //保存栏目排序
    public static ClientBean saveSpecialColumnSort(JSONArray array) {
        // The array is put as given under specialColumnSortDTOList, so the caller builds each
        // entry.
        ClientBean clientBean = new ClientBean("/recommend/specialColumn/saveSpecialColumnSort");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("specialColumnSortDTOList", array);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //订阅标签保存
    public static ClientBean saveUserLabel(JSONArray labelIds){
        ClientBean clientBean = new ClientBean("/recommend/label/saveUserLabel");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("labelIds", labelIds);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 自定义订阅标签保存
    public static ClientBean saveCustomUserLabel(JSONArray labels) {
        // The caller's labels go under the key interestValueList, not labels.
        ClientBean clientBean = new ClientBean("/recommend/label/saveCustomUserLabel");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("interestValueList", labels);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    // 提交企业认证信息
    public static ClientBean saveCustomer(String businessLicenseFile, String legalPersonFrontageFile, String legalPersonRearFile, String socialCreditCode, String organizationName, String companyAddress, String operatingPeriodString, String establishmentDateString, String enterpriseTypeStr, String legalPerson, String legalPersonId, String businessScope, String registeredCapital) {
        ClientBean clientBean = new ClientBean("/financing/management/organizationAuthentication/saveCustomer");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // authRole and firstFly are fixed at 1 for every submission.
        clientBean.put("authRole", 1);
        clientBean.put("businessLicenseFile", businessLicenseFile);
        clientBean.put("legalPersonFrontageFile", legalPersonFrontageFile);
        clientBean.put("legalPersonRearFile", legalPersonRearFile);
        clientBean.put("firstFly", 1);
        clientBean.put("socialCreditCode", socialCreditCode);
        clientBean.put("organizationName", organizationName);
        clientBean.put("companyAddress", companyAddress);
        clientBean.put("operatingPeriodString", operatingPeriodString);
        clientBean.put("establishmentDateString", establishmentDateString);
        // enterpriseTypeStr is the only field left out when empty. Every other argument is passed
        // to put whatever its value.
        if (!TextUtils.isEmpty(enterpriseTypeStr)) {
            clientBean.put("enterpriseTypeStr", enterpriseTypeStr);
        }
        clientBean.put("legalPerson", legalPerson);
        clientBean.put("legalPersonId", legalPersonId);
        clientBean.put("businessScope", businessScope);
        clientBean.put("registeredCapital", registeredCapital);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //文件上传
    public static ClientBean getUploadClient(){
        // Only the path and POST are set here. There is no setUserUpJson call and no fields are
        // put.
        ClientBean clientBean = new ClientBean("/financing/management/file");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        return clientBean;
    }

    //机构的详情
    public static ClientBean orgserviceApplyDetail(String applyId) {
        ClientBean clientBean = new ClientBean("/orgservices/front/orgservicesapply/orgserviceApplyDetail/"+applyId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 获取交易支付信息
    public static ClientBean getTransactionPayInfo(String applyId){
        // applyId is appended as a path segment without encode.
        ClientBean clientBean = new ClientBean("/market/front/transaction/getTransactionPayInfo/"+applyId);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 订单状态修改
    public static ClientBean updateState(String applyId, int state, String customerLinkerName, String serviceLinkerName, String visitTime, String record) {
        ClientBean clientBean = new ClientBean("/orgservices/management/orgservicesapply/updateState");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("applyId", applyId);
        clientBean.put("state", state);
        // The state decides which extra fields are sent. State 3 adds record; state 5 adds record,
        // both linker names and visitTime. Any other state sends only applyId and state, ignoring
        // the remaining arguments.
        if (state == 3) {
            clientBean.put("record", record);
        }
        if (state == 5) {
            clientBean.put("record", record);
            clientBean.put("customerLinkerName", customerLinkerName);
            clientBean.put("serviceLinkerName", serviceLinkerName);
            clientBean.put("visitTime", visitTime);
        }
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //保存机构服务
    public static ClientBean saveOrgservicesAndRecommended(String keywords, String provinceCode, String cityCode, String regionCode, String orgservicesDescribe, String orgservicesTitle) {
        ClientBean clientBean = new ClientBean("/orgservices/front/orgservices/saveOrgservicesAndRecommended");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        // 关键词以全角逗号分隔
        String[] tmp = keywords.split("，");
        JSONArray keywordStrList = new JSONArray();
        for (int i = 0; i < tmp.length; i++) {
            GsonUtils.put(keywordStrList, tmp[i]);
        }
        clientBean.put("keywordStrList", keywordStrList);
        // Each location code is optional and left out when empty. regionCode is sent under the key
        // districtCode.
        if (!TextUtils.isEmpty(provinceCode)) {
            clientBean.put("provinceCode", provinceCode);
        }
        if (!TextUtils.isEmpty(cityCode)) {
            clientBean.put("cityCode", cityCode);
        }
        if (!TextUtils.isEmpty(regionCode)) {
            clientBean.put("districtCode", regionCode);
        }
        clientBean.put("orgservicesDescribe", orgservicesDescribe);
        clientBean.put("orgservicesTitle", orgservicesTitle);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //提供机构服务查询
    public static ClientBean providerOrgservicesPage(int page) {
        ClientBean clientBean = new ClientBean("/orgservices/front/orgservices/providerOrgservicesPage");
        clientBean.setHttpType(ClientBean.HttpType.POST);
        clientBean.put("pageSize", "10");
        clientBean.put("pageIndex", page);
        // servicesFlg is fixed at 1, and the page size is the string "10".
        clientBean.put("servicesFlg", 1);
        clientBean.setUserUpJson(true);
        return clientBean;
    }

    //机构服务详情
    public static ClientBean getOrgservicesCustomerDetail(String id) {
        ClientBean clientBean = new ClientBean("/orgservices/front/orgservices/getOrgservicesCustomerDetail/"+id);
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }

    // 获取我要贷款链接
    public static ClientBean getBorrowUrl() {
        ClientBean clientBean = new ClientBean("/financing/front/finance/getUrl");
        clientBean.setHttpType(ClientBean.HttpType.GET);
        return clientBean;
    }
}
