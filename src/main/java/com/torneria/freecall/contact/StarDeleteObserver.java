/*
 * Receives the result of deleting a starred contact and shows a success or failure toast. It then
 * closes the activity's loading dialog and removes the activity's observers from the lookup
 * LiveData held by ContactLookupObserver, so later emissions of that lookup are not handled again.
 */
package com.torneria.freecall.contact;

import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.common.ui.widget.ToastHelper;
import com.bribeza.base.network.LoadableResult;

class StarDeleteObserver implements Observer<LoadableResult<Object>> {
    final ContactLookupObserver lookupObserver;

    StarDeleteObserver(ContactLookupObserver lookupObserver) {
        this.lookupObserver = lookupObserver;
    }

    @Override
    public void onChanged(LoadableResult<Object> response) {
        if (response.isSuccessful()) {
            ToastHelper.showShortToast(lookupObserver.activity.getApplicationContext(), true, R.string.fragment_star_delete_success);
        } else {
            ToastHelper.showShortToast(lookupObserver.activity.getApplicationContext(), false, R.string.fragment_star_delete_faile);
        }

        lookupObserver.activity.dismissLoading();
        lookupObserver.data.removeObservers(lookupObserver.activity);
    }
}
