/*
 * Drives the daily credit-milestone panel, which has four milestones, each a target count of tasks
 * done today plus a second value, with progress bars between them and a claim icon on each.
 * bindView looks up the views, fills the milestones and wires the icons through refreshTasks, then
 * registers LiveData observers. setFragment must also be called before a claim tap or a task
 * result arrives, because both paths call into the fragment. Config changes re-run refreshTasks,
 * credit changes re-run refreshProgress, and a successful task result shows a reward dialog.
 * refreshProgress compares CreditManager's daily count with the four targets to set each
 * milestone's state and each bar's fill.
 */
package com.torneria.freecall.credit.adapter;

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
import com.torneria.freecall.common.cloud.server.response.CloudConfigResponse;
import com.torneria.freecall.credit.CreditFragment;
import com.torneria.freecall.credit.util.CreditFormatter;
import com.torneria.freecall.credit.viewmodel.CreditTasksViewModel;
import com.torneria.freecall.data.config.AppConfigManager;
import com.torneria.freecall.data.config.viewmodel.CloudConfigViewModel;
import com.torneria.freecall.credit2.AlertDialogBuilder;
import com.torneria.freecall.data.credit.CreditManager;
import com.torneria.freecall.data.credit.remote.model.TaskResult;
import com.torneria.freecall.data.net.Resource;

import java.util.List;

/**
 * Implements OnClickListener so one handler serves all four claim icons, told apart by view id.
 */
public class CreditTaskHolder implements View.OnClickListener {
    private TextView todayCountText;
    /**
     * For each milestone, creditNView shows the target count and serves as the backdrop of its
     * claim icon, finishNText shows the pair's second value, and finishNIcon is the claim button.
     */
    private TextView creditOneView;
    private TextView finishOneText;
    private ImageView finishOneIcon;
    private TextView creditTwoView;
    private TextView finishTwoText;
    private ImageView finishTwoIcon;
    private TextView creditThreeView;
    private TextView finishThreeText;
    private ImageView finishThreeIcon;
    private TextView creditFourView;
    private TextView finishFourText;
    private ImageView finishFourIcon;

    /**
     * progressZero fills from zero up to the first target, progressFirst from the first to the
     * second, progressSecond from the second to the third, and progressThird from the third to the
     * fourth.
     */
    private ProgressBar progressZero;
    private ProgressBar progressFirst;
    private ProgressBar progressSecond;
    private ProgressBar progressThird;

    /**
     * Copied from the first value of each config pair, these stay 0 until refreshTasks finds a
     * non-empty list, and refreshProgress relies on them being ascending.
     */
    private int firstTarget;
    private int secondTarget;
    private int thirdTarget;
    private int fourthTarget;

    /**
     * Each key is "get_credit_" followed by its target, so a target of 10 gives get_credit_10; the
     * key is used both to ask CreditManager whether a milestone can still be claimed and to submit
     * the claim.
     */
    private String firstTaskKey;
    private String secondTaskKey;
    private String thirdTaskKey;
    private String fourthTaskKey;

    // Display states of a milestone: not reached, reward claimable, reward claimed
    private static final int STATE_LOCKED = 1;
    private static final int STATE_CLAIMABLE = 2;
    private static final int STATE_CLAIMED = 3;

    private CreditTasksViewModel tasksViewModel;
    private CloudConfigViewModel cloudConfigViewModel;
    private FragmentActivity activity;
    private CreditFragment fragment;

    /**
     * These are kept so observeData can unregister the previous set; otherwise every bindView
     * would add another observer to each LiveData.
     */
    private Observer<CloudConfigResponse> configObserver;
    private Observer<Long> creditsObserver;
    private Observer<Resource<TaskResult>> offerResultObserver;

    /**
     * The holder does nothing until bindView is called. The activity is the lifecycle owner for
     * the observers and the source of resources and the application context.
     */
    public CreditTaskHolder(CreditTasksViewModel viewModel, CloudConfigViewModel repository, FragmentActivity activity) {
        this.tasksViewModel = viewModel;
        this.cloudConfigViewModel = repository;
        this.activity = activity;
    }

    /**
     * Observers use the activity as lifecycle owner, so they stay registered as long as the
     * activity does. Each bindView call replaces the set registered by the previous one.
     */
    private void observeData() {
        // All three observers are created together, so a non-null configObserver means a full set
        // from an earlier bindView is still registered.
        if (configObserver != null) {
            cloudConfigViewModel.getConfig().removeObserver(configObserver);
            tasksViewModel.getCredits().removeObserver(creditsObserver);
            tasksViewModel.getOfferResult().removeObserver(offerResultObserver);
        }
        configObserver = new Observer<CloudConfigResponse>() {
            @Override
            public void onChanged(CloudConfigResponse cloudConfigResponse) {
                // Only a response that carries milestone data triggers a refresh, and refreshTasks
                // then reads the list from AppConfigManager rather than from this response.
                if (cloudConfigResponse != null && cloudConfigResponse.getPointTaskInfo() != null) {
                    refreshTasks();
                }
            }
        };
        cloudConfigViewModel.getConfig().observe(activity, configObserver);
        creditsObserver = new Observer<Long>() {
            @Override
            public void onChanged(Long aLong) {
                // The posted credit value is ignored; refreshProgress reads the daily count from
                // CreditManager itself.
                refreshProgress();
            }
        };
        tasksViewModel.getCredits().observe(activity, creditsObserver);
        offerResultObserver = new Observer<Resource<TaskResult>>() {
            @Override
            public void onChanged(Resource<TaskResult> checkStatusResponse) {
                // On success the dialog shows the awarded points and is highlighted at 600 or
                // more, so 600 is highlighted and 599 is not.
                if (checkStatusResponse.isSuccess()) {
                    int point = (int) checkStatusResponse.getData().getPoints();
                    AlertDialogBuilder builder = new AlertDialogBuilder()
                            .setCredits(point)
                            .setTitle(CreditFormatter.getTitle(point))
                            .setMessage(CreditFormatter.getMessage(activity, point, false))
                            .setHighlight(point >= 600)
                            .setCancelable(false);
                    CreditFormatter.showDialog(activity, builder);
                }
                // This runs on failure too, so the fragment hears of every result; setFragment
                // must have been called before any result is posted.
                fragment.onTaskResult();
            }
        };
        tasksViewModel.getOfferResult().observe(activity, offerResultObserver);
    }

    /**
     * refreshTasks runs first so that targets, keys and icon states are in place before any icon
     * can be tapped.
     */
    private void initClickListeners() {
        refreshTasks();
        finishOneIcon.setOnClickListener(this);
        finishTwoIcon.setOnClickListener(this);
        finishThreeIcon.setOnClickListener(this);
        finishFourIcon.setOnClickListener(this);
    }

    /**
     * This must run before any refresh, because refreshTasks and refreshProgress write to these
     * views. It returns this so that setFragment can be chained.
     */
    public CreditTaskHolder bindView(View view) {
        todayCountText = view.findViewById(R.id.tv_credit_task_today_count);
        creditOneView = view.findViewById(R.id.view_credit_one);
        finishOneText = view.findViewById(R.id.tv_credit_finish_one);
        finishOneIcon = view.findViewById(R.id.iv_credit_finish_one);
        creditTwoView = view.findViewById(R.id.view_credit_two);
        finishTwoText = view.findViewById(R.id.tv_credit_finish_two);
        finishTwoIcon = view.findViewById(R.id.iv_credit_finish_two);
        creditThreeView = view.findViewById(R.id.view_credit_three);
        finishThreeText = view.findViewById(R.id.tv_credit_finish_three);
        finishThreeIcon = view.findViewById(R.id.iv_credit_finish_three);
        creditFourView = view.findViewById(R.id.view_credit_four);
        finishFourText = view.findViewById(R.id.tv_credit_finish_four);
        finishFourIcon = view.findViewById(R.id.iv_credit_finish_four);

        progressFirst = view.findViewById(R.id.pb_credit_task_first);
        progressSecond = view.findViewById(R.id.pb_credit_task_second);
        progressThird = view.findViewById(R.id.pb_credit_task_third);
        progressZero = view.findViewById(R.id.pb_credit_task_zero);

        // Views are populated before observers are attached. LiveData hands its last value to a
        // new active observer, which may trigger another refresh.
        initClickListeners();
        observeData();
        return this;
    }

    public CreditTaskHolder setFragment(CreditFragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Reads up to four pairs from the cloud config, and a null or empty list leaves views and
     * targets untouched. Entries past the fourth are ignored. A shorter list leaves the remaining
     * targets at their earlier values, which are 0 on the first run.
     */
    public void refreshTasks() {
        List<Pair<Integer, Integer>> list = AppConfigManager.getInstance().getCloudConfig().getPointTaskInfo();
        if (list == null || list.size() == 0) {
            return;
        }

        for (int index = 0; index < list.size(); index++) {
            Pair pair = list.get(index);
            switch (index) {
                case 0:
                    creditOneView.setText(String.valueOf(pair.first));
                    finishOneText.setText(String.valueOf(pair.second));
                    // The Pair is raw, so pair.first is an Object, and the cast unboxes it as an
                    // Integer.
                    firstTarget = (int) pair.first;
                    firstTaskKey = "get_credit_" + firstTarget;
                    break;
                case 1:
                    creditTwoView.setText(String.valueOf(pair.first));
                    finishTwoText.setText(String.valueOf(pair.second));
                    secondTarget = (int) pair.first;
                    secondTaskKey = "get_credit_" + secondTarget;
                    break;
                case 2:
                    creditThreeView.setText(String.valueOf(pair.first));
                    finishThreeText.setText(String.valueOf(pair.second));
                    thirdTarget = (int) pair.first;
                    thirdTaskKey = "get_credit_" + thirdTarget;
                    break;
                case 3:
                    creditFourView.setText(String.valueOf(pair.first));
                    finishFourText.setText(String.valueOf(pair.second));
                    fourthTarget = (int) pair.first;
                    fourthTaskKey = "get_credit_" + fourthTarget;
                    break;
                default:
                    break;
            }
        }
        // Milestone states are recomputed because the targets may just have changed.
        refreshProgress();
    }

    /**
     * CLAIMABLE and CLAIMED clear the target text, and LOCKED does not restore it, so only
     * refreshTasks puts the number back. The icon shows at 70% scale when claimable, shows the
     * check image at 50% when claimed, and is hidden and unclickable when locked.
     */
    private void setTaskState(TextView tv, ImageView iv, int state) {
        switch (state) {
            case STATE_LOCKED:
                iv.setClickable(false);
                tv.setBackgroundResource(R.drawable.bg_credit_list);
                iv.setVisibility(View.GONE);
                break;
            case STATE_CLAIMABLE:
                iv.setClickable(true);
                tv.setText("");
                tv.setBackgroundResource(R.drawable.bg_credit_available);
                iv.setVisibility(View.VISIBLE);
                iv.setScaleX(0.7f);
                iv.setScaleY(0.7f);
                iv.setImageResource(R.mipmap.ic_credits_credits);
                break;
            case STATE_CLAIMED:
                iv.setClickable(true);
                tv.setText("");
                tv.setBackgroundResource(R.drawable.bg_credit_available);
                iv.setVisibility(View.VISIBLE);
                iv.setScaleX(0.5f);
                iv.setScaleY(0.5f);
                iv.setImageResource(R.mipmap.ic_points_task_check);
                break;
        }
    }

    // Milestones up to today's count are unlocked; the next one shows partial progress
    private void refreshProgress() {
        // The branches assume firstTarget < secondTarget < thirdTarget < fourthTarget. With
        // targets 10, 20, 30 and 40 and a count of 25, the third branch runs: milestones one and
        // two are set by their keys, three and four stay locked, and the bars read 100, 100,
        // (25-20)/(30-20)*100 = 50 and 0.
        long todayCount = CreditManager.getInstance().getDailyCount();

        // Today's count and the fourth target are the two arguments of the header string.
        String todayFinish = activity.getResources().getString(R.string.credit_page_finish_num, String.valueOf(todayCount), String.valueOf(fourthTarget));
        todayCountText.setText(todayFinish);

        if (todayCount < firstTarget) {
            setTaskState(creditOneView, finishOneIcon, STATE_LOCKED);
            setTaskState(creditTwoView, finishTwoIcon, STATE_LOCKED);
            setTaskState(creditThreeView, finishThreeIcon, STATE_LOCKED);
            setTaskState(creditFourView, finishFourIcon, STATE_LOCKED);
            // This uses long arithmetic with integer division, so a count of 4 against a target of
            // 10 gives 400/10 = 40.
            progressZero.setProgress((int) (100 * (todayCount) / firstTarget));
            progressFirst.setProgress(0);
            progressSecond.setProgress(0);
            progressThird.setProgress(0);
        } else if (todayCount < secondTarget) {
            // Once a target is reached, its milestone is claimable while CreditManager reports its
            // key available and shows as claimed otherwise; milestones not yet reached stay
            // locked.
            if (CreditManager.getInstance().isTaskAvailable(firstTaskKey)) {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMED);
            }
            setTaskState(creditTwoView, finishTwoIcon, STATE_LOCKED);
            setTaskState(creditThreeView, finishThreeIcon, STATE_LOCKED);
            setTaskState(creditFourView, finishFourIcon, STATE_LOCKED);
            progressZero.setProgress(100);
            // This divides as a float and then truncates to int, so a count of 15 between targets
            // 10 and 20 gives 0.5*100 = 50.
            progressFirst.setProgress((int) ((float) (todayCount - firstTarget) / (secondTarget - firstTarget) * 100.0F));
            progressSecond.setProgress(0);
            progressThird.setProgress(0);
        } else if (todayCount < thirdTarget) {
            if (CreditManager.getInstance().isTaskAvailable(firstTaskKey)) {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMED);
            }
            if (CreditManager.getInstance().isTaskAvailable(secondTaskKey)) {
                setTaskState(creditTwoView, finishTwoIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditTwoView, finishTwoIcon, STATE_CLAIMED);
            }
            setTaskState(creditThreeView, finishThreeIcon, STATE_LOCKED);
            setTaskState(creditFourView, finishFourIcon, STATE_LOCKED);
            progressZero.setProgress(100);
            progressFirst.setProgress(100);
            progressSecond.setProgress((int) ((float) (todayCount - secondTarget) / (thirdTarget - secondTarget) * 100.0F));
            progressThird.setProgress(0);
        } else if (todayCount < fourthTarget) {
            if (CreditManager.getInstance().isTaskAvailable(firstTaskKey)) {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMED);
            }
            if (CreditManager.getInstance().isTaskAvailable(secondTaskKey)) {
                setTaskState(creditTwoView, finishTwoIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditTwoView, finishTwoIcon, STATE_CLAIMED);
            }
            if (CreditManager.getInstance().isTaskAvailable(thirdTaskKey)) {
                setTaskState(creditThreeView, finishThreeIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditThreeView, finishThreeIcon, STATE_CLAIMED);
            }
            setTaskState(creditFourView, finishFourIcon, STATE_LOCKED);
            progressZero.setProgress(100);
            progressFirst.setProgress(100);
            progressSecond.setProgress(100);
            progressThird.setProgress((int) ((float) (todayCount - thirdTarget) / (fourthTarget - thirdTarget) * 100.0F));
        } else {
            if (CreditManager.getInstance().isTaskAvailable(firstTaskKey)) {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditOneView, finishOneIcon, STATE_CLAIMED);
            }
            if (CreditManager.getInstance().isTaskAvailable(secondTaskKey)) {
                setTaskState(creditTwoView, finishTwoIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditTwoView, finishTwoIcon, STATE_CLAIMED);
            }
            if (CreditManager.getInstance().isTaskAvailable(thirdTaskKey)) {
                setTaskState(creditThreeView, finishThreeIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditThreeView, finishThreeIcon, STATE_CLAIMED);
            }
            if (CreditManager.getInstance().isTaskAvailable(fourthTaskKey)) {
                setTaskState(creditFourView, finishFourIcon, STATE_CLAIMABLE);
            } else {
                setTaskState(creditFourView, finishFourIcon, STATE_CLAIMED);
            }
            progressZero.setProgress(100);
            progressFirst.setProgress(100);
            progressSecond.setProgress(100);
            progressThird.setProgress(100);
        }
    }

    /**
     * Maps the tapped icon to its milestone key and submits the claim if CreditManager still
     * reports the key available. Otherwise it shows the finished toast and refreshes, so the icon
     * switches to its claimed look.
     */
    @Override
    public void onClick(final View view) {
        String param = "";
        switch (view.getId()) {
            case R.id.iv_credit_finish_one:
                param = firstTaskKey;
                break;
            case R.id.iv_credit_finish_two:
                param = secondTaskKey;
                break;
            case R.id.iv_credit_finish_three:
                param = thirdTaskKey;
                break;
            case R.id.iv_credit_finish_four:
                param = fourthTaskKey;
                break;
        }
        if (CreditManager.getInstance().isTaskAvailable(param)) {
            CreditManager.getInstance().submitTask(activity.getApplicationContext(), param);
            fragment.onTaskSubmitted();
        } else {
            Toast.makeText(activity.getApplicationContext(), R.string.task_has_finished_toast, Toast.LENGTH_SHORT).show();
            refreshProgress();
        }
        // Ignore repeated taps for one second
        view.setClickable(false);
        // A no-argument Handler binds to the calling thread's looper, which is the main thread for
        // a click, so the icon is re-enabled on the UI thread after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        }, 1000);

    }
}
