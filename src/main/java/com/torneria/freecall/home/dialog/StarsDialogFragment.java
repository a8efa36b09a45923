/*
 * Shows a five-star rating dialog and sends the user on according to the star chosen. Tapping any
 * star lights that star and every lower one through likeListener, then disables all five so only
 * one rating is taken. When a button's animation ends, animationEndListener counts the tap and
 * marks the rating as given, then opens the app market for five stars or the feedback screen for
 * fewer. initView must run before initEvent, because the shared listeners are attached to the
 * buttons it looks up.
 */
package com.torneria.freecall.home.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.torneria.freecall.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.base.widget.BaseDialogFragment;
import com.torneria.freecall.base.util.AppLauncher;
import com.torneria.freecall.supplement.FeedbackActivity;
import com.blankj.utilcode.util.SPUtils;
import com.like.LikeButton;
import com.like.OnAnimationEndListener;
import com.like.OnLikeListener;

public class StarsDialogFragment extends BaseDialogFragment implements View.OnClickListener {

    /**
     * The five star buttons. Their view ids drive both switch statements, so the ids in the layout
     * and in the cases must match.
     */
    private LikeButton oneStarButton;
    private LikeButton twoStarButton;
    private LikeButton threeStarButton;
    private LikeButton fourStarButton;
    private LikeButton fiveStarButton;

    // deny
    private TextView denyTextView;

    /**
     * Optional; when it is null, tapping the decline text does nothing.
     */
    private DenyCallback denyCallback;

    /**
     * Returns this so it can be chained with setDialogCancelable when building the dialog.
     */
    public StarsDialogFragment setDenyCallback(DenyCallback denyCallback) {
        this.denyCallback = denyCallback;
        return this;
    }

    /**
     * onActivityCreated later calls setCancelable(false), so a value passed here before that point
     * is replaced.
     */
    public StarsDialogFragment setDialogCancelable(boolean cancelable) {
        this.setCancelable(cancelable);
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_dialog_starts, container, false);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Window setup, view lookup and listener binding happen here because getDialog() and
        // getView() are both available by this point.
        super.onActivityCreated(savedInstanceState);
        setupDialogWindow();
        initView();
        initEvent();
        // Overrides any earlier cancelable value, so the back button and taps outside the dialog
        // cannot close it.
        this.setCancelable(false);
    }

    private void initEvent() {
        oneStarButton.setOnLikeListener(likeListener);
        twoStarButton.setOnLikeListener(likeListener);
        threeStarButton.setOnLikeListener(likeListener);
        fourStarButton.setOnLikeListener(likeListener);
        fiveStarButton.setOnLikeListener(likeListener);

        fiveStarButton.setOnAnimationEndListener(animationEndListener);
        oneStarButton.setOnAnimationEndListener(animationEndListener);
        twoStarButton.setOnAnimationEndListener(animationEndListener);
        threeStarButton.setOnAnimationEndListener(animationEndListener);
        fourStarButton.setOnAnimationEndListener(animationEndListener);
    }

    private void initView() {
        denyTextView = getView().findViewById(R.id.tv_deny);
        denyTextView.setOnClickListener(this);

        oneStarButton = getView().findViewById(R.id.one_call_result_imageView);
        twoStarButton = getView().findViewById(R.id.two_call_result_imageView);
        threeStarButton = getView().findViewById(R.id.three_call_result_imageView);
        fourStarButton = getView().findViewById(R.id.four_call_result_imageView);
        fiveStarButton = getView().findViewById(R.id.five_call_result_imageView);
    }

    private void incrementStarClickCount() {
        // Reads the stored tap count, defaulting to 0, and writes it back plus one; for example, a
        // stored 2 becomes 3.
        int click = SPUtils.getInstance().getInt("sp_key_call_key_click_stars_num", 0);
        SPUtils.getInstance().put("sp_key_call_key_click_stars_num", click + 1);
    }

    private void setupDialogWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            // A fully transparent background lets the layout's own shape show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(new ColorDrawable(0x00000000));
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            // Full width and content height, centered on the screen.
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wlp);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the decline text is handled here; the dialog stays open unless the callback closes
        // it.
        if (v.getId() == R.id.tv_deny) {
            if (denyCallback != null) {
                denyCallback.onDeny();
            }
        }
    }

    // Liking a star also lights up every lower star (intentional fall-through)
    OnLikeListener likeListener = new OnLikeListener() {
        @Override
        public void liked(LikeButton likeButton) {
            // For example, tapping the third star enters at the three case and marks three, two
            // and one as liked before disabling all the buttons.
            switch (likeButton.getId()) {
                case R.id.five_call_result_imageView:
                    fiveStarButton.setLiked(true);
                case R.id.four_call_result_imageView:
                    fourStarButton.setLiked(true);
                case R.id.three_call_result_imageView:
                    threeStarButton.setLiked(true);
                case R.id.two_call_result_imageView:
                    twoStarButton.setLiked(true);
                case R.id.one_call_result_imageView:
                    oneStarButton.setLiked(true);
                    // 设置收藏button为不可点击状态
                    disableStarButtons();
                    break;
            }
        }

        @Override
        public void unLiked(LikeButton likeButton) {
        }
    };

    OnAnimationEndListener animationEndListener = new OnAnimationEndListener() {
        @Override
        public void onAnimationEnd(LikeButton likeButton) {
            // The tap is counted before the activity check, so it is recorded even when the
            // fragment is no longer attached.
            incrementStarClickCount();
            if(getActivity() == null){
                return;
            }
            // This flag is set for every rating, not only for five stars.
            StorageFacade.put("sp_key_feedback_rate", true);
            switch (likeButton.getId()) {
                case R.id.five_call_result_imageView:
                    // Opens the market for this package id and closes only the dialog, so the host
                    // activity keeps running.
                    AppLauncher.openAppMarket(getContext(), "com.torneria.freecall");
                    dismiss();
                    break;
                default:
                    // Lower ratings open the feedback screen and finish the host activity, which
                    // also tears down this dialog.
                    FeedbackActivity.open(getContext());
                    getActivity().finish();
                    break;
            }
        }
    };

    public interface DenyCallback {
        void onDeny();
    }

    /**
     * Disabling all five buttons after the first like keeps later taps from changing the rating.
     */
    private void disableStarButtons() {
        fiveStarButton.setEnabled(false);
        fourStarButton.setEnabled(false);
        threeStarButton.setEnabled(false);
        twoStarButton.setEnabled(false);
        oneStarButton.setEnabled(false);
    }
}
