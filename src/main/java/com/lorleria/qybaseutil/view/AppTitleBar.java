/*
 * Builds an app title bar with a centred title and a left and a right button area, each holding an
 * optional text and an optional icon. The constructors inflate one layout into this FrameLayout,
 * cache its child views, and, when XML attributes are supplied, apply the colours, texts, icons
 * and visibility they give. Afterwards, callers change the children through the getters and
 * setters, and attach click handlers to the two button containers. Each text and image setter also
 * makes its view visible.
 */
package com.lorleria.qybaseutil.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorleria.qybaseutil.R;

public class AppTitleBar extends FrameLayout {

    /**
     * Root of the inflated title-bar layout, added as a child of this view by initView; every
     * cached child below is looked up inside it.
     */
    private View contentView;

    private RelativeLayout title_bar_root;
    private LinearLayout ll_left_btn;
    private TextView tv_left_tip;
    private ImageView im_left_icon;
    private TextView tv_title;
    private LinearLayout ll_right_btn;
    private TextView tv_right_tip;
    private ImageView im_right_icon;

    /**
     * With no AttributeSet the whole attribute block in initView is skipped, so every child keeps
     * whatever the layout file itself declares.
     */
    public AppTitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    public AppTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public AppTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }


    /**
     * Must finish before any getter or setter runs, since they all use the fields filled here.
     * Inflating with this as parent but attachToRoot false lets the layout's params be resolved
     * against a FrameLayout, and the explicit addView then attaches it once.
     */
    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        contentView = inflater.inflate(R.layout.app_title_bar_layout, this, false);
        addView(contentView);

        // Each ID must exist in the inflated layout with the cast type; a missing ID leaves the
        // field null and a mismatched type throws ClassCastException here.
        title_bar_root = (RelativeLayout) contentView.findViewById(R.id.title_bar_root);
        ll_left_btn = (LinearLayout) contentView.findViewById(R.id.ll_left_btn);
        tv_left_tip = (TextView) contentView.findViewById(R.id.tv_left_tip);
        im_left_icon = (ImageView) contentView.findViewById(R.id.im_left_icon);
        tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        ll_right_btn = (LinearLayout) contentView.findViewById(R.id.ll_right_btn);
        tv_right_tip = (TextView) contentView.findViewById(R.id.tv_right_tip);
        im_right_icon = (ImageView) contentView.findViewById(R.id.im_right_icon);

        if (attrs != null){
            TypedArray attri = context.obtainStyledAttributes(attrs,R.styleable.AppTitleBar);

            // Every colour attribute falls back to an app colour resource when the XML omits it,
            // so the bar is never left uncoloured.
            int app_title_bar_bg_color = attri.getColor(R.styleable.AppTitleBar_app_title_bar_bg_color, getResources().getColor(R.color.colorAppTheme));
            title_bar_root.setBackgroundColor(app_title_bar_bg_color);

            String app_title_text = attri.getString(R.styleable.AppTitleBar_app_title_text);
            int app_title_color = attri.getColor(R.styleable.AppTitleBar_app_title_color, getResources().getColor(R.color.colorAppBarTitleText));
            tv_title.setTextColor(app_title_color);
            // A missing or empty title hides the TextView with GONE so it takes no space, e.g.
            // app_title_text="" gives no title at all; setTitleText can show it later.
            if ( TextUtils.isEmpty(app_title_text) ){
                tv_title.setVisibility(View.GONE);
            } else {
                tv_title.setVisibility(View.VISIBLE);
                tv_title.setText(app_title_text);
            }

            String app_left_text = attri.getString(R.styleable.AppTitleBar_app_left_text);
            if ( TextUtils.isEmpty(app_left_text) ){
                tv_left_tip.setVisibility(View.GONE);
            } else {
                tv_left_tip.setVisibility(View.VISIBLE);
                tv_left_tip.setText(app_left_text);
            }
            int app_left_text_color = attri.getColor(R.styleable.AppTitleBar_app_left_text_color, getResources().getColor(R.color.colorAppBarTipText));
            tv_left_tip.setTextColor(app_left_text_color);

            // The left icon defaults to visible with a back-arrow drawable, while the right icon
            // below defaults to hidden, so a bar with no attributes shows only the left icon.
            int app_left_iamge = attri.getResourceId(R.styleable.AppTitleBar_app_left_iamge, R.drawable.btn_left_back_white);
            boolean app_left_iamge_visible = attri.getBoolean(R.styleable.AppTitleBar_app_left_iamge_visible, true);
            if ( app_left_iamge_visible ){
                im_left_icon.setVisibility(View.VISIBLE);
                im_left_icon.setImageResource(app_left_iamge);
            } else {
                im_left_icon.setVisibility(View.GONE);
            }

            // The right icon is shown only when the XML sets this flag to true; a resource ID
            // given without the flag has no visible effect.
            boolean app_right_iamge_visible = attri.getBoolean(R.styleable.AppTitleBar_app_right_iamge_visible, false);
            int app_right_iamge = attri.getResourceId(R.styleable.AppTitleBar_app_right_iamge, R.drawable.ic_right_menu_icon_white);
            if ( app_right_iamge_visible ){
                im_right_icon.setVisibility(View.VISIBLE);
                im_right_icon.setImageResource(app_right_iamge);
            } else {
                im_right_icon.setVisibility(View.GONE);
            }

            String app_right_text = attri.getString(R.styleable.AppTitleBar_app_right_text);
            int app_right_text_color = attri.getColor(R.styleable.AppTitleBar_app_right_text_color, getResources().getColor(R.color.colorAppBarTipText));
            tv_right_tip.setTextColor(app_right_text_color);
            if ( TextUtils.isEmpty(app_right_text) ){
                tv_right_tip.setVisibility(View.GONE);
            } else {
                tv_right_tip.setVisibility(View.VISIBLE);
                tv_right_tip.setText(app_right_text);
            }

            // Recycling releases the TypedArray, so every attribute read has to come before this
            // call.
            attri.recycle();
        }
    }

    /**
     * The getters return the live child views, so changes made through them act on the bar
     * directly.
     */
    public RelativeLayout getAppbarRoot(){
        return title_bar_root;
    }

    public TextView getLeftText(){
        return tv_left_tip;
    }

    public ImageView getLeftImage(){
        return im_left_icon;
    }

    public TextView getTitleText(){
        return tv_title;
    }

    public TextView getRightText(){
        return tv_right_tip;
    }

    public ImageView getRightImage(){
        return im_right_icon;
    }

    /**
     * Forcing VISIBLE first means a title hidden by an empty XML attribute, or by
     * setTitleTextVisible(View.GONE), reappears once text is set.
     */
    public void setTitleText(String appbar_title_text){
        if (tv_title.getVisibility() != View.VISIBLE){
            tv_title.setVisibility(View.VISIBLE);
        }
        tv_title.setText(appbar_title_text);
    }

    /**
     * Expects one of View.VISIBLE, View.INVISIBLE or View.GONE; it does not change the current
     * text.
     */
    public void setTitleTextVisible(int visible){
        tv_title.setVisibility(visible);
    }

    public void setLeftText(String appbar_left_text){
        if (tv_left_tip.getVisibility() != View.VISIBLE){
            tv_left_tip.setVisibility(View.VISIBLE);
        }
        tv_left_tip.setText(appbar_left_text);
    }

    public void setLeftTextVisible(int visible){
        tv_left_tip.setVisibility(visible);
    }

    /**
     * Takes a drawable resource ID and, like the text setters, makes the icon visible first.
     */
    public void setLeftImage(int appbar_left_btn_image_id){
        if (im_left_icon.getVisibility() != View.VISIBLE){
            im_left_icon.setVisibility(View.VISIBLE);
        }
        im_left_icon.setImageResource(appbar_left_btn_image_id);
    }

    public void setLeftImageVisible( int visible){
        im_left_icon.setVisibility(visible);
    }

    public void setRightText(String appbar_right_tip_text){
        if (tv_right_tip.getVisibility() != View.VISIBLE){
            tv_right_tip.setVisibility(View.VISIBLE);
        }
        tv_right_tip.setText(appbar_right_tip_text);
    }

    public void setRightTextVisible(int visible){
        tv_right_tip.setVisibility(visible);
    }

    public void setRightImage(int appbar_right_btn_image_id){
        if (im_right_icon.getVisibility() != View.VISIBLE){
            im_right_icon.setVisibility(View.VISIBLE);
        }
        im_right_icon.setImageResource(appbar_right_btn_image_id);
    }

    public void setRightImageVisible(int visible){
        im_right_icon.setVisibility(visible);
    }

    /**
     * The listener goes on the left container rather than on its icon or text, so a tap anywhere
     * in that area reaches it unless a child consumes the click.
     */
    public void setLeftOnClickLisener(OnClickListener listener){
        ll_left_btn.setOnClickListener(listener);
    }

    public void setRihtOnClickLisener(OnClickListener listener){
        ll_right_btn.setOnClickListener(listener);
    }

}
