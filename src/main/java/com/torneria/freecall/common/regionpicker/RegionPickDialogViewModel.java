/*
 * Holds the region picker's state as LiveData: the full country list, a search pattern, search
 * results, a selected position and a search state. The constructor starts an asynchronous load
 * through RegionManager. On success the countries are sorted by their first two lowercase letters
 * and posted to the region list; on failure nothing is posted. The other values are plain holders
 * that views set and observe. Their setters use setValue and must run on the main thread, while
 * the region list is updated with postValue.
 */
package com.torneria.freecall.common.regionpicker;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torneria.freecall.base.PickSpecialBaselines.RegionManager;
import com.torneria.freecall.country.Country;
import com.bribeza.base.AnonWeeklyNeighbour.Task;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class RegionPickDialogViewModel extends AndroidViewModel {
  public RegionPickDialogViewModel(@NonNull Application application) {
    super(application);
    // mRegionList is declared below but already created here, since field initializers run before
    // the rest of the constructor body.
    initRegionList();
  }

  private void initRegionList() {
    RegionManager
        .NibMinderDecoration(getApplication().getApplicationContext())
        .AnonWeeklyNeighbour(new com.bribeza.base.AnonWeeklyNeighbour.TaskCallback<List<Country>>() {
          @Override
          public void onTask(Task<List<Country>> data) {
            // A failed task leaves the region list unset, so observers receive nothing.
            if (data.isSuccessful()) {
              List<Country> regionList = data.getResult();
              try {
                // Sort by the first two letters of the region name
                Collections.sort(regionList, new Comparator<Country>() {
                  @Override
                  public int compare(Country left, Country right) {
                    // A null entry compares equal to any other entry.
                    if (left == null || right == null) {
                      return 0;
                    }

                    // Only the first two letters decide the order. For example, Albania and
                    // Algeria both give 'a' then 'l', so the result is 0, and because
                    // Collections.sort is stable they keep their incoming order.
                    int result = left.getName().toLowerCase(Locale.getDefault()).charAt(0) -
                        right.getName().toLowerCase(Locale.getDefault()).charAt(0);
                    if (0 == result) {
                      result = left.getName().toLowerCase(Locale.getDefault()).charAt(1) -
                          right.getName().toLowerCase(Locale.getDefault()).charAt(1);
                    }

                    return result;
                  }
                });
              } catch (Throwable throwable) {
                throwable.printStackTrace();
              }

              // postValue lets the callback run on any thread; observers receive the list on the
              // main thread.
              mRegionList.postValue(regionList);
            }
          }
        });
  }

  private MutableLiveData<List<Country>> mRegionList =
      new MutableLiveData<>();

  public LiveData<List<Country>>
  getRegionListLiveData() {
    return mRegionList;
  }

  /**
   * Posts rather than sets, so callers can be off the main thread, and observers see the update
   * later.
   */
  public void setRegionListLiveData(List<Country> regionList) {
    mRegionList.postValue(regionList);
  }

  private MutableLiveData<String> mSearchPattern = new MutableLiveData<>();

  public void setSearchPattern(String pattern) {
    // Uses setValue, so this must be called on the main thread, and observers are notified right
    // away.
    mSearchPattern.setValue(pattern);
  }

  public LiveData<String> getSearchPattern() {
    return mSearchPattern;
  }

  private MutableLiveData<List<Country>> mResultList = new MutableLiveData<>();

  public void setResultList(List<Country> regionItems) {
    mResultList.setValue(regionItems);
  }

  public LiveData<List<Country>> getResultList() {
    return mResultList;
  }

  @Override
  protected void onCleared() {
    super.onCleared();
    // Clears the list when the ViewModel is discarded, so any observers still attached receive
    // null.
    mRegionList.setValue(null);
  }

  private MutableLiveData<Integer> mSelectedPosition = new MutableLiveData<>();

  public void setSelectedPosition(int position) {
    mSelectedPosition.setValue(position);
  }

  public LiveData<Integer> getSelectedPosition() {
    return mSelectedPosition;
  }

  private MutableLiveData<Integer> mSearchState = new MutableLiveData<>();

  public void setSearchStateLiveData(int stateValue) {
    mSearchState.setValue(stateValue);
  }

  public LiveData<Integer> getSearchStateLiveData() {
    return mSearchState;
  }
}
