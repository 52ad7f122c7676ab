/*
 * Runs a two-step enterprise verification form. Step one collects a business-license photo and the
 * company fields; step two collects the front and back of the legal person's ID card plus that
 * person's name and ID number. Each photo is taken with the OCR SDK's CameraActivity and comes
 * back in onActivityResult. The license and ID-front photos are then recognized to prefill the
 * form, and every photo is uploaded so its returned fileId can be kept in a string field. The step
 * field is state shared by onViewClicked and onKeyDown, and the final submit goes through the
 * presenter with request code 1, whose success opens a closing dialog.
 */
package com.zn.pigeon.data.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.IDCardParams;
import com.baidu.ocr.sdk.model.IDCardResult;
import com.baidu.ocr.sdk.model.OcrRequestParams;
import com.baidu.ocr.sdk.model.OcrResponseResult;
import com.baidu.ocr.ui.camera.CameraActivity;
import com.codbking.widget.DatePickDialog;
import com.codbking.widget.OnSureLisener;
import com.codbking.widget.bean.DateType;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BaseIAct;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.client.Client;
import com.zn.pigeon.data.client.ClientBeanUtils;
import com.zn.pigeon.data.client.ClientFileListener;
import com.zn.pigeon.data.util.GsonUtils;
import com.zn.pigeon.data.util.IDCardUtils;
import com.zn.pigeon.data.util.L;
import com.zn.pigeon.data.util.MyConfig;
import com.zn.pigeon.data.util.PermissionUtils;
import com.zn.pigeon.data.util.T;
import com.zn.pigeon.data.util.TimeUtil;

import java.io.File;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 企业认证
 */
public class EnterpriseCertificationActivity extends BaseIAct<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {
    @BindView(R.id.id_title_default_title_txt)
    TextView titleTxt;// 标题
    /**
     * Both steps share frontImg: it previews the license in step one and the ID front in step two,
     * so every step switch reloads it from fileBusiness or fileFront, or shows the placeholder
     * when that file is still null.
     */
    @BindView(R.id.id_enterprise_front_img)
    ImageView frontImg;// 正面图片
    /**
     * Previews only the ID back; it is set in onActivityResult and never reset when the step
     * changes.
     */
    @BindView(R.id.id_enterprise_tails_img)
    ImageView tailsImg;// 反面图片
    @BindView(R.id.id_enterprise_first_img)
    ImageView firstImg;// 第一个图片
    /**
     * secondImg and thirdImg act as the step indicator. Moving to step two recolors secondImg and
     * gives thirdImg the red dot, and both back paths restore the grey colour and the plain dot.
     */
    @BindView(R.id.id_enterprise_second_img)
    ImageView secondImg;// 第二个图片
    @BindView(R.id.id_enterprise_third_img)
    ImageView thirdImg;// 第三个图片
    @BindView(R.id.id_enterprise_four_img)
    ImageView FourImg;// 第四个图片
    @BindView(R.id.id_enterprise_five_img)
    ImageView fiveImg;// 第五个图片
    @BindView(R.id.id_enterprise_first_txt)
    TextView firstTxt;// 第一个文案
    @BindView(R.id.id_enterprise_second_txt)
    TextView secondTxt;// 第二个文案
    @BindView(R.id.id_enterprise_third_txt)
    TextView thirdTxt;// 第三个文案
    @BindView(R.id.id_enterprise_front_txt)
    TextView frontTxt;// 正面文案
    @BindView(R.id.id_enterprise_tails_txt)
    TextView tailsTxt;// 反面文案
    @BindView(R.id.id_enterprise_submit_txt)
    TextView submitTxt;// 提交文案
    /**
     * Prompt text that switches between asking for the business license and asking for the legal
     * person's ID card.
     */
    @BindView(R.id.id_enterprise_type_tip_txt)
    TextView typeTipTxt;// 提示文案
    @BindView(R.id.id_enterprise_company_code_edt)
    EditText companyCodeEdt;// 统一社会信用代码
    @BindView(R.id.id_enterprise_certificate_no_edt)
    EditText certificateNoEdt;// 证件编号
    @BindView(R.id.id_enterprise_company_legal_edt)
    EditText companyLegalEdt;// 法人
    @BindView(R.id.id_enterprise_company_name_edt)
    EditText companyNameEdt;// 单位名称
    @BindView(R.id.id_enterprise_registered_capital_edt)
    EditText registeredCapitalEdt;// 注册资本
    @BindView(R.id.id_enterprise_form_composition_edt)
    EditText formCompositionEdt;// 组成形式
    @BindView(R.id.id_enterprise_company_start_date_txt)
    TextView companyStartDateTxt;// 成立日期
    @BindView(R.id.id_enterprise_company_end_date_txt)
    TextView companyEndDateTxt;// 有效期
    @BindView(R.id.id_enterprise_company_address_edt)
    EditText companyAddressEdt;// 地址
    /**
     * Filled only by the bottom list or by license OCR, and both routes restrict it to entries of
     * array_type or an empty string.
     */
    @BindView(R.id.id_enterprise_company_type_txt)
    TextView companyTypeTxt;// 类型
    @BindView(R.id.id_enterprise_business_scope_edt)
    EditText businessScopeEdt;// 经营范围
    /**
     * OCR writes at most 18 characters here; what the user types is sent unchanged at final
     * submit.
     */
    @BindView(R.id.id_enterprise_company_social_edt)
    EditText companySocialEdt;// 社会信用代码
    @BindView(R.id.id_enterprise_person_name_edt)
    EditText personNameEdt;//法人姓名
    @BindView(R.id.id_enterprise_person_code_edt)
    EditText personCodeEdt;//身份证号
    /**
     * Tapping this layout opens the license camera in step one and the ID-front camera in step
     * two; its background also changes with the step.
     */
    @BindView(R.id.id_enterprise_front_layout)
    LinearLayout frontLayout;//拍摄布局
    /**
     * Tapping this layout opens the ID-back camera only in step two; in step one the click does
     * nothing.
     */
    @BindView(R.id.id_enterprise_tails_layout)
    LinearLayout tailsLayout;//反面布局
    /**
     * Holds the ID-back area. Entering step two makes it VISIBLE and going back makes it
     * INVISIBLE, so its space in the layout is kept.
     */
    @BindView(R.id.id_enterprise_tails_parent_layout)
    LinearLayout tailsParentLayout;//反面整个布局
    @BindView(R.id.id_enterprise_person_layout)
    LinearLayout personLayout;//法人布局
    @BindView(R.id.id_enterprise_company_layout)
    LinearLayout companyLayout;//企业布局

    /**
     * Both pickers are built in init and must exist before onViewClicked calls show. Each one
     * writes its chosen date into its text view as formatted text.
     */
    private DatePickDialog startDialog;// 弹出成立时间
    private DatePickDialog endDialog;// 弹出有效期时间
    /**
     * Holds only 1 or 2. It starts at 1, becomes 2 after step-one validation passes, and returns
     * to 1 through the title back image or the hardware back key.
     */
    private int step = 1;    //步骤

    /**
     * These request codes route each camera result in onActivityResult, and they also tell the
     * upload callback which fileId field to fill.
     */
    private final int REQUEST_CODE_BUSINESS_LICENSE = 18;
    private final int REQUEST_CODE_ID_CARD_FRONT = 19;
    private final int REQUEST_CODE_ID_CARD_BACK = 20;
    /**
     * Null until the first shot. Each shot points the field at a new timestamp-named jpg, which is
     * also used to restore the preview when the step changes.
     */
    private File fileBusiness, fileFront, fileBack;
    /**
     * Server fileIds from finished uploads. An empty string means no upload has finished yet, and
     * the submit checks use TextUtils.isEmpty on these fields.
     */
    private String businessLicenseFile = "", legalPersonFrontageFile = "", legalPersonRearFile = "";

    /**
     * The accepted company types. The bottom list offers exactly these, and both the OCR result
     * and the final submit blank out any type that is not an exact match.
     */
    private String[] array_type = {"有限责任公司", "股份有限公司", "国有独资公司",
                                   "个人独资企业", "合伙企业", "个体工商户", "外商投资企业", "集体所有制企业", "其他社会组织"};

    @Override
    public void init() {
        // Sets up step one as the visible state, then builds the two date pickers that
        // onViewClicked later shows.
        setStatusBarBgColor(EnterpriseCertificationActivity.this, R.color.white);
        titleTxt.setText("企业认证");

        companyLayout.setVisibility(View.VISIBLE);
        personLayout.setVisibility(View.GONE);
        ////企业开始时间
        startDialog = new DatePickDialog(this);
        startDialog.setYearLimt(100);
        startDialog.setType(DateType.TYPE_YMD);
        startDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The formatted text goes straight into the field and is later sent at submit
                // exactly as shown. License OCR may overwrite it with its own date text.
                companyStartDateTxt.setText(TimeUtil.getTime(date, "yyyy年MM月dd日"));
            }
        });
        ////企业结束时间
        endDialog = new DatePickDialog(this);
        endDialog.setYearLimt(100);
        endDialog.setType(DateType.TYPE_YMD);
        endDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                companyEndDateTxt.setText(TimeUtil.getTime(date, "yyyy年MM月dd日"));
            }
        });
    }

    /**
     * 启动这个Activity的Intent
     *
     * @param context
     */
    public static void open(Context context) {
        // Starts the activity with no extras, so every instance begins at step 1 with empty
        // fileIds.
        Intent intent = new Intent(context, EnterpriseCertificationActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void getData() {
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<IBaseView>(this);
    }

    @Override
    public void showSuccess(ClientSuccessResult clientSuccessResult) throws Exception {
        // Only request code 1, the final submit in onViewClicked, reacts here; success for any
        // other code is ignored.
        if (clientSuccessResult.requestCode == 1) {
            T.showToast("提交成功");
            // The finish dialog is the only path from a successful submit to closing the activity.
            dialogShow();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showErr(ClientErrorResult clientErrorResult) throws Exception {
        // Shows the server's error text; the activity stays on step two, so the user can submit
        // again.
        T.showToast(clientErrorResult.result);
    }

    @Override
    public void showLoad() throws Exception {
        showLoading();
    }

    @Override
    public void showLoadDismiss() throws Exception {
        hideLoading();
    }

    @Override
    public void initEvent() {

    }

    @OnClick({R.id.id_enterprise_tails_layout, R.id.id_enterprise_submit_txt, R.id.id_enterprise_company_type_txt, R.id.id_enterprise_company_start_date_txt,
            R.id.id_enterprise_company_end_date_txt, R.id.id_enterprise_front_layout, R.id.id_title_default_back_img})
    public void onViewClicked(View view) {
        // One handler serves every clickable view, and most branches depend on the current step.
        switch (view.getId()) {
            case R.id.id_enterprise_tails_layout://反面
                // A business license has only one side, so in step one the back-side area does
                // nothing.
                if (step == 1) {

                } else {
                    takePhotoIDBack();
                }
                break;
            case R.id.id_enterprise_company_end_date_txt://有效期
                endDialog.show();
                break;
            case R.id.id_enterprise_company_start_date_txt://成立日期
                startDialog.show();
                break;
            case R.id.id_enterprise_company_type_txt://类型
                // Shows array_type as a bottom list; the chosen entry is then written into
                // companyTypeTxt.
                new XPopup.Builder(mContext)
                        .asBottomList("请选择意见类型", array_type, new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                // Reads the entry from array_type by position, so the stored text
                                // always exactly matches one accepted type.
                                companyTypeTxt.setText(array_type[position]);
                            }
                        })
                        .show();
                break;
            case R.id.id_enterprise_front_layout://图片正面
                // Which camera opens depends on the step, because frontLayout is reused for both
                // the license and the ID front.
                if (step == 1) {//营业执照
                    takePhoto();
                } else {//法人身份证
                    takePhotoID();
                }
                break;
            case R.id.id_enterprise_submit_txt://提交
                if (step == 1) {
                    // Step-one checks run in order and stop at the first failure with a toast, so
                    // the step stays at 1. The license upload is checked first, then every field,
                    // and each field counts as empty when blank or when it holds the text 无, which
                    // OCR can return.
                    if (TextUtils.isEmpty(businessLicenseFile)) {
                        T.showToast("请上传营业执照正面");
                        return;
                    }
                    if (TextUtils.isEmpty(companySocialEdt.getText().toString()) ||
                            "无".equals(companySocialEdt.getText().toString())) {
                        T.showToast("请输入社会信用代码");
                        return;
                    }
                    if (TextUtils.isEmpty(businessScopeEdt.getText().toString()) ||
                            "无".equals(businessScopeEdt.getText().toString())) {
                        T.showToast("请输入经营范围");
                        return;
                    }
                    if (TextUtils.isEmpty(companyLegalEdt.getText().toString()) ||
                            "无".equals(companyLegalEdt.getText().toString())) {
                        T.showToast("请输入法人");
                        return;
                    }
                    // Counts chars, not bytes: a name of 11 characters is rejected and a name of
                    // 10 passes.
                    if (companyLegalEdt.getText().toString().length() > 10) {
                        T.showToast("法人不超过10位");
                        return;
                    }
                    if (TextUtils.isEmpty(companyNameEdt.getText().toString()) ||
                            "无".equals(companyNameEdt.getText().toString())) {
                        T.showToast("请输入单位名称");
                        return;
                    }
                    if (TextUtils.isEmpty(companyStartDateTxt.getText().toString()) ||
                            "无".equals(companyStartDateTxt.getText().toString())) {
                        T.showToast("请选择成立日期");
                        return;
                    }
                    if (TextUtils.isEmpty(certificateNoEdt.getText().toString()) ||
                            "无".equals(certificateNoEdt.getText().toString())) {
                        T.showToast("请输入证件编号");
                        return;
                    }
                    if (TextUtils.isEmpty(registeredCapitalEdt.getText().toString()) ||
                            "无".equals(registeredCapitalEdt.getText().toString())) {
                        T.showToast("请输入注册资本");
                        return;
                    }
                    if (TextUtils.isEmpty(formCompositionEdt.getText().toString()) ||
                            "无".equals(formCompositionEdt.getText().toString())) {
                        T.showToast("请输入组成形式");
                        return;
                    }
                    if (TextUtils.isEmpty(companyEndDateTxt.getText().toString()) ||
                            "无".equals(companyEndDateTxt.getText().toString())) {
                        T.showToast("请选择有效期");
                        return;
                    }
                    if (TextUtils.isEmpty(companyAddressEdt.getText().toString()) ||
                            "无".equals(companyAddressEdt.getText().toString())) {
                        T.showToast("请输入地址");
                        return;
                    }
                    if (TextUtils.isEmpty(companyTypeTxt.getText().toString()) ||
                            "无".equals(companyTypeTxt.getText().toString())) {
                        T.showToast("请选择类型");
                        return;
                    }

                    // Reconfigures the shared views for step two. This block mirrors the restore
                    // code in the back branch and in onKeyDown, so all three must be kept
                    // consistent.
                    step = 2;
                    companyLayout.setVisibility(View.GONE);
                    personLayout.setVisibility(View.VISIBLE);
                    secondImg.setBackgroundColor(Color.parseColor("#EE2432"));
                    thirdImg.setImageResource(R.drawable.icon_dot_red);
                    typeTipTxt.setText("请拍摄企业的法人身份证");
                    frontLayout.setBackgroundResource(R.drawable.icon_icen_bg);
                    tailsLayout.setBackgroundResource(R.drawable.icon_icen_bg_u);
                    tailsParentLayout.setVisibility(View.VISIBLE);
                    // If an ID front was already taken, for example after going back to step one
                    // and forward again, its file is shown again; otherwise the placeholder is
                    // shown.
                    if (!(fileFront == null)) {
                        frontImg.setImageURI(Uri.fromFile(fileFront));
                    } else {
                        frontImg.setImageResource(R.drawable.icon_photo);
                    }
                    frontTxt.setText("法人身份证正面");
                    tailsTxt.setText("法人身份证反面");
                    submitTxt.setText("确认");
                } else if (step == 2) {//最后一步
                    // Checks all three uploads again, including the license, before any of the
                    // step-two fields.
                    if (TextUtils.isEmpty(legalPersonFrontageFile)) {
                        T.showToast("请上传法人身份证正面");
                        return;
                    }

                    if (TextUtils.isEmpty(legalPersonRearFile)) {
                        T.showToast("请上传法人身份证反面");
                        return;
                    }
                    if (TextUtils.isEmpty(businessLicenseFile)) {
                        T.showToast("请上传营业执照正面");
                        return;
                    }

                    if (TextUtils.isEmpty(personNameEdt.getText().toString()) ||
                            "无".equals(personNameEdt.getText().toString())) {
                        T.showToast("请输入法人姓名");
                        return;
                    }
                    // Counts the same way as the legal-person check in step one: more than 10
                    // characters is rejected.
                    if (personNameEdt.getText().toString().length() > 10) {
                        T.showToast("法人姓名不超过10位");
                        return;
                    }
                    // The ID number has to pass IDCardUtils.isVerify, or the submit stops here
                    // with a toast.
                    if (!IDCardUtils.isVerify(personCodeEdt.getText().toString())) {
                        T.showToast("身份证校验失败");
                        return;
                    }

                    // Filters the type again before sending it, so any text that is not exactly
                    // one of array_type is sent as an empty string. The loop keeps scanning after
                    // a match, which leaves the result unchanged.
                    String type = companyTypeTxt.getText().toString().trim();
                    boolean isType = false;
                    for (String ntype : array_type) {
                        if (type.equals(ntype)) {
                            isType = true;
                        }
                    }
                    if (!isType) {
                        type = "";
                    }
                    // Request code 1 links this call to the check in showSuccess. Scope and
                    // capital are trimmed while the other fields are sent as typed. The
                    // certificate number, form composition and the legal-person field from step
                    // one are validated but are not among the arguments.
                    mPresent.fectch(1, ClientBeanUtils.saveCustomer(businessLicenseFile,
                            legalPersonFrontageFile, legalPersonRearFile,
                            companySocialEdt.getText().toString(),
                            companyNameEdt.getText().toString(),
                            companyAddressEdt.getText().toString(),
                            companyEndDateTxt.getText().toString(),
                            companyStartDateTxt.getText().toString(), type,
                            personNameEdt.getText().toString(),
                            personCodeEdt.getText().toString(),
                            businessScopeEdt.getText().toString().trim(),
                            registeredCapitalEdt.getText().toString().trim()));
                }
                break;
            case R.id.id_title_default_back_img://返回
                // Same restore logic as onKeyDown: in step two it returns to step one, otherwise
                // it finishes the activity.
                if (step == 2) {
                    step = 1;
                    companyLayout.setVisibility(View.VISIBLE);
                    personLayout.setVisibility(View.GONE);
                    secondImg.setBackgroundColor(Color.parseColor("#f2f2f2"));
                    thirdImg.setImageResource(R.drawable.icon_dot);
                    typeTipTxt.setText("请拍摄企业的营业执照");
                    frontLayout.setBackgroundResource(R.drawable.icon_line);
                    tailsParentLayout.setVisibility(View.INVISIBLE);
                    // Restores the license preview in the shared frontImg, or the placeholder when
                    // no license photo was taken.
                    if (!(fileBusiness == null)) {
                        frontImg.setImageURI(Uri.fromFile(fileBusiness));
                    } else {
                        frontImg.setImageResource(R.drawable.icon_photo);
                    }
                    frontTxt.setText("营业执照正面");
                    submitTxt.setText("下一步");
                } else {
                    finish();
                }
                break;
        }

    }

    // 法人身份证正面
    private void takePhotoID() {
        // The camera opens only after PermissionUtils reports the write permission as granted; on
        // denial the callback does nothing, so no photo is taken.
        PermissionUtils.addWritePermission(EnterpriseCertificationActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                // 设置相关参数
                IDCardParams param = new IDCardParams();

                // Every tap creates a new timestamp-named jpg under MyConfig.FILE_PATH and
                // replaces fileFront, so the most recent shot is the one recognized and uploaded.
                fileFront = new File(MyConfig.FILE_PATH, System.currentTimeMillis() + ".jpg");
                // Creates the parent directory first so the camera has somewhere to write the
                // output file.
                if (!fileFront.getParentFile().exists()) {
                    fileFront.getParentFile().mkdirs();
                }
                param.setImageFile(fileFront);
                Intent intent = new Intent(mContext, CameraActivity.class);
                // The SDK camera receives two extras: the output path, and the content type that
                // picks its ID-front capture mode.
                intent.putExtra("outputFilePath",
                        fileFront.getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardFront");
                // The result comes back in onActivityResult under REQUEST_CODE_ID_CARD_FRONT.
                startActivityForResult(intent, REQUEST_CODE_ID_CARD_FRONT);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    // 营业执照正面
    private void takePhoto() {
        // Follows the same permission-then-camera flow as takePhotoID, but for the license: it
        // writes fileBusiness and asks for general capture mode.
        PermissionUtils.addWritePermission(EnterpriseCertificationActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                OcrRequestParams param = new OcrRequestParams();
                fileBusiness = new File(MyConfig.FILE_PATH,
                        System.currentTimeMillis() + ".jpg");
                if (!fileBusiness.getParentFile().exists()) {
                    fileBusiness.getParentFile().mkdirs();
                }
                param.setImageFile(fileBusiness);

                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        fileBusiness.getAbsolutePath());
                intent.putExtra("contentType",
                        "general");
                // The result comes back under REQUEST_CODE_BUSINESS_LICENSE, which sends the photo
                // through license OCR and then the upload.
                startActivityForResult(intent, REQUEST_CODE_BUSINESS_LICENSE);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    // 法人身份证反面
    public void takePhotoIDBack() {
        // Follows the same flow for the ID back, which is reachable only from step two. This
        // result gets a preview and an upload but no OCR.
        PermissionUtils.addWritePermission(EnterpriseCertificationActivity.this, new PermissionUtils.PermissionListener() {
            @Override
            public void onGranted() {
                // 设置相关参数
                IDCardParams param = new IDCardParams();
                // A new timestamp-named file replaces fileBack on every shot.
                fileBack = new File(MyConfig.FILE_PATH, System.currentTimeMillis() + ".jpg");
                if (!fileBack.getParentFile().exists()) {
                    fileBack.getParentFile().mkdirs();
                }
                param.setImageFile(fileBack);
                Intent intent = new Intent(mContext, CameraActivity.class);
                intent.putExtra("outputFilePath",
                        fileBack.getAbsolutePath());
                intent.putExtra("contentType",
                        "IDCardBack");
                startActivityForResult(intent, REQUEST_CODE_ID_CARD_BACK);
            }

            @Override
            public void onDenied(List<String> deniedPermission) {

            }
        });
    }

    /**
     * Opened after a successful submit. The only way out is the finish text, which dismisses the
     * dialog and closes the activity.
     */
    public void dialogShow() {
        // Builds the dialog from a custom layout, so its text view has to be looked up inside that
        // inflated view.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AlertDialog);
        View view = View.inflate(mContext, R.layout.dialog_finish_certification, null);
        TextView finishTxt = view.findViewById(R.id.id_dialog_finish_txt);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        finishTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                finish();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

            }
        });
        // With both cancel paths turned off, neither back nor an outside touch can skip the finish
        // action.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check runs before requestCode is looked at, so any result without an Intent, from
        // any camera, only shows a toast and neither recognizes nor uploads anything.
        if (data == null) {
            T.showToast("没有获取到相关文件");
            return;
        }
        // Stays null unless one of the three branches below matches with RESULT_OK, and in that
        // case no upload is started.
        File upLoadFile = null;
        // 识别成功回调，营业执照识别
        if (requestCode == REQUEST_CODE_BUSINESS_LICENSE && resultCode == Activity.RESULT_OK) {
            // The license photo is both sent to OCR below and uploaded afterwards, independently
            // of each other, so an OCR error does not stop the upload.
            upLoadFile = fileBusiness;
            OcrRequestParams param = new OcrRequestParams();
            param.setImageFile(fileBusiness);
            // The preview is shown before recognition starts, so the image appears even if OCR
            // fails.
            frontImg.setImageURI(Uri.fromFile(fileBusiness));
            // Recognition runs asynchronously and fills the step-one fields when the result
            // arrives, replacing whatever the user had typed.
            OCR.getInstance(mContext).recognizeBusinessLicense(param, new OnResultListener<OcrResponseResult>() {
                @Override
                public void onResult(OcrResponseResult ocrResponseResult) {
                    L.i(" - - BankCardResult：" + ocrResponseResult.getJsonRes());

                    // The response holds one object per label under words_result, and each field's
                    // value is read from that label's words key.
                    JSONObject object = GsonUtils.getJSONObject(GsonUtils.getJSONObject(ocrResponseResult.getJsonRes()), "words_result");

                    String code = GsonUtils.getString(GsonUtils.getJSONObject(object, "社会信用代码"), "words");
                    // Caps the code at 18 characters: a 20-character result keeps its first 18, an
                    // 18-character one passes whole through substring(0, 18), and 17 or fewer are
                    // kept as they are.
                    if (code.length() > 17) {
                        companySocialEdt.setText(code.substring(0, 18));
                    } else {
                        companySocialEdt.setText(code);
                    }
                    // 经营范围
                    businessScopeEdt.setText(GsonUtils.getString(GsonUtils.getJSONObject(object, "经营范围"), "words"));
                    // 法人
                    companyLegalEdt.setText(GsonUtils.getString(GsonUtils.getJSONObject(object, "法人"), "words"));
                    // 单位名称
                    companyNameEdt.setText(GsonUtils.getString(GsonUtils.getJSONObject(object, "单位名称"), "words"));
                    // 成立日期
                    String times = GsonUtils.getString(GsonUtils.getJSONObject(object, "成立日期"), "words");
                    // The text null or 无 is cleared so the date field ends up empty and step-one
                    // validation asks the user to pick a date.
                    if (TextUtils.isEmpty(times) || "null".equals(times) || "无".equals(times)) {
                        times = "";
                    }
                    companyStartDateTxt.setText(times);
                    // 证件编号
                    certificateNoEdt.setText(GsonUtils.getString(GsonUtils.getJSONObject(object, "证件编号"), "words"));
                    // 注册资本
                    registeredCapitalEdt.setText(GsonUtils.getString(GsonUtils.getJSONObject(object, "注册资本"), "words"));
                    // 组成形式
                    formCompositionEdt.setText(GsonUtils.getString(GsonUtils.getJSONObject(object, "组成形式"), "words"));
                    // 有效期
                    String endTime = GsonUtils.getString(GsonUtils.getJSONObject(object, "有效期"), "words");
                    if (TextUtils.isEmpty(endTime) || "null".equals(endTime) || "无".equals(endTime)) {
                        endTime = "";
                    }
                    companyEndDateTxt.setText(endTime);
                    // 地址
                    companyAddressEdt.setText(GsonUtils.getString(GsonUtils.getJSONObject(object, "地址"), "words"));
                    // 类型
                    String type = GsonUtils.getString(GsonUtils.getJSONObject(object, "类型"), "words");
                    // After normalising empty-like values, the type must exactly match an entry of
                    // array_type. For example, 其他 does not match 其他社会组织 and so becomes empty.
                    if (TextUtils.isEmpty(type) || "null".equals(type) || "无".equals(type)) {
                        type = "";
                    }
                    boolean isType = false;
                    for (String ntype : array_type) {
                        if (type.equals(ntype)) {
                            isType = true;
                        }
                    }
                    if (!isType) {
                        type = "";
                    }
                    companyTypeTxt.setText(type);
                }

                @Override
                public void onError(OCRError ocrError) {
                    // On an OCR error the fields keep their previous values, and the upload below
                    // still runs.
                    T.showToast(ocrError.toString());
                    L.i(" - - BankCardResult：" + ocrError.toString());
                }
            });
        }
        // 法人身份证正面
        if (requestCode == REQUEST_CODE_ID_CARD_FRONT && resultCode == Activity.RESULT_OK) {
            // The ID front is recognized to prefill the name and ID number, and it is also
            // uploaded.
            upLoadFile = fileFront;
            IDCardParams param = new IDCardParams();
            param.setImageFile(fileFront);
            frontImg.setImageURI(Uri.fromFile(fileFront));
            // 设置身份证正反面
            param.setIdCardSide("front");
            // 设置方向检测
            param.setDetectDirection(true);
            // 设置图像参数压缩质量0-100, 越大图像质量越好但是请求时间越长。 不设置则默认值为20
            param.setImageQuality(20);
            OCR.getInstance(EnterpriseCertificationActivity.this).recognizeIDCard(param, new OnResultListener<IDCardResult>() {
                @Override
                public void onResult(IDCardResult result) {
                    // Only the name and the ID number are copied from the result. A null result
                    // leaves both fields unchanged.
                    if (result != null) {
                        // 姓名
                        personNameEdt.setText(result.getName().toString());
                        // 身份证号
                        personCodeEdt.setText(result.getIdNumber().toString());
                    }
                }

                @Override
                public void onError(OCRError error) {
                    T.showToast(error.toString());
                }
            });
        }
        // 法人身份证反面
        if (requestCode == REQUEST_CODE_ID_CARD_BACK && resultCode == Activity.RESULT_OK) {
            // The back side is only previewed and uploaded; no recognition runs on it.
            upLoadFile = fileBack;
            // 头像反面
            tailsImg.setImageURI(Uri.fromFile(fileBack));
        }
        // The upload runs for every photo taken above; any other result has no file to send. Its
        // fileId arrives asynchronously, so pressing submit quickly after a photo can still fail
        // the fileId check.
        if (upLoadFile == null) {
            return;
        }
        // The upload sends whichever file the matching branch chose. The listener acts only when
        // the code is ClientFileListener.FINISH and ignores every other code.
        Client.upLoadFile(ClientBeanUtils.getUploadClient(), upLoadFile, new ClientFileListener() {
            @Override
            public void listener(int code, float size, String r) {
                if (code == ClientFileListener.FINISH) {
                    // The requestCode captured from the enclosing call decides which fileId field
                    // receives data.fileId from the response JSON.
                    if (requestCode == REQUEST_CODE_BUSINESS_LICENSE) {//营业执照正面
                        JSONObject ofile = GsonUtils.getJSONObject(GsonUtils.getJSONObject(r), "data");
                        businessLicenseFile = GsonUtils.getString(ofile, "fileId");
                    }
                    if (requestCode == REQUEST_CODE_ID_CARD_FRONT) {//法人头像正面
                        JSONObject ofile = GsonUtils.getJSONObject(GsonUtils.getJSONObject(r), "data");
                        legalPersonFrontageFile = GsonUtils.getString(ofile, "fileId");

                    }
                    if (requestCode == REQUEST_CODE_ID_CARD_BACK) {//法人头像反面
                        JSONObject ofile = GsonUtils.getJSONObject(GsonUtils.getJSONObject(r), "data");
                        legalPersonRearFile = GsonUtils.getString(ofile, "fileId");
                    }
                }
            }
        });
    }

    @Override
    public int setLayoutId() {
        return R.layout.activity_enterprise_certification;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the title back image. In step two the key is consumed by returning true, so the
        // activity is not closed and only goes back to step one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (step == 2) {
                step = 1;
                companyLayout.setVisibility(View.VISIBLE);
                personLayout.setVisibility(View.GONE);
                secondImg.setBackgroundColor(Color.parseColor("#f2f2f2"));
                thirdImg.setImageResource(R.drawable.icon_dot);
                typeTipTxt.setText("请拍摄企业的营业执照");
                frontLayout.setBackgroundResource(R.drawable.icon_line);
                // INVISIBLE rather than GONE, the same as the title back path, so the layout keeps
                // its space.
                tailsParentLayout.setVisibility(View.INVISIBLE);
                if (!(fileBusiness == null)) {
                    frontImg.setImageURI(Uri.fromFile(fileBusiness));
                } else {
                    frontImg.setImageResource(R.drawable.icon_photo);
                }
                frontTxt.setText("营业执照正面");
                submitTxt.setText("下一步");
                return true;
            } else {
                // In step one the key falls through to the default handling, which normally closes
                // the activity.
                return super.onKeyDown(keyCode, event);
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
