/*
 * Inflates fragment_financing, which holds a form of title, description, area and keyword fields
 * plus a submit button, and binds those views with ButterKnife. onResume calls getData each time
 * the fragment resumes. The submit click reaches onViewClicked through the generated binding. Load
 * callbacks show or hide the base class's loading indicator, and an error shows its text as a
 * toast.
 */
package com.zn.pigeon.data.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zn.pigeon.data.R;
import com.zn.pigeon.data.base.BasePersenter2;
import com.zn.pigeon.data.base.ClientErrorResult;
import com.zn.pigeon.data.base.ClientSuccessResult;
import com.zn.pigeon.data.base.CustomIFm;
import com.zn.pigeon.data.base.IBaseView;
import com.zn.pigeon.data.util.T;

public class FinancingFragment extends CustomIFm<IBaseView, BasePersenter2<IBaseView>> implements IBaseView {

    private String argument;

    /**
     * Stores s in the Bundle under key "s"; setArguments then caches it in argument.
     */
    public static FinancingFragment getInstance(String s) {
        Bundle args = new Bundle();
        args.putString("s", s);
        FinancingFragment fragment = new FinancingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setArguments(Bundle args) {
        // args must be non-null, since getString is called on it directly.
        super.setArguments(args);
        argument = args.getString("s");
    }

    @Override
    protected BasePersenter2<IBaseView> createPresent() {
        return new BasePersenter2<>(this);
    }

    @BindView(R.id.id_fragment_service_title_edt)
    EditText titleEdt;
    @BindView(R.id.id_fragment_service_describe_edt)
    EditText describeEdt;
    @BindView(R.id.id_fragment_service_area_txt)
    TextView areaTxt;
    @BindView(R.id.id_fragment_service_keyword_edt)
    EditText keywordEdt;

    @Override
    protected void getData() {

    }

    @Override
    protected void init() {

    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_financing;
    }

    @Override
    public void showSuccess(ClientSuccessResult success) throws Exception {

    }

    @Override
    public void showErr(ClientErrorResult err) throws Exception {
        // Shows the error text carried by the result as a toast.
        T.showToast(err.result);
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
    public void onResume() {
        super.onResume();
        // Runs after super.onResume, so getData is called again on every resume, not only on the
        // first.
        getData();
    }

    /**
     * The generated binding calls this with the clicked view, and the switch dispatches on its id.
     */
    @OnClick(R.id.id_fragment_service_submit_txt)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.id_fragment_service_submit_txt:
                break;
        }
    }
}
