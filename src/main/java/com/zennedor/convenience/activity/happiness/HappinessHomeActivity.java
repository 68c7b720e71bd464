/*
 * Shows a community's four mutual-aid tiles and opens the matching list screen for each one. The
 * CommunityBean passed as the serialized "info" extra is read in initView. It supplies the four
 * image paths in initData and the id forwarded by every tile click. addLisener installs a one-shot
 * pre-draw hook that resizes the tiles and re-lays out their two parent rows before the first
 * frame is shown.
 */
package com.zennedor.convenience.activity.happiness;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.zennedor.convenience.entity.HomePageEntity;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.util.ImageLoadUtil;
import com.lorleria.qybaseutil.util.ViewHeightUtil;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class HappinessHomeActivity extends CBaseActivity {


    AppTitleBar titleBar;
    ImageView im_help;
    ImageView im_help_young;
    ImageView im_active_invitation;
    ImageView im_friend;
    LinearLayout ll_paren1;
    LinearLayout ll_paren2;

    private HomePageEntity.DataBean.CommunityBean info;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_happiness_home;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(titleBar.getAppbarRoot(), true);


        // getSerializableExtra returns null when the extra is absent, and initData then skips
        // loading the images.
        info = (HomePageEntity.DataBean.CommunityBean) getIntent().getSerializableExtra("info");
    }

    @Override
    protected void initData() {
        super.initData();
        if (info != null) {
            // Each image path from the bean is relative and is joined to Api.SERVICE_IP to form
            // the full address.
            ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getMutualHelp(), im_help);
            ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getEventInvitation(), im_active_invitation);
            ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getMarriageSeeking(), im_friend);
            ImageLoadUtil.showImage(this, Api.SERVICE_IP + info.getOldYang(), im_help_young);
        }
    }

    @Override
    protected void addLisener() {
        super.addLisener();
        setViewHeight();
    }

    private void setViewHeight() {

        // Sizing happens in a pre-draw callback because the view has been measured by then but
        // nothing has been drawn yet.
        im_help.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {

                // All four tiles receive identical arguments, so they end up the same size.
                ViewHeightUtil.setViewSize(HappinessHomeActivity.this, im_help,
                        DisplayUtil.dip2px(45), 2, 165, 213);

                ViewHeightUtil.setViewSize(HappinessHomeActivity.this, im_active_invitation,
                        DisplayUtil.dip2px(45), 2, 165, 213);

                ViewHeightUtil.setViewSize(HappinessHomeActivity.this, im_help_young,
                        DisplayUtil.dip2px(45), 2, 165, 213);

                ViewHeightUtil.setViewSize(HappinessHomeActivity.this, im_friend,
                        DisplayUtil.dip2px(45), 2, 165, 213);

                // The parent rows are asked to lay out again so they pick up the new child sizes.
                ll_paren1.requestLayout();
                ll_paren2.requestLayout();

                // Removing the listener makes this run once. Returning false cancels the current
                // draw pass, so the next frame is drawn with the new sizes.
                im_help.getViewTreeObserver().removeOnPreDrawListener(this);
                return false;
            }
        });
    }

    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_left_btn:
                onBackPressed();
                break;
            case R.id.im_help:
                // Every tile passes the community id under the key "id". HelpCareAgedActivity
                // reads that key into upId for its list query.
                Bundle bundle = new Bundle();
                bundle.putString("id", info.getId());
                mystartActivity(NeighborHelpActivity.class, bundle);
                break;
            case R.id.im_help_young:
                Bundle bundle1 = new Bundle();
                bundle1.putString("id", info.getId());
                mystartActivity(HelpCareAgedActivity.class, bundle1);
                break;
            case R.id.im_friend:
                Bundle bundle3 = new Bundle();
                bundle3.putString("id", info.getId());
                mystartActivity(MakeFriendsActivity.class, bundle3);
                break;
            case R.id.im_active_invitation:
                Bundle bundle2 = new Bundle();
                bundle2.putString("id", info.getId());
                mystartActivity(ActivityInvitationActivity.class, bundle2);
                break;
        }
    }
}
