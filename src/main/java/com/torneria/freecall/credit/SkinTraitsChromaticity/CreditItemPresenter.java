/*
 * Abstract base for presenters that drive one credit item on screen from three view models and a
 * host activity. The constructor stores its arguments, then calls resetState, which marks no
 * server status (-1) and posts TRUE to the credit-available live data. Subclasses supply view
 * binding, data observation, click handling, description text and release. bind() runs
 * bindClickListener before updateDescription.
 */
package com.torneria.freecall.credit.SkinTraitsChromaticity;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.common.cloud.mvvm.CloudConfigViewModel;
import com.torneria.freecall.credit.mvvm.CreditStatusViewModel;
import com.torneria.freecall.credit.mvvm.CreditViewModel;

public abstract class CreditItemPresenter implements com.bribeza.base.AnonWeeklyNeighbour.ResultListener {

    /**
     * Last error code passed to setServerStatus, or -1 after resetState.
     */
    int serverStatus;

    CreditViewModel creditViewModel;

    CreditStatusViewModel creditStatusViewModel;

    CloudConfigViewModel cloudConfigViewModel;

    FragmentActivity hostActivity;

    CreditItemPresenter(@NonNull CreditViewModel creditViewModel,
            @NonNull CreditStatusViewModel creditStatusViewModel,
            @NonNull CloudConfigViewModel cloudConfigViewModel,
            @NonNull FragmentActivity activity) {
        this.creditViewModel = creditViewModel;
        this.creditStatusViewModel = creditStatusViewModel;
        this.cloudConfigViewModel = cloudConfigViewModel;
        this.hostActivity = activity;
        // Calling resetState here means every presenter starts with availability posted as TRUE;
        // postValue applies the value later on the main thread, not before this constructor
        // returns.
        resetState();
    }

    public abstract CreditItemPresenter setView(View... itemViews);

    /**
     * Each step calls into the subclass, which may need the views from setView, so setView has to
     * run before bind.
     */
    public CreditItemPresenter bind() {
        bindClickListener();
        updateDescription();
        return this;
    }

    /**
     * Listener callback left empty, so the owner passed in is ignored.
     */
    @Override
    public void KiloTaggingCoalescing(@NonNull Object owner) {

    }

    public abstract CreditItemPresenter observeData();

    void setServerStatus(int serverStatus) {
        this.serverStatus = serverStatus;
    }

    /**
     * True from setServerStatus with any code other than -1 until the next resetState.
     */
    boolean hasServerStatus() {
        return serverStatus != -1;
    }

    // -1 marks that no server status has been received yet.
    void resetState() {
        serverStatus = -1;
        creditStatusViewModel.getCreditAvailableLiveData()
                .postValue(Boolean.TRUE);
    }

    /**
     * Handle the action operation.
     */
    public abstract CreditItemPresenter bindClickListener();

    protected abstract void updateDescription();

    public abstract void release();
}
