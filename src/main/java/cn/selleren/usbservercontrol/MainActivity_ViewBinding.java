/*
 * Wires MainActivity's title bar: the constructor looks up each view by id, stores it in the
 * activity's fields and attaches debounced listeners that forward to onViewClicked, and unbind
 * reverses this. The two View fields keep the clickable views so that unbind can still detach
 * their listeners after the activity's fields are cleared. Only one unbind is allowed; a second
 * call throws IllegalStateException.
 */
package cn.selleren.usbservercontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds MainActivity's title bar and routes back and login clicks to
 * onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View ibBackView;

  private View btTitleOperateView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches the whole window, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
    target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_title_operate, "field 'btTitleOperate' and method 'onViewClicked'");
    target.btTitleOperate = Utils.castView(view, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
    btTitleOperateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btTitleOperate = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    btTitleOperateView.setOnClickListener(null);
    btTitleOperateView = null;
  }
}
