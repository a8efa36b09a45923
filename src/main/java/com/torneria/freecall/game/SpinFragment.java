/*
 * Runs a reward-gated prize wheel. A tap on the spin button shows a rewarded video once one is
 * loaded, and closing that video after a reward sends a SpinRequest with the ad timestamps to the
 * view model. The prize result then stops the spinning wheel on a matching segment, after at least
 * five seconds. When no ad is ready, the button turns gray, and a load listener plus a five-second
 * check decide between showing the ad and a retry state. Wheel values come from cloud config, and
 * a pulsing hand hint shows until the first tap stores a flag.
 */
package com.torneria.freecall.game;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseFragment;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.common.ad.helper.AdCatFullHelper;
import com.torneria.freecall.common.ad.helper.AdSpinRewardHelper;
import com.torneria.freecall.common.ad.helper.AdTypeHelper;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.common.credit.ui.StrokeTextView;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.bribeza.base.AnonWeeklyNeighbour.Task;
import com.torneria.freecall.common.cloud.mvvm.CloudConfigViewModel;
import com.torneria.freecall.module.log.EventLogger.AdEventLogger;
import com.torneria.freecall.turntable.TurntableViewModel;
import com.torneria.freecall.turntable.SpinRequest;
import com.torneria.freecall.turntable.bean.TurntablePrizeBean;
import com.torneria.freecall.turntable.dialog.TurntableUnRewardDialog;
import com.torneria.freecall.turntable.widget.TurntableView;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.telsavio.telsavio.listener.IAdVideoShowListener;
import com.telsavio.telsavio.listener.AdLoadListener;


import java.util.List;

public class SpinFragment  extends BaseFragment implements DialogInterface.OnDismissListener {

    private TurntableView turntableView;

    private LinearLayout rotationButton;

    private StrokeTextView rotationText;

    private ImageView rotationIcon;

    private ImageView handLeadImage;

    private TurntableViewModel spinViewModel;

    private static final int segmentCount = 4;

    /**
     * Storage flag that becomes true on the first spin tap; once set, showHandLead hides the hand
     * and startHandLeadAnimation returns early, so the hint never comes back.
     */
    private static final String keyShowHandNotify = "sp_key_spin_show_hand_notify";

    /**
     * Built only in showHandLead when the flag is unset, so it stays null otherwise, and the start
     * and stop methods test for that.
     */
    private AnimatorSet handAnimatorSet;

    /**
     * Set false by preloadAd and true by adListener.onLoadSuccess; the five-second check in
     * loadSpinAd returns early when it is true, since the listener has already handled the loaded
     * ad.
     */
    private boolean adRewarded;

    /**
     * Holds the latest delay timer from requestSpinResult, which keeps the wheel turning until the
     * five-second minimum spin has passed.
     */
    private CountDownTimer countDownTimer;

    /**
     * Created with no Looper argument, so it posts to the thread that constructs the fragment; it
     * carries the five-second ad check, which onDestroyView clears.
     */
    private final Handler spinCheckHandler = new Handler();

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root= inflater.inflate(R.layout.fragment_spin,container,false);
       return root;
    }


    /**
     * initView must run first because initData, bindSpinClick and showHandLead use the views it
     * looks up; both the rewarded and the full-screen ad start loading here, before any tap.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        bindSpinClick();
        AdSpinRewardHelper.loadAd(getActivity());
        AdCatFullHelper.loadAd(getActivity());
        showHandLead();
        loadBannerAd();
    }

    /**
     * Same ready test as loadSpinAd but without the loading state or five-second wait: a ready ad
     * is shown at once, otherwise a reload starts and a network-error toast appears.
     */
    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        AdEventLogger.logAdRequest(getContext(),"ad_scenes_spin_reward");
        if (! AdSpinRewardHelper.isAdReady(getContext())) {
            AdSpinRewardHelper.loadAd(getActivity());
            ToastHelper.showShortToast(getContext(),false,"Network error!Please\ntry again!");
        } else {
            showRewardAd();
        }
    }

    /**
     * Pairs with onResume: the hint animation stops while the fragment is paused and restarts on
     * resume unless the flag has been stored; exceptions are only printed.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            stopHandLeadAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops the pending five-second check and detaches adListener, so neither runs against a
     * destroyed view.
     */
    @Override
    public void onDestroyView() {
        spinCheckHandler.removeCallbacksAndMessages(null);
        AdSpinRewardHelper.removeListener(adListener);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            startHandLeadAnimation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for a spin. A ready ad is shown directly; otherwise the button goes to loading
     * and a load starts with adListener attached. After 5000 ms the check decides between showing
     * the ad and the retry state, unless onLoadSuccess already handled it.
     */
    private void loadSpinAd()
    {
        AdEventLogger.logAdRequest(getContext(),"ad_scenes_spin_reward");
        if (! AdSpinRewardHelper.isAdReady(getContext())) {
            setSpinButtonLoading();
            preloadAd();
            //判断是否被加载成功
            spinCheckHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // onLoadSuccess already ran checkAndLoadAd and removed itself, so repeating
                    // the check here could call loadSpinAd a second time.
                    if(adRewarded){
                        return;
                    }
                    checkAndLoadAd();
                    // Detached after the timeout so that a later successful load no longer
                    // switches the button or opens the ad by itself.
                    AdSpinRewardHelper.removeListener(adListener);
                }
            }, 5000);
        } else {
            showRewardAd();
        }
    }

    /**
     * When ready, resets the button and re-enters loadSpinAd, which now takes its showRewardAd
     * branch; when not, leaves the button clickable with a retry label so the user can tap again.
     */
    private void checkAndLoadAd(){
        if (AdSpinRewardHelper.isAdReady(getContext())) {
            setSpinButtonReady();
            loadSpinAd();
        }else{
            setSpinButtonRetry();
        }
    }

    /**
     * Builds the hint animation only for users who have not tapped spin yet; both scale tracks
     * share the same keyframes, so the hand grows uniformly, with three bumps (1.11, 1.1, 1.1) per
     * cycle.
     */
    private void showHandLead() {
        if (! StorageFacade.getBoolean(keyShowHandNotify,false)) {
            handLeadImage.setVisibility(View.VISIBLE);
            handAnimatorSet = new AnimatorSet();
            handAnimatorSet.playTogether(
                    ObjectAnimator.ofFloat(handLeadImage, "scaleY", 1.0f, 1.11f, 1.0f, 1.0f, 1.1f, 1.0f, 1.1f, 1.0f),
                    ObjectAnimator.ofFloat(handLeadImage, "scaleX", 1.0f, 1.11f, 1.0f, 1.0f, 1.1f, 1.0f, 1.1f, 1.0f)
            );
            startHandLeadAnimation();
        } else {
            handLeadImage.setVisibility(View.GONE);
        }
    }

    /**
     * Attached only by preloadAd, and removed after its first success, after the timeout, or in
     * onDestroyView.
     */
    private AdLoadListener adListener = new AdLoadListener() {
        @Override
        public void onLoadFailed() {

        }

        @Override
        public void onLoadSuccess(Context context, com.telsavio.telsavio.ChewaSymbolsDependency.ChewaSymbolsDependency.KiloTaggingCoalescing_2 adInfo, String adScene, int type) {
            // Marks the load so the pending five-second check returns without acting.
            adRewarded=true;
            //当广告在执行初始化的时候如果广告加载成功
            checkAndLoadAd();
            AdSpinRewardHelper.removeListener(this);
        }

        @Override
        public void onLoadStart() {
                // Any load the helper starts while this listener is attached turns the button gray
                // and unclickable.
                setSpinButtonLoading();
        }

    };

    /**
     * Both view models are scoped to this fragment; each cloud config update replaces the wheel
     * values, but a null or empty list leaves the view's existing data in place.
     */
    private void initData() {
        spinViewModel = ViewModelProviders.of(this).get(TurntableViewModel.class);

        CloudConfigViewModel cloudConfigViewModel = ViewModelProviders.of(this).get(CloudConfigViewModel.class);
        cloudConfigViewModel.getCloudConfigLiveData().observe(this, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigData) {
                List<Integer> data = cloudConfigData.getSpinCreditConf();
                if (data!=null&&!data.isEmpty()) {
                    turntableView.setData(data);
                }
                LogUtils.d(cloudConfigData.getSpinCreditConf());
            }
        });
    }

    /**
     * Looks up views through getView, so it only works after onCreateView has returned a root, as
     * it has by onViewCreated.
     */
    private void initView() {
        turntableView = getView().findViewById(R.id.turntable);
        rotationButton = getView().findViewById(R.id.ll_btn_rotation);
        rotationText = getView().findViewById(R.id.tv_rotation);
        rotationIcon = getView().findViewById(R.id.img_rotation);
        handLeadImage = getView().findViewById(R.id.img_spin_hand_lead);
    }


    /**
     * Starts the wheel at once and stops it when the prize result arrives, but never before 5000
     * ms have passed since the start.
     */
    private void requestSpinResult(Context context, SpinRequest request){
        turntableView.startSpin();
        long startTime = System.currentTimeMillis();

        spinViewModel.fetchPrize(context,request).observe(this, new Observer<Task<TurntablePrizeBean>>() {
            @Override
            public void onChanged(Task<TurntablePrizeBean> Data) {
                List<Integer> data = turntableView.getData();
              // Elapsed time since the spin started; it decides between stopping now and waiting
              // out the rest of the five seconds.
              long mills = System.currentTimeMillis()-startTime;
                LogUtils.d(mills);
                if (Data.getErrorCode()== 0) {
                    final TurntablePrizeBean prizeBean = Data.getResult();
                    if(mills>=5000) {
                        // Stop position is counted from the end of the wheel list: with data [10,
                        // 20, 50, -9999], a prize of 20 at index 1 gives 4 - 1 = 3. A prize not in
                        // the list lands on the -9999 entry (4 - 3 = 1), while the label still
                        // shows the real credits.
                        if( data.contains(prizeBean.getCredits())){
                            turntableView.stopOnPrize(data.size()-data.indexOf(prizeBean.getCredits()), prizeBean.getCredits().toString());
                        }else {
                            turntableView.stopOnPrize(data.size()-data.indexOf(-9999), prizeBean.getCredits().toString());
                        }
                    }else {
                        // Waits out the remainder, e.g. 1800 ms elapsed gives a 3200 ms timer;
                        // onTick is empty, so only onFinish matters and the 1000 ms interval has
                        // no effect.
                        countDownTimer =new CountDownTimer(5000-mills,1000){

                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {
                                if( data.contains(prizeBean.getCredits())){
                                    turntableView.stopOnPrize(data.size()-data.indexOf(prizeBean.getCredits()), prizeBean.getCredits().toString());
                                }else {
                                    turntableView.stopOnPrize(data.size()-data.indexOf(-9999), prizeBean.getCredits().toString());
                                }
                            }
                        };
                        countDownTimer.start();
                    }
                }else {
                    // Any non-zero error code lands on the entry whose value is 0, counted from
                    // the end the same way, and labels it Thanks.
                    int index = data.size()-data.indexOf(0);
                    if(mills>=5000) {
                        turntableView.stopOnPrize(index, "Thanks");
                    }else {
                        // Same remainder wait as the success branch before stopping on the zero
                        // segment.
                        countDownTimer =new CountDownTimer(5000-mills,1000){

                            @Override
                            public void onTick(long millisUntilFinished) {

                            }

                            @Override
                            public void onFinish() {

                                turntableView.stopOnPrize(index, "Thanks");
                            }
                        };
                        countDownTimer.start();
                    }

                }
            }
        });
    }

    /**
     * Loads a Google Mobile Ads banner into the layout's adView; any Throwable is printed so that
     * a banner failure does not break the screen.
     */
    private void loadBannerAd(){
        try {
            AdView mAdView = getView().findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * The button starts in the ready state; a tap enters loadSpinAd, stores the hint flag and
     * stops the hint, so the hand is gone from the first tap on.
     */
    private void bindSpinClick() {
        setSpinButtonReady();
        rotationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AdSpinRewardHelper.isAdReady(getContext())) {
                    setSpinButtonReady();
                }
                loadSpinAd();
                StorageFacade.put(keyShowHandNotify,true);
                stopHandLeadAnimation();
            }
        });
    }

    /**
     * The flag is cleared and the listener added right after the load call; adListener then sets
     * the flag true on success.
     */
    private void preloadAd() {
        //主动加载激励视频广告
        AdSpinRewardHelper.loadAd(getActivity());
        adRewarded=false;
        AdSpinRewardHelper.addListener(adListener);
    }

    /**
     * Gray, unclickable state shown while an ad loads; the icon is hidden so only the loading text
     * remains.
     */
    private void setSpinButtonLoading() {
        rotationButton.setBackgroundResource(R.mipmap.ic_turntable_rotation_gray_bg);
        rotationButton.setClickable(false);
        rotationIcon.setVisibility(View.GONE);
        rotationText.setSlideColor(R.color.turntable_btn_gray_color);
        rotationText.setText(R.string.turntable_btn_loading);
    }

    /**
     * Normal clickable state with the ad icon; setSpinButtonRetry differs only in its text and
     * icon.
     */
    private void setSpinButtonReady() {
        rotationButton.setBackgroundResource(R.mipmap.ic_turntable_rotation_bg);
        rotationButton.setClickable(true);
        rotationIcon.setVisibility(View.VISIBLE);
        rotationText.setSlideColor(R.color.turntable_btn_normal_color);
        rotationText.setText(R.string.turntable_btn_normal);
        rotationIcon.setImageResource(R.mipmap.ic_turntable_rotation_ad);
    }

    private void setSpinButtonRetry() {
        rotationButton.setBackgroundResource(R.mipmap.ic_turntable_rotation_bg);
        rotationButton.setClickable(true);
        rotationIcon.setVisibility(View.VISIBLE);
        rotationText.setSlideColor(R.color.turntable_btn_normal_color);
        rotationText.setText(R.string.turntable_btn_retry);
        rotationIcon.setImageResource(R.mipmap.ic_turntable_retry);
    }

    /**
     * Shown when the video closes without a reward; its retry button dismisses the dialog and goes
     * through loadSpinAd again. Errors such as a null activity are printed instead of thrown.
     */
    private void showUnRewardDialog() {
        try {
            final TurntableUnRewardDialog dialog = new TurntableUnRewardDialog();
            dialog.setRetryListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    //再次激活弹窗的条件是：广告是否是可用状态
                    loadSpinAd();
                }
            });
            dialog.showNow(getActivity().getSupportFragmentManager(),"dialog");
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Each call creates a fresh listener, so the reward flag and timestamps belong to that one
     * showing; the times are in seconds since the epoch.
     */
    private void showRewardAd() {
        AdSpinRewardHelper.showVideo(getActivity(),"ad_scenes_spin_reward",new IAdVideoShowListener() {
            boolean rewarded=false;
            long startTime;
            long endTime;
            long createTime;
            @Override
            public void onAdShow(String adScene, String adPlacement) {
                    LogUtils.d(adScene+","+adPlacement);
                    startTime =System.currentTimeMillis()/1000;

            }

            @Override
            public void onAdClick(String adType, String adPlacement, int count) {
                // Set only if the user clicks the ad; otherwise the long field stays 0 and is sent
                // as 0.
                createTime =System.currentTimeMillis()/1000;
            }

            @Override
            public void onAdClose(String adScene, String adPlacement) {
                    endTime =System.currentTimeMillis()/1000;
                    // Only a video that fired onRewarded earns a spin: the three timestamps, the
                    // reward flag and the scene name mapped by AdTypeHelper go into the request.
                    if(rewarded){
                        SpinRequest spinRequest =new SpinRequest();
                        spinRequest.createTime = createTime;
                        spinRequest.startTime = startTime;
                        spinRequest.endTime = endTime;
                        spinRequest.done = rewarded;
                        spinRequest.platform = AdTypeHelper.getAdSceneName(adScene);
                        requestSpinResult(getContext(),spinRequest);
                        // Reset so that a second close callback on the same listener would not
                        // send another request.
                        rewarded=false;
                    }else {
                        showUnRewardDialog();
                    }
            }
            @Override
            public void onAdShowFailed(String s, String s1) {

            }

            @Override
            public void onRewarded(String s, String s1) {
                    rewarded=true;
            }
        });
    }

    /**
     * The guards cover two cases: the animator was never built, or the flag was stored after it
     * was built. Every child repeats forever, and a pivot of 0,0 scales the hand from its top-left
     * corner; 1500 ms is the length of one cycle.
     */
    private void startHandLeadAnimation() {
        if (handLeadImage == null || handAnimatorSet == null) {
            return;
        }
        if (StorageFacade.getBoolean(keyShowHandNotify,false)) {
            return;
        }
        for (Animator childAnimator : handAnimatorSet.getChildAnimations()) {
            if (childAnimator instanceof ValueAnimator) {
                ((ValueAnimator)childAnimator).setRepeatCount(ValueAnimator.INFINITE);
                ((ValueAnimator)childAnimator).setRepeatMode(ValueAnimator.RESTART);
            }
        }
        handLeadImage.setPivotX(0);
        handLeadImage.setPivotY(0);
        handAnimatorSet.setDuration(1500);
        handAnimatorSet.start();
        handLeadImage.setVisibility(View.VISIBLE);
    }

    /**
     * cancel stops the infinite repeat, and hiding the image keeps the hand from staying visible
     * at whatever scale it stopped on.
     */
    private void stopHandLeadAnimation() {
        if (handAnimatorSet == null) {
            return;
        }
        handAnimatorSet.cancel();
        handLeadImage.setVisibility(View.GONE);
    }
}
