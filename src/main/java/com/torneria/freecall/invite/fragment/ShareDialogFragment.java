/*
 * Shows a full-width dialog at the bottom of the screen that lists share channels in a grid and
 * shares through the one the user taps. onCreateView reads the campaign, image, credit and text
 * arguments. onActivityCreated then sizes the window, binds views, attaches the adapter,
 * subscribes to the channel LiveData of InviteChannelViewModel and finally asks ShareHelper to
 * load channels. Each LiveData update replaces the list field and the adapter data. A tap hands
 * the chosen entry, the image Uri, a decoded bitmap and the remaining arguments to
 * ShareHelper.share, then dismisses the dialog.
 */
package com.torneria.freecall.invite.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.base.widget.CustomGridView;
import com.torneria.freecall.invite.InviteChannelAdapter;
import com.torneria.freecall.invite.InviteHelper;
import com.torneria.freecall.invite.viewmodel.InviteChannelViewModel;
import com.torneria.freecall.common.EulerProductPredicates.ShareHelper;
import com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines.AppEntry;

import java.util.ArrayList;
import java.util.List;

public class ShareDialogFragment extends BaseDialogFragment implements AdapterView.OnItemClickListener {
    private LinearLayout mCancelLinearLayout;
    private String mShareUtmCampaign;
    private int mShareImgRes;
    private int mShareCredit;
    private int mShareTextRes;
    /**
     * initData builds this Uri from mShareImgRes after any 0 there has been replaced by the
     * default icon.
     */
    private Uri mShareImgUri = null;
    private CustomGridView mInviteAppGridView;
    /**
     * This list starts empty. Each LiveData update replaces it rather than changing it in place,
     * so onItemClick always indexes the list the adapter last received.
     */
    private List<AppEntry> mChannelItemInfoList = new ArrayList<>();
    private InviteChannelAdapter mAppListAdapter;
    private InviteChannelViewModel mInviteChannelViewModel;

    private void initData() {
        ShareHelper.loadShareItemsAsync(getActivity(), "");
        // An absent argument arrives here as 0, and the default share icon replaces it. The Uri
        // built below and the bitmap decoded on each tap both then use this image.
        if (mShareImgRes == 0) {
            mShareImgRes = R.mipmap.ic_common_share;
        }
        mShareImgUri = ShareHelper.getResourceUri(getContext(), mShareImgRes);
    }

    private void initEvent() {
        mCancelLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // The adapter starts with the empty initial list, and the observer later swaps in loaded
        // data through setDataList.
        mAppListAdapter = new InviteChannelAdapter(getActivity(), mChannelItemInfoList);
        mInviteAppGridView.setAdapter(mAppListAdapter);
        mInviteAppGridView.setOnItemClickListener(this);
    }

    private void initObserver() {
        // ViewModelProviders.of(this) scopes the ViewModel to this fragment. Its onCleared, which
        // removes the ShareHelper listener, therefore runs when the fragment is finally destroyed.
        mInviteChannelViewModel = ViewModelProviders.of(this).get(InviteChannelViewModel.class);
        // With the fragment as lifecycle owner, updates are delivered only while it is at least
        // started, and the observer is removed on destroy.
        mInviteChannelViewModel.getChannelList().observe(this, new Observer<List<AppEntry>>() {
            @Override
            public void onChanged(List<AppEntry> channels) {
                mChannelItemInfoList = channels;
                mAppListAdapter.setDataList(mChannelItemInfoList);
                mAppListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView(View view) {
        mCancelLinearLayout = view.findViewById(R.id.cancel_invite_share_linearLayout);
        mInviteAppGridView = getView().findViewById(R.id.invite_channel_grid);
    }

    private void initWindowParams() {
        Window window = getDialog().getWindow();
        if (window != null) {
            final WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Pins the dialog to the bottom edge at full screen width, with its height fitted to
            // the content.
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * Order matters: views are found before initEvent wires them, the adapter must exist
     * before initObserver, whose observer calls setDataList on it, and the observer listens
     * before initData starts the channel load, whose result goes only to listeners already there.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initWindowParams();
        initView(getView());
        initEvent();
        initObserver();
        initData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestWindowFeature must run before the dialog's content is set, so it cannot move
        // later than view creation. The transparent background lets the layout draw its own
        // background instead of the default dialog frame.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = inflater.inflate(R.layout.dialog_fragment_share, container, false);

        // Without arguments the campaign stays null and the ints stay 0. Bundle.getInt also
        // returns 0 for any key that is absent.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mShareUtmCampaign = bundle.getString(InviteHelper.shareUtmCampaignKey);
            mShareImgRes = bundle.getInt(InviteHelper.shareImgKey);
            mShareCredit = bundle.getInt(InviteHelper.shareCreditKey);
            mShareTextRes = bundle.getInt(InviteHelper.shareTextKey);
        }

        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position matches an index in the list the adapter currently shows, since both were last
        // set from the same LiveData value.
        AppEntry shareChannel = mChannelItemInfoList.get(position);
        if (shareChannel != null) {
            Bitmap shareBitmap;
            if (mShareImgRes == 0) {
                shareBitmap = null;
            } else {
                // The bitmap is decoded from resources again on every tap.
                shareBitmap = BitmapFactory.decodeResource(getResources(), mShareImgRes);
            }
            ShareHelper.share(getActivity(), shareChannel, mShareImgUri, shareBitmap, mShareTextRes, mShareUtmCampaign, mShareCredit);
        }
        // The dialog is dismissed even when the entry at that position is null and nothing was
        // shared.
        dismiss();
    }
}
