/*
 * Connects NetConfigActivity's four annotated views to the layout and routes clicks on the title
 * button and the back button to its onViewClicked, which branches on view id. unbind reverses all
 * of it and may run once.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class NetConfigActivity_ViewBinding implements Unbinder {
  private NetConfigActivity target;

  private View btTitleOperateView;

  private View ibBackView;

  @UiThread
  public NetConfigActivity_ViewBinding(NetConfigActivity target) {
    // The activity window's decor view is the lookup root, so this must run after setContentView,
    // as ButterKnife.bind does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NetConfigActivity_ViewBinding(final NetConfigActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_title_operate, "field 'btTitleOperate' and method 'onViewClicked'");
    target.btTitleOperate = Utils.castView(view, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
    btTitleOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and cast in one step; a missing id fails with an
    // exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NetConfigActivity target = this.target;
    // Guards against a second unbind, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btTitleOperate = null;
    target.tvTitle = null;
    target.ibBack = null;
    target.container = null;

    // Dropping the listeners stops the detached views from calling into the activity after unbind.
    btTitleOperateView.setOnClickListener(null);
    btTitleOperateView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
  }
}
