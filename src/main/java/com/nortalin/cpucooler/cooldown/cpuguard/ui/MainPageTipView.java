/*
 * Shows a one-line tip with an icon, and its content depends on an integer state: 1 for the
 * charging tip, 2 for the cool-down tip. Each constructor inflates the layout into this view, and
 * onFinishInflate looks up the children. setState and refreshState both store a state and then
 * call updateViews, which swaps the text and the icon. refreshState works out the state from the
 * battery monitor's last reported status.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

import android.content.Context;
import android.os.BatteryManager;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nortalin.cpucooler.cooldown.AppLogger;
import com.nortalin.cpucooler.cooldown.BatteryMonitor;
import com.nortalin.cpucooler.cooldown.free.R;

public class MainPageTipView extends LinearLayout {
    private TextView titleText;
    private ImageView iconView, arrowView;
    // 1: charging tip, 2: cool down tip
    private int state = 1;

    public MainPageTipView(Context context) {
        super(context);
        inflateLayout(context);
    }

    public MainPageTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public MainPageTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    public MainPageTipView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflateLayout(context);
    }

    private void inflateLayout(final Context context) {
        inflate(context, R.layout.main_page_tip_view, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        titleText = findViewById(R.id.tip_tv);
        iconView = findViewById(R.id.tip_icon);
        arrowView = findViewById(R.id.right_arrow);
    }

    public void setState(int state) {
        this.state = state;
        updateViews();
    }

    public int getState(){
        return this.state;
    }

    public void refreshState(){
        AppLogger.debug("MainPageTipView", "---- old state %d", state);
        // If there is no reading yet, the previous state is kept and the views are refreshed with
        // it.
        BatteryMonitor.BatteryState batteryState = BatteryMonitor.getInstance().getLastState();
        if(null != batteryState){
            // Any status other than charging selects the cool-down tip.
            if(batteryState.status == BatteryManager.BATTERY_STATUS_CHARGING){
                this.state = 1;
            }else{
                this.state = 2;
            }
        }
        AppLogger.debug("MainPageTipView", "---- new state %d", state);
        updateViews();
    }

    private void updateViews() {
        // Needs bindViews to have run first. A state other than 1 or 2 leaves the views unchanged;
        // both known states hide the arrow and make the view non-clickable.
        switch (state) {
            case 1:
                titleText.setText(R.string.main_page_tip_charging);
                iconView.setImageResource(R.drawable.main_page_tip_icon_charge);
                arrowView.setVisibility(GONE);
                setClickable(false);
                break;
            case 2:
                titleText.setText(R.string.main_page_tip_cool_down);
                iconView.setImageResource(R.drawable.main_page_tip_icon_tip);
                arrowView.setVisibility(GONE);
                setClickable(false);
                break;
        }
    }
}
