package com.torneria.freecall.auth.account;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The page a sign-in screen shows, shared by the screen and its fragments ("fragment" extra values:
 * 0 main, 1 sign-in, 2 register, 3 reset, 4 bind). A fragment sets it, for example after a mail
 * registration to go on to sign-in, and the screen switches to that page.
 */
public class AuthSharedViewModel extends ViewModel {

    private final MutableLiveData<Integer> currentPage = new MutableLiveData<>();

    public MutableLiveData<Integer> getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int page) {
        currentPage.setValue(page);
    }
}
