/*
 * Binds the views of ApplyComplainActivity's layout to its fields and sends clicks on six of those
 * views to target.OnClick. unbind undoes this. The single-argument constructor uses the activity
 * window's decor view as the root for the view lookups. The stored view fields exist so that
 * unbind can detach each click listener it attached.
 */
package com.zennedor.convenience.activity.community;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyImageView;
import com.lorleria.qybaseutil.view.QyRecyclerView;

public class ApplyComplainActivity_ViewBinding implements Unbinder {
  private ApplyComplainActivity target;

  /**
   * The view fields hold the clickable views by the names given; each is used only in unbind to
   * remove its listener.
   */
  private View view2131296507;

  private View view2131296609;

  private View view2131296501;

  private View view2131296502;

  private View view2131296852;

  private View view2131296631;

  public ApplyComplainActivity_ViewBinding(ApplyComplainActivity target) {
    // The lookups search the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyComplainActivity_ViewBinding(final ApplyComplainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // type, so the layout and these fields must stay in step.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.re_select_btn = Utils.findRequiredViewAsType(source, R.id.re_select_btn, "field 're_select_btn'", RelativeLayout.class);
    target.re_video = Utils.findRequiredViewAsType(source, R.id.re_video, "field 're_video'", RelativeLayout.class);
    // im_cover is both a bound field and a click source, so it is found once, cast for the field,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.im_cover, "field 'im_cover' and method 'OnClick'");
    target.im_cover = Utils.castView(view, R.id.im_cover, "field 'im_cover'", QyImageView.class);
    view2131296507 = view;
    // DebouncingOnClickListener drops a click that comes straight after another, which limits
    // repeat taps on the submit and picker buttons.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.et_question = Utils.findRequiredViewAsType(source, R.id.et_question, "field 'et_question'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // The remaining five views are not stored on the activity; they only forward clicks to
    // OnClick, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    view2131296609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_iamge, "method 'OnClick'");
    view2131296501 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_video, "method 'OnClick'");
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_video_delete, "method 'OnClick'");
    view2131296852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    view2131296631 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyComplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields; any activity code that uses them after unbind will get
    // null.
    target.recycler = null;
    target.re_select_btn = null;
    target.re_video = null;
    target.im_cover = null;
    target.et_question = null;
    target.et_describe = null;
    target.content_layout = null;

    // Each listener is removed before its reference is dropped, so the views no longer call into
    // the activity.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
    view2131296609.setOnClickListener(null);
    view2131296609 = null;
    view2131296501.setOnClickListener(null);
    view2131296501 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296852.setOnClickListener(null);
    view2131296852 = null;
    view2131296631.setOnClickListener(null);
    view2131296631 = null;
  }
}
