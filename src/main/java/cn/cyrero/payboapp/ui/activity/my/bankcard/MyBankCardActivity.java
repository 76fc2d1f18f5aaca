/*
 * Shows the member's bound bank card, or an empty state, and opens AddBankCardActivity to add or
 * edit it. onResume fetches the auth/bind record each time the screen returns to the foreground,
 * so changes saved in AddBankCardActivity appear on return. The response is kept in bankCardData,
 * which onClick serialises into the intent so AddBankCardActivity can prefill from it.
 */
package cn.cyrero.payboapp.ui.activity.my.bankcard;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.cyrero.payboapp.R;
import cn.cyrero.payboapp.api.ApiUrls;
import cn.cyrero.payboapp.api.HttpClient;
import cn.cyrero.payboapp.api.ResultCallback;
import cn.cyrero.payboapp.bean.result.RealNameAndBindBean;
import cn.cyrero.payboapp.ui._base.BaseActivity;
import cn.cyrero.payboapp.utils.ActivityUtils;
import cn.cyrero.payboapp.utils.GlideImageLoader;
import cn.cyrero.payboapp.utils.GsonUtils;

import com.shehuan.niv.NiceImageView;

/**
 * 我的银行卡
 *
 */
public class MyBankCardActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_add)
    TextView tvAdd;

    @BindView(R.id.lay_empty)
    LinearLayout layEmpty;

    @BindView(R.id.tv_bank_name)
    TextView tvBankName;

    @BindView(R.id.tv_user)
    TextView tvUser;

    @BindView(R.id.tv_account)
    TextView tvAccount;

    @BindView(R.id.tv_type)
    TextView tvType;

    @BindView(R.id.imv_logo)
    NiceImageView imvLogo;

    @BindView(R.id.lay_bank_card)
    RelativeLayout layBankCard;


    /**
     * Last successful response; it stays null until the first fetch succeeds, and a click before
     * then opens an empty form.
     */
    private RealNameAndBindBean.DataBean bankCardData;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_my_bank_card;
    }

    @Override
    protected void initData2() {
        ButterKnife.bind(this);

        tvAdd.setSelected(isTablet);

        tvAdd.setOnClickListener(this);
        layBankCard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.lay_bank_card:
            case R.id.tv_add:
                // The card panel and the add button both open the same screen. The record goes
                // under "intent_extra_data", which AddBankCardActivity parses in initData2, and
                // since no fromRoomDetail extra is set, that screen does not refetch when no
                // record is passed.
                Bundle bundle = new Bundle();
                if (bankCardData != null && bankCardData.memberAuthBindInfoDTO != null) {
                    bundle.putString("intent_extra_data", GsonUtils.toJson(bankCardData.memberAuthBindInfoDTO));
                }
                ActivityUtils.start(this, AddBankCardActivity.class, bundle);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        HttpClient.get(instance, ApiUrls.getMemberAuthBindInfoByMemberId(), null, RealNameAndBindBean.class, new ResultCallback<RealNameAndBindBean>() {
            @Override
            public void onSuccess(RealNameAndBindBean bean) {
                if (bean.isCodeSuccess()) {
                    if (bean.data != null) {
                        bankCardData = bean.data;
                        // The card panel appears only for a record with status exactly 4, the same
                        // value at which AddBankCardActivity prefills card and phone; a missing
                        // record or any other status shows the empty layout.
                        if (bankCardData.memberAuthBindInfoDTO == null || bankCardData.memberAuthBindInfoDTO.status != 4) {
                            layBankCard.setVisibility(View.GONE);
                            layEmpty.setVisibility(View.VISIBLE);
                        } else {
                            layBankCard.setVisibility(View.VISIBLE);
                            layEmpty.setVisibility(View.GONE);

                            GlideImageLoader.loadImage(instance, bankCardData.bankUrl, imvLogo);
                            tvBankName.setText(bankCardData.bankName);
                            tvType.setText(bankCardData.cardTypeName);

                            StringBuilder stringBuilder = new StringBuilder();
                            // Masks the name after its first character, so a three-character name
                            // becomes its first character plus two asterisks; a single-character
                            // name is shown as is.
                            if (bankCardData.name != null && bankCardData.name.length() > 1) {
                                stringBuilder.append(bankCardData.name.charAt(0));
                                for (char ignored : bankCardData.name.substring(1).toCharArray()) {
                                    stringBuilder.append("*");
                                }
                            } else {
                                stringBuilder.append(bankCardData.name);
                            }
                            tvUser.setText(String.format(getString(R.string.str_mbc_user), stringBuilder.toString()));

                            // Only the last four characters of the card number are shown, for
                            // example 6222021234567890 gives 7890; a null card or one of four or
                            // fewer characters leaves the tail empty.
                            String account_tail = "";
                            if (bankCardData.cardId != null) {
                                if (bankCardData.cardId.length() > 4) {
                                    account_tail = bankCardData.cardId.substring(bankCardData.cardId.length() - 4);
                                }
                            }
                            tvAccount.setText(String.format(getString(R.string.str_mbc_account), account_tail));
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
            }
        });
    }
}
