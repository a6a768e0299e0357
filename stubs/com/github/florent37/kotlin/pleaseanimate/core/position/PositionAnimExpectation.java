/*
 * Stand-in for kotlinpleaseanimate's PositionAnimExpectation (served only by JCenter, which is gone): where a view
 * should end up vertically, with an optional margin in pixels or dp.
 */
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.github.florent37.kotlin.pleaseanimate.core.AnimExpectation;

public abstract class PositionAnimExpectation extends AnimExpectation {
    private Float marginDp;
    private Float margin;

    public void setMarginDp(Float marginDp) {
        this.marginDp = marginDp;
    }

    public void setMargin(Float margin) {
        this.margin = margin;
    }

    /** The margin in pixels: margin if set, else marginDp converted, else none. */
    protected float margin(View view) {
        if (margin != null) {
            return margin;
        }
        return marginDp == null ? 0f : marginDp * view.getResources().getDisplayMetrics().density;
    }

    /** The top the view should end up at, in its parent's coordinates. */
    protected abstract float targetTop(View viewToMove);

    @Override
    public Animator animator(View viewToMove) {
        return ObjectAnimator.ofFloat(viewToMove, View.TRANSLATION_Y, targetTop(viewToMove) - viewToMove.getTop());
    }
}
