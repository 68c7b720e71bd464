/*
 * Quantity stepper for a cart item: a count text flanked by add and subtract buttons, with
 * background and divider colours read from XML attributes. A click checks the enabled flag first.
 * If the flag is off, only the tip is shown as a toast. If it is on, the count in the text is
 * changed and the listener gets the new value, read back from the text. The text itself is the
 * only store of the count, so setNumber, the buttons and getInputValue all go through et_input.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.util.ToastUtils;

public class ShopCarView extends FrameLayout implements View.OnClickListener {

    private View contentView;
    private RelativeLayout re_subtract, re_add;
    private LinearLayout ll_root;
    private TextView et_input;
    private View line_tag1, line_tag2;

    /**
     * Upper limit for the add button; any negative value turns the limit off.
     */
    private int maxCount;
    private int ShopCarViewBgColor;
    private int lineColor;

    private OnUpdateCountLisener onUpdateCountLisener;

    /**
     * When false, both buttons only show tip and leave the count unchanged.
     */
    private boolean isEnable;
    private String tip;

    public ShopCarView(Context context) {
        super(context);
        initView(context, null);
    }

    public ShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public ShopCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * The one-argument overload below changes only the flag and keeps whatever tip was last set,
     * initially the default from initView.
     */
    public void setEnable(boolean enable, String tip) {
        isEnable = enable;
        this.tip = tip;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    private void initView(Context context, AttributeSet attrs) {
        contentView = LayoutInflater.from(context).inflate(R.layout.shop_car_layout, this, false);
        addView(contentView);
        isEnable = true;
        tip = "该商品已下架";

        // Both attributes have defaults, so the view still gets a background drawable and a
        // divider colour when none are given in XML.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShopCarView);
        ShopCarViewBgColor = typedArray.getResourceId(R.styleable.ShopCarView_ShopCarViewBgColor, R.drawable.shop_car_view_bg);
        lineColor = typedArray.getColor(R.styleable.ShopCarView_lineColor, Color.parseColor("#CFCFCF"));
        typedArray.recycle();


        re_subtract = (RelativeLayout) contentView.findViewById(R.id.re_subtract);
        re_add = (RelativeLayout) contentView.findViewById(R.id.re_add);
        et_input = (TextView) contentView.findViewById(R.id.et_input);
        ll_root = (LinearLayout) contentView.findViewById(R.id.ll_root);
        line_tag1 = (View) contentView.findViewById(R.id.line_tag1);
        line_tag2 = (View) contentView.findViewById(R.id.line_tag2);

        ll_root.setBackgroundResource(ShopCarViewBgColor);
        line_tag1.setBackgroundColor(lineColor);
        line_tag2.setBackgroundColor(lineColor);

        re_subtract.setOnClickListener(this);
        re_add.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Add and subtract follow the same order: enabled check, change the text, then notify
            // with the value parsed back from the text.
            case R.id.re_add://添加
                if (!isEnable) {
                    ToastUtils.showToast(tip, Toast.LENGTH_LONG);
                    return;
                }
                addNumber();
                if (onUpdateCountLisener != null)
                    onUpdateCountLisener.updateCount(getInputValue());
                break;
            case R.id.re_subtract://减少
                if (!isEnable) {
                    ToastUtils.showToast(tip, Toast.LENGTH_LONG);
                    return;
                }
                subtractNumber();
                if (onUpdateCountLisener != null)
                    onUpdateCountLisener.updateCount(getInputValue());
                break;
        }
    }

    public void setNumber(int number) {
        et_input.setText("" + number);
    }

    /**
     * Example: with maxCount 5 and the text showing 5, number becomes 6, exceeds the limit, so a
     * toast appears and the text stays 5. With a negative maxCount the count simply goes up by
     * one.
     */
    private void addNumber() {
        int number = getInputValue();
        number++;
        if (maxCount > -1) {
            if (number > maxCount) {
                ToastUtils.showToast("不能超过最大库存", Toast.LENGTH_LONG);
                et_input.setText("" + maxCount);
            } else {
                et_input.setText("" + number);
            }
        } else {
            et_input.setText("" + number);
        }
    }

    /**
     * Never goes below 1: 3 becomes 2, while 1, 0 or an empty text all become 1.
     */
    private void subtractNumber() {
        int number = getInputValue();
        if (number > 1) {
            number--;
        } else {
            number = 1;
        }
        et_input.setText("" + number);
    }

    /**
     * An empty or blank text counts as 0. Non-numeric text throws NumberFormatException from
     * parseInt, which also reaches both button handlers.
     */
    public int getInputValue() {
        String num = et_input.getText().toString().trim();
        int count = 0;
        if (!TextUtils.isEmpty(num)) {
            count = Integer.parseInt(num);
        }
        return count;
    }

    /**
     * Sets the click listener on the count text itself, for a caller that edits the number another
     * way and writes it back with setNumber.
     */
    public void setOnEditNumberLisener(OnClickListener onClickLisener) {
        et_input.setOnClickListener(onClickLisener);
    }

    public void setOnUpdateCountLisener(OnUpdateCountLisener onUpdateCountLisener) {
        this.onUpdateCountLisener = onUpdateCountLisener;
    }

    public interface OnUpdateCountLisener {
        void updateCount(int currentCount);
    }
}
