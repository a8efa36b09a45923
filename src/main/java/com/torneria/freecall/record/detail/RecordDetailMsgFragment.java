/*
 * Fills the call-detail view from the record in its arguments and wires three actions: add the
 * number as a contact, message it from an owned second number, or call it again. onCreate loads
 * the record, then onCreateView binds the views and runs initEvent. initEvent also starts a
 * contact lookup whose result decides the add-contact row. The region label comes from an
 * asynchronous country lookup when no contact name is stored, and from a formatted phone number
 * otherwise. Calling again repeats the contact lookup, so the call starts with the contact's
 * current name.
 */
package com.torneria.freecall.record.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.call.CallHelper;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.base.i18n.phonenumber.PhoneNumber;
import com.torneria.freecall.common.db.entity.CallRecordEntity;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.contact.AddContactActivity;
import com.torneria.freecall.NibMinderDecoration.CallTimeFormatter;
import com.torneria.freecall.base.PickSpecialBaselines.FlagImageLoader;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.country.Country;
import com.torneria.freecall.secondnumber.BuySecondNumberActivity;
import com.torneria.freecall.secondnumber.SecondNumberUtils;
import com.torneria.freecall.secondnumber.bean.OwnNumberBean;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.fragment.ChooseSecNumDialogFragment;

import java.util.List;

/**
 * 消息页
 *
 */

public class RecordDetailMsgFragment extends BaseFragment implements View.OnClickListener {

  private TextView nameTextView;
  private TextView pointTextView;
  private TextView typeTextView;
  private TextView dateTextView;
  private TextView durationTextView;
  private TextView regionNameTextView;
  private LinearLayout addContactLayout;
  private ImageView callContactImageView;
  private ImageView sendMessageView;

  private ImageView callStatusImageView;
  private ImageView regionImageView;

  /**
   * Set in onCreate from the arguments and may be null; with a null record, only the call and
   * message listeners are wired and no fields are filled.
   */
  private CallRecordEntity callRecord;

  /**
   * The lookup may answer after the screen is left, so views are touched only while attached and
   * the activity is not finishing. When the number is a saved contact the add-contact row is
   * hidden; otherwise it becomes clickable.
   */
  private Observer<List<ContactEntity>> contactCallback = new Observer<List<ContactEntity>>() {
    @Override
    public void onChanged(List<ContactEntity> contacts) {
      if (getActivity() != null && !getActivity().isFinishing() && isAdded()) {
        if (contacts != null && !contacts.isEmpty()) {
          addContactLayout.setVisibility(View.GONE);
        } else {
          // This is the only place the row gets a listener, so the row does nothing until a lookup
          // comes back empty.
          addContactLayout.setOnClickListener(RecordDetailMsgFragment.this);
        }
      }
    }
  };

  private void initEvent() {
    callContactImageView.setOnClickListener(RecordDetailMsgFragment.this);
    sendMessageView.setOnClickListener(RecordDetailMsgFragment.this);
    // The fragment is the lifecycle owner, so LiveData stops delivering to contactCallback once
    // the fragment is destroyed.
    if (getContext() != null && callRecord != null) {
      ContactRepository.listContacts(callRecord.phoneNumber, callRecord.contactName).observe(this, contactCallback);
    }
    // The call and message buttons are already wired above, so they still respond when the record
    // is missing; their handlers then return early or go to the purchase flow.
    if (callRecord == null) {
      return;
    }
    // 设置名称
    if (!TextUtils.isEmpty(callRecord.contactName)) {
      // The contact name wins over the user name. When both are empty, the final branch still
      // shows the empty user name.
      nameTextView.setText(callRecord.contactName);
    } else if (!TextUtils.isEmpty(callRecord.userName)) {
      nameTextView.setText(callRecord.userName);
    } else {
      nameTextView.setText(callRecord.userName);
    }
    //设置点数
    pointTextView.setText(
        getResources().getString(R.string.activity_call_result_spend, callRecord.spendCredit));
    //设置时长
    durationTextView.setText(getResources()
        .getString(R.string.activity_call_result_duration, callRecord.callDurationInSecond / 60L,
            callRecord.callDurationInSecond % 60L));
    //设置日期
    Long date = callRecord.callDate;
    // One timestamp is formatted three ways (date, clock time, placeholder) and merged into a
    // single string resource.
    dateTextView.setText(getResources()
        .getString(R.string.activity_call_result_date, CallTimeFormatter.formatDate(date),
            CallTimeFormatter.formatClockTime(date), CallTimeFormatter.formatPlaceholder(date)));
    //设置通话状态
    int callStatus = callRecord.callStatus;
    // Statuses 3 and 5 show as missed and turn both the name and type text red, 4 shows as
    // incoming and 1 as outgoing. Any other value, such as 2, gets the fail icon and the cancelled
    // text.
    if (callStatus == 3 || callStatus == 5) {
      callStatusImageView.setImageResource(R.mipmap.ic_miss_receive_call);
      nameTextView.setTextColor(getResources().getColor(R.color.color_F83945));
      typeTextView.setTextColor(getResources().getColor(R.color.color_F83945));
      typeTextView.setText(getResources().getString(R.string.activity_call_result_miss));
    } else if (callStatus == 4) {
      callStatusImageView.setImageResource(R.mipmap.ic_received_call);
      typeTextView.setText(getResources().getString(R.string.activity_call_result_in));
    } else if (callStatus == 1) {
      callStatusImageView.setImageResource(R.mipmap.ic_call_date);
      typeTextView.setText(getResources().getString(R.string.activity_call_result_out));
    } else {
      callStatusImageView.setImageResource(R.mipmap.ic_call_fail);
      typeTextView.setText(getResources().getString(R.string.activity_call_result_cancel));
    }

    // The region label depends on whether a contact name is stored: without one, the country is
    // looked up by region code; with one, the label shows a phone number built from region code,
    // country code and national number.
    if (TextUtils.isEmpty(callRecord.contactName)) {
      com.torneria.freecall.base.PickSpecialBaselines.RegionManager.NibMinderDecoration(getContext()).DestGatherRecovery(callRecord.regionCode,
          new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<Country>() {
        @Override
        public void onTask(@NonNull Task<Country> response) {
          // Runs when the lookup finishes; a null country leaves the label as it was.
          Country country = response.getResult();
          if (country != null) {
            regionNameTextView.setText(country.getName());
          }
        }
      });
    } else {
      regionNameTextView.setText(new PhoneNumber(callRecord.regionCode, callRecord.countryCode, callRecord.phoneNumber).toString());
    }
    // The flag is loaded from the region code in both branches above.
    FlagImageLoader.loadFlag(getContext(), callRecord.regionCode, regionImageView);
  }

  /**
   * Must run before initEvent, because initEvent and the callbacks write into these view fields.
   */
  private void initView(View inflate) {
    nameTextView = inflate.findViewById(R.id.name_call_detail_textView);
    pointTextView = inflate.findViewById(R.id.point_call_detail_textView);
    dateTextView = inflate.findViewById(R.id.date_call_detail_textView);
    addContactLayout = inflate.findViewById(R.id.add_contact_call_detail_linearLayout);
    callContactImageView = inflate.findViewById(R.id.call_contact_call_detail_imageView);
    callStatusImageView = inflate.findViewById(R.id.call_status_call_detail_imageView);
    sendMessageView = inflate.findViewById(R.id.send_message_detail_imageview);
    durationTextView = inflate.findViewById(R.id.date_call_detail_call_duration);
    regionNameTextView = inflate.findViewById(R.id.tv_call_detail_region_name);
    typeTextView = inflate.findViewById(R.id.tv_call_detail_type);
    regionImageView = inflate.findViewById(R.id.iv_call_detail_region);
  }

  /**
   * Goes on only when the login check reports a login. The show_dialog extra makes
   * BuySecondNumberActivity show its send-message guide, but only if the first guide was already
   * seen.
   */
  private void startBuySecondNumber() {
    LoginChecker.checkLogin(getContext(), new LoginChecker.LoginCallback() {
      @Override
      public void onLoggedIn() {
        Intent intent = new Intent(getContext(), BuySecondNumberActivity.class);
        intent.putExtra("show_dialog", true);
        ActivityLauncher.IoEnabledExposures(getContext(), intent);
      }
    });
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.add_contact_call_detail_linearLayout:
        // Passes the region code, national number and current name to AddContactActivity, then
        // finishes the host activity so the detail screen closes. Any exception, such as a
        // detached fragment with a null activity, is only printed.
        try {
          Intent intent = new Intent(getActivity(), AddContactActivity.class);
          intent.putExtra("RegionCode", callRecord.regionCode);
          intent.putExtra("NationalNumber", callRecord.phoneNumber);
          intent.putExtra("contact_name", callRecord.contactName);
          ActivityLauncher.IoEnabledExposures(getContext(), intent);
          getActivity().finish();
        } catch (Throwable t) {
          t.printStackTrace();
        }
        break;
      case R.id.send_message_detail_imageview:
        // A cached own-numbers response with at least one number opens the chooser dialog. A
        // missing cache, a null list or an empty list sends the user to the purchase flow.
        OwnNumbersResponse secondNumberBean = SecondNumberUtils.loadOwnNumbersResponse();
        if (secondNumberBean != null) {
          List<OwnNumberBean> numberBeanList = secondNumberBean.ownNumbers;
          if (numberBeanList != null && numberBeanList.size() > 0) {
            showChooseSecNumDialog();
            return;
          }
        }
        startBuySecondNumber();
        break;
      case R.id.call_contact_call_detail_imageView:
        // Does nothing when no record was loaded, because observeContact returns on null.
        observeContact(callRecord);
        break;
    }
  }

  private void loadCallRecordArguments() {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // Reads the same key that RecordDetailActivity uses when it builds these arguments.
      callRecord = arguments.getParcelable("EXTRA_NAME_FOR_CALL_RECORD");
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Loaded here so the record is set before onCreateView calls initEvent.
    loadCallRecordArguments();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View inflate = inflater.inflate(R.layout.fragment_detail_message, container, false);
    initView(inflate);
    initEvent();
    return inflate;
  }

  /**
   * 弹出发消息窗口
   */
  private void showChooseSecNumDialog() {
    if (callRecord == null) {
      return;
    }
    ChooseSecNumDialogFragment dialogFragment = new ChooseSecNumDialogFragment(
        callRecord.regionCode, callRecord.phoneNumber);
    // The dialog goes on the host activity's fragment manager, not this fragment's child manager.
    dialogFragment.show(getActivity().getSupportFragmentManager(), "show_my_sec_num");
  }

  /**
   * Starts a fresh lookup. The first delivery takes the first match's name, or an empty string
   * when nothing matches, and starts the call with entity.withContactName of that name. The
   * observer then removes itself, so later database changes can't start a second call.
   */
  private void observeContact(@NonNull final CallRecordEntity entity) {
    if (entity == null) {
      return;
    }
    final androidx.lifecycle.LiveData<List<ContactEntity>> contactsLiveData =
        ContactRepository.listContacts(entity.phoneNumber, entity.contactName);
    contactsLiveData.observe(this, new Observer<List<ContactEntity>>() {
      @Override
      public void onChanged(List<ContactEntity> contactEntities) {
        String realName = "";
        if (contactEntities != null && contactEntities.size() > 0) {
          realName = contactEntities.get(0).contactData.getName();
        }
        CallHelper.startCallFlow(getActivity(),
            entity.withContactName(realName));
        contactsLiveData.removeObserver(this);
      }
    });
  }
}
