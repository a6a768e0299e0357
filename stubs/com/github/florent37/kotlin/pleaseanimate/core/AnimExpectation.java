/*
 * Stand-in for kotlinpleaseanimate's AnimExpectation (served only by JCenter, which is gone): one thing a view should
 * end up as, turned into an animator when the animation starts.
 */
package com.github.florent37.kotlin.pleaseanimate.core;

import android.animation.Animator;
import android.view.View;

public abstract class AnimExpectation {

    public abstract Animator animator(View viewToMove);
}
