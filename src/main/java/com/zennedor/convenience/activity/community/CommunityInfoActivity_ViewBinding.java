/*
 * Binds the info screen's WebView, title bar, content layout and name text to the activity's
 * fields, and sends taps on ll_left_btn to its OnClick through a debounced listener. unbind clears
 * those fields and removes the listener. It may run only once, and each lookup throws if the id is
 * missing or the view has another type.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;

public class CommunityInfoActivity_ViewBinding implements Unbinder {
  private CommunityInfoActivity target;

  private View llLeftBtnView;

  public CommunityInfoActivity_ViewBinding(CommunityInfoActivity target) {
    // Searches from the decor view, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public CommunityInfoActivity_ViewBinding(final CommunityInfoActivity target, View source) {
    this.target = target;

    View view;
    target.web_view = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'web_view'", WebView.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // Only the back button takes clicks, and it is kept solely so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    llLeftBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommunityInfoActivity target = this.target;
    // unbind throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.web_view = null;
    target.titleBar = null;
    target.content_layout = null;
    target.tv_name = null;

    // The listener captures the activity, so it is removed along with the fields.
    llLeftBtnView.setOnClickListener(null);
    llLeftBtnView = null;
  }
}
