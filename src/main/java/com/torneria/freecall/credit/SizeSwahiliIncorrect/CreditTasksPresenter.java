/*
 * Drives a four-step credit task panel: it reads step thresholds and rewards from cloud config,
 * compares them with a running total, and sets each step's look, icon and the progress bars
 * between steps. Call setCreditFragment and then bindViews with the inflated layout; bindViews
 * caches the views, fills the steps from the current config, hooks up the icon clicks and starts
 * observing the view models. After that, config changes, total changes and claim results all come
 * in through LiveData observers and end in updateProgress. A tap on a step's icon asks for its
 * reward and shows loading, and the point-task observer shows the reward dialog and hides loading.
 */
package com.torneria.freecall.credit.SizeSwahiliIncorrect;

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
import com.bribeza.base.network.DestGatherRecovery_2;

import java.util.List;

public class CreditTasksPresenter implements View.OnClickListener {

    /**
     * Step states for updateTaskView. LOCKED means the total has not reached the step yet; REWARD
     * and DONE are picked from AlphaSafelyPriority(taskId) being true or false once it has.
     */
    private static final int STATE_LOCKED = 1;
    private static final int STATE_REWARD = 2;
    private static final int STATE_DONE = 3;

    /**
     *  credit objects
     */
    private TextView taskTodayCountTv;
    /**
     * Each step has a threshold TextView, a reward TextView, a clickable status icon and, before
     * it, a progress bar; progressZero fills toward step one and progressOne through progressThree
     * fill the gaps between later steps.
     */
    private TextView taskViewTwo;
    private TextView taskViewOne;
    private TextView finishOneTv;
    private ImageView finishOneIv;
    private TextView finishTwoTv;
    private ImageView finishTwoIv;
    private ProgressBar progressOne;
    private ProgressBar progressTwo;
    private TextView finishThreeTv;
    private TextView taskViewThree;
    private ImageView finishThreeIv;
    private ProgressBar progressZero;
    private TextView finishFourTv;
    private TextView taskViewFour;
    private ImageView finishFourIv;
    private ProgressBar progressThree;
    /**
     * Threshold for each step, set by refreshTaskInfo from list positions 0 to 3 of the config,
     * and zero until then.
     */
    private int thresholdOne;
    private int thresholdTwo;
    private int thresholdThree;
    private int thresholdFour;
    /**
     * Task ids built as "get_credit_" plus the step's threshold, so a threshold of 30 gives
     * "get_credit_30"; they drive both state checks and click requests.
     */
    private String taskIdOne;
    private String taskIdTwo;
    private String taskIdThree;
    private String taskIdFour;

    private CreditViewModel creditViewModel;
    private CloudConfigViewModel cloudConfigViewModel;

    /**
     * Lifecycle owner for every observer and the source of resources and the application context.
     */
    private FragmentActivity activity;
    /**
     * Used to show and hide loading around a claim, so it must be set before any icon tap or
     * point-task result arrives.
     */
    private CreditFragment creditFragment;

    public CreditTasksPresenter(CreditViewModel creditViewModel, CloudConfigViewModel cloudConfigViewModel,
                                FragmentActivity activity) {
        this.creditViewModel = creditViewModel;
        this.cloudConfigViewModel = cloudConfigViewModel;
        this.activity = activity;
    }

    /**
     * LOCKED keeps the threshold text and hides the icon. REWARD and DONE clear the text and show
     * the icon at different scales. Text cleared here comes back only when refreshTaskInfo sets it
     * again.
     */
    private void updateTaskView(TextView view, ImageView ivStatus, int currentState) {
        switch (currentState) {
            case STATE_LOCKED:
                ivStatus.setClickable(false);
                view.setBackgroundResource(R.drawable.bg_credit_list);
                ivStatus.setVisibility(View.GONE);
                break;
            case STATE_REWARD:
                ivStatus.setClickable(true);
                view.setText("");
                view.setBackgroundResource(R.drawable.bg_credit_available);
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setScaleX(0.7f);
                ivStatus.setScaleY(0.7f);
                ivStatus.setImageResource(R.mipmap.ic_credits_credits);
                break;
            case STATE_DONE:
                ivStatus.setClickable(true);
                view.setText("");
                view.setBackgroundResource(R.drawable.bg_credit_available);
                ivStatus.setVisibility(View.VISIBLE);
                ivStatus.setScaleX(0.5f);
                ivStatus.setScaleY(0.5f);
                ivStatus.setImageResource(R.mipmap.ic_points_task_check);
                break;
        }
    }

    /**
     * Every observer is bound to the activity's lifecycle, so callbacks stop once it is destroyed.
     * Calling this twice would register a second set of observers.
     */
    private void observeViewModels() {
        cloudConfigViewModel.getCloudConfigLiveData().observe(activity, new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                // Empty responses are ignored, so the panel keeps its last thresholds.
                if (cloudConfigResponse == null || cloudConfigResponse.getPointTaskInfo() == null) {
                    return;
                }
                // The values are read again from CloudConfigManager, not from the response passed
                // in.
                refreshTaskInfo();
            }
        });
        creditViewModel.getCreditInfoLiveData().observe(activity, new Observer<Long>() {
            @Override
            public void onChanged(Long totalCredit) {
                // The emitted total is ignored; updateProgress reads the total from its own
                // source.
                updateProgress();
            }
        });
        /**
         * task clicked result
         */
        creditViewModel.getPointTaskLiveData().observe(activity, new Observer<DestGatherRecovery_2<TaskReward>>() {
            @Override
            public void onChanged(DestGatherRecovery_2<TaskReward> result) {

                // Only when PickSpecialBaselines() is true is the reward dialog built and shown.
                // Loading is hidden in every case, which matches the showLoading in onClick.
                if (result.PickSpecialBaselines()) {
                    // The reward is narrowed to int and used for the dialog's count, both helper
                    // lookups and the check against 600.
                    int creditNum = (int) result.IoEnabledExposures().getReward();
                    CreditDialogConfig task = new CreditDialogConfig()
                            .
                                    ThenCiphersStretching(creditNum)
                            .
                                    SugarLevelsAggregate(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.PickSpecialBaselines(creditNum))
                            .
                                    ThemeGatewayGaussian(com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.NibMinderDecoration(
                                    activity, creditNum, false))
                            .
                                    IdiomFunnelParameters(creditNum >= 600)
                            .
                                    InterTimersBleeding(false);
                    com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager.SkinTraitsChromaticity(activity, task);
                }
                // Throws if setCreditFragment was never called.
                creditFragment.dismissLoading();
            }
        });
    }

    /**
     * Puts the total in one of five ranges split by the four thresholds. Reached steps get REWARD
     * or DONE, later steps stay LOCKED, bars before the current gap are full and bars after it are
     * empty. The ranges assume the thresholds rise strictly; with all of them zero, a non-negative
     * total falls to the last branch and everything reads as full.
     */
    private void updateProgress() {
        long total = IoEnabledExposures_2.WonUndoneApproximation().LightBetterReferences();
        // Shows the total against thresholdFour, the last step, as the day's target.
        taskTodayCountTv.setText(activity.getResources().getString(R.string.credit_page_finish_num, String.valueOf(total), String.valueOf(thresholdFour)));
        if (total < thresholdOne) {
            updateTaskView(taskViewOne, finishOneIv, STATE_LOCKED);
            updateTaskView(taskViewTwo, finishTwoIv, STATE_LOCKED);
            updateTaskView(taskViewThree, finishThreeIv, STATE_LOCKED);
            updateTaskView(taskViewFour, finishFourIv, STATE_LOCKED);
            
            // Long integer division, so a total of 5 with thresholdOne of 10 gives 5 * 100 / 10 =
            // 50. This branch is only reached when total is below thresholdOne, so a zero
            // thresholdOne needs a negative total to get here.
            progressZero.setProgress((int) (total * 100 / thresholdOne));
            progressOne.setProgress(0);
            progressTwo.setProgress(0);
            progressThree.setProgress(0);
        } else if (total >= thresholdOne && total < thresholdTwo) {
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdOne)) {
                updateTaskView(taskViewOne, finishOneIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewOne, finishOneIv, STATE_DONE);
            }
            updateTaskView(taskViewTwo, finishTwoIv, STATE_LOCKED);
            updateTaskView(taskViewThree, finishThreeIv, STATE_LOCKED);
            updateTaskView(taskViewFour, finishFourIv, STATE_LOCKED);
            
            progressZero.setProgress(100);
            // Fraction of the gap from step one to step two, done in float and then truncated.
            // With thresholds 10 and 30 and a total of 25, that is 15 / 20 * 100 = 75.
            progressOne.setProgress((int) (((total - thresholdOne) / (float) (thresholdTwo - thresholdOne)) * 100));
            progressTwo.setProgress(0);
            progressThree.setProgress(0);

        } else if (total >= thresholdTwo && total < thresholdThree) {
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdOne)) {
                updateTaskView(taskViewOne, finishOneIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewOne, finishOneIv, STATE_DONE);
            }
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdTwo)) {
                updateTaskView(taskViewTwo, finishTwoIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewTwo, finishTwoIv, STATE_DONE);
            }
            updateTaskView(taskViewThree, finishThreeIv, STATE_LOCKED);
            updateTaskView(taskViewFour, finishFourIv, STATE_LOCKED);
            
            progressZero.setProgress(100);
            progressOne.setProgress(100);
            // Same gap formula for steps two to three. Thresholds 30 and 60 with a total of 45
            // give 15 / 30 * 100 = 50.
            progressTwo.setProgress((int) (((total - thresholdTwo) / (float) (thresholdThree - thresholdTwo)) * 100));
            progressThree.setProgress(0);
        } else if (total >= thresholdThree && total < thresholdFour) {
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdOne)) {
                updateTaskView(taskViewOne, finishOneIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewOne, finishOneIv, STATE_DONE);
            }
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdTwo)) {
                updateTaskView(taskViewTwo, finishTwoIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewTwo, finishTwoIv, STATE_DONE);
            }
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdThree)) {
                updateTaskView(taskViewThree, finishThreeIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewThree, finishThreeIv, STATE_DONE);
            }
            updateTaskView(taskViewFour, finishFourIv, STATE_LOCKED);
            
            progressZero.setProgress(100);
            progressOne.setProgress(100);
            progressTwo.setProgress(100);
            progressThree.setProgress((int) (((total - thresholdThree) / (float) (thresholdFour - thresholdThree)) * 100));
        } else {
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdOne)) {
                updateTaskView(taskViewOne, finishOneIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewOne, finishOneIv, STATE_DONE);
            }
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdTwo)) {
                updateTaskView(taskViewTwo, finishTwoIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewTwo, finishTwoIv, STATE_DONE);
            }
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdThree)) {
                updateTaskView(taskViewThree, finishThreeIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewThree, finishThreeIv, STATE_DONE);
            }
            if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskIdFour)) {
                updateTaskView(taskViewFour, finishFourIv, STATE_REWARD);
            } else {
                updateTaskView(taskViewFour, finishFourIv, STATE_DONE);
            }
            progressZero.setProgress(100);
            progressOne.setProgress(100);
            progressTwo.setProgress(100);
            progressThree.setProgress(100);
        }


    }

    /**
     * Fills the steps from config before the listeners are attached, so thresholds and task ids
     * are in place before a tap can happen.
     */
    private void bindClickListeners() {
        refreshTaskInfo();
        finishOneIv.setOnClickListener(this);
        finishTwoIv.setOnClickListener(this);
        finishThreeIv.setOnClickListener(this);
        finishFourIv.setOnClickListener(this);
    }

    public CreditTasksPresenter setCreditFragment(CreditFragment creditFragment) {
        this.creditFragment = creditFragment;
        return this;
    }

    /**
     * All four status icons share this presenter as their click listener and are told apart by
     * view id in onClick. Returns this for chaining.
     */
    public CreditTasksPresenter bindViews(View view) {
        taskTodayCountTv = (TextView) view.findViewById(R.id.tv_credit_task_today_count);
        taskViewOne = (TextView) view.findViewById(R.id.view_credit_one);
        finishOneTv = (TextView) view.findViewById(R.id.tv_credit_finish_one);
        finishOneIv = (ImageView) view.findViewById(R.id.iv_credit_finish_one);
        taskViewTwo = (TextView) view.findViewById(R.id.view_credit_two);
        finishTwoTv = (TextView) view.findViewById(R.id.tv_credit_finish_two);
        finishTwoIv = (ImageView) view.findViewById(R.id.iv_credit_finish_two);
        taskViewThree = (TextView) view.findViewById(R.id.view_credit_three);
        finishThreeTv = (TextView) view.findViewById(R.id.tv_credit_finish_three);
        finishThreeIv = (ImageView) view.findViewById(R.id.iv_credit_finish_three);
        taskViewFour = (TextView) view.findViewById(R.id.view_credit_four);
        finishFourTv = (TextView) view.findViewById(R.id.tv_credit_finish_four);
        finishFourIv = (ImageView) view.findViewById(R.id.iv_credit_finish_four);
        progressOne = (ProgressBar) view.findViewById(R.id.pb_credit_task_first);
        progressTwo = (ProgressBar) view.findViewById(R.id.pb_credit_task_second);
        progressThree = (ProgressBar) view.findViewById(R.id.pb_credit_task_third);
        progressZero = (ProgressBar) view.findViewById(R.id.pb_credit_task_zero);
        // Listeners come before the observers; those observers can call refreshTaskInfo or
        // updateProgress again once data arrives.
        bindClickListeners();
        observeViewModels();
        return this;
    }

    /**
     * Assigns config entries in list order, so the list is expected in rising threshold order.
     * Each pair's first value is the threshold and its second is the reward text. Entries past the
     * fourth are skipped; with fewer than four, the missing steps keep their old or zero values.
     */
    public void refreshTaskInfo() {
        List<Pair<Integer, Integer>> taskInfo = CloudConfigManager.getInstance().getConfig().getPointTaskInfo();
        // With no config the fields stay unchanged and updateProgress is not called from here.
        if (taskInfo == null || taskInfo.size() == 0) {
            return;
        }
        for (int i = 0; i < taskInfo.size(); i++) {
            Pair<Integer, Integer> taskPair = taskInfo.get(i);
            switch (i) {
                case 0:
                    taskViewOne.setText(String.valueOf(taskPair.first));
                    finishOneTv.setText(String.valueOf(taskPair.second));
                    thresholdOne = taskPair.first;
                    taskIdOne = "get_credit_" + thresholdOne;
                    break;

                case 1:
                    taskViewTwo.setText(String.valueOf(taskPair.first));
                    finishTwoTv.setText(String.valueOf(taskPair.second));
                    thresholdTwo = taskPair.first;
                    taskIdTwo = "get_credit_" + thresholdTwo;
                    break;
                case 2:
                    taskViewThree.setText(String.valueOf(taskPair.first));
                    finishThreeTv.setText(String.valueOf(taskPair.second));
                    thresholdThree = taskPair.first;
                    taskIdThree = "get_credit_" + thresholdThree;
                    break;
                case 3:
                    taskViewFour.setText(String.valueOf(taskPair.first));
                    finishFourTv.setText(String.valueOf(taskPair.second));
                    thresholdFour = taskPair.first;
                    taskIdFour = "get_credit_" + thresholdFour;
                    break;
                default:
                    break;
            }
        }
        // Re-evaluates states so that new thresholds apply to the current total at once.
        updateProgress();
    }

    @Override
    public void onClick(final View v) {
        String taskId = "";
        switch (v.getId()) {
            case R.id.iv_credit_finish_four:
                taskId = taskIdFour;
                break;
            case R.id.iv_credit_finish_one:
                taskId = taskIdOne;
                break;
            case R.id.iv_credit_finish_three:
                taskId = taskIdThree;
                break;
            case R.id.iv_credit_finish_two:
                taskId = taskIdTwo;
                break;
        }
        if (IoEnabledExposures_2.WonUndoneApproximation().AlphaSafelyPriority(taskId)) {
            // Event name is "task_" plus the id plus "_request", for example
            // "task_get_credit_30_request".
            com.telsavio.handler.DestGatherRecovery.IoEnabledExposures_2.SugarLevelsAggregate(v.getContext(), "task_" + taskId + "_request");
            IoEnabledExposures_2.WonUndoneApproximation().SentSwahiliMicroseconds(activity.getApplicationContext(), taskId);
            creditFragment.showLoading();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.task_has_finished_toast, Toast.LENGTH_SHORT).show();
            // Redraws so the tapped step shows DONE.
            updateProgress();
        }
        // block repeated taps for a second
        v.setClickable(false);
        // A no-argument Handler posts to the looper of the calling thread, here the UI thread of
        // the click, so re-enabling the view runs on that thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setClickable(true);
            }
        }, 1000);
    }
}
