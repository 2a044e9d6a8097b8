/*
 * Fills the whole view with a four-color vertical gradient and fades it between three fixed
 * palettes. onSizeChanged records the size, and onDraw rebuilds a LinearGradient from
 * currentColors on every frame. animateTo drives a 0-to-1 NumberAnimator; each update blends
 * fromColors toward targetColors into currentColors and requests a redraw. When a fade ends,
 * targetColors becomes the new fromColors, so the next fade starts where this one stopped, while
 * setColorType jumps straight to a palette without fading. The animating flag stops the short
 * animateTo overloads from starting a second fade while one is running.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.animation.core.AnimationCallback;
import com.animation.core.BaseAnimator;
import com.animation.core.NumberAnimator;
import com.nortalin.cpucooler.cooldown.utils.ColorBlender;

/**
 * Draws a vertical gradient and animates it between color sets.
 */
public class GradientView extends View {
    /**
     * Each palette needs the same length as GRADIENT_STOPS, which is four, because LinearGradient
     * pairs colors with stops one to one and blendColors walks them index by index.
     */
    public static final int[] BLUE_COLORS = new int[]{
            0xff021659, 0xff021659, 0xff355dd7, 0xff355dd7};
    public static final int[] GREEN_COLORS = new int[]{
            0xff2252b8, 0xff2252b8, 0xff00b7f4, 0xff00b7f4};
    public static final int[] RED_COLORS = new int[]{
            0xffde3636, 0xffde3636, 0xfff14c4c, 0xfff14c4c};
    /**
     * fromColors is where the current fade starts, currentColors is what onDraw paints, and
     * targetColors is where the fade ends; all three start as the blue palette.
     */
    private int[] fromColors = BLUE_COLORS;
    private int[] currentColors = BLUE_COLORS;
    private int[] targetColors = BLUE_COLORS;
    /**
     * Every palette repeats its first and its last color, so the top 16% and the bottom 10% of the
     * view are solid and the blend happens between 0.16 and 0.9 of the height.
     */
    private static final float[] GRADIENT_STOPS = new float[]{
            0.0f, 0.16f, 0.9f, 1.0f};
    private Paint fillPaint, gradientPaint;
    private LinearGradient gradientShader;
    private int viewWidth, viewHeight, centerX, centerY;
    private PaintFlagsDrawFilter drawFilter;
    private Interpolator interpolator;
    /**
     * Fade length in milliseconds; the one-argument animateTo resets it to 2000 on every call.
     */
    private long duration = 2 * 1000; // default is 2 seconds
    /**
     * Set by the short animateTo overloads and cleared only in the animator's end callback.
     */
    private boolean animating;
    private GradientListener gradientListener;
    private ColorType colorType;

    public enum ColorType {
        BLUE, GREEN, RED
    }

    int blueArgb = 0xff021659;
    int greenArgb = 0xff355dd7;

    public interface GradientListener {
        void onStart();

        void onEnd();
    }

    public GradientView(Context context) {
        super(context);
        initialize();
    }

    public GradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public GradientView(Context context, AttributeSet attrs,
                        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public GradientView(Context context, AttributeSet attrs,
                        int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    private void initialize() {
        colorType = ColorType.BLUE;
        initPaints();
        drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        interpolator = new LinearInterpolator();
    }

    private void initPaints() {
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        gradientPaint = new Paint();
        gradientPaint.setAntiAlias(true);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.setDrawFilter(drawFilter);
        // Until onSizeChanged reports a nonzero size there is no area to fill, so drawing is
        // skipped.
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }

        // The shader spans exactly 0 to viewHeight, so the mirror tiling never shows inside the
        // rectangle; building it here picks up the latest currentColors written by the animator.
        gradientShader = new LinearGradient(0, 0, 0, viewHeight, currentColors,
                GRADIENT_STOPS, Shader.TileMode.MIRROR);
        gradientPaint.setShader(gradientShader);
        canvas.drawRect(0f, 0f, viewWidth, viewHeight, gradientPaint);
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setColorType(ColorType colorType) {
        // Setting fromColors as well makes a later animateTo fade from this palette instead of
        // from the previous one.
        currentColors = fromColors = colorsFor(colorType);
        this.colorType = colorType;
        postInvalidate();
    }

    public void animateTo(ColorType colorType) {
        if (!animating) {
            animating = true;
            duration = 2 * 1000;
            // Passes through the three-argument form and keeps the listener already stored by
            // setGradientListener.
            animateTo(colorType, duration, gradientListener);
        }
    }

    public void animateTo(ColorType colorType, long duration) {
        if (!animating) {
            animating = true;
            animateTo(colorType, duration, gradientListener);
        }
    }

    /**
     * Starts a fade unconditionally: unlike the shorter overloads it neither checks nor sets
     * animating, and it replaces the stored listener with the one given, so passing null clears
     * it.
     */
    public void animateTo(ColorType colorType, long duration,
                                           GradientListener listener) {
        this.colorType = colorType;
        targetColors = colorsFor(colorType);
        this.duration = duration;
        gradientListener = listener;
        NumberAnimator animator = NumberAnimator.ofFloat(0f, 1f);
        animator.setDuration(this.duration);
        animator.setInterpolator(interpolator);
        animator.addUpdateListener(new NumberAnimator.UpdateListener() {

            @Override
            public void onAnimationUpdate(NumberAnimator animation) {
                float percent = (Float) animation.getAnimatedValue();
                // At percent 0.5, each of the four slots becomes ColorBlender.blend(from[i],
                // to[i], 0.5); a new array is built and then swapped in for onDraw to read.
                currentColors = blendColors(fromColors, targetColors, percent);
                postInvalidate();
            }
        });

        animator.addListener(new AnimationCallback() {
            @Override
            public void onAnimationStart(BaseAnimator animation) {
                if (gradientListener != null) {
                    gradientListener.onStart();
                }
            }

            @Override
            public void onAnimationEnd(BaseAnimator animation) {
                // Clearing the flag lets the short overloads start again, and copying targetColors
                // into fromColors makes the next fade begin at this fade's end colors.
                animating = false;
                fromColors = targetColors;
                if (gradientListener != null) {
                    gradientListener.onEnd();
                }
            }
        });
        animator.start();
    }

    private int[] colorsFor(ColorType colorType) {
        // Starts as blue, so a type that no case matches yields the blue palette.
        int[] colors = BLUE_COLORS;
        switch (colorType) {
            case BLUE:
                colors = BLUE_COLORS;
                break;
            case GREEN:
                colors = GREEN_COLORS;
                break;
            case RED:
                colors = RED_COLORS;
                break;
            default:
                break;
        }
        return colors;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        if (viewWidth == 0 || viewHeight == 0) {
            return;
        }
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        // onDraw replaces this shader with one built from currentColors the next time it runs.
        gradientShader = new LinearGradient(0, 0, 0, viewHeight, BLUE_COLORS,
                GRADIENT_STOPS, Shader.TileMode.MIRROR);
        gradientPaint.setShader(gradientShader);
    }

    private int[] blendColors(int[] from, int[] to, float p) {
        // The result length comes from BLUE_COLORS; all three palettes hold four entries, so from,
        // to and the result line up index by index.
        int[] result = new int[BLUE_COLORS.length];
        for (int i = 0; i < from.length; i++) {
            result[i] = ColorBlender.blend(from[i], to[i], p);
        }
        return result;
    }

    public ColorType getCurrentType() {
        return colorType;
    }

    public void setGradientListener(GradientListener listener) {
        this.gradientListener = listener;
    }
}
