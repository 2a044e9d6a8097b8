/*
 * Shows a percentage text and a ProgressBarView that move together while one NumberAnimator runs
 * from the last percent to a new one. Each constructor inflates the layout, and onFinishInflate
 * binds the children and creates the 400 ms animator with this view as its update listener.
 * setPercent sets the animator's new range and starts it, and each update writes the rounded value
 * to the text and to the bar. Detaching from the window cancels the animator and drops both it and
 * the listener.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.animation.core.AnimationCallback;
import com.animation.core.NumberAnimator;
import com.nortalin.cpucooler.cooldown.AppLogger;
import com.nortalin.cpucooler.cooldown.free.R;

import java.util.Locale;

/**
 * Shows a percentage number and a progress bar that animate together.
 */
public class NumProgressView extends LinearLayout implements
        NumberAnimator.UpdateListener {
    private Context context;
    private NumberAnimator percentAnimator;
    private AnimationCallback animatorListener;
    private int currentPercent = 0;
    private TextView percentText;
    private ProgressBarView progressBar;
    private TextView descriptionText;

    public NumProgressView(Context context) {
        super(context);
        setup(context);
    }

    public NumProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public NumProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    public NumProgressView(Context context, AttributeSet attrs, int defStyleAttr,
                           int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        setup(context);
    }

    private void setup(Context context) {
        this.context = context;
        inflate(this.context, R.layout.num_progress_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    /**
     * init all sub views
     */
    private void initViews() {
        percentText = this.findViewById(R.id.percent_tv);
        progressBar = this.findViewById(R.id.progress_iv);
        descriptionText = this.findViewById(R.id.desc_tv);
        // setPercent replaces this 0-to-1 range before every start.
        percentAnimator = NumberAnimator.ofFloat(0, 1f).setDuration(400);
        percentAnimator.addUpdateListener(this);
    }

    public void setDescriptionText(int resourceId) {
        String content = context.getString(resourceId);
        if (!TextUtils.isEmpty(content) && (null != descriptionText)) {
            descriptionText.setText(content);
        }
    }

    public void setAnimatorListener(AnimationCallback listener) {
        this.animatorListener = listener;
        if (null != percentAnimator) {
            // The listener is attached to the animator and also kept here, so setPercent can
            // report completion when nothing animates.
            percentAnimator.addListener(animatorListener);
        }
    }

    public void setPercent(int percent) {
        AppLogger.debug("NumProgressView", "change from %d to %d", currentPercent, percent);
        // Only values above 100 are clamped, so 130 becomes 100 while negative values pass through
        // unchanged.
        if (percent > 100) {
            AppLogger.debug("NumProgressView", "limit percent to 100");
            percent = 100;
        }

        if ((currentPercent != percent) && (null != percentAnimator)) {
            percentAnimator.setFloatValues(new float[]{currentPercent, percent});
            // currentPercent moves to the target before the animation runs, so a second call made
            // mid-animation starts from the old target, not from the value on screen.
            currentPercent = percent;
            percentAnimator.start();
        } else {
            if (null != animatorListener) {
                // Called with null so callers still hear of completion when the percent is
                // unchanged; listeners must accept a null animator.
                animatorListener.onAnimationEnd(null);
            }
        }

    }

    @Override
    public void onAnimationUpdate(NumberAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // Rounds to a whole number and adds a percent sign, so 37.6 becomes "38%"; the English
        // locale keeps the digits ASCII.
        String percentStr = String.format(Locale.ENGLISH, "%.0f%%", value);
        AppLogger.debug("NumProgressView", "percent str=%s", percentStr);
        percentText.setText(percentStr);
        progressBar.setProgress(value);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (null != percentAnimator) {
            percentAnimator.cancel();
            percentAnimator = null;
        }
        animatorListener = null;
    }
}
