/*
 * Connects the views of a MineFragment layout to the fragment's fields and click handling, and
 * later undoes those links. The constructor looks up each required view under the given source
 * view, casts it to the expected widget type and stores it on the target. For six of those views
 * it also installs a debouncing listener that forwards every click to target.onViewClicked. unbind
 * is meant to run once after construction: it nulls the seventeen target fields, detaches the six
 * listeners and clears its own references, so any later call fails fast instead of touching stale
 * views.
 */
package com.zn.pigeon.data.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zn.pigeon.data.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled in. unbind sets it to null, and that null is what makes a
     * second unbind throw.
     */
    private MineFragment target;

    /**
     * This field and the five after it each keep one clickable view, so that unbind can detach its
     * listener. They are the only references to the collect, footprint and login-out views, which
     * have no field on the target.
     */
    private View view2131231005;

    private View view2131231007;

    private View view2131230997;

    private View view2131230998;

    private View view2131231003;

    private View view2131231006;

    /**
     * Runs on the UI thread. A missing id or a widget of the wrong type throws
     * IllegalStateException during construction, and the fields assigned before the failing lookup
     * stay set.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // One local is reused for each view that needs both a field and a listener, so the view
        // found once can be cast, stored and wired without a second lookup.
        View view;
        // The description string is used only in the exception message when the id is absent; it
        // names both the field and the click method that depend on the view.
        view = Utils.findRequiredView(source, R.id.id_fragment_mine_login_layout, "field 'loginLayout' and method 'onViewClicked'");
        target.loginLayout = Utils.castView(view, R.id.id_fragment_mine_login_layout, "field 'loginLayout'", LinearLayout.class);
        view2131231005 = view;
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind replaces the listener with null. DebouncingOnClickListener drops repeat clicks
        // that arrive in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Views with no click handler are found and type-checked in one call and are not kept in
        // this class, so unbind only has to null their target fields.
        target.photoImg = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_photo_img, "field 'photoImg'", ImageView.class);
        target.vipImg = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_vip_img, "field 'vipImg'", ImageView.class);
        target.nameTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_company_name_txt, "field 'nameTxt'", TextView.class);
        target.roleTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_role_txt, "field 'roleTxt'", TextView.class);
        target.flagImg = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_flag_img, "field 'flagImg'", ImageView.class);
        target.collectTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_collect_txt, "field 'collectTxt'", TextView.class);
        target.footprintTxt = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_footprint_txt, "field 'footprintTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.id_fragment_mine_login_txt, "field 'loginTxt' and method 'onViewClicked'");
        target.loginTxt = Utils.castView(view, R.id.id_fragment_mine_login_txt, "field 'loginTxt'", TextView.class);
        view2131231007 = view;
        // Same handler as the login layout. The clicked view is passed along, which is the only
        // way onViewClicked can tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.companyUsualLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_company_usual_layout, "field 'companyUsualLayout'", LinearLayout.class);
        target.companyRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recy_company, "field 'companyRecyclerView'", RecyclerView.class);
        target.serverUsualLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_server_usual_layout, "field 'serverUsualLayout'", LinearLayout.class);
        target.serverRecyclerView = Utils.findRequiredViewAsType(source, R.id.id_recy_server, "field 'serverRecyclerView'", RecyclerView.class);
        target.recommendLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_recommend_layout, "field 'recommendLayout'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.id_recy, "field 'recyclerView'", RecyclerView.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.id_fragment_mine_bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.id_fragment_mine_change_company_txt, "field 'changeCompanyTxt' and method 'onViewClicked'");
        target.changeCompanyTxt = Utils.castView(view, R.id.id_fragment_mine_change_company_txt, "field 'changeCompanyTxt'", TextView.class);
        view2131230997 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Bound for clicks only; the description names just the method because the target has no
        // field for this view.
        view = Utils.findRequiredView(source, R.id.id_fragment_mine_collect_layout, "method 'onViewClicked'");
        view2131230998 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_fragment_mine_footprint_layout, "method 'onViewClicked'");
        view2131231003 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.id_fragment_mine_login_out_txt, "method 'onViewClicked'");
        view2131231006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the target's view fields drops the fragment's references into the old view tree
        // while the fragment object itself may live on.
        target.loginLayout = null;
        target.photoImg = null;
        target.vipImg = null;
        target.nameTxt = null;
        target.roleTxt = null;
        target.flagImg = null;
        target.collectTxt = null;
        target.footprintTxt = null;
        target.loginTxt = null;
        target.companyUsualLayout = null;
        target.companyRecyclerView = null;
        target.serverUsualLayout = null;
        target.serverRecyclerView = null;
        target.recommendLayout = null;
        target.recyclerView = null;
        target.bottomLayout = null;
        target.changeCompanyTxt = null;

        // Each listener is removed before its reference is dropped. Skipping this would leave the
        // view pointing at the listener, and through it at the fragment.
        view2131231005.setOnClickListener(null);
        view2131231005 = null;
        view2131231007.setOnClickListener(null);
        view2131231007 = null;
        view2131230997.setOnClickListener(null);
        view2131230997 = null;
        view2131230998.setOnClickListener(null);
        view2131230998 = null;
        view2131231003.setOnClickListener(null);
        view2131231003 = null;
        view2131231006.setOnClickListener(null);
        view2131231006 = null;

        // Cleared last; from here on the guard at the top of unbind rejects further calls.
        this.target = null;
    }
}
