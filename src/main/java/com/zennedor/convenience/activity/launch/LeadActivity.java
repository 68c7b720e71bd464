/*
 * Runs a three-page onboarding pager and then hands off to MainActivity. initView gives MyAdapter
 * a three-item list that only sets the page count. bindView picks each page's image by position
 * and wires the open button on the last page. The page-change listener added in addLisener keeps
 * the three indicator dots in step with the selected page. The skip view and the last-page button
 * both start MainActivity, and the back key is swallowed, so the user leaves only through those
 * two views.
 */
package com.zennedor.convenience.activity.launch;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.zennedor.convenience.R;
import com.zennedor.convenience.activity.MainActivity;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.app.BasePageViewAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class LeadActivity extends CBaseActivity {

   /**
    * Pager adapter whose String items are ignored: every page uses lead_item_layout, and its
    * content depends only on position.
    */
   private class MyAdapter extends BasePageViewAdapter<String>{

       public MyAdapter(Context context) {
           super(context, R.layout.lead_item_layout);
       }

       @Override
       protected void bindView(ViewHolder holder, String str, int position) {
           // Positions 0 and 1 get the first two images with the open button hidden. Any other
           // position, including 2, falls to the else branch and shows the third image with the
           // button visible.
           if(position==0){
               holder.setImageView(R.id.im_content,R.drawable.lead_page_1);
               holder.setVisible(R.id.tv_open,View.GONE);
           }else if(position==1){
               holder.setImageView(R.id.im_content,R.drawable.lead_page_2);
               holder.setVisible(R.id.tv_open,View.GONE);
           }else{
               holder.setImageView(R.id.im_content,R.drawable.lead_page_3);
               holder.setVisible(R.id.tv_open,View.VISIBLE);
           }

           // The click listener is attached only on the third page, the one page where tv_open is
           // visible.
           if(position==2){
               holder.setItemOnClickLisener(R.id.tv_open, new View.OnClickListener() {
                   @Override
                   public void onClick(View view) {
                       mystartActivity(MainActivity.class);
                   }
               });
           }
       }
   }

    @BindView(R.id.vp_content)
    ViewPager vp_content;
    @BindView(R.id.point_1)
    View point_1;
    @BindView(R.id.point_2)
    View point_2;
    @BindView(R.id.point_3)
    View point_3;
    private MyAdapter adapter;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_lead;
    }

    @Override
    protected void initView() {
        super.initView();
        setStatusBarStyle(false);
        adapter=new MyAdapter(this);
        vp_content.setAdapter(adapter);
        // The three entries fix the page count at three; their text is never shown.
        List<String> list=new ArrayList<>();
        list.add("page1");
        list.add("page2");
        list.add("page3");
        adapter.setData(list);
        // ViewPager does not call onPageSelected for the initial page, so the first dot is enabled
        // here by hand to match page 0.
        point_1.setEnabled(true);
        point_2.setEnabled(false);
        point_3.setEnabled(false);
    }

    @OnClick({R.id.tv_cancel})
    public void OnClick(View v){
        if(v.getId()==R.id.tv_cancel){
            mystartActivity(MainActivity.class);
        }
    }
    @Override
    protected void addLisener() {
        super.addLisener();
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Exactly one dot is enabled for pages 0 to 2; any other index leaves the dots as
                // they were.
                if(i==0){
                    point_1.setEnabled(true);
                    point_2.setEnabled(false);
                    point_3.setEnabled(false);
                }else if(i==1){
                    point_1.setEnabled(false);
                    point_2.setEnabled(true);
                    point_3.setEnabled(false);
                }else if(i==2){
                    point_1.setEnabled(false);
                    point_2.setEnabled(false);
                    point_3.setEnabled(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Empty body, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }
}
