/*
 * Shows a grid of share channels and shares the invite message with an icon through the channel
 * the user taps. onCreate sets up the grid with an adapter over an empty list. It then reads the
 * campaign extra and asks ShareHelper to load share items. Finally it observes the channel view
 * model, whose lists replace both the field and the adapter data. A tap looks up the entry at the
 * tapped position and passes it to ShareHelper.share with the campaign string. onDestroy clears
 * the loaded share items.
 */
package com.torneria.freecall.invite;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.AnonWeeklyNeighbour.ActivityLauncher;
import com.torneria.freecall.base.AnonWeeklyNeighbour.WindowUiUtils;
import com.torneria.freecall.base.widget.CustomGridView;
import com.torneria.freecall.common.ui.CommonActivity;
import com.torneria.freecall.common.EulerProductPredicates.ShareHelper;
import com.torneria.freecall.common.EulerProductPredicates.PickSpecialBaselines.AppEntry;
import com.torneria.freecall.invite.viewmodel.InviteChannelViewModel;

import java.util.ArrayList;
import java.util.List;

public class ShareActivity extends CommonActivity implements AdapterView.OnItemClickListener {

    private CustomGridView mInviteAppGridView;

    private InviteChannelAdapter mAppListAdapter;

    /**
     * Starts empty so the adapter has a list before the channel LiveData delivers. The observer
     * replaces this list rather than filling it, and onItemClick reads from it.
     */
    private List<AppEntry> mChannelItemInfoList = new ArrayList<>();

    private InviteChannelViewModel mInviteChannelViewModel;

    private String mShareUtmCampaign;

    private void initData() {
        if (null != getIntent()) {
            mShareUtmCampaign = getIntent().getStringExtra("share_utm_campaign");
        }

        // Paired with ShareHelper.clearShareItems in onDestroy.
        ShareHelper.loadShareItemsAsync(this, "");
    }

    private void initObserver() {
        mInviteChannelViewModel = ViewModelProviders.of(this).get(InviteChannelViewModel.class);
        mInviteChannelViewModel.getChannelList().observe(this, new Observer<List<AppEntry>>() {
            @Override
            public void onChanged(List<AppEntry> channelItemInfos) {
                // The field and the adapter must hold the same list, because onItemClick indexes
                // the field with the grid position.
                mChannelItemInfoList = channelItemInfos;
                mAppListAdapter.setDataList(channelItemInfos);
                mAppListAdapter.notifyDataSetChanged();
            }
        });
    }

    private void initView() {
        WindowUiUtils.setLightStatusBar(getWindow(), true);
        mInviteAppGridView = (CustomGridView) findViewById(R.id.share_share_grid);
        // The adapter is built over the initial empty list. initObserver runs after this step, so
        // the adapter already exists when channel data arrives.
        mAppListAdapter = new InviteChannelAdapter(this, mChannelItemInfoList);
        mInviteAppGridView.setAdapter(mAppListAdapter);
        mInviteAppGridView.setOnItemClickListener(this);
        findViewById(R.id.back_imageView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public static void open(@NonNull Context context, String shareUtmCampaign) {
        Intent shareIntent = new Intent(context, ShareActivity.class);
        shareIntent.putExtra("share_utm_campaign", shareUtmCampaign);
        ActivityLauncher.IoEnabledExposures(context, shareIntent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        initView();
        initData();
        initObserver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareHelper.clearShareItems();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // pos indexes mChannelItemInfoList, the same list last given to the adapter.
        AppEntry channelItemInfo = mChannelItemInfoList.get(pos);
        if (null != channelItemInfo) {
            // The share icon is passed both as a resource URI and as a decoded bitmap, together
            // with the message resource and the campaign string.
            ShareHelper.share(this, channelItemInfo,
                    ShareHelper.getResourceUri(getApplicationContext(), R.mipmap.ic_common_share),
                    BitmapFactory.decodeResource(getResources(), R.mipmap.ic_common_share),
                    R.string.share_friend_msg, mShareUtmCampaign, 0);
        }
    }
}
