/*
 * Shows the advanced settings menu: onCreate sets the title and hides the title-bar operate
 * button. onViewClicked plays the press animation on the tapped view, then either finishes on back
 * or starts the restart, password, SNMP or system update activity for that entry.
 */
package cn.selleren.usbservercontrol.activity;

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

import cn.selleren.usbservercontrol.R;
import cn.selleren.usbservercontrol.anim.ButtonAnimation;

/**
 * 高级配置: a list of entries, each opening one of the advanced screens.
 */
public class AdvancedConfigActivity extends AppCompatActivity {

    @BindView(R.id.ib_back)
    ImageButton ibBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.bt_title_operate)
    TextView btTitleOperate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advanced_config);
        ButterKnife.bind(this);
        tvTitle.setText("高级配置");
        // GONE rather than INVISIBLE, so the hidden button takes no space in the title bar.
        btTitleOperate.setVisibility(View.GONE);
    }

    @OnClick({R.id.ib_back, R.id.tv_restart, R.id.tv_password, R.id.tv_snmp, R.id.tv_update})
    public void onViewClicked(View view) {
        // Runs for every bound id, back included, before the switch acts.
        view.startAnimation(ButtonAnimation.getScale());
        // Only the five ids listed in @OnClick reach here; any other id would fall through every
        // case and do nothing.
        switch (view.getId()) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.tv_restart:
                startActivity(new Intent(this, RestartActivity.class));
                break;
            case R.id.tv_password:
                startActivity(new Intent(this, PasswordUpdateActivity.class));
                break;
            case R.id.tv_snmp:
                startActivity(new Intent(this, SNMPUpdateActivity.class));
                break;
            case R.id.tv_update:
                startActivity(new Intent(this, SystemUpdateActivity.class));
                break;
        }
    }
}
