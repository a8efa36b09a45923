/*
 * Holds four independent LiveData values for the contact screen, each written through a setter and
 * read through a getter. The setters use setValue, so they must be called on the main thread, and
 * observers receive only the latest value.
 */
package com.torneria.freecall.contact;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.common.contact.ContactData;

public class ContactViewModel extends AndroidViewModel {
    private Context mAPPContext;
    private MutableLiveData<Boolean>     mIsEmpty     = new MutableLiveData<>();
    private MutableLiveData<Integer>     mErrorTip    = new MutableLiveData<>();
    private MutableLiveData<ContactData> mContactInfo = new MutableLiveData<>();
    private MutableLiveData<Boolean> mIsLoadContact = new MutableLiveData<>();

    public ContactViewModel(@NonNull Application application) {
        super(application);
        mAPPContext = application.getApplicationContext();
    }

    public LiveData<ContactData> getContact() {
        return mContactInfo;
    }

    /**
     * getCount exposes mErrorTip, which is the value written by setCount.
     */
    public LiveData<Integer> getCount() {
        return mErrorTip;
    }

    /**
     * getEnabled exposes mIsEmpty, which is the value written by setEnabled.
     */
    public LiveData<Boolean> getEnabled() {
        return mIsEmpty;
    }

    /**
     * Unlike the other getters, this returns the mutable type, so callers can also write the value
     * directly.
     */
    public MutableLiveData<Boolean> getVisible() {
        return mIsLoadContact;
    }

    public void setContact(ContactData contactInfo) {
        mContactInfo.setValue(contactInfo);
    }

    public void setCount(int errorTip) {
        mErrorTip.setValue(errorTip);
    }

    public void setEnabled(boolean isEmpty) {
        mIsEmpty.setValue(isEmpty);
    }

    public void setVisible(Boolean isLoadContact) {
        this.mIsLoadContact.setValue(isLoadContact);
    }
}
