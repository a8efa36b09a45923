/*
 * Holds four values for the contact screen: an enabled flag, a count, a contact and a visibility
 * flag, each in its own holder created with the view model. Each setter hands its argument to the
 * matching holder through p, and each getter returns that holder.
 */
package com.torneria.freecall.contact;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.v;

import com.torneria.freecall.common.contact.ContactData;

public class ContactViewModel extends AndroidViewModel {

    private Context appContext;
    private v<Boolean> enabled = new v<>();
    private v<Integer> count = new v<>();
    private v<ContactData> contact = new v<>();
    private v<Boolean> visible = new v<>();

    public LiveData<ContactData> getContact() {
        return contact;
    }

    public ContactViewModel(Application application) {
        super(application);
        // The application context is kept rather than an Activity, so this view model holds no
        // reference to a screen that may be destroyed.
        appContext = application.getApplicationContext();
    }

    /**
     * Unlike the other getters, this one returns the holder as its own type v rather than as
     * LiveData.
     */
    public v<Boolean> getVisible(){
        return visible;
    }

    public LiveData<Integer> getCount(){
        return count;
    }

    public LiveData<Boolean> getEnabled(){
        return enabled;
    }

    public void setVisible(Boolean isVisible){
        visible.p(isVisible);
    }

    public void setCount(int total){
        count.p(total);
    }

    public void setEnabled(boolean isEnable){
       enabled.p(isEnable);
    }

    public void setContact(ContactData detail){
        contact.p(detail);
    }
}
