/*
 * Shows the home menu as ViewPager pages, each page a grid of menu entries in a nested recycler,
 * with a dot indicator kept in a LinearLayout. Page 0 is always the built-in menu made in the
 * constructor, which may end with a job entry controlled by shared preferences. setData places the
 * supplied pages after it and rebuilds one dot per page. The constructor registers the adapter on
 * the pager, so onPageSelected enables only the dot of the page being shown. Taps on any entry go
 * to one registered listener.
 */
package com.zennedor.convenience.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.zennedor.convenience.Api;
import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.HomeMenuEntity;
import com.zennedor.convenience.entity.HomeMenuPageEntity;
import com.lorleria.qybaseutil.app.BasePageViewAdapter;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter;
import com.lorleria.qybaseutil.app.BaseRecyclerViewAdapter.BaseViewHolder;
import com.lorleria.qybaseutil.util.DisplayUtil;
import com.lorleria.qybaseutil.view.QyRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuViewPageAdapter extends BasePageViewAdapter<HomeMenuPageEntity> implements BaseRecyclerViewAdapter.OnItemBindView<HomeMenuEntity>, ViewPager.OnPageChangeListener {

    /**
     * Built-in entries for the first page, each with a local drawable icon.
     */
    private List<HomeMenuEntity> defaultMenu = null;
    private Context context;
    private OnMenuOnClickLisener onMenuOnClickLisener;
    private LinearLayout pointer;
    /**
     * Holds the built-in list; setData always places it first.
     */
    private HomeMenuPageEntity defaultParentMenu;
    private ViewPager menuPager;

    public HomeMenuViewPageAdapter(Context context, int itemLayoutId,LinearLayout pointer,ViewPager menu) {
        super(context, itemLayoutId);
        this.context = context;
        this.pointer = pointer;
        this.menuPager = menu;
        this.defaultParentMenu = new HomeMenuPageEntity();

        //注册默认菜单栏
        defaultMenu = new ArrayList<>();
        defaultMenu.add(new HomeMenuEntity("仓储超市",R.drawable.home_icon_menu_1));
        defaultMenu.add(new HomeMenuEntity("日常家政",R.drawable.icon_life));
        defaultMenu.add(new HomeMenuEntity("便民服务",R.drawable.home_icon_menu_2));
        defaultMenu.add(new HomeMenuEntity("社区集市",R.drawable.home_icon_menu_8));
        defaultMenu.add(new HomeMenuEntity("附近商家",R.drawable.home_icon_menu_3));
        defaultMenu.add(new HomeMenuEntity("教育培训",R.drawable.home_icon_menu_5));
        defaultMenu.add(new HomeMenuEntity("房屋租售",R.drawable.home_icon_menu_6));
        defaultMenu.add(new HomeMenuEntity("生活缴费",R.drawable.home_icon_menu_4));
        defaultMenu.add(new HomeMenuEntity("外卖配送",R.drawable.home_icon_menu_9));
        defaultMenu.add(new HomeMenuEntity("周边旅游",R.drawable.home_icon_menu_10));
        defaultMenu.add(new HomeMenuEntity("社区健康",R.drawable.home_icon_menu_11));

        insertJob();  //判断要不要插入求职菜单

        // Set after insertJob so that the optional job entry is already in the list the page
        // receives.
        this.defaultParentMenu.setList(defaultMenu);

        // Lets onPageSelected move the selected dot as the user swipes.
        menu.addOnPageChangeListener(this);
    }

    /**
     * Reads the "isOpen" key from the private "ini" preferences, defaulting to "0". Any other
     * value appends the job entry after the eleven built-in ones. The method returns at once if
     * the list has not been created.
     */
    public void insertJob(){
        if(defaultMenu==null)
            return;
        SharedPreferences sp = context.getSharedPreferences("ini", Context.MODE_PRIVATE);
        String indexJob = sp.getString("isOpen", "0");
        if(!"0".equals(indexJob)){
            defaultMenu.add(defaultMenu.size(),new HomeMenuEntity("招聘求职",R.drawable.home_icon_menu_7));
        }
    }


    public void setOnMenuOnClickLisener(OnMenuOnClickLisener onMenuOnClickLisener) {
        this.onMenuOnClickLisener = onMenuOnClickLisener;
    }

    /**
     * postion is the entry's index within its own page, not its index across pages.
     */
    public interface OnMenuOnClickLisener{
        void OnMenuClick(int postion, HomeMenuEntity bean);
    }


    @Override
    public void setData(List<HomeMenuPageEntity> data) {
        // The built-in page is put first in a new list, so the supplied pages always follow it. An
        // empty list gives only the built-in page.
        List<HomeMenuPageEntity> menuEntity = new ArrayList<>();
        menuEntity.add(defaultParentMenu);
        if(data.size()>0)
            menuEntity.addAll(data);
        super.setData(menuEntity);
        if(getData().size()>0){
            pointer.removeAllViews();
            // The dot strip is fixed at 40dp and split evenly: 3 pages give 40/3 = 13dp dots after
            // integer division.
            pointer.getLayoutParams().width = DisplayUtil.dip2px(40);
            for (int i = 0; i < getData().size(); i++) {
                View view = new View(context);
                view.setLayoutParams(new LinearLayout.LayoutParams(DisplayUtil.dip2px(40 / getData().size()), DisplayUtil.dip2px(3)));
                view.setBackground(context.getDrawable(R.drawable.home_menu_ponter_status));
                // The dot of the page the pager currently shows starts selected.
                if(i==menuPager.getCurrentItem()){
                    view.setEnabled(true);
                }else {
                    view.setEnabled(false);
                }
                pointer.addView(view);
            }
        }
    }

    /**
     * 设置下面的点选中状态
     * @param position
     */
    private void setSelectPoint(int position){
        int childCount = pointer.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = pointer.getChildAt(i);
            if(position==i){
                childAt.setEnabled(true);
            }else{
                childAt.setEnabled(false);
            }
        }
    }

    @Override
    protected void bindView(ViewHolder holder, HomeMenuPageEntity bean, int position) {
        QyRecyclerView recyclerView = holder.getView(R.id.menu_recycler);
        // Each page gets its own child adapter over that page's entries, and this object binds
        // every entry.
        BaseRecyclerViewAdapter adapter = new BaseRecyclerViewAdapter<HomeMenuEntity>(context,R.layout.home_item_menu_recycler_layout);
        recyclerView.setAdapter(adapter);
        adapter.setData(bean.getList());
        adapter.setItemBindViewHolder(this);
    }

    @Override
    public void setItemBindViewHolder(BaseViewHolder holder, HomeMenuEntity bean, int position) {
        holder.setText(R.id.item_name,bean.getMenuName());
        // Built-in entries carry a nonzero drawable id, which is used directly. Entries without
        // one load img from Api.SERVICE_IP, with default_menu_icon passed for both fallback
        // images.
        if(bean.getMenuIcon()!=0){
            holder.setImageView(R.id.item_icon,bean.getMenuIcon());
        }else
            holder.setImageView(R.id.item_icon,Api.SERVICE_IP+bean.getImg(),R.drawable.default_menu_icon,R.drawable.default_menu_icon);
        holder.setItemOnCliclLisener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onMenuOnClickLisener!=null)
                    onMenuOnClickLisener.OnMenuClick(position,bean);
            }
        });
    }

    /**
     * POSITION_NONE tells ViewPager that every existing page is gone when a data change is
     * signalled, so all pages are recreated and bound again with the new data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {
        setSelectPoint(i);
    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
