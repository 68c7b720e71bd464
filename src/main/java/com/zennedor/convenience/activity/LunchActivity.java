/*
 * Acts as an entry screen that reads the "type" and "objId" extras from its launch intent and
 * opens the detail screen matching the type. The objId value is handed on in a bundle under the
 * key "id". After starting the target it finishes itself. A missing or unknown type opens
 * MainActivity.
 */
package com.zennedor.convenience.activity;

import android.content.Intent;
import android.os.Bundle;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.community.CommunityHeadLineInfoActivity;
import com.zennedor.convenience.activity.community.CreatePartInfoActivity;
import com.zennedor.convenience.activity.community.PovertAlleviationInfoActivity;
import com.zennedor.convenience.activity.happiness.ActiveInvitatioInfoActivity;
import com.zennedor.convenience.activity.happiness.HelpCaredAgedInfoActivity;
import com.zennedor.convenience.activity.happiness.NeighborHelpInfoActivity;
import com.zennedor.convenience.activity.home.ActiveInfoActivity;
import com.zennedor.convenience.activity.person.GoodsIndentInfoActivity;
import com.zennedor.convenience.activity.person.MoneyDetailedActivity;
import com.zennedor.convenience.activity.person.ServiceIndentInfoActivity;
import com.lorleria.qybaseutil.app.BaseActivity;
import com.lorleria.qybaseutil.util.LogUtil;

/*******************************************************************************
 * Description:   启动页
 *
 ******************************************************************************/
public class LunchActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        // Sets the status bar style as a side effect of supplying the layout id.
        setStatusBarStyle(true);
        return R.layout.activity_logo;
    }

    @Override
    protected void initView() {
        // Routing happens during view setup, so this screen's own layout is shown only until the
        // next screen is started.
        intentBuyPush();
    }


    private void intentBuyPush() {
        Intent intent = getIntent();
        // With no intent the method returns before finish(), so this screen stays open.
        if (intent == null) {
            return;
        }
//        获取传递过来的参数
        String remark = intent.getStringExtra("type");
        String id = intent.getStringExtra("objId");
        LogUtil.V("TAG--", "type=" + remark + ",id= " + id);
        Bundle bundle = new Bundle();
        // Every route that takes an argument reads this one bundle, and a missing objId extra is
        // stored as null. A null type is switched on as "", which matches no case and so reaches
        // the default branch.
        bundle.putString("id", id);
//        订单类型:
//        wallet:财务明细
//        goodsOrder:商品订单
//        serviceOrder :服务订单
//        userActivity:活动邀约
//        vipActivity:VIP邀约
//        headlines:社区头条
//        work:互惠共享
//        help:邻里助手
//        benefit:生活福利
//        poor:脱贫攻坚
//        old:老人关爱
//        activity:居民议事
        switch (remark == null ? "" : remark) {
//            服务订单
            case "serviceOrder":
                mystartActivity(ServiceIndentInfoActivity.class, bundle);
                break;
//            商品订单
            case "goodsOrder":
                mystartActivity(GoodsIndentInfoActivity.class, bundle);
                break;
//            Vip邀约
            case "vipActivity":
                // Both vipActivity and benefit open ActiveInfoActivity with the same id bundle.
                mystartActivity(ActiveInfoActivity.class, bundle);

                break;

//            活动邀约
            case "userActivity":
                // Both userActivity and activity open ActiveInvitatioInfoActivity.
                mystartActivity(ActiveInvitatioInfoActivity.class, bundle);

                break;
//            财务明细
            case "wallet":
                // The wallet screen is started without the bundle, so the objId value is not
                // passed on.
                mystartActivity(MoneyDetailedActivity.class);

                break;
//            社区头条
            case "headlines":
                mystartActivity(CommunityHeadLineInfoActivity.class, bundle);
                break;
//            互惠共享
            case "work":
                mystartActivity(CreatePartInfoActivity.class, bundle);
                break;
//            生活福利
            case "benefit":
                mystartActivity(ActiveInfoActivity.class, bundle);

                break;
//            扶贫攻坚
            case "poor":
//                                脱贫攻坚
                mystartActivity(PovertAlleviationInfoActivity.class, bundle);

                break;
//            老人关爱
            case "old":
                mystartActivity(HelpCaredAgedInfoActivity.class, bundle);

                break;
//            邻里互助
            case "help":
                mystartActivity(NeighborHelpInfoActivity.class, bundle);

                break;


//            议事活动
            case "activity":
                mystartActivity(ActiveInvitatioInfoActivity.class, bundle);

                break;
            default:
                // Any unmatched type, including the "" that stands in for a missing extra, opens
                // MainActivity with no arguments.
                mystartActivity(MainActivity.class);
                break;
        }
        // Finishing after the target is started removes this entry screen from the back stack, so
        // back from the detail screen does not return here.
        finish();
    }


}
