/*
 * Collects a member's name, ID number, bank card number and phone, checks them locally, and posts
 * them as one JSON body to the real-name-and-bind-card endpoint. initData2 reads the intent extras
 * and binds the views. It then attaches a shared TextWatcher that enables Save only when all four
 * text fields are filled. Last, it prefills the form from a record passed in the intent or, when
 * opened with fromRoomDetail, from a server fetch. fillBindInfo decides how much to prefill and
 * lock by the record's status, and submitBankCard validates and submits on Save, closing the
 * screen only when the response reports both steps succeeded.
 */
package cn.cyrero.payboapp.ui.activity.my.bankcard;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.app.AppConstants;
import cn.cyrero.payboapp.bean.result.RealNameAndBindBean;
import cn.cyrero.payboapp.bean.result.RealNameAndBindCardBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.GsonUtils;
import cn.cyrero.payboapp.utils.PhoneUtils;
import cn.cyrero.payboapp.utils.helper.IMHelper;
import cn.cyrero.payboapp.widget.FormNormal;

import java.util.HashMap;
import java.util.Map;

/**
 * 实名认证及绑定银行卡
 *
 */
public class AddBankCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.lay_name)
    FormNormal layName;

    @BindView(R.id.lay_cert_type)
    FormNormal layCertType;

    @BindView(R.id.lay_cert_number)
    FormNormal layCertNumber;

    @BindView(R.id.lay_bank_card)
    FormNormal layBankCard;

    @BindView(R.id.lay_phone)
    FormNormal layPhone;

    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Set from the "fromRoomDetail" extra; when true the title changes and, if no record was
     * passed in, the existing record is fetched from the server.
     */
    private boolean fromRoomDetail;
    /**
     * Existing auth/bind record, either parsed from the "intent_extra_data" JSON extra that
     * MyBankCardActivity supplies or taken from the server response; null means the form starts
     * empty.
     */
    public RealNameAndBindBean.DataBean.MemberAuthBindInfoDTOBean memberAuthBindInfo;

    /**
     * Sent as certType with every submission; no code here reassigns it, and the cert type row is
     * only recoloured, never read.
     */
    private String certType = "00"; //证件类型

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initData2() {
        Intent intent = getIntent();
        fromRoomDetail = intent.getBooleanExtra("fromRoomDetail", false);
        if (intent.hasExtra("intent_extra_data")) {
            // Parses the JSON string back into the same DTO type that MyBankCardActivity
            // serialised into the extra.
            memberAuthBindInfo = GsonUtils.fromJson(intent.getStringExtra("intent_extra_data"), RealNameAndBindBean.DataBean.MemberAuthBindInfoDTOBean.class);
        }

        // Views must be bound before any of the calls below touch the form fields, including
        // fillBindInfo.
        ButterKnife.bind(this);
        if (fromRoomDetail) {
            setTitle(R.string.str_title_identity_info);
        }
        tvSave.setSelected(isTablet);
        tvSave.setOnClickListener(this);

        // The same watcher is attached to the four editable fields, so any edit re-evaluates
        // whether Save is enabled.
        layName.addTextWatcher(inputWatcher);
        layCertNumber.addTextWatcher(inputWatcher);
        layBankCard.addTextWatcher(inputWatcher);
        layPhone.addTextWatcher(inputWatcher);

        layName.setMaxLength(AppConstants.NAME_MAX_LENGTH);
        layCertNumber.setMaxLength(AppConstants.CERT_NUMBER_MAX_LENGTH);
        layBankCard.setMaxLength(AppConstants.BANK_CARD_MAX_LENGTH);
        layPhone.setMaxLength(AppConstants.PHONE_MAX_LENGTH);

        // The cert number accepts only the characters listed in the digits_id_card string
        // resource, while card and phone switch to numeric input.
        layCertNumber.getEtValue().setKeyListener(DigitsKeyListener.getInstance(getString(R.string.digits_id_card)));
        layBankCard.setInputType(FormNormal.FormNormalTypeEnum.TYPE_CLASS_NUMBER);
        layPhone.setInputType(FormNormal.FormNormalTypeEnum.TYPE_CLASS_NUMBER);


        // A record passed in the intent wins; the fetch runs only when none was passed and
        // fromRoomDetail is true, so opening from MyBankCardActivity never triggers it.
        if (memberAuthBindInfo != null) {
            fillBindInfo();
        } else if (fromRoomDetail) {
            HttpClient.get(instance, ApiUrls.getMemberAuthBindInfoByMemberId(), null, RealNameAndBindBean.class, new ResultCallback<RealNameAndBindBean>() {
                @Override
                public void onSuccess(RealNameAndBindBean bean) {
                    // A success code with null data fills nothing; a failure code goes to the
                    // inherited handleResult.
                    if (bean.isCodeSuccess()) {
                        if (bean.data != null) {
                            memberAuthBindInfo = bean.data.memberAuthBindInfoDTO;
                            fillBindInfo();
                        }
                    } else {
                        handleResult(bean);
                    }
                }

                @Override
                public void onError(String message) {
                    showToast(message);
                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                submitBankCard();
                break;
        }
    }

    /**
     * Created as a field initializer, so it already exists when initData2 attaches it.
     */
    private TextWatcher inputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Save is enabled only when name, cert number, card and phone are all non-empty; the
            // cert type row is not part of the check.
            tvSave.setEnabled(
                    !TextUtils.isEmpty(layName.getText()) &&
                            !TextUtils.isEmpty(layCertNumber.getText()) &&
                            !TextUtils.isEmpty(layBankCard.getText()) &&
                            !TextUtils.isEmpty(layPhone.getText())
            );
        }
    };

    /**
     * 提交银行卡数据
     */
    void submitBankCard() {
        // Checks run in order cert number, bank card, phone; the first failure shows its toast and
        // returns before anything is sent, and the name needs only to be non-empty.
        String cert_number = layCertNumber.getText();
        if (!PhoneUtils.isValidIdCard(cert_number)) {
            showToast(R.string.str_abc_cert_number_h2);
            return;
        }

        String bank_card = layBankCard.getText();
        // A card is rejected if it starts with 0 or is shorter than BANK_CARD_MIN_LENGTH; the
        // upper bound comes from setMaxLength in initData2.
        if (bank_card.startsWith("0") || bank_card.length() < AppConstants.BANK_CARD_MIN_LENGTH) {
            showToast(R.string.str_abc_bank_card_h2);
            return;
        }

        String phone = layPhone.getText();
        if (!PhoneUtils.isValidPhoneNumber(phone)) {
            showToast(R.string.str_right_input_phone);
            return;
        }


        // The loading indicator shown here is hidden again only in onComplete.
        showDefaultLoading();
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("name", layName.getText());
        paramsMap.put("certType", certType);
        paramsMap.put("certId", cert_number);
        paramsMap.put("cardId", bank_card);
        paramsMap.put("phoneNumber", phone);

        HttpClient.post(instance, ApiUrls.realNameAndBindCard(), GsonUtils.toJson(paramsMap), RealNameAndBindCardBean.class, new ResultCallback<RealNameAndBindCardBean>() {
            @Override
            public void onSuccess(RealNameAndBindCardBean bean) {
                if (bean.isCodeSuccess()) {
                    if (bean.data != null) {
                        // The screen closes only when both authStatus and bindStatus are true;
                        // otherwise the server message is shown and the form stays open for
                        // another try.
                        if (bean.data.authStatus && bean.data.bindStatus) {
                            // Both callbacks passed to IMHelper.checkCurrentUser do nothing and
                            // return null.
                            IMHelper.checkCurrentUser(() -> null, () -> null);
                            showToast(R.string.save_success);
                            finish();
                        } else {
                            showToast(bean.message);
                        }
                    }
                } else {
                    handleResult(bean);
                }
            }

            @Override
            public void onError(String message) {
                showToast(message);
            }

            @Override
            public void onComplete() {
                hideLoading();
            }
        });

    }

    /**
     * Prefills by status: above 1, name and cert number are filled, made read-only and greyed
     * along with the cert type row; exactly 4 also fills card and phone, which stay editable. For
     * example status 3 locks name and cert number but leaves card and phone empty, and status 0 or
     * 1 leaves the form untouched.
     */
    void fillBindInfo() {
        if (memberAuthBindInfo != null) {
            if (memberAuthBindInfo.status > 1) {
                layName.setText(memberAuthBindInfo.name);
                layCertNumber.setText(memberAuthBindInfo.certId);
                layName.setEtValueEditable(false);
                layCertNumber.setEtValueEditable(false);
                layName.setTextColor(R.color.color_999);
                layCertType.setTextColor(R.color.color_999);
                layCertNumber.setTextColor(R.color.color_999);

                if (memberAuthBindInfo.status == 4) {
                    layBankCard.setText(memberAuthBindInfo.cardId);
                    layPhone.setText(memberAuthBindInfo.phoneNumber);
                }
            }
        }
    }

}
