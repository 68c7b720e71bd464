/*
 * Binds a MarriageSeekingFragment to its layout. The constructor finds the recycler, the content
 * layout, the send button and the refresh layout in the source view, stores them in the fragment's
 * fields, and routes clicks on the send button to the fragment's OnClick. unbind undoes this once:
 * it nulls each field and detaches the click listener, and a second call throws
 * IllegalStateException.
 */
package com.zennedor.convenience.fragment.happiness;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennedor.convenience.R;
import com.lorleria.qybaseutil.view.ContentLayout;
import com.lorleria.qybaseutil.view.QyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarriageSeekingFragment_ViewBinding implements Unbinder {
  private MarriageSeekingFragment target;

  /**
   * Holds the send button so unbind can later remove its click listener.
   */
  private View view2131297145;

  public MarriageSeekingFragment_ViewBinding(final MarriageSeekingFragment target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", QyRecyclerView.class);
    target.content_layout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'content_layout'", ContentLayout.class);
    // tv_send is looked up once as a plain View, so one reference serves both the typed field and
    // the click listener.
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'OnClick'");
    target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
    view2131297145 = view;
    // ButterKnife's DebouncingOnClickListener filters out rapid repeated clicks before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarriageSeekingFragment target = this.target;
    // target doubles as the bound flag, so null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.content_layout = null;
    target.tv_send = null;
    target.refresh = null;

    // Removing the listener stops the button from keeping the fragment reachable through the
    // anonymous listener.
    view2131297145.setOnClickListener(null);
    view2131297145 = null;
  }
}
