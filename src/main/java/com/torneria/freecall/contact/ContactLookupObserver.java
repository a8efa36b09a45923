/*
 * Handles the saved-contact lookup that starts when the user removes the star on the system
 * contact detail screen. A found entity is deleted through ContactRepository, and
 * StarDeleteObserver receives the delete result. With no entity, the activity's loading dialog is
 * closed and the failure toast is shown.
 */
package com.torneria.freecall.contact;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.torneria.freecall.R;
import com.torneria.freecall.common.contact.ContactRepository;
import com.torneria.freecall.common.db.entity.ContactEntity;
import com.torneria.freecall.common.ui.widget.ToastHelper;

class ContactLookupObserver implements Observer<ContactEntity> {
    final ContactSystemDetailActivity activity;
    /**
     * The lookup LiveData this observer is attached to, kept so StarDeleteObserver can detach the
     * activity's observers from it once the delete result arrives.
     */
    final LiveData data;

    ContactLookupObserver(ContactSystemDetailActivity activity, LiveData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onChanged(ContactEntity contactEntity) {
        if (contactEntity != null) {
            // The delete result is observed with the activity as lifecycle owner, so it is not
            // delivered after the activity is destroyed.
            ContactRepository.deleteContact(activity.getApplicationContext(), contactEntity).observe(activity, new StarDeleteObserver(ContactLookupObserver.this));
        } else {
            activity.dismissLoading();
            // no saved contact to remove
            ToastHelper.showShortToast(activity.getApplicationContext(), false, R.string.fragment_star_delete_faile);
        }
    }
}
