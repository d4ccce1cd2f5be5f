/*
 * Binds eleven TextViews and four LinearLayouts of an inflated layout into a
 * NetConfigInfoFragment, and nulls all fifteen fields again on unbind. The LinearLayouts use lv_
 * ids and are separate from the TextViews with the matching tv_ ids. The constructor needs a
 * layout containing every id, and unbind may run only once.
 */
package cn.selleren.usbservercontrol.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class NetConfigInfoFragment_ViewBinding implements Unbinder {
  private NetConfigInfoFragment target;

  public NetConfigInfoFragment_ViewBinding(NetConfigInfoFragment target, View source) {
    this.target = target;

    target.tvNetName = Utils.findRequiredViewAsType(source, R.id.tv_netName, "field 'tvNetName'", TextView.class);
    target.tvIp = Utils.findRequiredViewAsType(source, R.id.tv_ip, "field 'tvIp'", TextView.class);
    target.tvIpV6 = Utils.findRequiredViewAsType(source, R.id.tv_ipV6, "field 'tvIpV6'", TextView.class);
    target.tvIpV6prefix = Utils.findRequiredViewAsType(source, R.id.tv_ipV6prefix, "field 'tvIpV6prefix'", TextView.class);
    target.tvNetmask = Utils.findRequiredViewAsType(source, R.id.tv_netmask, "field 'tvNetmask'", TextView.class);
    target.tvGateway = Utils.findRequiredViewAsType(source, R.id.tv_gateway, "field 'tvGateway'", TextView.class);
    target.tvDns1 = Utils.findRequiredViewAsType(source, R.id.tv_dns1, "field 'tvDns1'", TextView.class);
    target.tvDns2 = Utils.findRequiredViewAsType(source, R.id.tv_dns2, "field 'tvDns2'", TextView.class);
    target.tvMTU = Utils.findRequiredViewAsType(source, R.id.tv_MTU, "field 'tvMTU'", TextView.class);
    target.tvMac = Utils.findRequiredViewAsType(source, R.id.tv_mac, "field 'tvMac'", TextView.class);
    // These three views and lvBw below are looked up as LinearLayout. Changing any of these ids to
    // another view type in the layout makes binding throw IllegalStateException.
    target.lvIpV6 = Utils.findRequiredViewAsType(source, R.id.lv_ipV6, "field 'lvIpV6'", LinearLayout.class);
    target.lvIpv6Prefix = Utils.findRequiredViewAsType(source, R.id.lv_ipv6_Prefix, "field 'lvIpv6Prefix'", LinearLayout.class);
    target.lvMac = Utils.findRequiredViewAsType(source, R.id.lv_mac, "field 'lvMac'", LinearLayout.class);
    target.tvBw = Utils.findRequiredViewAsType(source, R.id.tv_bw, "field 'tvBw'", TextView.class);
    target.lvBw = Utils.findRequiredViewAsType(source, R.id.lv_bw, "field 'lvBw'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NetConfigInfoFragment target = this.target;
    // A null target means unbind already ran, so a second call throws rather than silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so a field added to one list must be
    // added to the other as well.
    target.tvNetName = null;
    target.tvIp = null;
    target.tvIpV6 = null;
    target.tvIpV6prefix = null;
    target.tvNetmask = null;
    target.tvGateway = null;
    target.tvDns1 = null;
    target.tvDns2 = null;
    target.tvMTU = null;
    target.tvMac = null;
    target.lvIpV6 = null;
    target.lvIpv6Prefix = null;
    target.lvMac = null;
    target.tvBw = null;
    target.lvBw = null;
  }
}
