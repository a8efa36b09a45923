/*
 * Shows each URL in avatarUrls as an image loaded by Glide and reports taps by adapter position to
 * one optional OnAvatarClickListener. The adapter keeps the list it is given, not a copy, so
 * getItemCount follows any later change the owner makes to that list.
 */
package com.torneria.freecall.auth.avatar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

public class AvatarAdapter extends RecyclerView.Adapter<AvatarAdapter.AvatarViewHolder> {

    private OnAvatarClickListener listener;

    private Context context;

    private List<String> avatarUrls;

    public AvatarAdapter(Context context, List<String> avatarUrls) {
        this.context = context;
        this.avatarUrls = avatarUrls;
    }

    @Override
    public int getItemCount() {
        return avatarUrls.size();
    }

    @Override
    public void onBindViewHolder(AvatarViewHolder holder, final int position) {
        // The same image is used as the placeholder while loading and as the fallback when the
        // load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_avatar_error)
                .error(R.mipmap.ic_avatar_error);
        Glide.with(context).load(avatarUrls.get(position)).apply(options).into(holder.avatarImage);
        // The listener is read at click time, so setting it after binding still takes effect; the
        // position reported is the one captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAvatarClick(position);
                }
            }
        });
    }

    @Override
    public AvatarAdapter.AvatarViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_recommend_avatar, parent, false);
        AvatarAdapter.AvatarViewHolder holder = new AvatarAdapter.AvatarViewHolder(view);
        return holder;
    }

    /**
     * Looks up the avatar ImageView once per inflated item view, so binds do not repeat
     * findViewById.
     */
    class AvatarViewHolder extends RecyclerView.ViewHolder {

        private ImageView avatarImage;
        AvatarViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) itemView.findViewById(R.id.avatar_item_imageView);
        }
    }

    public void setOnAvatarClickListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    public interface OnAvatarClickListener {
        void onAvatarClick(int position);
    }
}
