/*
 * Draws a vertical index of 27 labels, A to Z then "#", and turns a finger's vertical position
 * into one of them. dispatchTouchEvent maps the touch y to an index, stores it in selectedIndex,
 * tells the listener, fills the optional centre TextView and asks for a redraw. onDraw then paints
 * the label at selectedIndex in white bold. Lifting the finger clears the selection and hides the
 * TextView, and the listener and TextView are each skipped while null.
 */
package com.lorsalix.audioplayer.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.lorsalix.audioplayer.R;

/**
 * 右侧26个字母栏
 *
 */
public class SideBar extends View {
    //26个字母
    public static String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q",
            "R", "S", "T", "U", "V", "W", "X", "Y", "Z","#"};
    //选中index,默认-1
    public int selectedIndex = -1;
    //回调函数
    public OnTouchingLetterChangedListener listener;
    public Paint paint = new Paint();
    //中间字母框
    public TextView textView;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        //获取点击时动作
        int action = event.getAction();
        //获取点击时y轴位置
        float y = event.getY();
        //保存当前选中index
        final int oldSelected = selectedIndex;
        final OnTouchingLetterChangedListener listener = SideBar.this.listener;
        //根据View的高度来看获取最终的字母index
        final int index = (int) (y / getHeight() * LETTERS.length);
        switch (action) {
            //此时手指触摸在屏幕，进行滚动函数调用
            case MotionEvent.ACTION_MOVE:
            //此时手指按下在屏幕,做滚动
            case MotionEvent.ACTION_DOWN:
            // DOWN, MOVE and every other action except UP fall through to this same branch, so any
            // of them can change the selection.
            default:
                setBackgroundResource(R.drawable.sidebar_bg);
                //当前index和之前index不一致时，则更换index
                if (oldSelected != index) {
                    //保证index不小于0，且小于字母总数
                    if (index >= 0 && index < LETTERS.length) {
                        //选择当前字母
                        if (listener != null) {
                            listener.onTouchingLetterChanged(LETTERS[index]);
                        }
                        //设置中间字母TextView值
                        if (textView != null) {
                            textView.setText(LETTERS[index]);
                            textView.setVisibility(View.VISIBLE);
                        }
                        selectedIndex = index;
                        //重绘View
                        invalidate();
                    }
                }
                break;
            //手指抬起后
            case MotionEvent.ACTION_UP:
                //背景为空
                setBackgroundDrawable(new ColorDrawable(0x00000000));
                //设置默认
                selectedIndex = -1;
                //调用重绘
                invalidate();
                //中间字母框隐藏
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                break;
        }
        // Returning true consumes every event, so the view keeps receiving the MOVE and UP events
        // of the gesture.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //获取高度
        int height = getHeight();
        //获取宽度
        int width = getWidth();
        //每个字母的高度
        int unitHeight = height / LETTERS.length;
        //遍历绘制
        for (int i = 0; i < LETTERS.length; i++) {
            // These settings are applied again on each pass because reset at the end of the loop
            // clears them, including the bold used for the selected label.
            paint.setColor(Color.rgb(33, 65, 98));
            paint.setTypeface(Typeface.DEFAULT);
            paint.setAntiAlias(true);
            paint.setTextSize(getResources().getDimension(R.dimen._10sdp));
            //选中的字母用白色加粗
            if (i == selectedIndex) {
                paint.setColor(Color.parseColor("#ffffff"));
                paint.setFakeBoldText(true);
            }
            // Centres the label horizontally: half the view width minus half the measured text
            // width.
            float xPos = width / 2 - paint.measureText(LETTERS[i]) / 2;

            //绘制字母
            canvas.drawText(LETTERS[i], xPos, unitHeight * i + unitHeight, paint);
            //清空paint
            paint.reset();
        }
    }

    /**
     * 设置listener
     */
    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        this.listener = onTouchingLetterChangedListener;
    }

    /**
     * 设置TextView
     */
    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    /**
     * 回调接口
     */
    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

}
