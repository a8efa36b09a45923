/*
 * Edits a saved contact whose id arrives as the CONTACT_ID extra. initData loads it and fills the
 * name, number and region fields. The user can change the region through RegionPickDialog, or
 * replace name and number by picking a phone-book contact, which goes through the
 * ContactViewModel. On finish, the region code is resolved to a Country and used to parse the
 * typed number. saveContact then checks the name and the number and updates the contact through
 * ContactRepository before opening ContactDetailActivity. Errors travel as integer codes through
 * the view model's count LiveData; observeState maps them to hint texts, and any edit resets the
 * code to 0.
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
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.call.NibMinderDecoration.ContactLookupHelper;
import com.torneria.freecall.common.contact.ContactData;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.regionpicker.RegionPickDialog;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.bribeza.base.AnonWeeklyNeighbour.TaskCallback;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.bribeza.base.network.LoadableResult;

public class EditContactActivity extends ToolbarCommonActivity implements View.OnClickListener, RegionPickDialog.SlabInsertsYesterday {

    private EditText nameEdit, phoneEdit;
    /**
     * Region of the current selection: loaded from the contact ("IN" when empty), replaced by a
     * region pick, or set by a picked contact once its region lookup succeeds. The finish handler
     * resolves it to a Country.
     */
    private String regionCode;
    /**
     * National number of the loaded contact, used only to fill the phone field.
     */
    private long phoneNumber;
    private TextView regionNameText,isdCodeText;
    LinearLayout regionInfoLayout,regionCodeLayout;
    ImageView flagImage;

    private String contactId;

    private RegionPickDialog regionPickDialog;
    private TextView finishButton;

    /**
     * Created in observeState; the text watcher and saveContact write error codes to it, and
     * onActivityResult writes picked contacts.
     */
    private ContactViewModel viewModel;


    private TextView phoneErrorText;
    private TextView nameErrorText;


    /**
     * Code mapping: 0 hides both hints, 27 shows the invalid-phone hint, 1001 the empty-phone hint
     * and 1006 the empty-name hint. Other codes leave the hints as they are. The phone hint is
     * removed with GONE while the name hint keeps its space with INVISIBLE.
     */
    private void observeState() {
        viewModel = ViewModelProviders.of(this).get(ContactViewModel.class);

        viewModel.getCount().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer eventCode) {

                switch (eventCode) {
                    case 27:
                        phoneErrorText.setVisibility(View.VISIBLE);
                        nameErrorText.setVisibility(View.INVISIBLE);
                        phoneErrorText.setText(getString(R.string.auth_error_phone_text_error));
                        break;
                    case 0:
                        phoneErrorText.setVisibility(View.GONE);
                        nameErrorText.setVisibility(View.INVISIBLE);
                        break;
                    case 1001:
                        phoneErrorText.setVisibility(View.VISIBLE);
                        nameErrorText.setVisibility(View.INVISIBLE);
                        phoneErrorText.setText(getString(R.string.auth_error_phone_empty));
                    break;

                    case 1006:
                        phoneErrorText.setVisibility(View.GONE);
                        nameErrorText.setVisibility(View.VISIBLE);
                        nameErrorText.setText(getString(R.string.contact_name_empty));
                        break;
                }
            }
        });

        // A picked contact overwrites both fields and moves the cursor to the end of the name.
        // regionCode changes only if the region lookup succeeds, so a failed lookup keeps the
        // previous region for saving.
        viewModel.getContact().observe(this, new Observer<ContactData>() {
            @Override
            public void onChanged(ContactData contactData) {
                if (contactData != null) {
                    nameEdit.setText(contactData.getName());
                    nameEdit.setSelection(contactData.getName().length());

                    // For example, national number 9876543210 becomes the text "9876543210".
                    phoneEdit.setText(""+contactData.getPhoneNumber().getNationalNumber());

                    RegionManager.NibMinderDecoration(getApplicationContext())
                            .DestGatherRecovery(contactData.getPhoneNumber().getRegionCode(), new TaskCallback<Country>() {
                                @Override
                                public void onTask(Task<Country> response) {
                                    if(response.isSuccessful()){
                                        regionNameText.setText(response.getResult().getName());
                                        isdCodeText.setText("+"+response.getResult().getCallingCode());
                                        FlagImageLoader.loadFlag(getApplicationContext(),response.getResult().getCode(),flagImage);
                                        regionCode=response.getResult().getCode();
                                    }
                                }
                            });
                }
            }
        });


    }


    /**
     * Any change in either field, including text set from code, sets code 0 so stale error hints
     * disappear while typing.
     */
    private TextWatcher textWatcher = new TextWatcher() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUiUtils.setLightStatusBar(getWindow(), true);

        setContentView(R.layout.activity_edit_contact);

        initView();

        // observeState must run before initData: setText in initData fires the text watcher, which
        // calls viewModel.setCount and needs the view model to exist.
        observeState();

        initData();

        setToolbarTitle(R.string.string_common_edit);
    }


    private void initData() {
        Intent intent = getIntent();
        // Kept as the id for saveContact, so the update replaces this same contact.
        contactId = intent.getStringExtra(ContactKeys.CONTACT_ID);
        // Each emission with data rewrites the name and phone fields from the stored contact.
        ContactRepository.findContactById(contactId).observe(this, new Observer<ContactEntity>() {
            @Override
            public void onChanged(ContactEntity contactEntity) {
                if (contactEntity!=null&&contactEntity.contactData!=null) {
                    phoneNumber = contactEntity.contactData.getPhoneNumber().getNationalNumber();
                    regionCode = contactEntity.contactData.getPhoneNumber().getRegionCode();
                    nameEdit.setText(contactEntity.contactData.getName());
                    nameEdit.setSelection(contactEntity.contactData.getName().length());
                    // A contact stored without a region code is shown and saved with region "IN".
                    if (TextUtils.isEmpty(regionCode)) {
                        regionCode = "IN";
                    }

                    phoneEdit.setText(String.valueOf(phoneNumber));
                    // Only the display (name, calling code, flag) is updated here; regionCode was
                    // already set above.
                    RegionManager.NibMinderDecoration(EditContactActivity.this)
                            .DestGatherRecovery(regionCode, new TaskCallback<Country>() {
                                @Override
                                public void onTask(@NonNull Task<Country> response) {
                                    if(response.isSuccessful()){
                                        Country country=response.getResult();
                                        if(country!=null){
                                            regionNameText.setText(country.getName());
                                            isdCodeText.setText("+"+country.getCallingCode());
                                            FlagImageLoader.loadFlag(getApplicationContext(),country.getCode(),flagImage);
                                        }
                                    }
                                }
                            });
                }
            }
        });
    }


    /**
     * Both text fields share one watcher, and both region rows open the same picker.
     */
    private void initView() {
        nameEdit = findViewById(R.id.edit_contact_name);
        nameEdit.addTextChangedListener(textWatcher);
        phoneEdit = findViewById(R.id.phone_number);
        phoneEdit.addTextChangedListener(textWatcher);
        regionInfoLayout = findViewById(R.id.region_info);
        regionCodeLayout = findViewById(R.id.region_code_info);
        flagImage = findViewById(R.id.flag);
        regionNameText = findViewById(R.id.region_name);
        isdCodeText = findViewById(R.id.region_isd_code);
        finishButton = findViewById(R.id.finish);
        phoneErrorText = findViewById(R.id.phone_error_hint);
        nameErrorText = findViewById(R.id.name_error_hint);

        regionInfoLayout.setOnClickListener(this);
        regionCodeLayout.setOnClickListener(this);
        finishButton.setOnClickListener(this);

        initToolbarMenu();
    }

    @Override
    public void onRegionClick(Country c) {
        regionNameText.setText(c.getName());
        isdCodeText.setText("+" + c.getCallingCode());
        FlagImageLoader.loadFlag(getApplicationContext(),c.getCode(),flagImage);
        regionCode = c.getCode();
        if (regionPickDialog != null) {
            regionPickDialog.dismiss();
        }
    }

    /**
     * The toolbar icon starts the phone-book picker; its result comes back through
     * onActivityResult.
     */
    private void initToolbarMenu() {
        ImageView imageView = new ImageView(getApplicationContext());
        imageView.setImageResource(R.mipmap.ic_contacts_white);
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
                ContactLookupHelper.pickContact(EditContactActivity.this);
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only ContactLookupHelper results are handled. The picked contact goes through the view model
        // so that the observer in observeState fills the fields.
        ContactLookupHelper.handlePickResult(this, requestCode, data, new ContactLookupHelper.ContactCallback() {
            @Override
            public void onContactLoaded(@NonNull ContactData contactData) {
                // Only name and phone number are copied into a fresh ContactData before it is
                // handed to the view model.
                ContactData newDataContact = new ContactData(contactData.getName(), contactData.getPhoneNumber());
                viewModel.setContact(newDataContact);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.region_info:
                regionPickDialog = RegionPickDialog.showDialog(regionCode, this, this);
                break;
            case R.id.region_code_info:
                regionPickDialog = RegionPickDialog.showDialog(regionCode, this, this);
                break;
            case R.id.finish:

                // Saving is asynchronous: the region is resolved first, then the text is parsed
                // with that Country. If the lookup fails, nothing is saved and no hint is shown.
                RegionManager.NibMinderDecoration(getApplicationContext())
                        .DestGatherRecovery(regionCode, new TaskCallback<Country>() {
                            @Override
                            public void onTask(@NonNull Task<Country> response) {
                                if(response.isSuccessful()){
                                    PhoneNumber phoneNumber = com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.IoEnabledExposures(response.getResult(), phoneEdit.getText().toString());
                                    saveContact(contactId, nameEdit.getText().toString(), phoneNumber);
                                }
                            }
                        });



                break;
        }
    }

    /**
     * An empty name sets code 1006 and stops before the number is checked. Otherwise
     * PhoneNumberHelper checks the number asynchronously. A failed check sets code 27. A passing
     * check builds an entity with the same id, shows a loading dialog and updates the contact.
     */
    private void saveContact(final String id, final String name, final PhoneNumber phoneNumber) {
        if (TextUtils.isEmpty(name)) {
            viewModel.setCount(1006);
            return;
        }

        com.torneria.freecall.base.i18n.phonenumber.PhoneNumberHelper.ChewaSymbolsDependency(phoneNumber, new TaskCallback<com.bribeza.base.AnonWeeklyNeighbour.TaskConstants>() {
            @Override
            public void onTask(Task<com.bribeza.base.AnonWeeklyNeighbour.TaskConstants> response) {
                if (response.isSuccessful()) {
                    final ContactEntity entity = new ContactEntity();
                    entity.contactData = new ContactData(name, phoneNumber);
                    entity.id = id;
                    final LoadingDialogFragment fragment = LoadingDialogFragment.showLoading(EditContactActivity.this);
                    ContactRepository.updateContact(getApplicationContext(), entity).observe(EditContactActivity.this, new Observer<LoadableResult<Object>>() {
                        @Override
                        public void onChanged(LoadableResult<Object> responseDataResult) {

                            // Results for which AnonWeeklyNeighbour() is false are skipped, and
                            // the loading dialog stays up for a later result.
                            if (!responseDataResult.AnonWeeklyNeighbour()) {
                                return;
                            }
                            fragment.dismiss();
                            // Error code 42 leads to the detail screen just like success; any
                            // other error only closes the loading dialog and leaves the editor
                            // open.
                            if (!responseDataResult.isSuccessful()) {
                                int code = responseDataResult.getErrorCode();
                                if (code == 42) {
                                    ContactDetailActivity.start(EditContactActivity.this, entity.id);
                                    EditContactActivity.this.finish();
                                    return;
                                }
                                return;
                            }
                            // On success the detail screen for the same id opens and the editor
                            // finishes.
                            ContactDetailActivity.start(EditContactActivity.this, entity.id);
                            finish();
                        }
                    });

                } else {
                    viewModel.setCount(27);
                }
            }
        });
    }
}
