/*
 * Connects SeacherActivity to its layout with Butter Knife. The constructor assigns the title bar,
 * tab indicator, pager and input field to the activity's fields and sends back-button clicks to
 * OnClick through a debouncing listener. unbind clears those fields and the listener once; a
 * second call throws IllegalStateException.
 */
package com.zennedor.convenience.activity.home;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class SeacherActivity_ViewBinding implements Unbinder {
  private SeacherActivity target;

  private View leftBackView;

  public SeacherActivity_ViewBinding(SeacherActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SeacherActivity_ViewBinding(final SeacherActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
    target.md_tab = Utils.findRequiredViewAsType(source, R.id.md_tab, "field 'md_tab'", MagicIndicator.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", ViewPager.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    // Only the back button is wired here; it is looked up as a plain View and never stored in an
    // activity field.
    view = Utils.findRequiredView(source, R.id.left_back, "method 'OnClick'");
    leftBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SeacherActivity target = this.target;
    // Guards against a second unbind, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.md_tab = null;
    target.vp_content = null;
    target.et_input = null;

    leftBackView.setOnClickListener(null);
    leftBackView = null;
  }
}
