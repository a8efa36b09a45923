/*
 * Shows one stored contact, looked up by the id passed in the launching intent, and offers calling
 * it, messaging it through a second number, inviting friends, and editing or deleting it from a
 * bottom menu. onCreate binds the views first. initData then starts observing the contact and
 * refreshes the invite configuration. setupListeners attaches the click handlers and the credit
 * text observer, and last the toolbar gets its menu icon. The observed contact is kept in
 * contactEntry, which the call, message and delete handlers read, so those actions act only once
 * the observer has delivered a non-null contact. Menu choices come back through the
 * BottomDialog.BottomDialogListener callbacks, each of which first dismisses and clears
 * bottomDialog.
 */
package com.torneria.freecall.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.torneria.freecall.contact.widget.BottomDialog;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.bribeza.base.network.LoadableResult;
import com.torneria.freecall.invite.InviteHelper;
import com.torneria.freecall.invite.repository.InviteRepository;
import com.torneria.freecall.invite.viewmodel.InviteInfoViewModel;
import com.torneria.freecall.secondnumber.BuySecondNumberActivity;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.fragment.ChooseSecNumDialogFragment;

public class ContactDetailActivity extends ToolbarCommonActivity implements BottomDialog.BottomDialogListener {
    private TextView contactNameView;
    private TextView regionIsdCodeView;
    private TextView contactPhoneView;
    private TextView regionView;
    private ImageView sendMessageView;
    private TextView creditInfoView;
    private View bottomButton;
    /**
     * Set only while the bottom menu is open; each menu callback dismisses it and resets it to
     * null.
     */
    private BottomDialog bottomDialog;

    /**
     * Read from the "contact_id" extra in initData, then passed to the bottom menu and forwarded
     * to the edit screen.
     */
    private String contactId;
    /**
     * Latest contact delivered by the repository observer; it stays null until the first non-null
     * delivery.
     */
    private ContactEntity contactEntry;
    private ImageView callContactView;

    /**
     * Only after LoginChecker reports a logged-in user is the purchase screen opened, with the
     * "show_dialog" extra set to true.
     */
    private void buySecondNumber() {
        LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
            @Override
            public void onLoggedIn() {
                Intent intent = new Intent(getApplicationContext(), BuySecondNumberActivity.class);
                intent.putExtra("show_dialog", true);
                ActivityLauncher.ChewaSymbolsDependency(ContactDetailActivity.this, intent);
            }
        });
    }

    private void setupListeners() {
        callContactView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh entity that copies only the name and the three phone number parts is
                // handed to CallHelper, rather than contactEntry itself.
                ContactEntity call = null;
                try {
                    call = new ContactEntity();
                    call.contactData = new ContactData();
                    call.contactData.setName(contactEntry.contactData.getName());
                    com.torneria.freecall.base.i18n.phonenumber.PhoneNumber number = new com.torneria.freecall.base.i18n.phonenumber.PhoneNumber(contactEntry.contactData.phoneNumber.getRegionCode(), contactEntry.contactData.phoneNumber.getCountryCode(), contactEntry.contactData.phoneNumber.getNationalNumber());
                    call.contactData.setPhoneNumber(number);
                    CallHelper.callContactEntity(ContactDetailActivity.this, call);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InviteHelper.openInvite(ContactDetailActivity.this, "contact_detail");
            }
        });

        // As on a call record's detail: with an owned second number stored, the number chooser
        // (which opens the chat); otherwise the screen to buy one.
        sendMessageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OwnNumbersResponse owned = SecondNumberUtils.loadOwnNumbersResponse();
                // A null response, a null list and an empty list all lead to the purchase path.
                if (owned != null && owned.ownNumbers != null && owned.ownNumbers.size() > 0) {
                    showChooseSecNumDialog();
                } else {
                    buySecondNumber();
                }
            }
        });

        // The view model is scoped to this activity, so it survives configuration changes; a null
        // config leaves the credit text as laid out.
        InviteInfoViewModel inviteInfoViewModel = ViewModelProviders.of(this).get(InviteInfoViewModel.class);
        inviteInfoViewModel.getInviteConfigLiveData().observe(this, new Observer<InviteConfig>() {
            @Override
            public void onChanged(InviteConfig inviteConfig) {
                if (inviteConfig != null) {
                    // The invite-per-credit value passes through
                    // CreditDialogManager.PickSpecialBaselines before it fills the
                    // credit_invite_info format string.
                    creditInfoView.setText(getResources().getString(R.string.credit_invite_info, com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(inviteConfig.getInvitePerCredit())));
                }
            }
        });
    }

    /**
     * The id goes into the "contact_id" extra that initData reads back, and the intent is handed
     * to ActivityLauncher.IoEnabledExposures.
     */
    public static void start(@NonNull Context context, @NonNull String contactId) {
        Intent intent = new Intent(context, ContactDetailActivity.class);
        intent.putExtra("contact_id", contactId);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    /**
     * Does nothing until the contact has loaded; the chooser gets the contact's region code and
     * national number.
     */
    private void showChooseSecNumDialog() {
        if (contactEntry == null) {
            return;
        }
        ChooseSecNumDialogFragment fragment = new ChooseSecNumDialogFragment(contactEntry.contactData.getPhoneNumber().getRegionCode(), contactEntry.contactData.getPhoneNumber().getNationalNumber());
        fragment.show(getSupportFragmentManager(), "show_my_sec_num");
    }

    /**
     * Builds a square menu icon, toolbar_right_image_width on both sides, and makes it the right
     * toolbar container's content, opening the bottom menu on tap.
     */
    private void setupToolbarMenu() {
        ImageView moreImg = new ImageView(this.getApplicationContext());
        moreImg.setImageResource(R.mipmap.ic_contact_menu);
        setToolbarRightView(moreImg);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width), getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width));
        // setMarginEnd takes raw pixels, so 25 is not scaled by screen density.
        params.setMarginEnd(25);
        moreImg.setLayoutParams(params);
        toolbarRightContainer.setVisibility(View.VISIBLE);

        // Clearing and re-adding leaves moreImg as the container's only child, whatever
        // setToolbarRightView placed there.
        toolbarRightContainer.removeAllViews();
        toolbarRightContainer.addView(moreImg);
        setToolbarRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBottomMenu();
            }
        });
    }

    private void showBottomMenu() {
        // A new dialog is built on each tap; showNow adds it before returning, and the activity
        // receives its choices as listener.
        bottomDialog = new BottomDialog(contactId);
        bottomDialog.setListener(this);
        bottomDialog.showNow(getSupportFragmentManager(), "bottom");
    }

    /**
     * The number is validated before the contact is updated under the given id. A
     * failed check ends silently, with no message and no loading dialog.
     */
    private void addContact(final String id, final String name, final PhoneNumber phoneNumber, final String cid) {
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<com.bribeza.base.AnonWeeklyNeighbour.TaskConstants>() {
            @Override
            public void onTask(Task<com.bribeza.base.AnonWeeklyNeighbour.TaskConstants> apiResponse) {
                // Only a successful check builds the entity, which carries the given id alongside
                // the name, number and cid.
                if (apiResponse.isSuccessful()) {
                    ContactEntity me = new ContactEntity();
                    me.contactData = new ContactData(name, phoneNumber, cid);
                    me.id = id;

                    LoadingDialogFragment fragment = LoadingDialogFragment.showLoading(ContactDetailActivity.this);
                    ContactRepository.updateContact(getApplicationContext(), me).observe(ContactDetailActivity.this, new Observer<LoadableResult<Object>>() {
                        @Override
                        public void onChanged(LoadableResult<Object> res) {
                            // Updates arrive until res.AnonWeeklyNeighbour() returns true, and the
                            // loading dialog stays up until then; success is silent and only a
                            // failure shows a toast.
                            if (!res.AnonWeeklyNeighbour()) return;
                            fragment.dismiss();
                            if (!res.isSuccessful()) {
                                ToastHelper.showShortToast(getApplicationContext(), false, getResources().getString(R.string.unknown_error));
                            }
                        }
                    });
                }
            }
        });
    }

    private void initData() {
        // Refreshing here lets the observer set up in setupListeners receive a fresh config for
        // the credit text.
        InviteRepository.getInstance().refreshInviteConfig(getApplicationContext());

        Intent intent = getIntent();
        // Without extras, contactId stays null, nothing is observed and the invite button keeps
        // its layout visibility.
        if (intent != null && intent.getExtras() != null) {
            contactId = intent.getStringExtra("contact_id");
            ContactRepository.findContactById(contactId).observe(this, new Observer<ContactEntity>() {
                @Override
                public void onChanged(final ContactEntity entry) {
                    // A null delivery leaves the current views and contactEntry as they were.
                    if (entry == null) return;
                    contactEntry = entry;
                    final PhoneNumber number = entry.contactData.getPhoneNumber();

                    contactNameView.setText(entry.contactData.getName());
                    // Concatenating with "" hands setText a string rather than the numeric value.
                    contactPhoneView.setText(number.getNationalNumber() + "");
                    regionIsdCodeView.setText("+" + number.getCountryCode());

                    // The region name is resolved asynchronously from the region code; if no
                    // Country comes back, the region view keeps its previous text.
                    RegionManager.NibMinderDecoration(getApplicationContext()).DestGatherRecovery(number.getRegionCode(), new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                        @Override
                        public void onTask(@NonNull Task<Country> apiResponse) {
                            Country country = apiResponse.getResult();
                            if (country != null) {
                                regionView.setText(country.getName());
                            }
                        }
                    });
                }
            });

            if (!AuthManager.getInstance().getProfile().isVisibleRewardInvite()) {
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                bottomButton.setVisibility(View.INVISIBLE);
            }
        }
    }

    private void initView() {
        callContactView = (ImageView) findViewById(R.id.call_contact);
        bottomButton = findViewById(R.id.bottom_btn);
        creditInfoView = (TextView) findViewById(R.id.finish);
        contactNameView = (TextView) findViewById(R.id.contact_name);
        regionIsdCodeView = (TextView) findViewById(R.id.region_isd_code);
        contactPhoneView = (TextView) findViewById(R.id.contact_phone);
        sendMessageView = (ImageView) findViewById(R.id.send_message_contact);
        regionView = (TextView) findViewById(R.id.contact_region);
    }

    @Override
    public void onDeleteClicked() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }

        // The loading dialog is shown even when no contact has loaded, in which case nothing
        // dismisses it here.
        final LoadingDialogFragment loadingDialog = LoadingDialogFragment.showLoading(this);
        if (contactEntry != null) {
            ContactRepository.deleteContact(this, contactEntry).observe(this, new Observer<LoadableResult<Object>>() {
                @Override
                public void onChanged(LoadableResult<Object> response) {
                    // The dismiss waits until response.AnonWeeklyNeighbour() returns true.
                    if (!response.AnonWeeklyNeighbour()) {
                        return;
                    }
                    loadingDialog.dismiss();
                }
            });
        }

        // finish() runs straight after the delete is started, without waiting for its result.
        finish();
    }

    @Override
    public void onEditClicked() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }

        // The edit screen receives the same "contact_id" extra, and this screen finishes so it is
        // not left on the back stack.
        Intent intent = new Intent(this, EditContactActivity.class);
        intent.putExtra("contact_id", contactId);
        ActivityLauncher.ChewaSymbolsDependency(this, intent);
        finish();
    }

    @Override
    public void onCancelClicked() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUiUtils.setLightStatusBar(getWindow(), true);
        setContentView(R.layout.activity_contact_detail);
        // Order matters: initData and setupListeners use the view fields bound by initView, while
        // contactEntry is read only later, on clicks.
        initView();
        initData();
        setupListeners();
        setToolbarTitle(R.string.activity_contact_detail);
        setupToolbarMenu();
    }
}
