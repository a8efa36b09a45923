/*
 * Drives a RecyclerView of drawer menu rows, each identified by an integer id from DrawerItemIds.
 * setData copies a list of ids in and refreshes every row. On bind, each row stores its id as the
 * view's tag, gets its icon and label from initItemView, and gets a click listener. On click,
 * onClickItem reads the tag back and opens the screen or action for that id. Ids with no matching
 * case get no icon or label change and do nothing when clicked.
 */
package com.torneria.freecall.ui.toolbar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.auth.LoginChecker;
import com.torneria.freecall.base.util.AppLauncher;
import com.torneria.freecall.base.util.AppLauncher;
import com.torneria.freecall.invite.InviteHelper;
import com.torneria.freecall.invite.PromoCodeActivity;
import com.torneria.freecall.invite.ShareActivity;
import com.torneria.freecall.purchase.PurchaseHelper;
import com.torneria.freecall.supplement.AboutActivity;
import com.torneria.freecall.supplement.FeedbackActivity;
import com.torneria.freecall.supplement.SettingsActivity;

import java.util.ArrayList;
import java.util.List;

public class DrawerItemAdapter extends RecyclerView.Adapter {
    private List<Integer> mShowDrawerItemList = new ArrayList<>();
    /**
     * Whatever context the constructor receives is kept here and used for string lookups, the
     * login check and the purchase page.
     */
    private Context mAPPContext;

    public DrawerItemAdapter(@NonNull Context context) {
        mAPPContext = context;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImgDrawerItem;
        private TextView mTvDrawerText;

        ItemViewHolder(View itemView) {
            super(itemView);
            mImgDrawerItem = itemView.findViewById(R.id.icon_drawer_item_imageView);
            mTvDrawerText = itemView.findViewById(R.id.text_drawer_item_textView);
        }
    }

    /**
     * Sets a row's icon and label for an id; share and invite use the same icon with different
     * text, and an unmatched id leaves the row's views unchanged.
     */
    private void initItemView(Context context, int itemId, ImageView imgDrawer, TextView tvDrawer) {
        switch (itemId) {
            case DrawerItemIds.ITEM_SHARE: {
                imgDrawer.setImageResource(R.mipmap.ic_invite);
                tvDrawer.setText(context.getResources().getString(R.string.activity_share_title));
                break;
            }
            case DrawerItemIds.ITEM_INVITE: {
                imgDrawer.setImageResource(R.mipmap.ic_invite);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_invite));
                break;
            }
            case DrawerItemIds.ITEM_CODE: {
                imgDrawer.setImageResource(R.mipmap.ic_code);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_code));
                break;
            }
            case DrawerItemIds.ITEM_CALL_RATE: {
                imgDrawer.setImageResource(R.mipmap.ic_call_rate);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_call_rate));
                break;
            }
            case DrawerItemIds.ITEM_PURCHASE: {
                imgDrawer.setImageResource(R.mipmap.ic_purchase_credits);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_purchase));
                break;
            }
            case DrawerItemIds.ITEM_SETTINGS: {
                imgDrawer.setImageResource(R.mipmap.ic_settings);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_settings));
                break;
            }
            case DrawerItemIds.ITEM_FEEDBACK: {
                imgDrawer.setImageResource(R.mipmap.ic_feedback);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_feedback));
                break;
            }
            case DrawerItemIds.ITEM_LIKE_US: {
                imgDrawer.setImageResource(R.mipmap.ic_like_us);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_like));
                break;
            }
            case DrawerItemIds.ITEM_ABOUT: {
                imgDrawer.setImageResource(R.mipmap.ic_about);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_about));
                break;
            }
            case DrawerItemIds.ITEM_RATE_US: {
                imgDrawer.setImageResource(R.mipmap.ic_rate_us);
                tvDrawer.setText(context.getResources().getString(R.string.drawer_rate_us));
                break;
            }
            default:

        }
    }

    private void onClickItem(View view) {
        // The tag is the Integer stored in onBindViewHolder, so each row must have been bound
        // before it can be clicked; a row without a tag makes the unboxing throw.
        int id = (int) view.getTag();
        switch (id) {
            case DrawerItemIds.ITEM_SHARE: {
                ShareActivity.open(view.getContext(), "sidebar");
                break;
            }
            case DrawerItemIds.ITEM_INVITE: {
                InviteHelper.openInvite(view.getContext(), "sidebar");
                break;
            }
            case DrawerItemIds.ITEM_CODE: {
                // The promo code screen opens only from the onLoggedIn callback, so it waits until
                // LoginChecker reports a logged-in user; the check gets the stored context, while
                // the screen opens from the clicked view's context.
                LoginChecker.checkLogin(mAPPContext, new LoginChecker.LoginCallback() {
                    @Override
                    public void onLoggedIn() {
                        PromoCodeActivity.open(view.getContext());
                    }
                });
                break;
            }
            case DrawerItemIds.ITEM_CALL_RATE: {
                com.torneria.freecall.NibMinderDecoration.CalleeRateHelper.openCallRates(view.getContext());
                break;
            }
            case DrawerItemIds.ITEM_PURCHASE: {
                // The purchase page uses the stored context, not the clicked view's context.
                PurchaseHelper.launchPurchasePage(mAPPContext);
                break;
            }
            case DrawerItemIds.ITEM_SETTINGS: {
                SettingsActivity.open(view.getContext());
                break;
            }
            case DrawerItemIds.ITEM_FEEDBACK: {
                FeedbackActivity.open(view.getContext());
                break;
            }
            case DrawerItemIds.ITEM_LIKE_US: {
                // Like-us opens the store page for the running app's own package name, while
                // rate-us below passes a fixed package string; the two open the same page only
                // when those names match.
                AppLauncher.openAppMarket(view.getContext(), view.getContext().getPackageName());
                break;
            }
            case DrawerItemIds.ITEM_ABOUT: {
                AboutActivity.openAbout(view.getContext());
                break;
            }
            case DrawerItemIds.ITEM_RATE_US: {
                AppLauncher.openAppMarket(view.getContext(), "com.torneria.freecall");
                break;
            }
            default:
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_drawer, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Rows are recycled, so the tag is reset on every bind so that a click always reads the id
        // for the row's current position.
        holder.itemView.setTag(mShowDrawerItemList.get(position));
        initItemView(mAPPContext, mShowDrawerItemList.get(position), ((ItemViewHolder) holder).mImgDrawerItem, ((ItemViewHolder) holder).mTvDrawerText);
        // A new listener replaces any earlier one on the recycled view, and all rows hand off to
        // the same onClickItem.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickItem(view);
            }
        });
    }

    /**
     * Copies the ids into the adapter's own list, so later changes to the caller's list have no
     * effect until setData is called again; notifyDataSetChanged then rebinds every row.
     */
    public void setData(List<Integer> showDrawerItemList) {
        mShowDrawerItemList.clear();
        mShowDrawerItemList.addAll(showDrawerItemList);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's live list, not a copy; changing it without a notify call leaves the
     * rows out of step with the data.
     */
    public List<Integer> getData() {
        return mShowDrawerItemList;
    }

    @Override
    public int getItemCount() {
        return mShowDrawerItemList.size();
    }
}
