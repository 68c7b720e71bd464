/*
 * A centered dialog for typing or stepping the quantity of one cart item. Show records the item
 * and its position and opens the dialog. The plus and minus buttons rewrite the text field.
 * Confirm checks that the value is above zero, shows a loading dialog and reports the item,
 * quantity and position to the listener. The caller is then expected to call close, which hides
 * both the loading dialog and this dialog.
 */
package com.zennedor.convenience.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import com.zennedor.convenience.R;
import com.zennedor.convenience.entity.ShopCarListEntity;
import com.lorleria.qybaseutil.app.BaseDialog;
import com.lorleria.qybaseutil.dialog.ShowLoadingDialog;
import com.lorleria.qybaseutil.util.ToastUtils;

public class ShopCarDialog extends BaseDialog {

    public OnNumberLisener onNumberLisener;
    private EditText et_input;
    private ShopCarListEntity.DataBeanX.DataBean dataBean;
    private int position;
    private ShowLoadingDialog loadingDialog;

    public ShopCarDialog(Context context, OnNumberLisener onNumberLisener) {
        super(context, R.style.normal_dialog, R.layout.shop_car_dialog_layoug);
        this.onNumberLisener = onNumberLisener;
        setGravity(Gravity.CENTER);
        loadingDialog = new ShowLoadingDialog(context);
    }

    /**
     * Must precede the first display, because OnBindViewHolder reads dataBean without a null
     * check. On later calls the already bound field is refreshed directly.
     */
    public void Show(ShopCarListEntity.DataBeanX.DataBean dataBean, int postion) {
        this.position = postion;
        this.dataBean = dataBean;
        if (et_input != null) {
            et_input.setText(dataBean.getNum() + "");
        }
        if (!isShowing()) {
            show();
        }
    }

    @Override
    public void OnBindViewHolder(BaseDialog.ViewHolder holder) {
        et_input = (EditText) holder.getView(R.id.et_input);

        holder.setText(R.id.et_input, dataBean.getNum() + "");
        // Places the cursor after the last digit so typing appends.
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
                // Empty input counts as 0 and is rejected, so only values of 1 or more reach the
                // listener.
                if (getInputValue() <= 0) {
                    ToastUtils.showToast("数量不能少于0个", 1);
                } else {
                    if (onNumberLisener != null) {
                        if (loadingDialog != null && !loadingDialog.isShowing()) {
                            loadingDialog.show();
                        }
                        onNumberLisener.OnNumber(dataBean, getInputValue(), position);
                    }
                }
            }
        });

    }

    /**
     * The caller's counterpart to OnNumber, closing the loading dialog and this dialog once the
     * change is handled.
     */
    public void close() {
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
        if (isShowing()) dismiss();

    }

    /**
     * Empty input counts as 0, so a first tap gives 1.
     */
    private void addNumber() {
        int number = getInputValue();
        number++;
        et_input.setText(number + "");
        et_input.setSelection(et_input.getText().toString().length());
    }

    /**
     * Never goes below 1: 5 becomes 4, while 1, 0 and empty input all become 1.
     */
    private void subtractNumber() {
        int number = getInputValue();
        if (number > 1) {
            number--;
        } else {
            number = 1;
        }
        et_input.setText(number + "");
        et_input.setSelection(et_input.getText().toString().length());
    }

    /**
     * Surrounding spaces are trimmed, so " 12 " gives 12. Text that is not an int, or is outside
     * int range, makes Integer.parseInt throw NumberFormatException.
     */
    public int getInputValue() {
        String number = et_input.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            return 0;
        } else {
            return Integer.parseInt(number);
        }
    }

    public interface OnNumberLisener {
        void OnNumber(ShopCarListEntity.DataBeanX.DataBean dataBean, int number, int position);
    }
}
