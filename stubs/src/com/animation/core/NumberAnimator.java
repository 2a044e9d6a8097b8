/*
 * Replacement for the outside animation library com.animation.core: only what the project calls,
 * handed on to android.animation.ValueAnimator.
 */
package com.animation.core;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

public class NumberAnimator extends BaseAnimator {

    public interface UpdateListener {
        void onAnimationUpdate(NumberAnimator animation);
    }

    private NumberAnimator(ValueAnimator animator) {
        super(animator);
    }

    public static NumberAnimator ofFloat(float... values) {
        return new NumberAnimator(ValueAnimator.ofFloat(values));
    }

    public NumberAnimator setDuration(long duration) {
        animator.setDuration(duration);
        return this;
    }

    public void setInterpolator(TimeInterpolator interpolator) {
        animator.setInterpolator(interpolator);
    }

    public void setFloatValues(float... values) {
        animator.setFloatValues(values);
    }

    public void addUpdateListener(final UpdateListener listener) {
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                listener.onAnimationUpdate(NumberAnimator.this);
            }
        });
    }

    public Object getAnimatedValue() {
        return animator.getAnimatedValue();
    }
}
