/*
 * Connects the views in ApplyPovertyActivity's layout to its package-private fields and routes
 * clicks on six views to its OnClick method through Butterknife's debouncing listeners. The
 * constructor does all lookups at once, and each required id must exist in the layout. The
 * clickable views are kept so that unbind can remove their listeners and clear the activity's
 * fields; unbind works once per binding.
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

public class ApplyPovertyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a later unbind call uses this to detect that it has already run.
   */
  private ApplyPovertyActivity target;

  /**
   * The click views are held only so that unbind can detach their listeners.
   */
  private View viewImCover;

  private View viewLeftBtn;

  private View viewAddImage;

  private View viewAddVideo;

  private View viewVideoDelete;

  private View viewRightBtn;

  public ApplyPovertyActivity_ViewBinding(ApplyPovertyActivity target) {
    // Without an explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ApplyPovertyActivity_ViewBinding(final ApplyPovertyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception that includes the description text if the id is missing
    // or has the wrong type.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.re_select_btn = Utils.findRequiredViewAsType(source, R.id.re_select_btn, "field 're_select_btn'", RelativeLayout.class);
    target.re_video = Utils.findRequiredViewAsType(source, R.id.re_video, "field 're_video'", RelativeLayout.class);
    // im_cover is both a field and a click target, so it is looked up once and then cast for the
    // field.
    view = Utils.findRequiredView(source, R.id.im_cover, "field 'im_cover' and method 'OnClick'");
    target.im_cover = Utils.castView(view, R.id.im_cover, "field 'im_cover'", QyImageView.class);
    viewImCover = view;
    // The debouncing listener drops rapid repeat clicks before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_describe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'et_describe'", EditText.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // These views only get a click handler and no field, so each is kept only in its own view
    // reference.
    view = Utils.findRequiredView(source, R.id.ll_left_btn, "method 'OnClick'");
    viewLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_iamge, "method 'OnClick'");
    viewAddImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_add_video, "method 'OnClick'");
    viewAddVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_video_delete, "method 'OnClick'");
    viewVideoDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_right_btn, "method 'OnClick'");
    viewRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.OnClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ApplyPovertyActivity target = this.target;
    // A second call throws instead of touching fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point, any activity code that reads these fields gets null.
    target.recycler = null;
    target.re_select_btn = null;
    target.re_video = null;
    target.im_cover = null;
    target.et_user_name = null;
    target.et_phone = null;
    target.et_describe = null;
    target.content_layout = null;

    // Detaching the listeners drops the last references from the views to the activity through the
    // anonymous listener classes.
    viewImCover.setOnClickListener(null);
    viewImCover = null;
    viewLeftBtn.setOnClickListener(null);
    viewLeftBtn = null;
    viewAddImage.setOnClickListener(null);
    viewAddImage = null;
    viewAddVideo.setOnClickListener(null);
    viewAddVideo = null;
    viewVideoDelete.setOnClickListener(null);
    viewVideoDelete = null;
    viewRightBtn.setOnClickListener(null);
    viewRightBtn = null;
  }
}
