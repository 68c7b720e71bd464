/*
 * Connects ComplainAdviceInfoActivity's annotated fields and click method to the views of its
 * layout. The constructor finds each required view by id under the source view, casts it to the
 * field's type and stores it on the target. It also attaches debounced click listeners to re_video
 * and ll_left_btn, and both forward to the activity's OnClick. unbind reverses this by nulling
 * every field and detaching both listeners, and it may be called only once.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.AppTitleBar;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class ComplainAdviceInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private ComplainAdviceInfoActivity target;

  /**
   * The click views are kept here only so unbind can remove their listeners.
   */
  private View view2131296851;

  private View view2131296609;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's content.
   */
  public ComplainAdviceInfoActivity_ViewBinding(ComplainAdviceInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ComplainAdviceInfoActivity_ViewBinding(final ComplainAdviceInfoActivity target,
      View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", AppTitleBar.class);
    // re_video is both a field and a click target. It is found once as a plain View, cast for the
    // field, and the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.re_video, "field 're_video' and method 'OnClick'");
    target.re_video = Utils.castView(view, R.id.re_video, "field 're_video'", RelativeLayout.class);
    view2131296851 = view;
    // The debouncing listener drops repeated taps that arrive in quick succession before
    // forwarding the click to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.ll_call_back = Utils.findRequiredViewAsType(source, R.id.ll_call_back, "field 'll_call_back'", LinearLayout.class);
    target.ct_btn = Utils.findRequiredViewAsType(source, R.id.ct_btn, "field 'ct_btn'", CheckedTextView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    target.head_image = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'head_image'", QyImageView.class);
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_wenti = Utils.findRequiredViewAsType(source, R.id.tv_wenti, "field 'tv_wenti'", TextView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_call_back = Utils.findRequiredViewAsType(source, R.id.tv_call_back, "field 'tv_call_back'", TextView.class);
    target.video_cove = Utils.findRequiredViewAsType(source, R.id.video_cove, "field 'video_cove'", QyImageView.class);
    // ll_left_btn has no field in the activity; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ComplainAdviceInfoActivity target = this.target;
    // A second call throws IllegalStateException instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.re_video = null;
    target.recycler = null;
    target.ll_call_back = null;
    target.ct_btn = null;
    target.content_layout = null;
    target.head_image = null;
    target.tv_user_name = null;
    target.tv_time = null;
    target.tv_wenti = null;
    target.tv_content = null;
    target.tv_call_back = null;
    target.video_cove = null;

    // Detaching the listeners drops the anonymous listeners' references to the activity.
    view2131296851.setOnClickListener(null);
    view2131296851 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
  }
}
