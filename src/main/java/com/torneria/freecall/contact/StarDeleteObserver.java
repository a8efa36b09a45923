package com.torneria.freecall.contact;

import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.ToastUtils;
import com.torneria.freecall.core.net.ActionResponse;
import com.torneria.freecall.data.result.DataResult;

/**
 * Reports the outcome of removing a star with a toast and ends the loading state.
 */
class StarDeleteObserver implements Observer<DataResult<ActionResponse>> {
    final ContactLookupObserver lookupObserver;

    StarDeleteObserver(ContactLookupObserver lookupObserver) {
        this.lookupObserver = lookupObserver;
    }

    @Override
    public void onChanged(DataResult<ActionResponse> response) {
        if (response.isSuccess()) {
            ToastUtils.show(lookupObserver.activity.getApplicationContext(), true, R.string.fragment_star_delete_success);
        } else {
            ToastUtils.show(lookupObserver.activity.getApplicationContext(), false, R.string.fragment_star_delete_faile);
        }

        lookupObserver.activity.dismissLoading();
        // Detaching from the lookup LiveData means a later emission from it cannot start another
        // delete or show the failure toast.
        lookupObserver.data.removeObservers(lookupObserver.activity);
    }
}
