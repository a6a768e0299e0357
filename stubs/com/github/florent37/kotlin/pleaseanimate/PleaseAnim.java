/*
 * Stand-in for com.github.florent37.kotlin.pleaseanimate.PleaseAnim (kotlinpleaseanimate, served only by JCenter,
 * which is gone): collects, per view, where and how it should end up (Expectations), then animates every view there
 * together and runs the end actions.
 */
package com.github.florent37.kotlin.pleaseanimate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.view.View;
import android.view.animation.Interpolator;

import com.github.florent37.kotlin.pleaseanimate.core.Expectations;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PleaseAnim {
    private final List<Expectations> expectations = new ArrayList<>();
    private final List<Function1<? super PleaseAnim, Unit>> endActions = new ArrayList<>();
    private long duration = 300;
    private Interpolator interpolator;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Describes, in block, where view should end up; withCameraDistance is set on the view when given. */
    public Expectations animate(View view, Float withCameraDistance, Function1<? super Expectations, Unit> block) {
        if (withCameraDistance != null) {
            view.setCameraDistance(withCameraDistance);
        }
        Expectations viewExpectations = new Expectations(view);
        block.invoke(viewExpectations);
        expectations.add(viewExpectations);
        return viewExpectations;
    }

    public PleaseAnim withEndAction(Function1<? super PleaseAnim, Unit> action) {
        endActions.add(action);
        return this;
    }

    public PleaseAnim start() {
        List<Animator> animators = new ArrayList<>();
        for (Expectations viewExpectations : expectations) {
            animators.addAll(viewExpectations.animators());
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        set.setDuration(duration);
        if (interpolator != null) {
            set.setInterpolator(interpolator);
        }
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (Function1<? super PleaseAnim, Unit> action : endActions) {
                    action.invoke(PleaseAnim.this);
                }
            }
        });
        set.start();
        return this;
    }
}
