/*
 * Runs a three-page guide dialog: initView looks up the next and close buttons, the ViewPager and
 * the indicator row, then initEvent wires the buttons, fills the pager with three inflated pages
 * and adds one dot per page. The pager reports back through this class as its
 * OnPageChangeListener: onPageSelected moves the lit dot and hides the next button on the last
 * page, and onPageScrollStateChanged re-sets the selected page once scrolling goes idle.
 * mIsChanged, mCurrentPagePosition and mPreviousPagePosition carry state between those two
 * callbacks. show() records a flag in StorageFacade and sizes the window to full width, centered.
 */
package com.torneria.freecall.secondnumber;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.dialog.base.CommonBaseAnimationDialog;
import com.torneria.freecall.secondnumber.adapter.SecNumGuideAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.bribeza.base.ChewaSymbolsDependency.StorageFacade;

import java.util.ArrayList;
import java.util.List;

public class SecNumGuideDialogFragment
  extends CommonBaseAnimationDialog
  implements ViewPager.OnPageChangeListener
{
  private TextView mCloseBtn;
  /**
   * Set by onPageSelected and cleared by onPageScrollStateChanged when scrolling goes idle, so the
   * re-set there runs at most once per selection.
   */
  private boolean mIsChanged = false;
  private int mCurrentPagePosition = 0;
  /**
   * Index of the dot that is currently enabled; onPageSelected disables it before enabling the new
   * one, so only one dot is lit at a time.
   */
  private int mPreviousPagePosition = 0;
  private TextView mNextBtn;
  private LinearLayout mStatusLinearLayout;
  private ViewPager mViewPager;
  
  public SecNumGuideDialogFragment(FragmentActivity activity)
  {
    super(activity);
  }
  
  private void initEvent()
  {
    mCloseBtn.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        dismiss();
      }
    });
    mNextBtn.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // Pages 0 and 1 advance by one with animation; on page 2, the last of the three pages
        // built in initViewPager, the button dismisses instead.
        if (mViewPager.getCurrentItem() < 2)
        {
          mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
          return;
        }
        if (mViewPager.getCurrentItem() == 2) {
          dismiss();
        }
      }
    });
    // initPageStatus must add the dots before getChildAt(0) is read, or that call returns null and
    // throws. Dot 0 is enabled by hand because setCurrentItem(0, false) on the page that is
    // already current does not call onPageSelected.
    initViewPager();
    initPageStatus();
    mStatusLinearLayout.getChildAt(0).setEnabled(true);
  }
  
  private void initPageStatus()
  {
    int i = 0;
    while (i < 3)
    {
      View view = new View(getContext());
      view.setBackgroundResource(R.drawable.bg_secnum_indicator);
      view.setEnabled(false);
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(SizeUtils.dp2px(10.0F), SizeUtils.dp2px(10.0F));
      // Each dot after the first gets a 50-pixel start gap; setMarginStart exists only from API
      // 17, so older versions rely on leftMargin alone.
      if (i != 0)
      {
        params.leftMargin = 50;
        if (Build.VERSION.SDK_INT >= 17) {
          params.setMarginStart(50);
        }
      }
      mStatusLinearLayout.addView(view, params);
      i += 1;
    }
  }
  
  private void initViewPager()
  {
    LayoutInflater inflater = LayoutInflater.from(getContext());
    List<View> pages = new ArrayList<>();
    pages.add(inflater.inflate(R.layout.layout_display_guide_sec_num_page1, null));
    pages.add(inflater.inflate(R.layout.layout_display_guide_sec_num_page2, null));
    pages.add(inflater.inflate(R.layout.layout_display_guide_sec_num_page3, null));
    SecNumGuideAdapter adapter = new SecNumGuideAdapter(getContext(), pages);
    mViewPager.setAdapter(adapter);
    // Among three pages no page has more than two neighbours, so a limit of 3 keeps every page
    // instantiated while swiping.
    mViewPager.setOffscreenPageLimit(3);
    mViewPager.addOnPageChangeListener(this);
    mViewPager.setCurrentItem(0, false);
  }
  
  @Override
  public View getRootView()
  {
    return findViewById(R.id.layout_root_guide_sec_num);
  }
  
  @Override
  public void initOther() {}
  
  @Override
  public void initView()
  {
    mNextBtn = ((TextView)findViewById(R.id.second_number_guide_page_next_btn));
    mCloseBtn = ((TextView)findViewById(R.id.second_number_guide_page_close_btn));
    mViewPager = ((ViewPager)findViewById(R.id.vp_guide_dialog));
    mStatusLinearLayout = ((LinearLayout)findViewById(R.id.ll_sec_num_guide_status));
    initEvent();
  }
  
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setOnShowListener(new DialogInterface.OnShowListener()
    {
      @Override
      public void onShow(DialogInterface dialogInterface)
      {
        // Plays the scale-in animation on the root view each time the dialog is shown.
        getRootView().startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.scale_center_in));
      }
    });
  }
  
  // 滚动停止后无动画地定位到选中页
  @Override
  public void onPageScrollStateChanged(int state)
  {
    // State 0 is ViewPager.SCROLL_STATE_IDLE. Example: a swipe from page 0 to 1 calls
    // onPageSelected(1), which sets the flag; when the swipe settles, this calls setCurrentItem(1,
    // false) and clears the flag.
    if ((state == 0) && (mIsChanged))
    {
      mIsChanged = false;
      mViewPager.setCurrentItem(mCurrentPagePosition, false);
    }
  }
  
  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
  
  @Override
  public void onPageSelected(int position)
  {
    mIsChanged = true;
    mCurrentPagePosition = position;
    // Example: moving from page 1 to page 2 disables dot 1, enables dot 2 and stores 2 as the
    // previous position.
    mStatusLinearLayout.getChildAt(mPreviousPagePosition).setEnabled(false);
    mStatusLinearLayout.getChildAt(mCurrentPagePosition).setEnabled(true);
    mPreviousPagePosition = mCurrentPagePosition;
    // 8 is View.GONE and 0 is View.VISIBLE. The next button is hidden on page 2, leaving only
    // close, and is shown again after swiping back.
    if (position == 2)
    {
      mNextBtn.setVisibility(8);
      return;
    }
    mNextBtn.setVisibility(0);
  }
  
  @Override
  public void show()
  {
    super.show();
    // Written on every call, after super.show() has run.
    StorageFacade.put("sp_key_sec_num_sec_num_show_guide_dialog", Boolean.TRUE);
    WindowManager.LayoutParams attributes = getWindow().getAttributes();
    // 17 is Gravity.CENTER, -1 is MATCH_PARENT and -2 is WRAP_CONTENT. The decor padding is
    // cleared so the full width reaches the screen edges.
    attributes.gravity = 17;
    attributes.width = -1;
    attributes.height = -2;
    getWindow().getDecorView().setPadding(0, 0, 0, 0);
    getWindow().setAttributes(attributes);
  }
  
  @Override
  public int getResLayoutId()
  {
    return R.layout.layout_display_guide_sec_num;
  }
}
