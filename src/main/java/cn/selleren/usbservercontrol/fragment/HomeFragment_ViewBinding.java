/*
 * Connects HomeFragment's layout to the fragment. The constructor looks up twelve required views
 * by id and stores lvWlpz into the fragment's field. It attaches to each view a
 * DebouncingOnClickListener that passes the clicked view to onViewClicked. Each view is also kept
 * in its own field so unbind can remove its listener later. unbind clears the target before the
 * fields, so it works once and throws on a second call.
 */
package cn.selleren.usbservercontrol.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null check in unbind uses it to detect a repeated
   * call.
   */
  private HomeFragment target;

  /**
   * These twelve view references exist only so unbind can remove their listeners and drop them.
   */
  private View lvWlpzView;
  private View ibWlpzView;
  private View ibSbpzView;
  private View lvSbpzView;
  private View ibGjpzView;
  private View lvGjpzView;
  private View ibXtpzView;
  private View lvXtpzView;
  private View ibVpnpzView;
  private View lvVpnpzView;
  private View ibKhdlbView;
  private View lvKhdlbView;

  /**
   * Runs on the UI thread; if any of the twelve ids is missing from source, findRequiredView
   * throws and names the field or method in its message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lv_wlpz, "field 'lvWlpz' and method 'onViewClicked'");
    // Only lvWlpz is both a field and a click target, so it alone is cast and assigned into the
    // fragment.
    target.lvWlpz = Utils.castView(view, R.id.lv_wlpz, "field 'lvWlpz'", LinearLayout.class);
    lvWlpzView = view;
    // The debouncing listener ignores a click arriving before the main thread has run the
    // re-enable step posted after the previous click, so a fast double tap calls onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining eleven ids are bound the same way without a field; each ib and lv of a pair
    // forwards to the same handler, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.ib_wlpz, "method 'onViewClicked'");
    ibWlpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_sbpz, "method 'onViewClicked'");
    ibSbpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_sbpz, "method 'onViewClicked'");
    lvSbpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_gjpz, "method 'onViewClicked'");
    ibGjpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_gjpz, "method 'onViewClicked'");
    lvGjpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_xtpz, "method 'onViewClicked'");
    ibXtpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_xtpz, "method 'onViewClicked'");
    lvXtpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_Vpnpz, "method 'onViewClicked'");
    ibVpnpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_VPNpz, "method 'onViewClicked'");
    lvVpnpzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_khdlb, "method 'onViewClicked'");
    ibKhdlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_khdlb, "method 'onViewClicked'");
    lvKhdlbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // HomeFragment calls this only from onDestroyView, so reaching this throw means the view was
    // unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so a repeated call fails fast at the check above.
    this.target = null;

    // Drops the fragment's hold on the destroyed layout.
    target.lvWlpz = null;

    // Removing each listener drops the anonymous class's reference to the fragment; the field is
    // then nulled so the view itself is released.
    lvWlpzView.setOnClickListener(null);
    lvWlpzView = null;
    ibWlpzView.setOnClickListener(null);
    ibWlpzView = null;
    ibSbpzView.setOnClickListener(null);
    ibSbpzView = null;
    lvSbpzView.setOnClickListener(null);
    lvSbpzView = null;
    ibGjpzView.setOnClickListener(null);
    ibGjpzView = null;
    lvGjpzView.setOnClickListener(null);
    lvGjpzView = null;
    ibXtpzView.setOnClickListener(null);
    ibXtpzView = null;
    lvXtpzView.setOnClickListener(null);
    lvXtpzView = null;
    ibVpnpzView.setOnClickListener(null);
    ibVpnpzView = null;
    lvVpnpzView.setOnClickListener(null);
    lvVpnpzView = null;
    ibKhdlbView.setOnClickListener(null);
    ibKhdlbView = null;
    lvKhdlbView.setOnClickListener(null);
    lvKhdlbView = null;
  }
}
