/*
 * Shows a static protocol screen. onCreate inflates the layout, binds the views, sets the toolbar
 * title and hides the confirm icon, and a click on the back icon closes the screen. The Unbinder
 * returned by bind is kept and released in onDestroy.
 */
package cn.com.brirerel.party.arch.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.com.brirerel.party.R;
import cn.com.brirerel.party.arch.base.NormalBaseActivity;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(path = "/ui/protocol")
public class ProtocolActivity extends NormalBaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.iv_confirm)
    ImageView ivConfirm;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);

        // bind must follow setContentView, because the views are looked up in the content that
        // call installs.
        unbinder = ButterKnife.bind(this);
        initView();
    }


    private void initView() {
        tvToolbarTitle.setText(R.string.str_protocol);
        ivConfirm.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @OnClick(R.id.iv_toolbar_back)
    public void onViewClicked() {
        finish();
    }
}
