/*
 * Connects DeviceUpdateActivity's view fields to the inflated layout for ButterKnife. The
 * constructor looks up each view by id, casts it to the field's type, and routes clicks on the
 * back and set buttons to onViewClicked. A lookup throws when a required id is missing, and the
 * message names the field. unbind reverses all of this and may run only once per instance. The two
 * button views are kept here so that unbind can clear their listeners.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

/**
 * Holds the target and the two clickable views between bind and unbind.
 */
public class DeviceUpdateActivity_ViewBinding implements Unbinder {
  private DeviceUpdateActivity target;

  private View btBackView;

  private View btSetView;

  @UiThread
  public DeviceUpdateActivity_ViewBinding(DeviceUpdateActivity target) {
    // The one-argument form searches the window's decor view, so any view in the activity's
    // content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeviceUpdateActivity_ViewBinding(final DeviceUpdateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bt_back, "field 'btBack' and method 'onViewClicked'");
    target.btBack = Utils.castView(view, R.id.bt_back, "field 'btBack'", ImageButton.class);
    btBackView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable posted after the first
    // click has run, so a rapid double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_set, "field 'btSet' and method 'onViewClicked'");
    target.btSet = Utils.castView(view, R.id.bt_set, "field 'btSet'", ImageButton.class);
    btSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPort = Utils.findRequiredViewAsType(source, R.id.tv_port, "field 'tvPort'", TextView.class);
    target.tvVid = Utils.findRequiredViewAsType(source, R.id.tv_vid, "field 'tvVid'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.etDest = Utils.findRequiredViewAsType(source, R.id.et_dest, "field 'etDest'", EditText.class);
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceUpdateActivity target = this.target;
    // A second call throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btBack = null;
    target.tvTitle = null;
    target.btSet = null;
    target.tvPort = null;
    target.tvVid = null;
    target.tvName = null;
    target.tvStatus = null;
    target.etDest = null;
    target.etIp = null;
    target.etPassword = null;

    // The anonymous listeners capture the activity, so clearing them stops the views from holding
    // a reference to it.
    btBackView.setOnClickListener(null);
    btBackView = null;
    btSetView.setOnClickListener(null);
    btSetView = null;
  }
}
