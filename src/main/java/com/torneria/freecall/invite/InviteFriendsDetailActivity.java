/*
 * Shows the invite rules screen: the user's own code with a copy button, the per-invite credit and
 * credit limit, and reward points per region. onCreate finds the views first, then binds the copy
 * click, the invite config observer and the intent data, because the later steps write into the
 * views found by initView. When a config arrives, the observer fills the two rule texts and starts
 * loadRegionPoints. That method reads the repository's cached config through the
 * ThenCiphersStretching executor and posts the built text back with runOnUiThread.
 */
package com.torneria.freecall.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ThenCiphersStretching;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.torneria.freecall.invite.repository.InviteRepository;
import com.torneria.freecall.invite.viewmodel.InviteInfoViewModel;

import java.util.List;

public class InviteFriendsDetailActivity extends ToolbarCommonActivity {


    /**
     * Read from the share_utm_campaign extra that open puts on the intent.
     */
    private String utmCampaign;

    private TextView countryInviteRuleView;

    private TextView inviteRuleDescView;

    private TextView inviteLimitDescView;

    private RelativeLayout copyIntroductionLayout;

    private TextView inviteCodeView;

    // Builds the points-per-region text from the cached invite config.
    private void loadRegionPoints() {
        ThenCiphersStretching.IoEnabledExposures().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    InviteConfig config = InviteRepository.getInstance().getCachedConfig();
                    // The region list comes from the repository's cached config, not from the
                    // LiveData value. Any exception, such as one from a null config, is caught and
                    // printed.
                    List<InviteConfig.CountryConfig> regionInvites = config.getInviteCountryConfigs();

                    StringBuilder stringBuilder = new StringBuilder();
                    for (InviteConfig.CountryConfig regionInvite : regionInvites) {
                        // A group with reward 500 and countries A and B renders as "+500 Points :
                        // A, B" followed by a blank line. A country that findRegion cannot resolve
                        // adds no name but still gets its separator.
                        stringBuilder.append("+" + regionInvite.getReward() + " Points : ");
                        for (int i = 0; i < regionInvite.getCountries().size(); i++) {
                            Country country = RegionManager.NibMinderDecoration(getApplicationContext())
                                    .findRegion(regionInvite.getCountries().get(i), null);
                            if (country != null) {
                                stringBuilder.append(country.getName());
                            }
                            if (i < regionInvite.getCountries().size() - 1) {
                                stringBuilder.append(", ");
                            }
                        }
                        stringBuilder.append("\n\n");
                    }
                    // This fixed line is always appended, so the length check below always passes.
                    stringBuilder.append("+200 Points : The others regions");
                    if (stringBuilder.length() > 2) {
                        runOnUiThread(() -> countryInviteRuleView.setText(stringBuilder));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initData() {
        if (null != getIntent()) {
            utmCampaign = getIntent().getStringExtra("share_utm_campaign");
        }

        // The code comes from the signed-in user's profile. An empty code shows six dashes, and
        // tapping copy then copies those dashes.
        String nickName = AuthManager.getInstance().getUser().getUserProfile().getCode();
        if (TextUtils.isEmpty(nickName)) {
            inviteCodeView.setText("------");
        } else {
            inviteCodeView.setText(nickName);
        }
    }

    private void initObserver() {
        InviteInfoViewModel inviteInfoViewModel = ViewModelProviders.of(this).get(InviteInfoViewModel.class);
        inviteInfoViewModel.getInviteConfigLiveData().observe(this, new Observer<InviteConfig>() {
            @Override
            public void onChanged(InviteConfig inviteConfig) {
                if (null != inviteConfig) {
                    // Both amounts are formatted with CreditDialogManager.PickSpecialBaselines
                    // before being inserted into the string resources.
                    String desc = getResources().getString(R.string.invite_credit_desc,
                            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(inviteConfig.getInvitePerCredit()));
                    inviteRuleDescView.setText(desc);

                    String limitDesc = getResources().getString(R.string.activity_invite_rule_points,
                            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(inviteConfig.getInviteCreditLimit()));

                    inviteLimitDescView.setText(limitDesc);
                    // The region text is rebuilt each time a non-null config is delivered.
                    loadRegionPoints();
                }
            }
        });
    }

    private void initView() {
        WindowUiUtils.setLightStatusBar(getWindow(), true);
        countryInviteRuleView = findViewById(R.id.country_invite_rule_textView);
        inviteRuleDescView = findViewById(R.id.tv_invite_rule_desc);
        inviteLimitDescView = findViewById(R.id.tv_invite_limit_desc);
        copyIntroductionLayout = findViewById(R.id.copy_invite_introduction_relativeLayout);
        inviteCodeView = findViewById(R.id.code_invite_introduction_textView);
    }

    /**
     * The campaign string travels as the share_utm_campaign extra, which initData reads back.
     */
    public static void open(@NonNull Context context, String shareUtmCampaign) {
        Intent intent = new Intent(context, InviteFriendsDetailActivity.class);
        intent.putExtra("share_utm_campaign", shareUtmCampaign);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    private void bindCopyClick() {
        copyIntroductionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClipboardHelper service = new ClipboardHelper(getApplicationContext());
                service.copyToClipboard(inviteCodeView.getText().toString());
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friends_detail);
        setToolbarTitle(R.string.activity_invite_friends_detail_title);

        // initView must run first because every later step uses the views it finds.
        initView();
        bindCopyClick();
        initObserver();
        initData();
    }
}
