/*
 * Lets the user edit one line of text passed in under the "content" extra and returns the trimmed
 * result to the caller. The right title button submits. Blank input is refused with a toast, and
 * the screen stays open.
 */
package com.zennedor.convenience.activity.person;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zennedor.convenience.R;
import com.zennedor.convenience.base.CBaseActivity;
import com.lorleria.qybaseutil.util.ToastUtils;
import com.lorleria.qybaseutil.view.AppTitleBar;

public class InputInfoActivity extends CBaseActivity {

  AppTitleBar titleBar;
  EditText et_input;

  private String content;

  @Override
  protected void initView() {
    super.initView();

    setStatusBarStyle(titleBar.getAppbarRoot(), true);

    content = getIntent().getStringExtra("content");
    if (!TextUtils.isEmpty(content)) {
      et_input.setText(content);
      // Puts the cursor after the prefilled text, so typing continues at the end.
      et_input.setSelection(et_input.getText().toString().length());
    }

  }

  public void OnClick(View view) {
    int i = view.getId();
    if (i == R.id.ll_left_btn) {
      onBackPressed();

    } else if (i == R.id.ll_right_btn) {
      getInputValue();
    }
  }

  private void getInputValue() {
    // Trimmed before the check, so input made only of spaces counts as empty, and "  abc " is
    // returned as "abc".
    String punchCode = et_input.getText().toString().trim();
    if (TextUtils.isEmpty(punchCode)) {
      ToastUtils.showToast("昵称不能为空", 1);
      return;
    }

    Bundle bundle = new Bundle();
    bundle.putString("content",punchCode);
    Intent intent=new Intent();
    intent.putExtras(bundle);
    // Result code 133 with the text under "content" is set before leaving, because the result must
    // be in place before the activity finishes.
    setResult(133,intent);
    onBackPressed();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_input_info;
  }
}
