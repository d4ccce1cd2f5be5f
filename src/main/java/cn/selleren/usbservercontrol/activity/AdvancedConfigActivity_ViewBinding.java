/*
 * Connects AdvancedConfigActivity to its layout: the constructor finds each required view by id,
 * stores the three title-bar views in the activity's fields and gives back and the four menu
 * entries a debounced listener that calls onViewClicked. The entries are not stored in the
 * activity, only in this object's View fields, which exist so that unbind can remove every
 * listener. unbind nulls the activity's fields, detaches the five listeners and throws
 * IllegalStateException if called twice.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

/**
 * Binds AdvancedConfigActivity's title bar and routes back and the four entries to
 * onViewClicked.
 */
public class AdvancedConfigActivity_ViewBinding implements Unbinder {
  private AdvancedConfigActivity target;

  private View ibBackView;
  private View tvRestartView;
  private View tvPasswordView;
  private View tvSnmpView;
  private View tvUpdateView;

  @UiThread
  public AdvancedConfigActivity_ViewBinding(AdvancedConfigActivity target) {
    // Looks views up in the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdvancedConfigActivity_ViewBinding(final AdvancedConfigActivity target, View source) {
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
    // Found only to be typed and stored; it gets no click listener because it has no handler here.
    target.btTitleOperate = Utils.findRequiredViewAsType(source, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
    // A listener-only lookup: the description names just the method, since no activity field takes
    // this view.
    view = Utils.findRequiredView(source, R.id.tv_restart, "method 'onViewClicked'");
    tvRestartView = view;
    // DebouncingOnClickListener drops clicks on any debounced view until the main thread posts its
    // re-enable, so a quick double tap starts one activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_password, "method 'onViewClicked'");
    tvPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_snmp, "method 'onViewClicked'");
    tvSnmpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
    tvUpdateView = view;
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
    AdvancedConfigActivity target = this.target;
    // A null target marks bindings already cleared, so a second unbind fails here before touching
    // any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btTitleOperate = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvRestartView.setOnClickListener(null);
    tvRestartView = null;
    tvPasswordView.setOnClickListener(null);
    tvPasswordView = null;
    tvSnmpView.setOnClickListener(null);
    tvSnmpView = null;
    tvUpdateView.setOnClickListener(null);
    tvUpdateView = null;
  }
}
