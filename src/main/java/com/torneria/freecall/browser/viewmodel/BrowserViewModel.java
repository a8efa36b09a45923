/*
 * Provides an AndroidViewModel for the browser screen that keeps a reference to the Application
 * and holds no other state.
 */
package com.torneria.freecall.browser.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BrowserViewModel extends AndroidViewModel {
    private Application application;

    public BrowserViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }
}
