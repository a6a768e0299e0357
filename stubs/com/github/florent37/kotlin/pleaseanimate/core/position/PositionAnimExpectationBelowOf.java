/*
 * Stand-in for kotlinpleaseanimate's PositionAnimExpectationBelowOf (served only by JCenter, which is gone): the view
 * ends up just below another view (as moved by its own translation).
 */
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.view.View;

public class PositionAnimExpectationBelowOf extends PositionAnimExpectation {
    private final View otherView;

    public PositionAnimExpectationBelowOf(View otherView) {
        this.otherView = otherView;
    }

    @Override
    protected float targetTop(View viewToMove) {
        return otherView.getBottom() + otherView.getTranslationY() + margin(viewToMove);
    }
}
