package com.renrelix.example;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.nortalin.cpucooler.cooldown.cpuguard.ui.GradientView;
import com.nortalin.cpucooler.cooldown.cpuguard.ui.MainPageTipView;
import com.nortalin.cpucooler.cooldown.cpuguard.ui.MainTitle;
import com.nortalin.cpucooler.cooldown.cpuguard.ui.NumProgressView;
import com.renrelix.fsdk.R;

/**
 * The cooler app's main screen: the CPU load as an animated percentage over a background that
 * turns green or red with it, and the tip for the battery state.
 */
public class CoolerActivity extends Activity {

    public static final String EXTRA_PERCENT = "percent";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MainTitle is the screen's title bar.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The title feature is requested first because a window feature can no longer be requested
        // once content is set.
        setContentView(R.layout.cooler_screen);
        // A missing extra gives 0. Above 70 the background turns red, so 70 itself still shows
        // green.
        int percent = getIntent().getIntExtra(EXTRA_PERCENT, 0);
        ((MainTitle) findViewById(R.id.cooler_title)).updateRedPoint();
        NumProgressView progress = (NumProgressView) findViewById(R.id.cooler_progress);
        progress.setDescriptionText(R.string.cooler_load);
        progress.setPercent(percent);
        ((MainPageTipView) findViewById(R.id.cooler_tip)).refreshState();
        ((GradientView) findViewById(R.id.cooler_background)).animateTo(
                percent > 70 ? GradientView.ColorType.RED : GradientView.ColorType.GREEN);
    }
}
