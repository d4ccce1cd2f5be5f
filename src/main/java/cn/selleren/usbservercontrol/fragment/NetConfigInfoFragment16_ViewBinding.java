/*
 * Looks up twenty TextViews in an inflated layout and stores them in fields of a
 * NetConfigInfoFragment16, then clears those fields again on unbind. Ten of them hold one
 * interface's details and ten more, with a 2 suffix, hold a second set. The constructor needs a
 * layout that contains every id. unbind may run only once. The target reference is the only state
 * kept between the two calls.
 */
package cn.selleren.usbservercontrol.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class NetConfigInfoFragment16_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value means the bindings are already
   * cleared, which is how unbind detects a repeated call.
   */
  private NetConfigInfoFragment16 target;

  public NetConfigInfoFragment16_ViewBinding(NetConfigInfoFragment16 target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent from source or the view is not
    // a TextView, and the quoted field text names the field in that message. One missing id fails
    // the whole binding, leaving only the fields before it set.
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
    // The second set uses ids with a 2 or _2 suffix. Ids such as tv_ipV6_2 and tv_dns1_2 take an
    // underscore while tv_ip2 does not, so a renamed layout id must match these exact spellings.
    target.tvNetName2 = Utils.findRequiredViewAsType(source, R.id.tv_netName2, "field 'tvNetName2'", TextView.class);
    target.tvIp2 = Utils.findRequiredViewAsType(source, R.id.tv_ip2, "field 'tvIp2'", TextView.class);
    target.tvIpV62 = Utils.findRequiredViewAsType(source, R.id.tv_ipV6_2, "field 'tvIpV62'", TextView.class);
    target.tvIpV6prefix2 = Utils.findRequiredViewAsType(source, R.id.tv_ipV6prefix2, "field 'tvIpV6prefix2'", TextView.class);
    target.tvNetmask2 = Utils.findRequiredViewAsType(source, R.id.tv_netmask2, "field 'tvNetmask2'", TextView.class);
    target.tvGateway2 = Utils.findRequiredViewAsType(source, R.id.tv_gateway2, "field 'tvGateway2'", TextView.class);
    target.tvDns12 = Utils.findRequiredViewAsType(source, R.id.tv_dns1_2, "field 'tvDns12'", TextView.class);
    target.tvDns22 = Utils.findRequiredViewAsType(source, R.id.tv_dns2_2, "field 'tvDns22'", TextView.class);
    target.tvMTU2 = Utils.findRequiredViewAsType(source, R.id.tv_MTU2, "field 'tvMTU2'", TextView.class);
    target.tvMac2 = Utils.findRequiredViewAsType(source, R.id.tv_mac2, "field 'tvMac2'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and nulling this.target first means a second unbind hits the null check
    // and throws, instead of clearing twice.
    NetConfigInfoFragment16 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the fragment outlive its view hierarchy without keeping
    // those views reachable from it.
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
    target.tvNetName2 = null;
    target.tvIp2 = null;
    target.tvIpV62 = null;
    target.tvIpV6prefix2 = null;
    target.tvNetmask2 = null;
    target.tvGateway2 = null;
    target.tvDns12 = null;
    target.tvDns22 = null;
    target.tvMTU2 = null;
    target.tvMac2 = null;
  }
}
