/*
 * Shows a prompt built by formatting the intent_extra_data text into a string resource. Its one
 * button opens the model card page and then closes this screen.
 */
package cn.cyrero.payboapp.ui.activity.home;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;

public class PerfectModelCardActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_model_h2)
    TextView tvModelH2;
    @BindView(R.id.tv_go)
    TextView tvGo;

    /**
     * 提示信息
     */
    private String intentData;


    @Override
    protected void initData2() {
        intentData=getIntent().getStringExtra("intent_extra_data");
        ButterKnife.bind(this);
        titleBar.getLine().setVisibility(View.INVISIBLE);
        // A missing extra formats as an empty string rather than null.
        tvModelH2.setText(String.format(getString(R.string.str_lrd_model_h2),
                intentData==null?"":intentData));
        tvGo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_go:
                ActivityUtils.openModelCard((Context) instance,true);
                // Finishing here means that going back from the model card page skips this prompt.
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_perfect_model_card;
    }
}
