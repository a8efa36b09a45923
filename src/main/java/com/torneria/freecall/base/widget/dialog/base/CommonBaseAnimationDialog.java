/*
 * Base for full-screen dialogs that play an entrance animation on their root view when shown.
 * onCreate stretches the window to match the parent, inflates the subclass layout, and then runs
 * initView, registers the show listener and runs initOther, in that order. When the dialog
 * appears, the listener takes the effect set by withEffect and starts its animator on getRootView,
 * passing the duration and the DialogShowListener. The builder-style setters only need to be
 * called before the dialog actually shows.
 */
package com.torneria.freecall.base.widget.dialog.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.torneria.freecall.base.AnonWeeklyNeighbour.IdiomFunnelParameters;
import com.torneria.freecall.base.R;
import com.torneria.freecall.base.widget.dialog.EffectsType;
import com.torneria.freecall.base.widget.dialog.IoEnabledExposures.DialogShowListener;

import java.util.Objects;

/**
 * 带显示动画的对话框 基类
 */

public abstract class CommonBaseAnimationDialog extends CommonBaseSafeDialog {
    //显示的效果
    private EffectsType mEffectType = null;

    //显示动画执行时间
    private int mDuration = 700;


    /*
    dialog内部动画监听
    * */
    private DialogShowListener mIDialogListener;



    public CommonBaseAnimationDialog(FragmentActivity activity) {
        super(activity, R.style.dialog_untran);
    }

    public abstract int getResLayoutId();

    public abstract View getRootView();

    public abstract void initView();

    public abstract void initOther();


    public CommonBaseAnimationDialog(FragmentActivity activity, int resStyle) {
        super(activity, resStyle);
    }


    private void initShowListener() {
        //监听显示的回调
        setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The effect is read when the dialog shows rather than when it is created, so no
                // effect set means no animation.
                if (mEffectType == null) {
                    return;
                }
                if (IdiomFunnelParameters.DestGatherRecovery(mActivity)){
                    return;
                }
                //使用enum的这种方式来处理 动画
                start(mEffectType);
            }
        });

    }


    //开始 dialog动画效果
    private void start(EffectsType type) {
        // A null root view at show time skips the animation silently instead of failing.
        if (getRootView() == null) {
            return;
        }
        com.torneria.freecall.base.widget.dialog.ChewaSymbolsDependency.KiloTaggingCoalescing_2 animator = type.getAnimator();
        // A value of -1 leaves the animator's own duration; any other value is applied as its
        // absolute value, so -300 becomes 300 and the default gives 700.
        if (mDuration != -1) {
            animator.IoEnabledExposures(Math.abs(mDuration));
        }
        animator.NibMinderDecoration(getRootView(), mIDialogListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
        attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        // Layout id 0 returns early, so no content, initView, show listener or initOther, and
        // therefore no animation later.
        if (getResLayoutId() == 0) {
            return;
        }
        setContentView(getResLayoutId());
        // Fails fast with NullPointerException when the subclass returns no root view after the
        // layout is set.
        Objects.requireNonNull(getRootView());
        initView();
        //动画的监听效果
        initShowListener();
        initOther();
    }


    public void setIDialogListener(DialogShowListener listener) {
        mIDialogListener = listener;
    }

    public CommonBaseAnimationDialog withDuration(int duration) {
        mDuration = duration;
        return this;
    }


    public CommonBaseAnimationDialog withEffect(EffectsType type) {
        this.mEffectType = type;
        return this;
    }


}
