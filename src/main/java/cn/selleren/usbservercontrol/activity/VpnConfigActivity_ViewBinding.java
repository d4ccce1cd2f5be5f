/*
 * Binds the VPN screen's views to the activity's fields. Clicks on the back view and both VPN
 * buttons go to the activity's onViewClicked. The constructor looks up each view by id and throws
 * if one is missing or has the wrong type. unbind nulls the fields and removes the three
 * listeners, and it may run only once. The one-argument constructor searches from the window's
 * decor view, so setContentView must have run first.
 */
package cn.selleren.usbservercontrol.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class VpnConfigActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, and a second unbind detects this and
     * throws.
     */
    private VpnConfigActivity target;

    /**
     * The views given click listeners are kept so unbind can detach the listeners after the
     * activity's fields are cleared.
     */
    private View view7f080066;
    private View view7f08002a;
    private View view7f080022;

    public VpnConfigActivity_ViewBinding(VpnConfigActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public VpnConfigActivity_ViewBinding(final VpnConfigActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ib_back, "field 'ibBack' and method 'onViewClicked'");
        target.ibBack = Utils.castView(view, R.id.ib_back, "field 'ibBack'", ImageButton.class);
        view7f080066 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.btTitleOperate = Utils.findRequiredViewAsType(source, R.id.bt_title_operate, "field 'btTitleOperate'", TextView.class);
        // Both VPN buttons share onViewClicked, which switches on the view id to open the matching
        // dialog.
        view = Utils.findRequiredView(source, R.id.bt_vpnOpen, "field 'btVpnOpen' and method 'onViewClicked'");
        target.btVpnOpen = Utils.castView(view, R.id.bt_vpnOpen, "field 'btVpnOpen'", Button.class);
        view7f08002a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_L2TP_VPN, "field 'btL2TPVPN' and method 'onViewClicked'");
        target.btL2TPVPN = Utils.castView(view, R.id.bt_L2TP_VPN, "field 'btL2TPVPN'", Button.class);
        view7f080022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two status texts get no listener; onNotify writes the enabled or disabled state into
        // them.
        target.tvOpenVpn = Utils.findRequiredViewAsType(source, R.id.tv_openVpn, "field 'tvOpenVpn'", TextView.class);
        target.tvL2tpVpn = Utils.findRequiredViewAsType(source, R.id.tv_l2tp_Vpn, "field 'tvL2tpVpn'", TextView.class);
    }

    @Override
    public void unbind() {
        VpnConfigActivity target = this.target;
        // This guard stops a repeated unbind from calling methods on views already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ibBack = null;
        target.tvTitle = null;
        target.btTitleOperate = null;
        target.btVpnOpen = null;
        target.btL2TPVPN = null;
        target.tvOpenVpn = null;
        target.tvL2tpVpn = null;

        // Detaching the listeners drops the views' references to the activity through the
        // anonymous listener classes.
        view7f080066.setOnClickListener(null);
        view7f080066 = null;
        view7f08002a.setOnClickListener(null);
        view7f08002a = null;
        view7f080022.setOnClickListener(null);
        view7f080022 = null;
    }
}
