/*
 * Replacement for the outside animation library com.animation.core: only what the project calls,
 * handed on to android.animation.ValueAnimator.
 */
package com.animation.core;

public interface AnimationCallback {

    void onAnimationStart(BaseAnimator animation);

    void onAnimationEnd(BaseAnimator animation);
}
