/*
 * Checks when the fake spam timer sets its alarm. It moves the JVM's default time zone so the
 * local clock reads half past a chosen hour, then measures how far ahead Robolectric's next
 * scheduled alarm lies. setUp starts the example app and calls cards() before each test, and
 * tearDown restores the saved zone.
 */
package com.renrelix.fsdk.callmonitor.handler.fakespam;

import static com.renrelix.fsdk.Calls.cards;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

import java.time.Instant;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/** When the fake spam alarm is set, retried, and how many cards it may show. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class FakeSpamTimerManagerTest {

    private static final long HOUR = 60 * 60 * 1000L;

    /**
     * Captured before any test moves the zone, so tearDown can restore it and later tests see the
     * normal clock.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        Phone.start();
        cards();
    }

    /** The SDK reads the hour from the JVM's clock: a time zone sets it to half past the hour. */
    private static void toHour(int hour) {
        // floorMod keeps the time of day between 0 and 24 hours. Example: at 03:10 UTC with hour
        // 7, the offset is 07:30 minus 03:10, which is 4 h 20 min, so local time reads 07:30. The
        // offset can be negative, as for hour 0 at 05:00 UTC.
        long millisOfDay = Math.floorMod(Instant.now().toEpochMilli(), 24 * HOUR);
        TimeZone.setDefault(new SimpleTimeZone((int) ((hour * 60 + 30) * 60_000L - millisOfDay), "test"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(zone);
    }

    private static long nextAlarmIn() {
        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Measured against Robolectric's clock, not the host's. With no pending alarm,
        // peekNextScheduledAlarm gives null and the test fails here.
        return shadowOf(alarms).peekNextScheduledAlarm().getTriggerAtMs() - ShadowSystem.currentTimeMillis();
    }

    @Test
    public void firstAlarmWaitsTwoHoursByDayAndUntilNineOutsideIt() {
        // Hours 7 and 18 both expect two hours.
        toHour(7);
        FakeSpamTimerManager.init();
        assertEquals(2 * HOUR, nextAlarmIn());
        toHour(18);
        FakeSpamTimerManager.init();
        assertEquals(2 * HOUR, nextAlarmIn());
        toHour(20);
        FakeSpamTimerManager.init();
        // From 20:30, thirteen hours lands at 09:30 the next morning.
        assertEquals(13 * HOUR, nextAlarmIn());
        // an alarm set outside the day hours only moves on to two hours later
        Phone.screenOffSimReady();
        Phone.fireNextAlarm();
        assertEquals(0, cards().size());
        assertEquals(2 * HOUR, nextAlarmIn());
    }

    @Test
    public void retriesHourlyThenWaitsForTheNextDay() {
        toHour(10);
        FakeSpamTimerManager.init();
        // Without the screen-off and SIM-ready state no card opens, so each of three fired alarms
        // reschedules one hour ahead.
        for (int retry = 0; retry < 3; retry++) {
            Phone.fireNextAlarm();
            assertEquals(HOUR, nextAlarmIn());
        }
        Phone.fireNextAlarm();
        // The wait after the fourth alarm is 24 minus the starting hour 10, plus 12, which is 26
        // hours.
        assertEquals((24 - 10 + 12) * HOUR, nextAlarmIn());
        assertEquals(0, cards().size());
    }

    @Test
    public void showsAtMostTwoCards() {
        toHour(10);
        FakeSpamTimerManager.init();
        Phone.screenOffSimReady();
        // Six alarms with the screen off and a SIM ready give more than two chances. A count of
        // two therefore shows a cap, not a lack of alarms.
        for (int alarm = 0; alarm < 6; alarm++) {
            Phone.fireNextAlarm();
        }
        assertEquals(2, cards().size());
    }
}
