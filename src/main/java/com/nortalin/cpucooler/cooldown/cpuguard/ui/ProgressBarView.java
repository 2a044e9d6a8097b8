/*
 * Draws a bar drawable over a background, stretched from the left edge to a width set by a
 * progress percentage. The bar rectangle is created only on the first size change, and nothing is
 * drawn or updated before then.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.nortalin.cpucooler.cooldown.free.R;

/**
 * draw a progressBar
 *
 */
public class ProgressBarView extends ImageView {
    private int width = 0;
    private Drawable barDrawable;
    private Rect clipRect;

    public ProgressBarView(Context context) {
        super(context);
        init(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ProgressBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        setBackgroundResource(R.drawable.main_page_progress_bg);
        barDrawable = context.getResources().getDrawable(R.drawable.main_page_progress_bar);
    }

    public void setProgress(float percent) {
        if (null != clipRect) {
            // The value is clamped to the range 3 to 100, which keeps a sliver visible: with a
            // width of 300, 50 gives right 150 and 1 gives 9.
            if (percent < 3f) {
                percent = 3f;
            } else if (percent > 100f) {
                percent = 100f;
            }
            clipRect.right = (int) (width * percent / 100f);
            postInvalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null != clipRect) {
            // The drawable is scaled to the bounds of clipRect, not cropped to them.
            barDrawable.setBounds(clipRect);
            barDrawable.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        // Starts 1 pixel wide at full height; setProgress does nothing until this has run.
        clipRect = new Rect(0, 0, 1, h);
    }
}
