/*
 * Shows one text field prefilled with the address passed in the "intent_extra_data" extra and
 * returns the edited text to the caller under that same key with RESULT_OK. A clear icon is
 * visible only while the field holds text. Saving an empty field is refused with a toast, so the
 * caller never receives a blank result. Views are bound in initData2, and the base activity
 * inflates the layout named by getLayoutResId.
 */
package cn.cyrero.payboapp.ui.activity.my.expect;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.ui._base.BaseActivity;

//地址编辑类
public class AddressEditActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_address_edit;
    }

    @Override
    protected void initData2() {
        // Binding must run first, because the view fields stay null until it has filled them.
        ButterKnife.bind(this);
        tvSave.setSelected(isTablet);
        etInput.clearFocus();
        imvClose.setOnClickListener(this);
        tvSave.setOnClickListener(this);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the text length: typing "abc" shows it, and clearing back
                // to "" hides it again.
                imvClose.setVisibility(s.length()>0 ? View.VISIBLE :View.GONE);
            }
        });

        Intent intent =getIntent();
        if (intent!=null){
            String address = intent.getStringExtra("intent_extra_data");
            // A missing extra gives null, which setText shows as an empty field; the null check
            // below then skips moving the cursor.
            etInput.setText(address);
            if (address!=null){
                // Puts the cursor after the last character, for example at index 5 for a
                // five-character address.
                etInput.setSelection(address.length());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imv_close:
                etInput.setText("");
                break;
            case R.id.tv_save:
                // Empty input stops here, before any result is set, so the activity stays open.
                if (TextUtils.isEmpty(getText(etInput))) {
                    showToast("内容不能为空");
                    return;
                }
                Intent intent = new Intent();
                // The caller reads the edited text back from the same extra key it used to send
                // the original.
                intent.putExtra("intent_extra_data", getText(etInput));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
