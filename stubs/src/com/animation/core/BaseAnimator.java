/*
 * Replacement for the outside animation library com.animation.core: only what the project calls,
 * handed on to android.animation.ValueAnimator.
 */
package com.animation.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public abstract class BaseAnimator {

    protected final ValueAnimator animator;

    protected BaseAnimator(ValueAnimator animator) {
        this.animator = animator;
    }

    public void addListener(final AnimationCallback callback) {
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                callback.onAnimationStart(BaseAnimator.this);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onAnimationEnd(BaseAnimator.this);
            }
        });
    }

    public void start() {
        animator.start();
    }

    public void cancel() {
        animator.cancel();
    }
}
