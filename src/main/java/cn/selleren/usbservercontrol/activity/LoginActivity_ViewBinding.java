/*
 * Wires LoginActivity's annotated fields and click handler to the inflated layout, as
 * ButterKnife.bind does, and undoes that in unbind. Both buttons route clicks through a debouncing
 * listener to the single onViewClicked, which tells them apart by view id.
 */
package cn.selleren.usbservercontrol.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.selleren.usbservercontrol.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View btPwdEyesView;

  private View loginView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no source view given, views are looked up from the activity window's decor view, so
    // setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    target.usename = Utils.findRequiredViewAsType(source, R.id.usename, "field 'usename'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_pwd_eyes, "field 'btPwdEyes' and method 'onViewClicked'");
    target.btPwdEyes = Utils.castView(view, R.id.bt_pwd_eyes, "field 'btPwdEyes'", Button.class);
    // The raw view is kept so unbind can remove its click listener after the field is cleared.
    btPwdEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "field 'login' and method 'onViewClicked'");
    target.login = Utils.castView(view, R.id.login, "field 'login'", Button.class);
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usename = null;
    target.password = null;
    target.btPwdEyes = null;
    target.login = null;

    // Listeners are removed so the views no longer call back into the released activity.
    btPwdEyesView.setOnClickListener(null);
    btPwdEyesView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
