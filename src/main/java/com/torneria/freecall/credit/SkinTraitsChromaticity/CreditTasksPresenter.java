/*
 * Drives a four-step credit task panel: it reads up to four (target, reward) pairs from the cloud
 * config, then maps a running count onto per-task count labels, four segmented progress bars and
 * one of three icon states per task. bindViews must run first, since it looks up every view and
 * then loads the config, adds click listeners and starts observing. setFragment must be called
 * before a task tap or a task result arrives, because both use the fragment's loading indicator.
 * Config changes and credit changes re-run updateProgress. Tapping a reached task's animation
 * sends a request keyed by that task, and the task result observer shows a reward dialog and ends
 * the loading state.
 */
package com.torneria.freecall.credit.SkinTraitsChromaticity;

import android.os.Handler;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.common.NibMinderDecoration.CloudConfigManager;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.common.SizeSwahiliIncorrect.CreditDialogConfig;
import com.torneria.freecall.common.SizeSwahiliIncorrect.NibMinderDecoration.KiloTaggingCoalescing.TaskReward;
import com.torneria.freecall.common.cloud.mvvm.CloudConfigViewModel;
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.credit.CreditFragment;
import com.torneria.freecall.credit.mvvm.CreditViewModel;
import com.airbnb.lottie.LottieAnimationView;

import java.util.List;

/**
 * Acts as the click listener for all four finish animations, so onClick tells them apart by view
 * id.
 */
public class CreditTasksPresenter implements View.OnClickListener {

    /**
     * Display states passed to setTaskState: STATE_COIN for a task not yet reached, STATE_ANIMATE
     * for a reached task whose key still passes the AlphaSafelyPriority check, and STATE_IDLE for
     * a reached task whose key no longer passes it.
     */
    private static final int STATE_COIN = 1;
    private static final int STATE_ANIMATE = 2;
    private static final int STATE_IDLE = 3;

    // Prefix of the task key; the task's target count is appended
    private static final String TASK_GET_CREDIT = "get_credit_";

    /**
     * Serves as the lifecycle owner for every observer and as the source of resources and the
     * application context.
     */
    private FragmentActivity activity;
    /**
     * Task keys, built in loadTaskConfig from TASK_GET_CREDIT and each target, so a target of 10
     * gives get_credit_10; they stay null until a config with enough entries has loaded.
     */
    private String threeTaskKey, twoTaskKey, taskOneKey, fourTaskKey;

    /**
     * Count thresholds for the four tasks, taken from each pair's first value; they are 0 until
     * loaded, and updateProgress treats them as ascending.
     */
    private int oneTarget, twoTarget, threeTarget, fourTarget;
    private TextView oneNumText, twoNumText, threeNumText, fourNumText;
    private ImageView oneClickedView, twoClickedView, threeClickedView, fourClickedView;
    private TextView oneRewardText, twoRewardText, fourRewardText;
    private TextView todayCountText, threeRewardText;
    private ImageView oneCoinView, twoCoinView, threeCoinView, fourCoinView;
    private LottieAnimationView oneFinishAnim, twoFinishAnim, threeFinishAnim, fourFinishAnim;

    /**
     * Four bar segments: zeroProgress covers 0 up to oneTarget, and each following bar covers the
     * gap between two neighbouring targets.
     */
    private ProgressBar zeroProgress, firstProgress, secondProgress, thirdProgress;

    private CreditViewModel creditViewModel;
    private CloudConfigViewModel cloudConfigViewModel;

    /**
     * Set by setFragment; onClick shows its loading indicator and the task result observer
     * dismisses it.
     */
    private CreditFragment creditFragment;

    /**
     * Only stores its collaborators; no view work happens until bindViews.
     */
    public CreditTasksPresenter(CreditViewModel creditViewModel, CloudConfigViewModel cloudConfigViewModel, FragmentActivity activity) {
        this.creditViewModel = creditViewModel;
        this.cloudConfigViewModel = cloudConfigViewModel;
        this.activity = activity;
    }

    /**
     * Writes each task's count-of-target label, capping the shown count at the target so a reached
     * task never reads past it. With target 10, a count of 7 shows 7 and 10, and a count of 15
     * shows 10 and 10.
     */
    private void updateTaskCounts(long currentCount) {
        if (currentCount >= oneTarget) {
            oneNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, oneTarget, oneTarget));
        } else {
            oneNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, currentCount, oneTarget));
        }

        if (currentCount >= twoTarget) {
            twoNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, twoTarget, twoTarget));
        } else {
            twoNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, currentCount, twoTarget));
        }

        if (currentCount >= threeTarget) {
            threeNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, threeTarget, threeTarget));
        } else {
            threeNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, currentCount, threeTarget));
        }

        if (currentCount >= fourTarget) {
            fourNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, fourTarget, fourTarget));
        } else {
            fourNumText.setText(activity.getResources().getString(R.string.credit_points_task_num, currentCount, fourTarget));
        }
    }

    /**
     * Registers three observers against the activity's lifecycle, so LiveData delivers updates
     * only while the activity is at least started and removes the observers when it is destroyed.
     */
    private void observeViewModels() {

        cloudConfigViewModel.getCloudConfigLiveData().observe(activity, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                // A response without point task info leaves the current targets and keys in place.
                if (null != cloudConfigResponse &&
                        null != cloudConfigResponse.getPointTaskInfo()) {
                    loadTaskConfig();
                }
            }
        });

        creditViewModel.getCreditInfoLiveData().observe(activity, new Observer<Long>() {
            @Override
            public void onChanged(Long balance) {
                // The balance value itself is not used; any credit change just re-reads the count
                // and redraws.
                updateProgress();
            }
        });

        creditViewModel.getPointTaskLiveData().observe(activity,
                new Observer<com.bribeza.base.network.DestGatherRecovery_2<TaskReward>>() {
                    @Override
                    public void onChanged(com.bribeza.base.network.DestGatherRecovery_2<TaskReward> taskResult) {
                        // On success the reward is cast to int, which drops any fraction, and a
                        // reward dialog config is built from those points; the points >= 600 test
                        // sets one flag of that config.
                        if (taskResult.isSuccessful()) {
                            int points = (int) taskResult.getResult().getReward();
                            CreditDialogConfig builder = new CreditDialogConfig()
                                    .ThenCiphersStretching(points)
                                    .SugarLevelsAggregate(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(points))
                                    .ThemeGatewayGaussian(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.NibMinderDecoration(activity, points, false))
                                    .IdiomFunnelParameters(points >= 600)
                                    .InterTimersBleeding(false);

                            com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.SkinTraitsChromaticity(activity, builder);
                        }
                        // Runs for failed results too, so the loading state started in onClick
                        // ends once any result arrives.
                        creditFragment.dismissLoading();
                    }
                }
        );
    }

    /**
     * Reads the current count, refreshes the labels, then picks the highest band the count has
     * reached. Tasks beyond the count show a coin, each reached task shows the animation or the
     * clicked icon depending on its key, passed bar segments fill fully and the current one fills
     * in proportion. With targets 5, 10, 20, 30 and a count of 15 the third branch runs: tasks one
     * and two are reached, zero and first bars show 100, second shows (15 - 10) / (20 - 10) * 100
     * = 50, and third shows 0.
     */
    private void updateProgress() {
        long pv = IoEnabledExposures_2.WonUndoneApproximation().LightBetterReferences();
        updateTaskCounts(pv);
        // The count is shown against fourTarget, the largest threshold when targets ascend.
        todayCountText.setText(activity.getResources().getString(R.string.credit_page_finish_num, String.valueOf(pv), String.valueOf(fourTarget)));
        if (pv < oneTarget) {
            setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_COIN);
            setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_COIN);
            setTaskState(threeCoinView, threeClickedView, threeFinishAnim, STATE_COIN);
            setTaskState(fourCoinView, fourClickedView, fourFinishAnim, STATE_COIN);
            // Integer math on longs: a count of 3 with oneTarget 5 gives 300 / 5 = 60.
            zeroProgress.setProgress((int) (pv * 100L / oneTarget));
            firstProgress.setProgress(0);
            secondProgress.setProgress(0);
            thirdProgress.setProgress(0);
        } else if (pv < twoTarget) {

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskOneKey)) {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_IDLE);
            }

            setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_COIN);
            setTaskState(threeCoinView, threeClickedView, threeFinishAnim, STATE_COIN);
            setTaskState(fourCoinView, fourClickedView, fourFinishAnim, STATE_COIN);
            zeroProgress.setProgress(100);
            // Float division keeps the fraction before scaling and the int cast truncates: targets
            // 5 and 10 with a count of 7 give (7 - 5) / 5 * 100 = 40.
            firstProgress.setProgress((int) ((float) (pv - oneTarget) / ((float) (twoTarget - oneTarget)) * 100));
            secondProgress.setProgress(0);
            thirdProgress.setProgress(0);
        } else if (pv < threeTarget) {

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskOneKey)) {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_IDLE);
            }

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(twoTaskKey)) {
                setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_IDLE);
            }

            setTaskState(threeCoinView, threeClickedView, threeFinishAnim, STATE_COIN);
            setTaskState(fourCoinView, fourClickedView, fourFinishAnim, STATE_COIN);
            zeroProgress.setProgress(100);
            firstProgress.setProgress(100);
            secondProgress.setProgress((int) ((float) (pv - twoTarget) / ((float) (threeTarget - twoTarget)) * 100));
            thirdProgress.setProgress(0);
        } else if (pv < fourTarget) {

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskOneKey)) {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_IDLE);
            }

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(twoTaskKey)) {
                setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_IDLE);
            }

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(threeTaskKey)) {
                setTaskState(threeCoinView, threeClickedView, threeFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(threeCoinView, threeClickedView, threeFinishAnim, STATE_IDLE);
            }

            setTaskState(fourCoinView, fourClickedView, fourFinishAnim, STATE_COIN);
            zeroProgress.setProgress(100);
            firstProgress.setProgress(100);
            secondProgress.setProgress(100);
            thirdProgress.setProgress((int) ((float) (pv - threeTarget) / ((float) (fourTarget - threeTarget)) * 100));
        } else {

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskOneKey)) {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(oneCoinView, oneClickedView, oneFinishAnim, STATE_IDLE);
            }

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(twoTaskKey)) {
                setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(twoCoinView, twoClickedView, twoFinishAnim, STATE_IDLE);
            }

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(threeTaskKey)) {
                setTaskState(threeCoinView, threeClickedView, threeFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(threeCoinView, threeClickedView, threeFinishAnim, STATE_IDLE);
            }

            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(fourTaskKey)) {
                setTaskState(fourCoinView, fourClickedView, fourFinishAnim, STATE_ANIMATE);
            } else {
                setTaskState(fourCoinView, fourClickedView, fourFinishAnim, STATE_IDLE);
            }

            zeroProgress.setProgress(100);
            firstProgress.setProgress(100);
            secondProgress.setProgress(100);
            thirdProgress.setProgress(100);
        }
    }

    /**
     * Loads targets before the listeners are set, so the first draw already uses any config
     * present.
     */
    private void setupListeners() {
        loadTaskConfig();
        oneFinishAnim.setOnClickListener(this);
        twoFinishAnim.setOnClickListener(this);
        threeFinishAnim.setOnClickListener(this);
        fourFinishAnim.setOnClickListener(this);
    }

    /**
     * Sets the three views of one task slot. The coin uses INVISIBLE rather than GONE when hidden,
     * which keeps its layout space. A state value other than the three constants changes nothing.
     */
    private void setTaskState(ImageView coinView, ImageView clickedView, LottieAnimationView imgStatus, int taskState) {
        switch (taskState) {
            case STATE_COIN:
                clickedView.setVisibility(View.GONE);
                imgStatus.setVisibility(View.GONE);
                coinView.setVisibility(View.VISIBLE);
                imgStatus.setClickable(false);
                break;
            case STATE_ANIMATE:
                clickedView.setVisibility(View.GONE);
                // Only in this state is the animation visible and clickable, so it is the only
                // state in which a tap reaches onClick.
                imgStatus.playAnimation();
                imgStatus.setClickable(true);
                imgStatus.setVisibility(View.VISIBLE);
                coinView.setVisibility(View.INVISIBLE);
                break;
            case STATE_IDLE:
                clickedView.setVisibility(View.VISIBLE);
                imgStatus.setVisibility(View.GONE);
                coinView.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Reads (target, reward) pairs from the cloud config by index: the first four fill tasks one
     * to four in order and any further entries are ignored. A null or empty list returns early
     * without redrawing. With fewer than four entries the remaining tasks keep their earlier
     * targets and keys.
     */
    public void loadTaskConfig() {

        List<Pair<Integer, Integer>> pointTasks = CloudConfigManager.getInstance().getConfig().getPointTaskInfo();
        if (null == pointTasks || pointTasks.size() == 0) {
            return;
        }

        for (int index = 0; index < pointTasks.size(); index++) {
            Pair<Integer, Integer> taskConfigPair = pointTasks.get(index);
            switch (index) {
                case 0:
                    // A pair's second value is only displayed as reward text; its first value
                    // becomes the target and the key suffix.
                    oneRewardText.setText(String.valueOf(taskConfigPair.second));
                    oneTarget = taskConfigPair.first;
                    taskOneKey = TASK_GET_CREDIT + oneTarget;
                    break;
                case 1:
                    twoRewardText.setText(String.valueOf(taskConfigPair.second));
                    twoTarget = taskConfigPair.first;
                    twoTaskKey = TASK_GET_CREDIT + twoTarget;
                    break;
                case 2:
                    threeRewardText.setText(String.valueOf(taskConfigPair.second));
                    threeTarget = taskConfigPair.first;
                    threeTaskKey = TASK_GET_CREDIT + threeTarget;
                    break;
                case 3:
                    fourRewardText.setText(String.valueOf(taskConfigPair.second));
                    fourTarget = taskConfigPair.first;
                    fourTaskKey = TASK_GET_CREDIT + fourTarget;
                    break;
                default:
                    break;
            }
        }
        // Redraws at once so new targets take effect without waiting for a credit change.
        updateProgress();
    }

    /**
     * Returns this so it can be chained with bindViews.
     */
    public CreditTasksPresenter setFragment(CreditFragment fragment) {
        this.creditFragment = fragment;
        return this;
    }

    /**
     * Expects the inflated layout that holds all these ids. After lookup it loads the config,
     * wires clicks and starts observing, in that order, so no observer can draw before the views
     * are assigned.
     */
    public CreditTasksPresenter bindViews(View view) {
        todayCountText = view.findViewById(R.id.tv_credit_task_today_count);

        oneNumText = view.findViewById(R.id.view_credit_one_num);
        oneRewardText = view.findViewById(R.id.tv_credit_one_finish_reward);
        oneFinishAnim = view.findViewById(R.id.iv_credit_finish_one);
        oneCoinView = view.findViewById(R.id.iv_credit_finish_one_coin);
        oneClickedView = view.findViewById(R.id.iv_credit_clicked_one);

        twoNumText = view.findViewById(R.id.view_credit_two_num);
        twoRewardText = view.findViewById(R.id.tv_credit_two_finish_reward);
        twoFinishAnim = view.findViewById(R.id.iv_credit_finish_two);
        twoCoinView = view.findViewById(R.id.iv_credit_finish_two_coin);
        twoClickedView = view.findViewById(R.id.iv_credit_clicked_two);

        threeNumText = view.findViewById(R.id.view_credit_three_num);
        threeRewardText = view.findViewById(R.id.tv_credit_three_finish_reward);
        threeFinishAnim = view.findViewById(R.id.iv_credit_finish_three);
        threeCoinView = view.findViewById(R.id.iv_credit_finish_three_coin);
        threeClickedView = view.findViewById(R.id.iv_credit_clicked_three);

        fourNumText = view.findViewById(R.id.view_credit_four_num);
        fourRewardText = view.findViewById(R.id.tv_credit_four_finish_reward);
        fourFinishAnim = view.findViewById(R.id.iv_credit_finish_four);
        fourCoinView = view.findViewById(R.id.iv_credit_finish_four_coin);
        fourClickedView = view.findViewById(R.id.iv_credit_clicked_four);

        firstProgress = view.findViewById(R.id.pb_credit_task_first);
        secondProgress = view.findViewById(R.id.pb_credit_task_second);
        thirdProgress = view.findViewById(R.id.pb_credit_task_third);
        zeroProgress = view.findViewById(R.id.pb_credit_task_zero);

        setupListeners();
        observeViewModels();

        return this;
    }

    /**
     * Maps the tapped animation to its task key. If the key still passes AlphaSafelyPriority, the
     * string task_<key>_request is passed to an event call, the key is sent with the application
     * context, and loading is shown until the task result observer dismisses it. Otherwise a
     * finished toast appears and the panel is redrawn, which moves that task to the clicked icon.
     */
    @Override
    public void onClick(final View view) {
        String key = "";
        switch (view.getId()) {
            case R.id.iv_credit_finish_one:
                key = taskOneKey;
                break;
            case R.id.iv_credit_finish_two:
                key = twoTaskKey;
                break;
            case R.id.iv_credit_finish_three:
                key = threeTaskKey;
                break;
            case R.id.iv_credit_finish_four:
                key = fourTaskKey;
                break;
            default:
                break;
        }

        if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(key)) {
            com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.ThenCiphersStretching(view.getContext(), "task_" + key + "_request");
            IoEnabledExposures_2.WonUndoneApproximation().SentSwahiliMicroseconds(activity.getApplicationContext(), key);
            creditFragment.showLoading();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.task_has_finished_toast, Toast.LENGTH_SHORT).show();
            updateProgress();
        }

        // Block repeated taps for a second
        view.setClickable(false);
        // The no-argument Handler binds to the calling thread's looper, which for a click is the
        // main thread, so the re-enable runs on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 1000);
    }
}
