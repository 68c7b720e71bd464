/*
 * Quantity stepper with subtract and add buttons around a number field. Both button clicks go
 * through onClick, which raises or lowers the number shown. The steps are blocked with a tip toast
 * while the view is disabled. The count is kept at 1 or more, and at most maxCount when a positive
 * maxCount is set. getInputValue reads the current count back from the field's text.
 */
package com.zennedor.convenience.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.util.ToastUtils;

public class DialogShopCarView extends FrameLayout implements View.OnClickListener {
    private View contentView;
    private RelativeLayout re_subtract;
    private RelativeLayout re_add;
    private TextView et_input;
    /**
     * A value of 0 or below means no upper limit; with the default of 0 there is no cap.
     */
    private int maxCount;
    /**
     * While isEnable is false, both buttons only show tip as a toast.
     */
    private boolean isEnable = true;
    private String tip = "请选择规格";

    public DialogShopCarView(Context context) {
        super(context);
        initView(context, null);
    }

    public DialogShopCarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public DialogShopCarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        contentView = LayoutInflater.from(context).inflate(R.layout.dialog_shop_car_layout, this, false);
        addView(contentView);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShopCarView);
        typedArray.recycle();
        re_subtract = (RelativeLayout) contentView.findViewById(R.id.re_subtract);

        re_add = (RelativeLayout) contentView.findViewById(R.id.re_add);

        et_input = (TextView) contentView.findViewById(R.id.et_input);

        re_subtract.setOnClickListener(this);
        re_add.setOnClickListener(this);
    }


    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Sets the message and the enabled state together, so disabling also sets the text to show.
     */
    public void setEnable(String str, boolean isEnable) {
        this.tip = str;
        this.isEnable = isEnable;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.re_add:
                addNumber();
                break;
            case R.id.re_subtract:
                subtractNumber();
                break;
        }
    }

    /**
     * 设置编辑框填充值
     */
    public void setNumber(int number) {
        et_input.setText(number + "");
    }

    /**
     * Example with maxCount 5: a field showing 5 becomes 6, which exceeds the cap, so a toast
     * appears and the field is reset to 5. With maxCount 0 the number simply goes up by one.
     */
    private void addNumber() {
        if (!isEnable) {
            ToastUtils.showToast(tip, Toast.LENGTH_LONG);
            return;
        }
        int number = getInputValue();
        number = number + 1;
        if (maxCount > 0) {
            if (number > maxCount) {
                ToastUtils.showToast("不能超过最大库存", Toast.LENGTH_LONG);
                et_input.setText(maxCount + "");
            } else {
                et_input.setText(number + "");
            }
        } else {
            et_input.setText(number + "");
        }
    }

    /**
     * The count never goes below 1: a field showing 1, 0 or nothing becomes 1 and shows a toast,
     * while 3 becomes 2.
     */
    private void subtractNumber() {
        if (!isEnable) {
            ToastUtils.showToast(tip, Toast.LENGTH_LONG);
            return;
        }
        int number = getInputValue();

        if (number > 1) {
            number = number - 1;
        } else {
            number = 1;
            ToastUtils.showToast("最少选择一个商品", Toast.LENGTH_LONG);
        }

        et_input.setText(number + "");
    }

    /**
     * Surrounding whitespace is trimmed and empty text counts as 0; other text is read with
     * Integer.parseInt.
     */
    public int getInputValue() {
        String value = et_input.getText().toString().trim();
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    /**
     * Clicks on the number field go to the given listener, for example to open an editor for the
     * count.
     */
    public void setOnEditNumberLisener(OnClickListener onEditNumberLisener) {
        et_input.setOnClickListener(onEditNumberLisener);
    }

    public int getMaxCount() {
        return maxCount;
    }
}
