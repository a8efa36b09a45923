/*
 * Shows a full-height bottom sheet listing the user's contacts with a search box, and reports a
 * tapped contact to a ContactSelectedListener. show() creates the fragment, sets the listener and
 * adds it at once under FRAGMENT_TAG. onCreateView binds the views, then onActivityCreated wires
 * the view model, the search watcher and the contact load, in that order. The empty state is
 * shared through ContactViewModel.getEnabled(): true hides the list and shows the no-contact text,
 * and both the initial load and every search write it.
 */
package com.torneria.freecall.contact;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.ui.widget.LoadingDialogFragment;
import com.bribeza.base.network.LoadableResult;

import java.util.ArrayList;
import java.util.List;

public class ContactDialogFragment extends BaseDialogFragment implements ContactDialogListAdapter.ItemClickListener {

    /**
     * Works out to "tag_for_ContactDialogFragment", the tag show() adds the dialog under.
     */
    public final static String FRAGMENT_TAG = "tag_for_" + ContactDialogFragment.class.getSimpleName();

    public interface ContactSelectedListener {
        void onContactSelected(final ContactEntity contact);
    }

    /**
     * Null until setListener is called; taps are dropped while it is null.
     */
    private ContactSelectedListener listener = null;

    private ContactDialogListAdapter adapter = null;
    /**
     * Taken from the host activity's scope, so the empty flag is shared with anything else on that
     * activity that uses ContactViewModel.
     */
    private ContactViewModel viewModel;

    private LinearLayout touchOutsideView;

    private ImageView searchImageView;
    private ImageView cancelImageView;
    private EditText searchEditText;
    private RecyclerView contactList;
    private TextView noContactView;

    private void initView(View view) {
        searchEditText = (EditText) view.findViewById(R.id.search_contact_editText);
        cancelImageView = (ImageView) view.findViewById(R.id.cancel_contact_imageView);
        searchImageView = (ImageView) view.findViewById(R.id.search_contact_imageView);
        contactList = (RecyclerView) view.findViewById(R.id.contact_list);
        noContactView = (TextView) view.findViewById(R.id.no_contact);
        cancelImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires the search watcher, which resets the filter to the full
                // list and hides this button.
                searchEditText.setText("");
          }
        });

        touchOutsideView = (LinearLayout) view.findViewById(R.id.touch_outside);
        // Tapping the touch_outside view dismisses the dialog, in addition to the cancel behaviour
        // set in onCreate.
        touchOutsideView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        searchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting the text to itself fires the watcher again, so the filter reruns with
                // the current query before the keyboard is hidden.
                String key = searchEditText.getText()+"";
                searchEditText.setText(key);
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            }
        });
    }

    private void initViewModel() {
        viewModel = ViewModelProviders.of(getActivity()).get(ContactViewModel.class);
        viewModel.getEnabled().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean bool) {
                // True means there is nothing to show, either no contacts or no search match.
                if (bool) {
                    contactList.setVisibility(View.GONE);
                    noContactView.setVisibility(View.VISIBLE);
                } else {
                    contactList.setVisibility(View.VISIBLE);
                    noContactView.setVisibility(View.GONE);
                }
            }
        });
    }

    private void loadContacts() {
        // A new adapter is made on each load; it is attached and given the click listener
        // synchronously below, while the rows arrive later through the observer.
        adapter = new ContactDialogListAdapter(getContext());
        List<ContactEntity> contacts = new ArrayList<>();

        LoadingDialogFragment fragment = LoadingDialogFragment.showLoading(getActivity());
        ContactRepository.fetchContacts(getContext()).observe(this, new Observer<LoadableResult<List<ContactEntity>>>() {
            @Override
            public void onChanged(LoadableResult<List<ContactEntity>> listResource) {
                // Updates are ignored until listResource.AnonWeeklyNeighbour() returns true; then
                // the loading dialog is dismissed whether or not the load succeeded.
                if (!listResource.AnonWeeklyNeighbour()) {
                    return;
                }
                fragment.dismiss();
                if (listResource.isSuccessful()) {
                    // On success the list is replaced, the adapter reset to show every contact,
                    // and the empty flag set, so zero contacts shows the no-contact text; a
                    // failure leaves the list as it was.
                    contacts.clear();
                    contacts.addAll(listResource.getResult());
                    adapter.initData(contacts);
                    viewModel.setEnabled(contacts.isEmpty());
                }
            }
        });
        adapter.setOnItemClickListener(this);
        contactList.setAdapter(adapter);
        contactList.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void addSearchWatcher() {
        searchEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // filter() returns before its results are published, so the empty state is
                // updated once the results have been published.
                adapter.getFilter().filter(s, new Filter.FilterListener() {
                    @Override
                    public void onFilterComplete(int count) {
                        viewModel.setEnabled(adapter.getItemCount() == 0);
                    }
                });
                // The clear button is visible only while the box holds text.
                if (s.length() == 0) {
                    cancelImageView.setVisibility(View.GONE);
                } else {
                    cancelImageView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static ContactDialogFragment show(FragmentActivity context, ContactSelectedListener l) {
        ContactDialogFragment fragment = new ContactDialogFragment();
        fragment.setListener(l);
        // showNow adds the fragment before returning, so the returned fragment is already
        // attached.
        fragment.showNow(context.getSupportFragmentManager(), FRAGMENT_TAG);
        return fragment;
    }

    @Override
    public void onItemClick(ContactEntity contact) {
        // A null contact or a missing listener makes the tap do nothing.
        if (contact != null && listener != null) {
            listener.onContactSelected(contact);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViewModel();
        addSearchWatcher();
        loadContacts();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(R.style.custom_dialog_style, 0);
        setCancelable(true);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        // A plain Dialog with no title and a transparent background, so only the inflated layout
        // is visible.
        final Dialog dialog = new Dialog(getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The content view found by R.id.content serves only as the parent for layout params; the
        // layout is not attached to it.
        View view = inflater.inflate(R.layout.dialog_contact_list, (ViewGroup) getDialog().getWindow().findViewById(R.id.content), false);
        initView(view);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        // The window spans the full width and the display height in pixels, anchored to the
        // bottom; on a display reporting 2340 pixels of height it is 2340 pixels tall.
        // SOFT_INPUT_ADJUST_NOTHING keeps the keyboard from resizing or panning it.
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING;
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = dm.heightPixels;
        window.setAttributes(lp);

        getDialog().getWindow().setWindowAnimations(R.style.dialogAnim);
        return view;
    }

    public void setListener(ContactSelectedListener listener) {
        this.listener = listener;
    }
}
