/*
 * Shows one text field for editing a single value and returns the typed text to the caller. The
 * caller passes title, starting text, hint and an optional maxLen as intent extras. Tapping save
 * puts the current text under intent_extra_data, sets RESULT_OK and closes the screen.
 */
package cn.cyrero.payboapp.ui.activity.common;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;

public class InputActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_save)
    TextView tvSave;


    @Override
    protected int getLayoutResId() {
        return R.layout.activity_input;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);
        tvSave.setSelected(isTablet);
        Intent intent = getIntent();
        if (intent != null) {
            String title = intent.getStringExtra("title");
            // A null or empty title is shown as an empty string.
            tvTitle.setText(TextUtils.isEmpty(title) ? "" : title);
            String text = intent.getStringExtra("text");
            etInput.setText(text);
            String hint = intent.getStringExtra("hint");
            etInput.setHint(hint);
            // A missing maxLen reads as 0. Only values above 0 reach setMaxLength, so 0 or a
            // negative value sets no limit here.
            int maxLength = intent.getIntExtra("maxLen", 0);
            if (maxLength > 0) {
                ActivityUtils.setMaxLength(etInput, maxLength);
            }
        }
        //取消焦点，不弹键盘
        etInput.clearFocus();
        tvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_save) {
            Intent intent = new Intent();
            intent.putExtra("intent_extra_data", etInput.getText().toString());
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
