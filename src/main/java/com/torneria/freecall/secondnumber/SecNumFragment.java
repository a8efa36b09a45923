/*
 * Shows the user's owned second numbers in a pull-to-refresh list, with the buy-entrance card
 * placed above it as a child fragment. onActivityCreated observes SecondNumberViewModel's detail,
 * builds the list and refresh header, then requests the numbers through SecondNumberManager. Each
 * value the view model emits is cached through SecondNumberUtils, which RecordDetailMsgFragment
 * reads, then loaded into the adapter, and the refresh is ended. Coming back with either request
 * code starts a refresh.
 */
package com.torneria.freecall.secondnumber;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torneria.freecall.R;
import com.torneria.freecall.base.base.BaseFragment;
import com.torneria.freecall.home.HomeNavigator;
import com.torneria.freecall.secondnumber.adapter.SecNumListAdapter;
import com.torneria.freecall.secondnumber.bean.OwnNumbersResponse;
import com.torneria.freecall.secondnumber.viewmodel.SecondNumberViewModel;
import com.torneria.freecall.secondnumber.widget.CreditPurchaseCardsController;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

/**
 * listView 显示
 *
 */

public class SecNumFragment extends BaseFragment {

  public static final int REQUEST_CODE_SECOND_NUMBER = 9000;
  /**
   * BuySecondEntranceFragment launches the purchase screen with this code.
   */
  public static final int REQUEST_CODE_BUY_SECOND_NUMBER = 9001;

  private SecNumListAdapter numberAdapter;
  private TwinklingRefreshLayout refreshLayout;

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_second_number, container, false);
  }

  private void addEntranceFragment() {
    FragmentTransaction fragmentTransaction = getChildFragmentManager()
        .beginTransaction();
    fragmentTransaction.replace(R.id.second_number_buy_second_number_card,
        new BuySecondEntranceFragment());

    try {
      // Allowing state loss, and printing any error, keeps the fragment alive if the card is added
      // after state was saved.
      fragmentTransaction.commitAllowingStateLoss();
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  private void setupNumberList() {
    addEntranceFragment();
    // 设置recyclerView的显示
    RecyclerView numberListRecyclerView = getView()
        .findViewById(R.id.second_number_bought_number_list);
    numberListRecyclerView
        .setLayoutManager(new LinearLayoutManager(getContext()));
    numberListRecyclerView.setHasFixedSize(true);
    numberAdapter = new SecNumListAdapter(getContext());
    numberListRecyclerView.setAdapter(numberAdapter);
    // 设置动画提示的显示,刷新的UI显示界面
    refreshLayout = getView()
        .findViewById(R.id.second_number_list_refresh_layout);

    ProgressLayout headerView = new ProgressLayout(getContext());
    headerView.setColorSchemeResources(R.color.colorPrimary);
    refreshLayout.setHeaderView(headerView);

    // Load-more and overscroll are off, so only a pull from the top triggers onRefresh and a new
    // request.
    refreshLayout.setFloatRefresh(true);
    refreshLayout.setEnableLoadmore(false);
    refreshLayout.setEnableOverScroll(false);
    refreshLayout.setNestedScrollingEnabled(true);
    refreshLayout.setTargetView(numberListRecyclerView);
    refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
      @Override
      public void onRefresh(
          TwinklingRefreshLayout refreshLayout) {
        refreshNumbers();
      }
    });
  }

  private void observeOwnNumbers() {
    SecondNumberViewModel secondNumberViewModel = ViewModelProviders.of(this)
        .get(SecondNumberViewModel.class);
    // Tied to the view lifecycle, so the observer is dropped when the view is destroyed; the
    // callback calls getView().
    secondNumberViewModel.getDetail().observe(getViewLifecycleOwner(),
        new Observer<OwnNumbersResponse>() {
          @Override
          public void onChanged(OwnNumbersResponse detailBean) {
            // 保存数据
            SecondNumberUtils.saveOwnNumbersResponse(detailBean);
            // 隐藏加载视图
            getView().findViewById(R.id.second_number_list_loading_view)
                .setVisibility(View.GONE);
            // 更新号码列表
            if (detailBean != null && detailBean.ownNumbers != null) {
              // A null response, a null list or an empty list all give the adapter null rather
              // than an empty list; the response was cached before this check either way.
              if (detailBean.ownNumbers.size() > 0) {
                numberAdapter.setDataList(detailBean.ownNumbers);
              } else {
                numberAdapter.setDataList(null);
              }
            } else {
              numberAdapter.setDataList(null);
            }
            numberAdapter.notifyDataSetChanged();
            // Every response, empty or not, shows the list and ends any running refresh animation.
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayout.finishRefreshing();
            // Runs after the new response has been cached.
            HomeNavigator.syncSecondNumberState();
          }
        });
  }

  private void refreshNumbers() {
    SecondNumberManager.getInstance().requestOwnNumbers(getContext());
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The observer uses numberAdapter and refreshLayout, which setupNumberList assigns next.
    // LiveData only delivers once the view lifecycle has started, which is after this method
    // returns.
    observeOwnNumbers();  // 监听已购号码数据
    setupNumberList();  // 初始化号码列表
    refreshNumbers();   // 刷新二级号码
    new CreditPurchaseCardsController(getView(),
        SecNumFragment.this);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode,
      @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == REQUEST_CODE_SECOND_NUMBER) {
      // Starts the refresh animation; finishRefreshing in the observer ends it when the new data
      // arrives.
      refreshLayout.startRefresh();
    } else if (requestCode == REQUEST_CODE_BUY_SECOND_NUMBER) {
      refreshLayout.startRefresh();
    }
  }
}
