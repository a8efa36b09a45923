/*
 * Custom view that draws a prize wheel from a list of integers and animates its rotation property
 * in phases. startSpin runs a one-second accelerating half turn, whose end handler chains into an
 * endless linear full-turn loop while the result is awaited. stopOnPrize (decelerating) or
 * settleOnPrize (instant) then brings the wheel to the sector with the given index. When that
 * final animation ends, a TurntableDialog is shown, the prize is credited unless it is "Thanks",
 * and the amount is displayed. The shared rotateAnimator and lastRotationAngle fields carry state
 * between phases, so a stop call needs a prior startSpin.
 */
package com.torneria.freecall.turntable.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torneria.freecall.R;
import com.torneria.freecall.base.widget.BaseInitDialogFragment;
import com.torneria.freecall.common.SizeSwahiliIncorrect.IoEnabledExposures_2;
import com.torneria.freecall.credit.InterTimersBleeding.CreditDialogManager;
import com.torneria.freecall.turntable.dialog.TurntableDialog;

import java.util.List;

/**
 * 转盘
 */
public class TurntableView extends View {

    /**
     * Fallback size in pixels, used when a dimension is measured in AT_MOST mode, as with
     * wrap_content.
     */
    private static final int DEFAULT_HEIGHT = 400;
    private static final int DEFAULT_WIDTH = 400;

    /**
     * Reset to 0 at the start of onDraw and advanced by one sector per item, so it holds the start
     * of the sector currently being drawn.
     */
    private float startAngle = 0;       //开始的角度
    private Paint paint;
    /**
     * Set from the list size with float division: 8 items give 45.
     */
    private float sectorAngle;          //一项是多大角度，如果需要不等分把这个字段放到Bean里面
    /**
     * Written when the accelerate phase ends and by both stop methods; the next startSpin begins
     * from this value, so the wheel continues from where it last rested.
     */
    private float lastRotationAngle;    //上一次旋转的角度

    //Gift data;
    private List<Integer> data;

    private int colorOdd;               //奇数项颜色
    private int colorEven;              //偶数项颜色
    private int textColor;
    private float textSize;

    private int viewWidth;              //View的宽
    private int viewHeight;             //View的高
    private int centerX;               //View中心的X位置
    private int centerY;               //View中心的Y位置

    private float spinAngle;             //本次旋转的角度
    /**
     * Set only by the idle loop's update listener, so it ranges from lastRotationAngle to
     * lastRotationAngle + 360, for example 180 to 540 after a first accelerate phase from 0.
     */
    private float currentAngle;         //当前的角度
    private ObjectAnimator rotateAnimator;      //属性动画

    /**
     * All sector and spin angles derive from this single full-circle value.
     */
    private int totalAngle = 360;       //总角度

    public TurntableView(Context context) {
        this(context, null);
    }

    public TurntableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        //获取自定义属性
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TurntableView, 0, 0);
        // Values are read by position 1, 2, 4 and 5 in R.styleable.TurntableView, so the order of
        // that styleable decides which attribute fills which field; defaults apply when an
        // attribute is absent.
        colorOdd = typedArray.getColor(1, Color.RED);
        colorEven = typedArray.getColor(2, Color.BLUE);
        textColor = typedArray.getColor(4, Color.WHITE);
        textSize = typedArray.getDimension(5, 25);
        typedArray.recycle();

        //初始化绘制扇形的画笔（Paint）
        paint = new Paint();
        //设置抗锯齿
        paint.setAntiAlias(true);
        //设置防抖动
        paint.setDither(true);
        //设置画笔的风格 这个风格是填充的部分的风格的
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * Item values follow a rule: 0 is drawn as "Thanks", -9999 as a gift icon without text, and
     * anything else as "+value". The list reference is kept, not copied, but sectorAngle is
     * recomputed only here.
     */
    public void setData(List<Integer> data) {
        this.data = data;
        // The angle keeps its fractional part. An empty list gives an infinite angle here.
        sectorAngle = (float) totalAngle / data.size();
        invalidate();
    }

    @Nullable
    public List<Integer> getData() {
        return data;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        /**
         * 1.这块是测量View宽高的代码，比较机械没什么好说的。
         */
        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // In AT_MOST mode the offered size is not used as a cap: the width becomes DEFAULT_WIDTH
        // whatever the parent allows.
        switch (widthMode) {
            case View.MeasureSpec.EXACTLY:
                //当宽度模式为EXACTLY(精确模式)，也就是模式为MATCH_PARENT或固定值，
                // 赋值为测量的宽度
                viewWidth = widthSize;
                break;
            case View.MeasureSpec.AT_MOST:
                //当宽度为AT_MOST(最大模式)，也就是模式为WRAP_CONTENT，赋值我们规定的默认宽度
                viewWidth = DEFAULT_WIDTH;
                break;
            case View.MeasureSpec.UNSPECIFIED:
                //当宽度为UNSPECIFIED时，赋值为测量宽度
                viewWidth = widthSize;
                break;
        }
        /**
         * 2.这块是测量View高度的代码，比较机械没什么好说的。
         */
        switch (heightMode) {
            case View.MeasureSpec.EXACTLY:
                viewHeight = heightSize;
                break;
            case View.MeasureSpec.AT_MOST:
                viewHeight = DEFAULT_HEIGHT;
                break;
            case MeasureSpec.UNSPECIFIED:
                viewHeight = heightSize;
                break;

        }
        // Both center coordinates come from the width, so a 400x600 view gets its center at (200,
        // 200).
        centerX = centerY = viewWidth / 2;
        setMeasuredDimension(viewWidth, viewHeight);
    }

    /**
     * The wheel keeps moving after this until stopOnPrize or settleOnPrize is called.
     */
    public void startSpin() {
        startAcceleratedSpin();
    }

    /**
     * 加速旋转
     * 作用：等待结果到来
     **/
    private void startAcceleratedSpin() {
        // Integer division gives 180 before widening, so a first spin from rest animates 0 to 180
        // over 1000 ms.
        spinAngle = totalAngle / 2;         //加速阶段转半圈
        rotateAnimator = ObjectAnimator.ofFloat(TurntableView.this, "rotation",
                lastRotationAngle, lastRotationAngle + spinAngle);

        rotateAnimator.setRepeatCount(0);                //设置转动次数,-1代表不停止旋转
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);   //ObjectAnimator.REVERSE反向执行，或者ObjectAnimator.RESTART重新执行
        rotateAnimator.setDuration(1000);               //旋转速率，数字越小越快
        rotateAnimator.setInterpolator(new AccelerateInterpolator());
        // 添加动画监听，开始旋转做某些事情，结束旋转完成某些操作
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Detaches this handler from the finished animator before rotateAnimator is
                // replaced by the idle loop.
                rotateAnimator.removeAllListeners();
                // The accelerate phase ran from lastRotationAngle to lastRotationAngle + spinAngle, so this records where the idle
                // loop starts.
                lastRotationAngle = lastRotationAngle + spinAngle;
                //加速结束后切换到空闲旋转
                startIdleSpin();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotateAnimator.start();

    }
    //等待过程中的背景旋转代码


    /**
     * 开始等待时背景的空闲旋转
     **/
    private void startIdleSpin() {

        // Each loop is one full circle in 800 ms. With RESTART the value jumps back to
        // lastRotationAngle, which shows the same orientation because it is exactly 360 apart.
        spinAngle = totalAngle;
        rotateAnimator = ObjectAnimator.ofFloat(TurntableView.this, "rotation",
                lastRotationAngle, lastRotationAngle + spinAngle);

        rotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);                //设置转动次数,-1代表不停止旋转
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);   //ObjectAnimator.REVERSE反向执行，或者ObjectAnimator.RESTART重新执行
        rotateAnimator.setDuration(800);               //旋转速率，数字越小越快
        //setInterpolator为匀速旋转
        rotateAnimator.setInterpolator(new LinearInterpolator());

        // stopOnPrize later reads this update listener's last value through currentAngle.
        rotateAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                currentAngle = (float) animator.getAnimatedValue();//这个是累计的旋转角度

            }
        });
        rotateAnimator.start();
    }


    /**
     * 停止在奖励
     * 作用：执行减速动画，停留在对应的奖励上
     **/
    public void stopOnPrize(int index, String prize) {

        // Listeners are removed first so that ending the infinite loop cannot chain into another
        // phase. end() then jumps to the loop's final value, for example 540 when the loop started
        // at 180.
        rotateAnimator.removeAllListeners();
        rotateAnimator.end();
        currentAngle = (float) rotateAnimator.getAnimatedValue();
        // 把旋转角度余360为了下次设置静止的动画旋转角度，因为可能会累计几圈再调用 比如720度，每次旋转360
        float currentAngleFormat = currentAngle % 360;
        // 拿到中奖对应位置开始的角度
        float stopEndAngle = index * sectorAngle;
        //给上次旋转了多少角度自定义字段赋值这次停止后旋转到的位置。
        lastRotationAngle = stopEndAngle;
        // 如果当前动画旋转角度与结束角度差小于91度，再加上360度
        if (stopEndAngle - currentAngleFormat < 90 + 1) {
            stopEndAngle = stopEndAngle + 360;
        }
        //计算动画时间
        long duration = (long) (((stopEndAngle - currentAngle % 360) / 180f) * 600);
        // Starting from the reduced angle rather than currentAngle causes no visible jump, because
        // rotation values 360 apart look the same.
        rotateAnimator = ObjectAnimator.ofFloat(TurntableView.this, "rotation",
                currentAngleFormat, stopEndAngle);

        rotateAnimator.setRepeatCount(0);                //设置转动次数,-1代表不停止旋转
        rotateAnimator.setRepeatMode(ObjectAnimator.RESTART);   //ObjectAnimator.REVERSE反向执行，或者ObjectAnimator.RESTART重新执行

        rotateAnimator.setDuration(duration);           //旋转速率，数字越小越快
        rotateAnimator.setInterpolator(new DecelerateInterpolator());

        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TurntableDialog starDialog = new TurntableDialog();

                // The cast throws ClassCastException unless the view's context is an
                // AppCompatActivity.
                AppCompatActivity activity = (AppCompatActivity) getContext();
                starDialog.setViewBinder(new BaseInitDialogFragment.CreditViewBinder() {
                    @Override
                    public void bind(View view) {
                        TextView creditAmount = (TextView)view.findViewById(R.id.tv_credit);
                        // Anything but "Thanks" is parsed with Long.valueOf, so it must be a
                        // decimal integer string or a NumberFormatException is thrown. "Thanks" is
                        // still shown, as "+Thanks".
                        if(!prize.equals("Thanks")) {
                            //发放奖励
                            IoEnabledExposures_2.WonUndoneApproximation().YardsWrittenOverhang(Long.valueOf(prize), true);
                        }
                        creditAmount.setText("+" + prize);
                    }
                });
                // showNow commits the fragment transaction immediately rather than scheduling it.
                starDialog.showNow(activity.getSupportFragmentManager(), "dialog");
                rotateAnimator.removeAllListeners();

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        rotateAnimator.start();
    }

    /**
     * 停止在奖励
     * 作用：直接结束当前动画并停在对应的奖励上，结束后弹出奖励对话框并刷新余额
     **/
    public void settleOnPrize(TextView creditAmount , int stopIndex , String prize) {

        // There is no deceleration here. The handler is added to the running animator, its end
        // value is replaced, and end() jumps straight there, which fires this handler.
        rotateAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                TurntableDialog starDialog = new TurntableDialog();

                AppCompatActivity activity = (AppCompatActivity) getContext();
                starDialog.setViewBinder(new BaseInitDialogFragment.CreditViewBinder() {
                    @Override
                    public void bind(View view) {
                        TextView creditText = (TextView)view.findViewById(R.id.tv_credit);
                        if(!prize.equals("Thanks")) {
                            //发放奖励
                            IoEnabledExposures_2.WonUndoneApproximation().YardsWrittenOverhang(Long.valueOf(prize), true);
                            // The balance text passed in by the caller is refreshed only when a
                            // prize is actually credited.
                            creditAmount.setText(CreditDialogManager.getFormattedBalance());
                        }
                        creditText.setText("+" + prize);
                    }
                });
                starDialog.showNow(activity.getSupportFragmentManager(), "dialog");
                rotateAnimator.removeAllListeners();

            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        // With 8 items, stopIndex 3 gives 135, so the wheel snaps to rotation 135 and the next
        // spin starts from there.
        lastRotationAngle = sectorAngle * stopIndex;
        // With a single value, the animator uses it as the end value, and end() then sets the
        // rotation to it.
        rotateAnimator.setFloatValues(sectorAngle * stopIndex);
        rotateAnimator.end();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // The canvas turns by five and a half sectors before anything is drawn: 5 * 45 + 22.5 =
        // 247.5 degrees with 8 items. It pivots on (centerX, centerX). With no data sectorAngle is
        // 0, so there is no turn.
        canvas.rotate(5 * sectorAngle + sectorAngle / 2, centerX, centerX);//旋转画布，调整扇形的起始位置

        //如果mData为null，不绘制
        if (data == null) {
            return;
        }
        //总角度除以数据的长度为每个的角度
        float angle = (float) totalAngle / data.size();
        startAngle = 0;
        //1.循环数据然后绘制
        for (int i = 0; i < data.size(); i++) {
            int value = data.get(i);
            //设置Color,用于切换颜色
            if ((i & 1) == 1) {
                //i为奇数的颜色
                paint.setColor(colorOdd);
            } else {
                //i为偶数的颜色
                paint.setColor(colorEven);
            }
            // The arc fills the whole view, so a non-square view draws elliptical sectors.
            RectF rectF = new RectF(0, 0, viewWidth, viewHeight);
            // startAngle is a field reset at the start of each draw; each sector adds angle
            // to it.
            canvas.drawArc(rectF, startAngle, angle, true, paint);
            //设置画笔的颜色
            if (value == -9999) {
                //不绘制文字
            } else if (value == 0) {
                paint.setColor(textColor);
                //设置字体大小
                paint.setTextSize(textSize);
                //设置字间距
                paint.setLetterSpacing(0.3f);
                //设置字体为粗体
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                Path path = new Path();
                path.addArc(rectF, startAngle, angle);
                String valueStart = "Thanks";
                float pathWidthF = paint.measureText(valueStart);
                // The "Thanks" label is centered on the sector's arc the same way as the numeric
                // labels below.
                canvas.drawTextOnPath(valueStart, path, (float) ((Math.PI * viewWidth / data.size() / 2) - pathWidthF / 2f), viewWidth / 8, paint);
            } else {

                paint.setColor(textColor);

                //设置字体大小
                paint.setTextSize(textSize);
                //设置字间距
                paint.setLetterSpacing(0.3f);
                //设置字体为粗体
                paint.setTypeface(Typeface.DEFAULT_BOLD);
                Path path = new Path();
                path.addArc(rectF, startAngle, angle);
                String valueStart = "+" + value;
                // The full label, including the "+" that is drawn, is measured.
                float pathWidthF = paint.measureText(valueStart);
                // π * width / size is the sector's arc length on a circle of diameter viewWidth.
                // Half of it, minus half the text width, centers the label; width 400 with 8 items
                // gives about 78.5 minus half the text.
                float widthOffset = (float) ((Math.PI * viewWidth / data.size() / 2) - pathWidthF / 2f);
                // Integer division gives 50 for width 400; a positive offset moves the text below
                // the path, which on this clockwise arc is toward the center.
                float heightOffset = viewWidth / 8;

                canvas.drawTextOnPath(valueStart, path, widthOffset, heightOffset, paint);
            }

            //如果图标是-9999显示图标而不是文字
            //2.绘制Icon
            if (value == -9999) {
                //2.1获取图标xy坐标
                //获取图标的大小宽的一半除以10，
                int iconSize = (centerX) / 10;
                //扇形中线所在的弧度
                float angleHalf = (float) Math.toRadians(startAngle + ((int) angle / 2));
                //图标中心到圆心的距离
                int ivX = centerX - (viewWidth / 8);
                float cricleX = (float) (centerX + Math.cos(angleHalf) * ivX);      //圆形的X
                float circleY = (float) (centerY + Math.sin(angleHalf) * ivX);      //圆形的Y

                RectF iconRect = new RectF(
                        cricleX - (iconSize), circleY - iconSize,
                        cricleX + (iconSize), circleY + iconSize
                );
                //绘制Bitmap
                canvas.drawBitmap(
                        BitmapFactory.decodeResource(getResources(), R.mipmap.ic_turntable_gift),
                        null, iconRect, null
                );
            }
            //更新起始弧度
            startAngle += angle;
        }

    }
}
