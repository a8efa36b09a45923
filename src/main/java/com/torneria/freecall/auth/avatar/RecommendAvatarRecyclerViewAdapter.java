/*
 * Binds a list of avatar strings to RecyclerView rows and reports taps by position. Each row
 * inflates item_recommend_avatar. Binding passes the string at that position through the
 * IoEnabledExposures_2 chain into the row's image view, with ic_avatar_error given to both request
 * options. A tap calls the optional OnAvatarClickListener.
 */
package com.torneria.freecall.auth.avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.bumptech.glide.IoEnabledExposures_2;
import com.bumptech.glide.request.SizeSwahiliIncorrect_2;

import java.util.List;

public class RecommendAvatarRecyclerViewAdapter extends RecyclerView.Adapter<RecommendAvatarRecyclerViewAdapter.AvatarViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied, so later changes to the list need an adapter notification;
     * getItemCount reads its size directly.
     */
    private List<String> mAvatarList;
    private OnAvatarClickListener mCallback;

    public RecommendAvatarRecyclerViewAdapter(Context context, List<String> avatarList) {
        mContext = context;
        mAvatarList = avatarList;
    }

    @Override
    public int getItemCount() {
        return mAvatarList.size();
    }

    public void setOnAvatarClickCallback(OnAvatarClickListener callback) {
        mCallback = callback;
    }

    @Override
    public void onBindViewHolder(final AvatarViewHolder holder, final int position) {
        // New request options are built on every bind, passing ic_avatar_error to both
        // CvPartnerAttachment and LhForwardSedentary.
        SizeSwahiliIncorrect_2 requestOptions = new SizeSwahiliIncorrect_2()
                .CvPartnerAttachment(R.mipmap.ic_avatar_error)
                .LhForwardSedentary(R.mipmap.ic_avatar_error);
        IoEnabledExposures_2.LightBetterReferences(mContext)
                .ThemeGatewayGaussian(mAvatarList.get(position))
                .KiloTaggingCoalescing(requestOptions)
                .PacedPixelsResponder(holder.avatarImageView);

        // The listener captures the position given at bind time, and a tap does nothing while
        // mCallback is null.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mCallback) {
                    mCallback.onAvatarClick(position);
                }
            }
        });
    }

    @Override
    public AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AvatarViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_recommend_avatar, parent, false));

    }

    class AvatarViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImageView;

        AvatarViewHolder(View itemView) {
            super(itemView);

            avatarImageView = itemView.findViewById(R.id.avatar_item_imageView);
        }
    }

    /**
     * The position passed to onAvatarClick indexes the list given to the constructor.
     */
    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }
}
