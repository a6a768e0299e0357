/*
 * Stand-in for kotlinpleaseanimate's Expectations (served only by JCenter, which is gone): what one view animated by
 * PleaseAnim should end up as.
 */
package com.github.florent37.kotlin.pleaseanimate.core;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class Expectations {
    private final View view;
    private final List<AnimExpectation> expectations = new ArrayList<>();

    public Expectations(View view) {
        this.view = view;
    }

    public List<AnimExpectation> getExpectations() {
        return expectations;
    }

    /** The view ends up scaled by scaleX and scaleY. */
    public void scale(float scaleX, float scaleY) {
        expectations.add(new AnimExpectation() {
            @Override
            public Animator animator(View viewToMove) {
                return ObjectAnimator.ofPropertyValuesHolder(viewToMove,
                        PropertyValuesHolder.ofFloat(View.SCALE_X, scaleX), PropertyValuesHolder.ofFloat(View.SCALE_Y, scaleY));
            }
        });
    }

    /** The view ends up with the given opacity. */
    public void alpha(float alpha) {
        expectations.add(new AnimExpectation() {
            @Override
            public Animator animator(View viewToMove) {
                return ObjectAnimator.ofFloat(viewToMove, View.ALPHA, alpha);
            }
        });
    }

    /** One animator per expectation, computed from the views' places when the animation starts. */
    public List<Animator> animators() {
        List<Animator> animators = new ArrayList<>();
        for (AnimExpectation expectation : expectations) {
            animators.add(expectation.animator(view));
        }
        return animators;
    }
}
