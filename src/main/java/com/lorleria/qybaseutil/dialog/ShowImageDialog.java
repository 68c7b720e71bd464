/*
 * Shows a list of images full screen in a swipeable pager with a page counter such as 2/5. Show
 * builds the dialog starting at a given index. OnBindViewHolder wires the pager, its QyAdapter and
 * the QyPageChange listener, and the listener keeps the counter in step as the user swipes.
 * Tapping an image closes the viewer, while a long press hands that page's ImageView to
 * SaveImageDialog. onDismiss detaches the page listener again.
 */
package com.lorleria.qybaseutil.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleria.qybaseutil.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.app.BasePageViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShowImageDialog extends BaseDialog implements DialogInterface.OnDismissListener {
    /**
     * Zero-based index of the first page to show.
     */
    private int position;
    private List<String> resList;
    private RelativeLayout re_title;
    private QyAdapter adapter;
    private ViewPager vp_content;
    private TextView tv_number;
    private QyPageChange qyPageChange;
    private Context context;
    public ShowImageDialog(Context context, int themeResId, int layoutRes,int position,List<String>images) {
        super(context, themeResId, layoutRes);
        this.context=context;
        this.position=position;
        // The caller's list is copied, so later changes to it do not alter the pages; a null
        // images list fails here.
        this.resList=new ArrayList<>();
        resList.addAll(images);
        adapter=new QyAdapter(context, R.layout.item_show_image_layout);
        qyPageChange=new QyPageChange();

    }

    /**
     * 显示
     * @param context
     * @param position
     */
    public static void Show(Context context,int position,List<String>images){
        ShowImageDialog dialog=new ShowImageDialog(context, R.style.alpha_dialog,R.layout.activity_show_image,position,images);
        dialog.show();
    }
    @Override
    public void OnBindViewHolder(ViewHolder holder) {
        vp_content=(ViewPager) holder.getView(R.id.vp_content);
        tv_number=(TextView) holder.getView(R.id.tv_number);
        vp_content.setAdapter(adapter);
        re_title=(RelativeLayout) holder.getView(R.id.re_title);
        vp_content.addOnPageChangeListener(qyPageChange);
        adapter.setData(resList);
        // The counter is set directly because setCurrentItem does not call onPageSelected when the
        // target is already the current page, as with position 0. For example, position 0 of 3
        // images shows 1/3.
        tv_number.setText((position+1)+"/"+resList.size());
        // The listener is added before this call, so jumping to a later page also updates the
        // counter through onPageSelected.
        vp_content.setCurrentItem(position);
        holder.setOnClickListener(R.id.re_left_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    protected void setLayoutParams(Window window) {
        super.setLayoutParams(window);
        // Runs after the base settings and stretches the window to match the parent in both
        // directions.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.MATCH_PARENT);
    }

    public class QyAdapter extends BasePageViewAdapter<String>{

        public QyAdapter(Context context, int resource) {
            super(context, resource);
        }

        @Override
        protected void bindView(final ViewHolder viewHolder, String s, int position) {
            // Each page loads its image from the string s through the view holder.
            viewHolder.setImageView(R.id.item_content,s);
            viewHolder.setItemOnClickLisener(R.id.item_content, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            viewHolder.setItemOnLongCliclLisener(R.id.item_content, new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Passes the page's own ImageView, so SaveImageDialog saves the bitmap that
                    // page currently displays.
                    SaveImageDialog.Show(context, (ImageView) viewHolder.getView(R.id.item_content));
                    return true;
                }
            });
        }
    }
    public class QyPageChange implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // position is zero-based, so the fourth of 10 images shows 4/10.
            tv_number.setText((position+1)+"/"+resList.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Removing the listener stops later page changes from updating the counter once the viewer
        // is dismissed.
        if (qyPageChange!=null){
            vp_content.removeOnPageChangeListener(qyPageChange);
        }
    }
}
