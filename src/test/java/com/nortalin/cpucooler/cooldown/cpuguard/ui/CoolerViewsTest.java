/*
 * Robolectric tests that open the cooler screen with a battery status and a load percent, advance
 * the main looper to run its animations, and read texts, title widgets, gradient colors and
 * progress clipping, some through private fields. Other tests cover ColorBlender's per-channel
 * arithmetic and the delete receiver, which turns the shared NotificationSettings flag off and
 * logs through EventReporter.
 */
package com.nortalin.cpucooler.cooldown.cpuguard.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.nortalin.cpucooler.cooldown.utils.ColorBlender;
import com.renrelix.example.CoolerActivity;
import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;
import com.renrelix.fsdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The cooler screen's views, and the notification's delete receiver. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class CoolerViewsTest {

    /**
     * Builds the screen through setup(); the battery broadcast goes out first so the status is in
     * place when the screen sets up, and the percent travels as an intent extra.
     */
    private static Activity screen(int batteryStatus, int percent) {
        Phone.broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, batteryStatus));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolerActivity.class)
                .putExtra(CoolerActivity.EXTRA_PERCENT, percent);
        return Robolectric.buildActivity(CoolerActivity.class, intent).setup().get();
    }

    /**
     * Advances the paused main looper's clock by the given time and runs whatever falls due, which
     * is what moves the screen's animations forward.
     */
    private static void animate(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * getDeclaredField searches only the view's own runtime class, so a field moved to a
     * superclass makes this throw NoSuchFieldException.
     */
    private static Object field(Object view, String name) throws Exception {
        Field field = view.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(view);
    }

    @Test
    public void coolerScreenShowsItsViewsAnimated() throws Exception {
        Activity screen = screen(BatteryManager.BATTERY_STATUS_CHARGING, 85);
        animate(3000);
        assertEquals(Arrays.asList("CPU Cooler", "85%", "CPU load", "Charging: keep the phone cool"), Phone.texts(screen));
        MainTitle title = (MainTitle) screen.findViewById(R.id.cooler_title);
        assertEquals(View.VISIBLE, title.findViewById(R.id.main_title_right_button_layout).getVisibility());
        assertEquals(View.GONE, title.findViewById(R.id.red_point).getVisibility());
        GradientView background = (GradientView) screen.findViewById(R.id.cooler_background);
        assertArrayEquals(GradientView.RED_COLORS, (int[]) field(background, "currentColors"));
    }

    @Test
    public void tipFollowsTheBatteryAndGradientTakesOneChangeAtATime() throws Exception {
        Activity screen = screen(BatteryManager.BATTERY_STATUS_FULL, 40);
        assertEquals(2, ((MainPageTipView) screen.findViewById(R.id.cooler_tip)).getState());
        GradientView background = new GradientView(screen);
        // GREEN and then RED with no time between: the second call arrives while the first change
        // runs and is expected to be dropped, so the view ends green.
        background.animateTo(GradientView.ColorType.GREEN);
        background.animateTo(GradientView.ColorType.RED);
        animate(3000);
        assertArrayEquals(GradientView.GREEN_COLORS, (int[]) field(background, "currentColors"));
        List<String> heard = new ArrayList<>();
        // The listener is set only now, so the first change's callbacks go unheard and exactly one
        // start and one end belong to the red change.
        background.setGradientListener(new GradientView.GradientListener() {
            public void onStart() { heard.add("start"); }
            public void onEnd() { heard.add("end"); }
        });
        background.animateTo(GradientView.ColorType.RED);
        animate(3000);
        assertArrayEquals(GradientView.RED_COLORS, (int[]) field(background, "currentColors"));
        assertEquals(Arrays.asList("start", "end"), heard);
    }

    @Test
    public void progressIsKeptBetweenThreeAndHundredPercent() throws Exception {
        Activity screen = screen(BatteryManager.BATTERY_STATUS_DISCHARGING, 150);
        animate(1000);
        assertEquals("100%", ((TextView) screen.findViewById(R.id.percent_tv)).getText().toString());
        ProgressBarView bar = (ProgressBarView) screen.findViewById(R.id.progress_iv);
        // The 300-pixel width gives the clip something to scale against: 1 percent is raised to
        // the 3 percent floor, 300 × 0.03 = 9, while 150 is cut to 100 percent, giving the full
        // 300.
        bar.layout(0, 0, 300, 8);
        bar.setProgress(1f);
        assertEquals(9, ((Rect) field(bar, "clipRect")).right);
        bar.setProgress(150f);
        assertEquals(300, ((Rect) field(bar, "clipRect")).right);
    }

    @Test
    public void colorsBlendChannelByChannel() {
        // Each byte blends on its own: at 0.5 from zero, alpha 0xff gives 127.5, rounded to 0x80;
        // red 0x80 gives 0x40; green 0xc0 gives 0x60; blue 0xff gives 0x80.
        assertEquals(0x80406080, ColorBlender.blend(0x00000000, 0xff80c0ff, 0.5f));
        assertEquals(0xff021659, ColorBlender.blend(0xff021659, 0xffde3636, 0f));
        assertEquals(0xffde3636, ColorBlender.blend(0xff021659, 0xffde3636, 1f));
    }

    @Test
    public void deletedNotificationTurnsTheSettingOff() {
        Intent delete = new Intent(RuntimeEnvironment.getApplication(), NotificationDeleteReceiver.class);
        // A notification_name of 2 is expected to leave the setting on, and only 1 turns it off;
        // reusing the same intent just overwrites the extra.
        Phone.broadcast(delete.putExtra("notification_name", 2));
        assertTrue(NotificationSettings.getInstance().isEnabled());
        Phone.broadcast(delete.putExtra("notification_name", 1));
        assertEquals(false, NotificationSettings.getInstance().isEnabled());
        List<ShadowLog.LogItem> events = ShadowLog.getLogsForTag("EventReporter");
        // EventReporter logs the event name, a space, then the JSON params, so the last line under
        // its tag is the receiver's report.
        assertEquals("cgnck {\"cgncb\":\"cgncbu\"}", events.get(events.size() - 1).msg);
    }
}
