/*
 * Connects a NetConfigUpdateFragment16 to its inflated layout. It stores ten EditText and TextView
 * fields plus the save button, and routes clicks on that button to onViewClicked. unbind reverses
 * this by nulling the fields and removing the click listener, and it may run only once.
 */
package cn.selleren.usbservercontrol.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class NetConfigUpdateFragment16_ViewBinding implements Unbinder {
  private NetConfigUpdateFragment16 target;

  /**
   * Keeps the save button view so unbind can clear its listener after the target's btSave field
   * has been nulled.
   */
  private View view7f080027;

  public NetConfigUpdateFragment16_ViewBinding(final NetConfigUpdateFragment16 target,
      View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.etSubMask = Utils.findRequiredViewAsType(source, R.id.et_sub_mask, "field 'etSubMask'", EditText.class);
    target.etGateway = Utils.findRequiredViewAsType(source, R.id.et_gateway, "field 'etGateway'", EditText.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.et_dns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.et_dns2, "field 'etDns2'", EditText.class);
    // The button is looked up once as a plain View and then used both for the btSave field and for
    // the listener.
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    view7f080027 = view;
    // DebouncingOnClickListener ignores further clicks on any such listener until a runnable it
    // posts to the view re-enables them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the target captured by the constructor. The call stops once unbind clears the
        // listener.
        target.onViewClicked();
      }
    });
    target.tvName2 = Utils.findRequiredViewAsType(source, R.id.tv_name2, "field 'tvName2'", TextView.class);
    target.etIp2 = Utils.findRequiredViewAsType(source, R.id.et_ip2, "field 'etIp2'", EditText.class);
    target.etSubMask2 = Utils.findRequiredViewAsType(source, R.id.et_sub_mask2, "field 'etSubMask2'", EditText.class);
    target.etGateway2 = Utils.findRequiredViewAsType(source, R.id.et_gateway2, "field 'etGateway2'", EditText.class);
  }

  @Override
  public void unbind() {
    NetConfigUpdateFragment16 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first makes a repeated unbind fail the null check.
    this.target = null;

    target.tvName = null;
    target.etIp = null;
    target.etSubMask = null;
    target.etGateway = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.btSave = null;
    target.tvName2 = null;
    target.etIp2 = null;
    target.etSubMask2 = null;
    target.etGateway2 = null;

    // Removing the listener drops its reference to the fragment, which the anonymous class holds
    // through target.
    view7f080027.setOnClickListener(null);
    view7f080027 = null;
  }
}
