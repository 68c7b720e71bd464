/*
 * Centered dialog for typing or stepping a purchase quantity, started through the static Show with
 * the current value, a stock cap and a callback. OnBindViewHolder seeds the input with the current
 * value and wires the minus, plus, cancel and confirm buttons. Every step reads the number back
 * from the EditText through getInputValue, so the text field holds the working value. Confirm
 * rejects zero or empty input, closes the dialog and reports the value, clamped to the cap when
 * the cap is positive.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.util.ToastUtils;

public class UpdateGoodsNumberDialog extends BaseDialog {

    /**
     * A value of zero or less means there is no cap, both in addNumber and on confirm.
     */
    private int maxCount;
    private int currentCount;
    private EditText et_input;
    public OnNumberListener onNumberListener;

    public UpdateGoodsNumberDialog(Context context, int currentCount, int maxCount, OnNumberListener numberListener) {
        super(context, R.style.normal_dialog, R.layout.shop_car_dialog_layoug);
        onNumberListener = numberListener;

        setGravity(Gravity.CENTER);

        this.currentCount = currentCount;
        this.maxCount = maxCount;
    }

    public static void Show(Context context, int currentCount, int maxCount, OnNumberListener numberListener) {
        new UpdateGoodsNumberDialog(context, currentCount, maxCount, numberListener).show();
    }

    @Override
    public void OnBindViewHolder(ViewHolder holder) {

        et_input = holder.getView(R.id.et_input);
        holder.setText(R.id.et_input, currentCount + "");
        // Moves the cursor to the end of the text, as is done after every change below.
        et_input.setSelection(et_input.getText().toString().length());

        holder.setOnClickListener(R.id.re_subtract, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subtractNumber();
            }
        });
        holder.setOnClickListener(R.id.re_add, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addNumber();
            }
        });

        holder.setOnClickListener(R.id.tv_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        holder.setOnClickListener(R.id.tv_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (getInputValue() <= 0) {
                    ToastUtils.showToast("数量不能少于0个", 1);
                    return;
                }

                // The dialog is dismissed before the callback runs. With maxCount 5, input 8
                // reports 5 and input 3 reports 3.
                dismiss();
                if (maxCount > 0) {
                    if (getInputValue() >= maxCount) {
                        if (onNumberListener != null)
                            onNumberListener.OnNumber(maxCount);
                    } else {
                        if (onNumberListener != null)
                            onNumberListener.OnNumber(getInputValue());
                    }
                } else {
                    if (onNumberListener != null)
                        onNumberListener.OnNumber(getInputValue());
                }
            }
        });

    }

    public void close() {
        if (isShowing()) dismiss();
    }

    /**
     * Reaching the cap counts as hitting it: with maxCount 5 and input 4, the field shows 5 and
     * the stock toast appears.
     */
    private void addNumber() {
        int count = getInputValue() + 1;

        if (maxCount > 0 && count >= maxCount) {
            et_input.setText(maxCount + "");
            et_input.setSelection(et_input.getText().toString().length());
            ToastUtils.showToast("不能超过最大库存", 1);
        } else {
            et_input.setText(count + "");
            et_input.setSelection(et_input.getText().toString().length());
        }
    }

    /**
     * Never goes below 1. From 1 or from an empty field, the value stays at or becomes 1 and a
     * toast is shown.
     */
    private void subtractNumber() {
        int count = getInputValue() - 1;
        if (count < 1) {
            ToastUtils.showToast("最少要选择一个", 1);
            count = 1;
        }
        et_input.setText(count + "");
        et_input.setSelection(et_input.getText().toString().length());
    }

    /**
     * Empty or blank text reads as 0, which confirm rejects.
     */
    public int getInputValue() {
        String val = et_input.getText().toString().trim();
        return TextUtils.isEmpty(val) ? 0 : Integer.parseInt(val);
    }

    public interface OnNumberListener {
        void OnNumber(int number);
    }

}
