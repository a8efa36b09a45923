/*
 * Hosts the second-number purchase flow in one fragment container, whose content is picked by
 * index values posted to BuySecNumActivityViewModel. onCreate sets up the observers, starts
 * loading store products into PurchaseViewModel, posts the starting step from the intent, then
 * handles the guide. Indices 0 to 2 create the region, number and detail fragments. Indices 3 to 6
 * are result screens that differ only in two boolean arguments, and 7 is an error screen.
 * handleIntent uses switchViewModel, which only observeFragmentSwitch assigns, so the call order
 * in onCreate must stay.
 */
package com.torneria.freecall.secondnumber;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.torneria.freecall.R;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;
import com.torneria.freecall.common.ui.ToolbarCommonActivity;
import com.torneria.freecall.secondnumber.bean.FragmentSwitchBean;
import com.torneria.freecall.secondnumber.fragment.BuyResultInfoFragment;
import com.torneria.freecall.secondnumber.fragment.BuySecNumErrorFragment;
import com.torneria.freecall.secondnumber.fragment.BuySelectDetailFragment;
import com.torneria.freecall.secondnumber.fragment.BuySelectNumberFragment;
import com.torneria.freecall.secondnumber.fragment.BuySelectRegionFragment;
import com.torneria.freecall.secondnumber.viewmodel.BuySecNumActivityViewModel;
import com.torneria.freecall.secondnumber.viewmodel.PurchaseViewModel;
import com.torneria.freecall.common.billing.GooglePlayManager;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买第二号码页面,根据切换事件显示对应的 Fragment
 *
 */

public class BuySecondNumberActivity extends ToolbarCommonActivity {

  /**
   * Receives the store's product list from loadProducts.
   */
  private PurchaseViewModel billingViewModel;
  private BuySecNumActivityViewModel switchViewModel;// 获取大页面的Fragment的显示

  /**
   * Matches the indices 0 to 7 handled in the switch below.
   */
  public static final int FRAGMENT_COUNT = 8;

  /**
   * Holds the newest instance per index; each switch creates a new fragment and overwrites that
   * slot.
   */
  private Fragment[] fragments = new Fragment[FRAGMENT_COUNT];

  private void initData() {
    loadProducts();
  }

  private void initView() {
    // 显示引导页面
    showGuideIfNeeded();
    setupToolbarGuide();
  }

  // 显示引导界面
  private void showGuideIfNeeded() {
    boolean show = StorageFacade
        .getBoolean("sp_key_sec_num_sec_num_show_guide_dialog", false);
    // A stored true means the guide was seen, so it is not shown on its own again.
    if (show) {
      return;
    }
    new SecNumGuideDialogFragment(this).show();
  }

  private void setupToolbarGuide() {
    ImageView imageView = new ImageView(this);
    imageView.setImageResource(R.mipmap.ic_sec_num_guide_gate);
    setToolbarRightView(imageView);
    setToolbarRightClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The toolbar icon reopens the guide whenever tapped, whatever the stored flag says.
        new SecNumGuideDialogFragment(BuySecondNumberActivity.this).show();
      }
    });
  }

  // 观察Fragment的切换,打开对应的Fragment
  private void observeFragmentSwitch() {
    billingViewModel = ViewModelProviders.of(this).get(PurchaseViewModel.class);
    switchViewModel = ViewModelProviders.of(this).get(BuySecNumActivityViewModel.class);
    switchViewModel.getCurrentFragmentLiveData().observe(this, new Observer<FragmentSwitchBean>() {
      @Override
      public void onChanged(FragmentSwitchBean fragmentSwitchBean) {
        try {
          FragmentManager fragmentManager = getSupportFragmentManager();
          FragmentTransaction fragmentTransaction = fragmentManager
              .beginTransaction();
          Bundle bundle = new Bundle();
          // Example: index 4 creates BuyResultInfoFragment with is_buy_credit true and result_type
          // false.
          switch (fragmentSwitchBean.getIndex()) {
            case 0:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuySelectRegionFragment();
              break;
            case 1:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuySelectNumberFragment();
              break;
            case 2:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuySelectDetailFragment();
              break;
            case 3:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuyResultInfoFragment();
              bundle.putBoolean("is_buy_credit", true);
              bundle.putBoolean("result_type", true);
              break;
            case 4:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuyResultInfoFragment();
              bundle.putBoolean("is_buy_credit", true);
              bundle.putBoolean("result_type", false);
              break;
            case 5:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuyResultInfoFragment();
              bundle.putBoolean("is_buy_credit", false);
              bundle.putBoolean("result_type", false);
              break;
            case 6:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuyResultInfoFragment();
              bundle.putBoolean("is_buy_credit", false);
              bundle.putBoolean("result_type", true);
              break;
            case 7:
              fragments[fragmentSwitchBean
                  .getIndex()] = new BuySecNumErrorFragment();
              break;
            default:
              // An index outside 0 to 7 creates no fragment, so the array access below throws; the
              // catch prints it and the screen stays unchanged.
              break;
          }
          // Every fragment gets the whole switch bean under one key, next to any flags set above.
          bundle.putParcelable("sec_num_params_detail", fragmentSwitchBean);
          fragments[fragmentSwitchBean.getIndex()].setArguments(bundle);
          fragmentTransaction
              .replace(R.id.buy_second_fragment_container,
                  fragments[fragmentSwitchBean.getIndex()]);
          // Only steps 0 to 2 get back-stack entries, and only when some fragment is already
          // present. So the first screen shown is not an undoable entry, and result and error
          // screens never are.
          if ((fragmentSwitchBean.getIndex() == 0 || fragmentSwitchBean
              .getIndex() == 1 || fragmentSwitchBean.getIndex() == 2) && fragmentManager
              .getFragments().size() != 0) {
            fragmentTransaction.addToBackStack(null);
          }
          if (fragments[fragmentSwitchBean.getIndex()].isAdded()) {
            return;
          }

          fragmentTransaction.commit();

        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    });
  }

  //设置创建的extra,显示 提示的dialog
  private void handleIntent() {
    Intent intent = getIntent();
    if (intent != null) {
      // A renewal bean jumps straight to the step it names and skips both the send-message guide
      // and the default first step.
      FragmentSwitchBean renewalDetailBean = getIntent()
          .getParcelableExtra("renewal_detail");
      if (renewalDetailBean != null) {
        switchViewModel.setCurrentFragmentLiveData(renewalDetailBean);
        return;
      }
      boolean showTtyDialog = intent
          .getBooleanExtra("show_dialog", false);
      boolean hasTtyShowed = StorageFacade
          .getBoolean("sp_key_sec_num_sec_num_show_guide_dialog", false);
      // Shown only when the caller asks via show_dialog and the first guide was already seen.
      // Since showGuideIfNeeded shows that guide only when the flag is false, the two guides never
      // both open at launch.
      if (hasTtyShowed && showTtyDialog) {
        // 弹出提示对话框，引导用户
        new BuyToSendMessageGuideDialog(BuySecondNumberActivity.this)
            .show();

      }
    }
    // Without a renewal bean, the flow always starts at region selection.
    switchViewModel.setCurrentFragmentLiveData(0);
  }

  // 获取商家产品价格
  public void loadProducts() {
    // The query is asynchronous; only a non-empty product list is posted to the view model. A null
    // or empty result, like a failure, leaves it unchanged.
    GooglePlayManager.WonUndoneApproximation().queryProducts(getApplicationContext(),
        new GooglePlayManager.ProductsCallback() {
          @Override
          public void onFailed() {

          }

          @Override
          public void onProductsLoaded(int code, List<SkuDetails> products) {
            if (products != null && products.size() > 0) {
              List<SkuDetails> filteredSkuDetailLists =
                  products;

              if (filteredSkuDetailLists.size() > 0) {
                billingViewModel
                    .setPurchases(filteredSkuDetailLists);
              } else {
                billingViewModel
                    .setPurchases(new ArrayList<SkuDetails>());
              }
            }
          }
        });
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_buy_second);
    setToolbarTitle(
        getResources().getString(R.string.buy_second_number_title_str));
    // Must come before handleIntent, which posts to the view model assigned here.
    observeFragmentSwitch(); // 观察页面的切换
    initData(); // 获取订阅的数据
    handleIntent(); // 设置创建的extra,显示 提示的dialog
    initView();
  }
}
