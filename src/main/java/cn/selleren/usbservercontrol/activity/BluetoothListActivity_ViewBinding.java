/*
 * Binds BluetoothListActivity: the constructor looks up the title-bar views and the ListView and
 * stores them in the activity. It attaches a debounced click listener to back and an item listener
 * to the list that forwards all four arguments to onItemClick. unbind nulls the four activity
 * fields, detaches both listeners and throws IllegalStateException when called twice.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

/**
 * Binds BluetoothListActivity's title bar and list, routing back to onViewClicked and row taps to
 * onItemClick.
 */
public class BluetoothListActivity_ViewBinding implements Unbinder {
  private BluetoothListActivity target;

  private View ibBackView;

  private View lvBluetoothView;

  @UiThread
  public BluetoothListActivity_ViewBinding(BluetoothListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothListActivity_ViewBinding(final BluetoothListActivity target, View source) {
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
    target.btTitleOperate = Utils.findRequiredViewAsType(source, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
    // The item listener is a plain one, not debounced, so two quick row taps both reach
    // onItemClick.
    view = Utils.findRequiredView(source, R.id.lv_bluetooth, "field 'lvBluetooth' and method 'onItemClick'");
    target.lvBluetooth = Utils.castView(view, R.id.lv_bluetooth, "field 'lvBluetooth'", ListView.class);
    lvBluetoothView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // p2 is the row position, which the activity uses as an index into its deviceInfos list.
        target.onItemClick(p0, p1, p2, p3);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibBack = null;
    target.tvTitle = null;
    target.btTitleOperate = null;
    target.lvBluetooth = null;

    ibBackView.setOnClickListener(null);
    ibBackView = null;
    ((AdapterView<?>) lvBluetoothView).setOnItemClickListener(null);
    lvBluetoothView = null;
  }
}
