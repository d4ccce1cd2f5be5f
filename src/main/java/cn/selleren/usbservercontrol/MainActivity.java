/*
 * Sets up the app's main screen: onCreate hides the platform title, inflates the layout, binds the
 * title-bar views and, on first creation only, adds HomeFragment under the tag "home" into
 * R.id.container. onViewClicked then handles the two bound title-bar views, closing the activity
 * on back and starting LoginActivity on the operate button.
 */
package cn.selleren.usbservercontrol;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.selleren.usbservercontrol.activity.LoginActivity;
import cn.selleren.usbservercontrol.fragment.HomeFragment;

/**
 * Main screen, opened by LaunchActivity. It hosts the HomeFragment tiles; the title bar's button
 * opens the login screen that the authorised tiles need.
 */
public class MainActivity extends AppCompatActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, since window features cannot be changed once content
        // has been added.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must follow setContentView so that the ids resolve in the inflated layout; the
        // title fields stay null until it runs.
        ButterKnife.bind(this);
        tvTitle.setText("USB服务器");
        btTitleOperate.setText("登录");
        // After a recreation the fragment manager restores HomeFragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.container, new HomeFragment(), "home").commit();
        }
    }

    @OnClick({R.id.ib_back, R.id.bt_title_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.bt_title_operate:
                startActivity(new Intent(this, LoginActivity.class));
                break;
        }
    }
}
