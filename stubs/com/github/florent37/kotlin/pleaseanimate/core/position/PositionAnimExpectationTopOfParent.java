/*
 * Stand-in for kotlinpleaseanimate's PositionAnimExpectationTopOfParent (served only by JCenter, which is gone): the
 * view ends up at the top of its parent.
 */
package com.github.florent37.kotlin.pleaseanimate.core.position;

import android.view.View;

public class PositionAnimExpectationTopOfParent extends PositionAnimExpectation {

    @Override
    protected float targetTop(View viewToMove) {
        return margin(viewToMove);
    }
}
