/*
 * Screen for creating or editing a contact from a name, a region and a national number. onCreate
 * binds the views and subscribes to ContactViewModel before initData fills the fields; filling the
 * fields fires the text watcher, which writes to the view model. Validation results go through the
 * view model's count LiveData as integer codes (0, 1001, 1006, 27), and its observer turns them
 * into error hints. Pressing finish shows a loading dialog, resolves regionCode to a Country,
 * parses the phone text, validates it, checks it asynchronously and saves it through
 * ContactRepository. A contact picked from the toolbar icon comes back through onActivityResult
 * and the view model's contact LiveData.
 */
package com.torneria.freecall.contact;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.bribeza.base.network.LoadableResult;

import java.util.UUID;

public class AddContactActivity extends ToolbarCommonActivity implements View.OnClickListener, RegionPickDialog.SlabInsertsYesterday {
    /**
     * Empty or null means a new contact gets a generated id. Otherwise this value is used as the
     * entity id when saving.
     */
    private String contactId;
    /**
     * Is −1 when the intent has no number. It is only used to choose the default avatar.
     */
    private long nationalNumber;
    private String nationalNumberText;
    /**
     * Starts from the intent, with "IN" as the fallback. It is updated by region picks and by a
     * successful region lookup for a picked contact, and is read when finish is pressed.
     */
    private String regionCode;
    private LoadingDialogFragment loadingDialog;
    private EditText nameEdit;
    private EditText phoneEdit;
    private TextView phoneErrorHint;
    private TextView nameErrorHint;
    private TextView regionNameView;
    private TextView isdCodeView;
    private TextView finishView;
    ImageView avatarView;
    ImageView flagView;
    LinearLayout regionInfoLayout;
    LinearLayout regionCodeInfoLayout;
    private ContactViewModel viewModel;
    private RegionPickDialog regionPickDialog;
    /**
     * Any edit in either field posts code 0, which hides both error hints.
     */
    private TextWatcher contactInputWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            viewModel.setCount(0);
        }

    };

    /**
     * Runs after finish showed the loading dialog, so every early return dismisses it first.
     * Checks run in order: a national number of 0 gives code 1001, then an empty name gives 1006,
     * then a failed asynchronous check gives 27.
     */
    private void saveContact(String name, PhoneNumber phoneNumber) {
        if (phoneNumber.getNationalNumber() == 0) {
            hideLoading();
            viewModel.setCount(1001);
            return;
        }
        if (TextUtils.isEmpty(name)) {
            hideLoading();
            viewModel.setCount(1006);
            return;
        }
        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, new TaskCallback<com.bribeza.base.AnonWeeklyNeighbour.TaskConstants>() {
            @Override
            public void onTask(@NonNull Task<com.bribeza.base.AnonWeeklyNeighbour.TaskConstants> response) {
                if (!response.isSuccessful()) {
                    hideLoading();
                    viewModel.setCount(27);
                    return;
                }
                ContactEntity contactEntity = new ContactEntity();
                ContactData contactData = new ContactData(name, phoneNumber);
                if (TextUtils.isEmpty(contactId)) {
                    // A new id is a random UUID with its hyphens removed.
                    contactEntity.id = UUID.randomUUID().toString().replaceAll("-", "");
                } else {
                    contactEntity.id = contactId;
                }
                contactEntity.contactData = contactData;

                ContactRepository.addContact(AddContactActivity.this, contactEntity).observe(AddContactActivity.this, new Observer<LoadableResult<ContactEntity>>() {
                    @Override
                    public void onChanged(LoadableResult<ContactEntity> result) {
                        // The dialog is dismissed on every emission, whether or not the save
                        // succeeded.
                        hideLoading();

                        // Result code 42 is handled like success. Both paths rely on the result
                        // being non-null to open the detail screen.
                        if (result.isSuccessful() || result.getErrorCode() == 42) {
                            ContactDetailActivity.start(AddContactActivity.this, result.getResult().id);
                            ToastHelper.showShortToast(getApplicationContext(), Boolean.TRUE, R.string.fragment_star_add_success);
                            finish();
                        } else {
                            ToastHelper.showShortToast(getApplicationContext(), Boolean.FALSE, R.string.fragment_star_add_faile);
                        }
                    }
                });
            }
        });
    }

    /**
     * loadingDialog is null until the first showLoading, and this method returns early in that
     * case.
     */
    private void hideLoading() {
        if (loadingDialog == null) {
            return;
        }
        loadingDialog.dismiss();
    }

    private void observeViewModel() {
        // The view model is scoped to this activity. Its LiveData observers are bound to this
        // activity's lifecycle.
        viewModel = ViewModelProviders.of(this).get(ContactViewModel.class);
        viewModel.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Codes other than these four leave both hints as they are.
                switch (i) {
                    case 0:
                        phoneErrorHint.setVisibility(View.INVISIBLE);
                        nameErrorHint.setVisibility(View.INVISIBLE);
                        break;
                    case 1001:
                        phoneErrorHint.setVisibility(View.VISIBLE);
                        nameErrorHint.setVisibility(View.INVISIBLE);
                        phoneErrorHint.setText(getString(R.string.auth_error_phone_empty));
                        break;
                    case 1006:
                        phoneErrorHint.setVisibility(View.INVISIBLE);
                        nameErrorHint.setVisibility(View.VISIBLE);
                        nameErrorHint.setText(getString(R.string.contact_name_empty));
                        break;
                    case 27:
                        phoneErrorHint.setVisibility(View.VISIBLE);
                        nameErrorHint.setVisibility(View.INVISIBLE);
                        phoneErrorHint.setText(getString(R.string.auth_error_phone_text_error));
                        break;
                }
            }
        });
        viewModel.getContact().observe(this, new Observer<ContactData>() {
            @Override
            public void onChanged(ContactData contactData) {
                if (contactData != null) {
                    nameEdit.setText(contactData.getName());
                    nameEdit.setSelection(contactData.getName().length());
                    // A picked contact with national number 0 leaves whatever is already in the
                    // phone field.
                    if (contactData.getPhoneNumber().getNationalNumber() != 0) {
                        phoneEdit.setText("" + contactData.getPhoneNumber().getNationalNumber());
                    }

                    // The region is resolved asynchronously, and regionCode changes only on
                    // success. A later finish then parses the number against the picked contact's
                    // region.
                    RegionManager.NibMinderDecoration(getApplicationContext()).DestGatherRecovery(contactData.getPhoneNumber().getRegionCode(), new TaskCallback<Country>() {
                        @Override
                        public void onTask(Task<Country> response) {
                            if (response.isSuccessful()) {
                                regionNameView.setText(response.getResult().getName());
                                isdCodeView.setText("+" + response.getResult().getCallingCode());
                                regionCode = response.getResult().getCode();
                                FlagImageLoader.loadFlag(getApplicationContext(), response.getResult().getCode(), flagView);
                            }
                        }
                    });
                }
            }
        });
    }

    private void setupToolbar() {
        // The toolbar icon opens the contact picker. Its result arrives in onActivityResult.
        ImageView rightView = new ImageView(getApplicationContext());
        rightView.setImageResource(R.mipmap.ic_contacts_white);
        setToolbarRightView(rightView);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width),
                getResources().getDimensionPixelOffset(R.dimen.toolbar_right_image_width));
        lp.setMarginEnd(25);
        rightView.setLayoutParams(lp);
        toolbarRightContainer.setVisibility(View.VISIBLE);
        toolbarRightContainer.removeAllViews();
        toolbarRightContainer.addView(rightView);
        setToolbarRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ContactLookupHelper.pickContact(AddContactActivity.this);
            }
        });
    }

    private void showLoading() {
        loadingDialog = LoadingDialogFragment.showLoading(this);
    }

    private void initData() {
        Intent intent = getIntent();
        // A missing extra reads as −1. Together with 0, that text is cleared at the check below,
        // so the phone field starts empty.
        nationalNumber = intent.getLongExtra("NationalNumber", -1);
        nationalNumberText = "" + intent.getLongExtra("NationalNumber", -1);
        regionCode = intent.getStringExtra("RegionCode");
        contactId = intent.getStringExtra("contact_id");
        nameEdit.setText(intent.getStringExtra("contact_name"));
        nameEdit.setSelection(nameEdit.getText().length());
        if (TextUtils.isEmpty(regionCode)) {
            regionCode = "IN";
        }
        if (TextUtils.equals(nationalNumberText, "-1") || TextUtils.equals(nationalNumberText, "0")) {
            nationalNumberText = null;
        }
        phoneEdit.setText(nationalNumberText);
        // Only the region row's name, calling code and flag are filled here. regionCode keeps the
        // intent or default value.
        RegionManager.NibMinderDecoration(this).DestGatherRecovery(regionCode, new TaskCallback<Country>() {
            @Override
            public void onTask(@NonNull Task<Country> response) {
                if (response.isSuccessful()) {
                    Country country = response.getResult();
                    if (country != null) {
                        regionNameView.setText(country.getName());
                        isdCodeView.setText("+" + country.getCallingCode());
                        FlagImageLoader.loadFlag(getApplicationContext(), country.getCode(), flagView);
                    }
                }
            }
        });
        // Passes nationalNumber as read, which can be −1 when the extra is absent.
        com.torneria.freecall.NibMinderDecoration.AvatarLoader.loadDefaultAvatar(getApplicationContext(), nationalNumber, avatarView, true);
    }

    private void initView() {
        avatarView = findViewById(R.id.edit_profile_avatar);
        nameEdit = findViewById(R.id.edit_contact_name);
        nameEdit.addTextChangedListener(contactInputWatcher);
        phoneEdit = findViewById(R.id.phone_number);
        phoneEdit.addTextChangedListener(contactInputWatcher);
        regionInfoLayout = findViewById(R.id.region_info);
        regionCodeInfoLayout = findViewById(R.id.region_code_info);
        flagView = findViewById(R.id.flag);
        regionNameView = findViewById(R.id.region_name);
        isdCodeView = findViewById(R.id.region_isd_code);
        finishView = findViewById(R.id.finish);
        phoneErrorHint = findViewById(R.id.phone_error_hint);
        nameErrorHint = findViewById(R.id.name_error_hint);
        avatarView.setOnClickListener(this);
        regionInfoLayout.setOnClickListener(this);
        regionCodeInfoLayout.setOnClickListener(this);
        finishView.setOnClickListener(this);
        setupToolbar();
    }

    @Override
    public void onRegionClick(Country country) {
        regionNameView.setText(country.getName());
        isdCodeView.setText("+" + country.getCallingCode());
        FlagImageLoader.loadFlag(getApplicationContext(), country.getCode(), flagView);
        regionCode = country.getCode();
        if (regionPickDialog != null) {
            regionPickDialog.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and data are handed to ContactLookupHelper; resultCode is not used here. A
        // loaded contact is re-wrapped in a new ContactData and posted to the view model, and the
        // contact observer then fills the fields.
        ContactLookupHelper.handlePickResult(this, requestCode, data, new ContactLookupHelper.ContactCallback() {
            @Override
            public void onContactLoaded(@NonNull ContactData contactData) {
                ContactData oldData = new ContactData(contactData.getName(), contactData.getPhoneNumber());
                viewModel.setContact(oldData);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.region_info:
                // Both region rows open the same picker, starting from the current regionCode.
                regionPickDialog = RegionPickDialog.showDialog(regionCode, this, this);
                break;
            case R.id.region_code_info:
                regionPickDialog = RegionPickDialog.showDialog(regionCode, this, this);
                break;
            case R.id.finish:
                // The loading dialog shows before the region lookup. The failure branch below and
                // every outcome in saveContact dismiss it.
                showLoading();
                RegionManager.NibMinderDecoration(getApplicationContext()).DestGatherRecovery(regionCode, new TaskCallback<Country>() {
                    @Override
                    public void onTask(@NonNull Task<Country> response) {
                        if (response.isSuccessful()) {
                            // Parses the raw phone text against the resolved Country. A number
                            // that parses to 0 is rejected in saveContact.
                            PhoneNumber phoneNumber = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.IoEnabledExposures(response.getResult(), phoneEdit.getText().toString());
                            saveContact(nameEdit.getText().toString(), phoneNumber);
                        } else {
                            hideLoading();
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_contact);
        // Views must exist before observeViewModel's observers touch them. The view model must
        // exist before initData's setText triggers the text watcher.
        initView();
        observeViewModel();
        initData();
        setToolbarTitle(R.string.activity_add_new_contact_title);
    }

}
