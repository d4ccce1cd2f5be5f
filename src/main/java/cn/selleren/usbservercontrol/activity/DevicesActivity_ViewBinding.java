/*
 * Connects DevicesActivity's view fields to the inflated layout for ButterKnife. It looks up each
 * view by id, casts it, and wires clicks on the set and back buttons to onViewClicked and grid
 * item clicks to onItemClick. A lookup throws when a required id is missing, and the message names
 * the field. unbind nulls every field and detaches the three listeners it attached. It may run
 * only once, since it clears target first.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

/**
 * Keeps the three views that have listeners, so that unbind can detach them.
 */
public class DevicesActivity_ViewBinding implements Unbinder {
  private DevicesActivity target;

  private View btSetView;

  private View glDevicesView;

  private View btBackView;

  @UiThread
  public DevicesActivity_ViewBinding(DevicesActivity target) {
    // The one-argument form searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesActivity_ViewBinding(final DevicesActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onViewClicked'");
    target.btSet = Utils.castView(view, R.id.bt_set, "field 'btSet'", ImageButton.class);
    btSetView = view;
    // Debounced, so repeated taps on set before the posted reset runs reach onViewClicked only
    // once each.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
    target.tvContext = Utils.findRequiredViewAsType(source, R.id.tv_context, "field 'tvContext'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gl_devices, "field 'glDevices' and method 'onItemClick'");
    target.glDevices = Utils.castView(view, R.id.gl_devices, "field 'glDevices'", GridView.class);
    glDevicesView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onItemClick(p0, p1, p2, p3);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageButton.class);
    btBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesActivity target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSet = null;
    target.tvPort = null;
    target.tvContext = null;
    target.tvName = null;
    target.glDevices = null;
    target.btBack = null;
    target.tvStatus = null;

    btSetView.setOnClickListener(null);
    btSetView = null;
    ((AdapterView<?>) glDevicesView).setOnItemClickListener(null);
    glDevicesView = null;
    btBackView.setOnClickListener(null);
    btBackView = null;
  }
}
