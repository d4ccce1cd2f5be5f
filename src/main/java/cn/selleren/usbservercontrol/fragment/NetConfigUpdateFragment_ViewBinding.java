/*
 * Connects NetConfigUpdateFragment to its inflated view: the constructor finds eleven required
 * views by id and stores them in the fragment's fields. It casts bt_save to Button and attaches a
 * listener that calls the fragment's no-argument onViewClicked. unbind clears all eleven fields
 * and detaches the save listener; a second call throws IllegalStateException.
 */
package cn.selleren.usbservercontrol.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

/**
 * Binds NetConfigUpdateFragment's fields and sends bt_save clicks to onViewClicked.
 */
public class NetConfigUpdateFragment_ViewBinding implements Unbinder {
  private NetConfigUpdateFragment target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View btSaveView;

  @UiThread
  public NetConfigUpdateFragment_ViewBinding(final NetConfigUpdateFragment target, View source) {
    this.target = target;

    View view;
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etIp = Utils.findRequiredViewAsType(source, R.id.et_ip, "field 'etIp'", EditText.class);
    target.etSubMask = Utils.findRequiredViewAsType(source, R.id.et_sub_mask, "field 'etSubMask'", EditText.class);
    target.etGateway = Utils.findRequiredViewAsType(source, R.id.et_gateway, "field 'etGateway'", EditText.class);
    target.etDns1 = Utils.findRequiredViewAsType(source, R.id.et_dns1, "field 'etDns1'", EditText.class);
    target.etDns2 = Utils.findRequiredViewAsType(source, R.id.et_dns2, "field 'etDns2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_save, "field 'btSave' and method 'onViewClicked'");
    target.btSave = Utils.castView(view, R.id.bt_save, "field 'btSave'", Button.class);
    btSaveView = view;
    // Debounced so that a double tap sends the request once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the fragment's handler takes no arguments.
        target.onViewClicked();
      }
    });
    target.etDk = Utils.findRequiredViewAsType(source, R.id.et_dk, "field 'etDk'", EditText.class);
    target.etMtu = Utils.findRequiredViewAsType(source, R.id.et_mtu, "field 'etMtu'", EditText.class);
    // The router-only rows; init shows them when the arguments carry an MTU.
    target.lvDk = Utils.findRequiredViewAsType(source, R.id.lv_dk, "field 'lvDk'", LinearLayout.class);
    target.lvMtu = Utils.findRequiredViewAsType(source, R.id.lv_mtu, "field 'lvMtu'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NetConfigUpdateFragment target = this.target;
    // A null target means bindings are already cleared; the check stops a second pass from
    // dereferencing cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.etIp = null;
    target.etSubMask = null;
    target.etGateway = null;
    target.etDns1 = null;
    target.etDns2 = null;
    target.btSave = null;
    target.etDk = null;
    target.etMtu = null;
    target.lvDk = null;
    target.lvMtu = null;

    // Listener removal uses the saved view, since the fragment's btSave was nulled above.
    btSaveView.setOnClickListener(null);
    btSaveView = null;
  }
}
