/*
 * Shows one phone-book contact, whose id arrives as the CONTACT_SYSTEM extra, and lets the user
 * call it, message it from a second number, invite friends, or star and unstar it. onCreate builds
 * the views, then initData shows a loading dialog and observes the phone-book entry. The first
 * loaded entry fills the name, number, calling code and region name, and starts observing whether
 * a saved contact with the same id exists. That star observer sets isStarred and closes the
 * loading dialog. Starring hands off to AddContactActivity and finishes this screen. Unstarring
 * goes through observeContact, ContactLookupObserver and StarDeleteObserver, which delete the
 * saved contact and close the dialog again. The toolbar menu opens a BottomDialog whose callbacks
 * close the menu and finish this screen, opening EditContactActivity for edit.
 */
package com.torneria.freecall.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.call.NibMinderDecoration.SystemContactRepository;
import com.torneria.freecall.common.auth.AuthManager;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.db.entity.SystemContactEntity;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.contact.widget.BottomDialog;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.common.invite.response.InviteConfig;
import com.torneria.freecall.invite.InviteHelper;
import com.torneria.freecall.invite.repository.InviteRepository;
import com.torneria.freecall.invite.viewmodel.InviteInfoViewModel;
import com.torneria.freecall.secondnumber.BuySecondNumberActivity;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.fragment.ChooseSecNumDialogFragment;

public class ContactSystemDetailActivity extends ToolbarCommonActivity implements BottomDialog.BottomDialogListener {


    /**
     * Set by the phone-book observer in initData; null until a non-null entry arrives, so click
     * handlers either check it or rely on catching the failure.
     */
    private SystemContactEntity contactRecord;

    private ImageView flagImage, callButton;
    private View bottomButton;

    private TextView creditInfoText;
    private TextView nameText,isdCodeText;
    private TextView phoneText;
    private ImageView sendMessageButton;
    private ImageView starImage;
    private TextView regionText;
    private TextView starText;
    /**
     * True while ContactRepository holds a contact whose id equals contactSystem; decides whether
     * a tap on the star button adds or removes.
     */
    private boolean isStarred;
    private BottomDialog bottomDialog;
    /**
     * dismissLoading closes only the dialog most recently stored here by showLoadingDialog.
     */
    private LoadingDialogFragment loadingDialog;
    /**
     * The CONTACT_SYSTEM extra; it is the id of the phone-book entry and also the id looked up and
     * deleted as the saved contact, and it is passed to BottomDialog and, as CONTACT_ID, to
     * EditContactActivity.
     */
    private String contactSystem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUiUtils.setLightStatusBar(getWindow(), true);

        setContentView(R.layout.activity_contact_detail);

        // initView must run first because initData and bindListeners use the view fields it
        // assigns.
        initView();
        initData();
        bindListeners();

        setToolbarTitle(R.string.activity_contact_tab_system);
        setupToolbarRight();
    }

    private void initView(){
        flagImage=findViewById(R.id.flag);
        callButton=findViewById(R.id.call_contact);
        bottomButton=findViewById(R.id.bottom_btn);
        creditInfoText=findViewById(R.id.finish);
        nameText=findViewById(R.id.contact_name);
        isdCodeText=findViewById(R.id.region_isd_code);
        phoneText=findViewById(R.id.contact_phone);
        sendMessageButton=findViewById(R.id.send_message_contact);
        starImage=findViewById(R.id.iv_contact_star);
        regionText=findViewById(R.id.contact_region);
        starText=findViewById(R.id.tv_contact_star);
    }


    private void initData(){
        // Shown before the extras are checked; it is closed by the first result of
        // observeStarState, which only starts once a phone-book entry has loaded.
        showLoadingDialog();
        InviteRepository.getInstance().refreshInviteConfig(getApplicationContext());

        Intent intent=getIntent();

        if(intent==null||intent.getExtras()==null){
            return;
        }

        // INVISIBLE hides the invite button but keeps its space in the layout.
        if (!AuthManager.getInstance().getProfile().isVisibleRewardInvite()) {
            bottomButton.setVisibility(View.INVISIBLE);
        }

        contactSystem=intent.getStringExtra(ContactKeys.CONTACT_SYSTEM);

        if(TextUtils.isEmpty(contactSystem)){
            return;
        }

        // The observer below runs on every emission of this LiveData while the activity is alive,
        // and ignores null results.
        LiveData<SystemContactEntity> systemContact=SystemContactRepository.findContactById(contactSystem);

        systemContact.observe(this, new Observer<SystemContactEntity>() {
            @Override
            public void onChanged(SystemContactEntity systemContactEntity) {

                if(systemContactEntity==null){
                    return;
                }

                // Stored for the call, message and star handlers, which read the name and phone
                // number from it.
                contactRecord =systemContactEntity;
                PhoneNumber phone=systemContactEntity.contactData.getPhoneNumber();

                nameText.setText(systemContactEntity.contactData.getName());

                // The empty-string concatenation turns the number into text; for a number with
                // country code 91 and national number 9876543210 the fields show "9876543210" and
                // "+91".
                phoneText.setText(""+phone.getNationalNumber());

                isdCodeText.setText("+"+phone.getCountryCode());
                // Star state is observed only after an entry has loaded, so the loading dialog
                // stays up until both lookups have answered.
                observeStarState();

                // The region name is resolved asynchronously from the region code and only written
                // when a Country comes back; otherwise the region text keeps its layout value.
                RegionManager.NibMinderDecoration(getApplicationContext())
                        .DestGatherRecovery(phone.getRegionCode(), new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
                            @Override
                            public void onTask(@NonNull Task<Country> response) {

                                Country country=response.getResult();
                                if(country!=null){
                                    regionText.setText(country.getName());
                                }

                            }
                        });
            }
        });




    }



    @Override
    public void onCancelClicked() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }
    }

    /**
     * On each emission: no saved contact means the star icon and an add button, a saved one means
     * the added icon and a remove button. In both cases the star views are made visible and the
     * loading dialog is closed.
     */
    private void observeStarState() {
        ContactRepository.findContactById(contactSystem).observe(this, new Observer<ContactEntity>() {
            @Override
            public void onChanged(ContactEntity contactEntity) {
                if (contactEntity == null) {
                    isStarred = false;
                    starImage.setImageResource(R.mipmap.ic_star_no);
                    updateStarButton(false);
                } else {
                    isStarred = true;
                    starImage.setImageResource(R.mipmap.ic_system_added);
                    updateStarButton(true);
                }

                starImage.setVisibility(View.VISIBLE);
                starText.setVisibility(View.VISIBLE);
                dismissLoading();
            }
        });
    }

    /**
     * The parameter shadows the field of the same name; the caller passes the value it has just
     * stored there.
     */
    private void updateStarButton(boolean isStarred){
        if(!isStarred){
            starText.setBackgroundResource(R.drawable.btn_action_purple);
            starText.setTextColor(getResources().getColor(R.color.white));
            starText.setText(R.string.activity_call_result_add_favorites);
        }else{
            starText.setBackgroundResource(R.drawable.bg_remove_star);
            starText.setTextColor(getResources().getColor(R.color.colorPrimary));
            starText.setText(R.string.activity_contact_remove_star);
        }


    }

    /**
     * Wires the call, invite, message and star buttons, and the credit text that follows the
     * invite config.
     */
    private void bindListeners() {
        // Name and number are copied into a new ContactEntity for CallHelper. Any exception,
        // including one from a tap before contactRecord is loaded, is printed and the tap is
        // ignored.
        callButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try{
                    ContactEntity contactEntity=new ContactEntity();
                    contactEntity.contactData = new ContactData();
                    contactEntity.contactData.setName(contactRecord.contactData.getName());
                    // A new PhoneNumber is built from region code, country code and national
                    // number, so the ContactEntity handed to CallHelper does not share the
                    // record's number object.
                    PhoneNumber phoneNumber=new PhoneNumber(contactRecord.contactData.phoneNumber.getRegionCode(),
                            contactRecord.contactData.phoneNumber.getCountryCode(),
                            contactRecord.contactData.phoneNumber.getNationalNumber());
                    contactEntity.contactData.setPhoneNumber(phoneNumber);

                    CallHelper.callContactEntity(ContactSystemDetailActivity.this, contactEntity);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        // The string tells InviteHelper that the invite was opened from the contact detail screen.
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InviteHelper.openInvite(ContactSystemDetailActivity.this, "contact_detail");
            }
        });

        // As on a call record's detail: with an owned second number stored, the number chooser
        // (which opens the chat); otherwise the screen to buy one.
        sendMessageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OwnNumbersResponse owned = SecondNumberUtils.loadOwnNumbersResponse();
                // A missing response, a missing list or an empty list all lead to the purchase
                // path.
                if (owned != null && owned.ownNumbers != null && owned.ownNumbers.size() > 0) {
                    showChooseSecondNumber();
                } else {
                    checkAuthThenBuyNumber();
                }
            }
        });

        // Each non-null InviteConfig rewrites the credit info text with the per-invite credit
        // value formatted by CreditDialogManager; a null config leaves the previous text.
        ViewModelProviders.of(this).get(InviteInfoViewModel.class).getInviteConfigLiveData().observe(this, new Observer<InviteConfig>() {
            @Override
            public void onChanged(InviteConfig inviteConfig) {
                if (inviteConfig != null) {
                    creditInfoText.setText(getResources().getString(R.string.credit_invite_info,com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(inviteConfig.getInvitePerCredit())));
                }
            }
        });
        starText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps before the phone-book entry and its phone number have loaded are ignored.
                if (contactRecord == null
                        || contactRecord.contactData == null) {
                    return;
                }
                PhoneNumber phoneNumber = contactRecord.contactData.phoneNumber;
                if (phoneNumber == null) {
                    return;
                }

                // When not starred, the id, region code, national number and name go to
                // AddContactActivity. This screen then finishes, so the add screen replaces it
                // rather than stacking on top.
                if (!isStarred) {
                    Intent intent = new Intent(view.getContext(), AddContactActivity.class);
                    intent.putExtra(ContactKeys.CONTACT_ID, contactRecord.id);
                    intent.putExtra(ContactKeys.REGION_CODE, phoneNumber.getRegionCode());
                    intent.putExtra(ContactKeys.NATIONAL_NUMBER, phoneNumber.getNationalNumber());
                    intent.putExtra(ContactKeys.CONTACT_NAME, contactRecord.contactData.getName());

                    ActivityLauncher.IoEnabledExposures(view.getContext(), intent);
                    finish();
                } else {
                    // When starred, the saved contact is looked up and deleted, and the star
                    // observer then switches the button back to add.
                    observeContact();
                }
            }
        });
    }


    /**
     * Shows the loading dialog and looks up the saved contact for contactSystem.
     * ContactLookupObserver deletes it, and StarDeleteObserver later removes this activity's
     * observers from contactLiveData, so further emissions of this lookup are no longer handled.
     */
    private void observeContact() {
        showLoadingDialog();
        LiveData<ContactEntity> contactLiveData = ContactRepository.findContactById(contactSystem);
        contactLiveData.observe(ContactSystemDetailActivity.this, new ContactLookupObserver(ContactSystemDetailActivity.this, contactLiveData));
    }


    /**
     * Called by observeStarState, ContactLookupObserver and StarDeleteObserver. It does nothing
     * when no dialog has been shown. The field is not cleared, so a later call dismisses the same
     * dialog object again.
     */
    final void dismissLoading() {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }


    /**
     * Entry point for other screens; contactSystem becomes the CONTACT_SYSTEM extra that initData
     * reads.
     */
    public static void start(@NonNull Context context, @NonNull String contactSystem) {
        Intent intent = new Intent(context, ContactSystemDetailActivity.class);
        intent.putExtra(ContactKeys.CONTACT_SYSTEM, contactSystem);
        ActivityLauncher.IoEnabledExposures(context, intent);
    }

    /**
     * BuySecondNumberActivity is opened, with show_dialog set to true, from LoginChecker's
     * onLoggedIn callback.
     */
    private void checkAuthThenBuyNumber() {
        LoginChecker.checkLogin(this, new LoginChecker.LoginCallback() {
            @Override
            public void onLoggedIn() {
                Intent intent = new Intent(getApplicationContext(), BuySecondNumberActivity.class);
                intent.putExtra("show_dialog", true);
                ActivityLauncher.ChewaSymbolsDependency(ContactSystemDetailActivity.this, intent);
            }
        });
    }

    /**
     * Returns when no entry has loaded; otherwise the chooser gets the contact's region code and
     * national number.
     */
    private void showChooseSecondNumber() {
        if (contactRecord == null) {
            return;
        }
        ChooseSecNumDialogFragment fragment = new ChooseSecNumDialogFragment(contactRecord.contactData.getPhoneNumber().getRegionCode(), contactRecord.contactData.getPhoneNumber().getNationalNumber());

        fragment.show(getSupportFragmentManager(), "show_my_sec_num");
    }


    /**
     * The menu icon is square, sized by toolbar_right_image_width, with a 25-pixel end margin. The
     * container is emptied before the icon is added, so it holds only this icon, and a tap opens
     * the bottom menu.
     */
    private void setupToolbarRight() {
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.mipmap.ic_contact_menu);
        setToolbarRightView(imageView);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width), getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width));
        layoutParams.setMarginEnd(25);
        imageView.setLayoutParams(layoutParams);
        toolbarRightContainer.setVisibility(View.VISIBLE);
        toolbarRightContainer.removeAllViews();

        toolbarRightContainer.addView(imageView);

        setToolbarRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBottomMenu();
            }
        });

    }

    /**
     * A new dialog is built on each tap with contactSystem. showNow adds it at once, and this
     * activity receives its cancel, delete and edit callbacks.
     */
    private void showBottomMenu() {
        bottomDialog = new BottomDialog(contactSystem);
        bottomDialog.setListener(this);
        bottomDialog.showNow(getSupportFragmentManager(), "bottom");

    }

    /**
     * Not cancelable, so back presses do not close it; only dismissLoading does.
     */
    private void showLoadingDialog() {
        loadingDialog = LoadingDialogFragment.showLoading(this);
        loadingDialog.setCancelable(false);
    }

    /**
     * Closes the menu and finishes this screen; no repository call is made here.
     */
    @Override
    public void onDeleteClicked() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }

        finish();
    }


    /**
     * Opens the editor with contactSystem as its CONTACT_ID and finishes this screen, so the
     * editor replaces it.
     */
    @Override
    public void onEditClicked() {
        if (bottomDialog != null) {
            bottomDialog.dismiss();
            bottomDialog = null;
        }

        Intent intent = new Intent(this, EditContactActivity.class);
        intent.putExtra(ContactKeys.CONTACT_ID, contactSystem);
        ActivityLauncher.ChewaSymbolsDependency(this, intent);
        finish();
    }


}
