/*
 * Binds and releases MessageDialog's three view fields in the ButterKnife pattern: the constructor
 * looks up each view by id under a root view and stores it on the dialog, and unbind sets the
 * fields back to null.
 */
package cn.selleren.usbservercontrol.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class MessageDialog_ViewBinding implements Unbinder {
  private MessageDialog target;

  public MessageDialog_ViewBinding(MessageDialog target) {
    // Uses the dialog window's decor view as the lookup root, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDialog_ViewBinding(MessageDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, quoting the
    // field name in its message.
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", TextView.class);
    target.btOk = Utils.findRequiredViewAsType(source, R.id.bt_ok, "field 'btOk'", Button.class);
    target.btCancel = Utils.findRequiredViewAsType(source, R.id.bt_cancel, "field 'btCancel'", Button.class);
  }

  @Override
  public void unbind() {
    MessageDialog target = this.target;
    // A second call to unbind fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;
    target.btOk = null;
    target.btCancel = null;
  }
}
