/*
 * Shared base for the credit task items: it holds the task, points and config view models, the
 * activity and a pending result code. Construction stores the dependencies and calls reset, which
 * clears the code and pushes true into the points view model's bonus flag. bind attaches the click
 * listener before refreshing the view, and the Callback hook is left empty.
 */
package com.torneria.freecall.credit.adapter;

import android.view.View;

import androidx.annotation.g0;
import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.basic.callback.Callback;
import com.torneria.freecall.core.config.viewmodel.CloudConfigViewModel;
import com.torneria.freecall.credit.viewmodel.CreditPointsViewModel;
import com.torneria.freecall.credit.viewmodel.CreditTasksViewModel;

public abstract class BaseCreditAdapter implements Callback {
    CreditTasksViewModel viewModel;
    CloudConfigViewModel dataProvider;
    FragmentActivity activity;
    CreditPointsViewModel stateViewModel;
    int state;

    BaseCreditAdapter(@g0 CreditTasksViewModel viewModel,
                      @g0 CreditPointsViewModel stateViewModel,
                      @g0 CloudConfigViewModel dataProvider,
                      @g0 FragmentActivity activity) {
        this.viewModel = viewModel;
        this.stateViewModel = stateViewModel;
        this.dataProvider = dataProvider;
        this.activity = activity;

        // reset reads stateViewModel, so it has to run after the fields are assigned.
        reset();
    }

    public BaseCreditAdapter bind() {
        bindClickListener();
        updateView();
        return this;
    }

    protected abstract void updateView();

    /**
     * Observe data.
     *
     * @return the base credit adapter
     */
    public abstract BaseCreditAdapter observeData();

    /**
     * Bind clickListener.
     *
     * @return the base credit adapter
     */
    public abstract BaseCreditAdapter bindClickListener();

    /**
     * Bind views.
     *
     * @param views the views
     * @return the base credit adapter
     */
    public abstract BaseCreditAdapter bindViews(View... views);

    // -1 means no result code has been recorded since the last reset.
    boolean hasPendingState() {
        return state != -1;
    }

    void reset() {
        state = -1;

        // Subclasses read this flag as a permit and set it to false while a request is in flight;
        // setting it back to true lets their taps through again.
        stateViewModel.getBonus().m(true);
    }

    void setPendingState(int state) {
        this.state = state;
    }

    public abstract void release();

    @Override
    public void onValueChanged(@g0 Object object) {

    }
}
