/*
 * Drives the fake spam card from the app's start to its dismissal. With ExampleActions.count set
 * to 1 and the screen off with a SIM ready, it fires alarms until a card opens. It then checks the
 * dialog's texts and presses "Not now". It expects the card destroyed and onFakeSpamShown then
 * onFakeSpamDismissed logged in that order.
 */
package com.renrelix.fsdk.callmonitor.handler.fakespam;

import static com.renrelix.fsdk.Calls.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrelix.example.ExampleActions;
import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The fake spam card, from the timer the app starts to the dialog's buttons. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class FakeSpamCardTest {

    @Test
    public void alarmShowsTheDialogThatTellsTheApp() throws Exception {
        Phone.start();
        ExampleActions.count = 1;
        Phone.screenOffSimReady();
        List<ActivityController<? extends Activity>> cards = Phone.openCards(null);
        // The loop stops at the first alarm that opens a card. It fails if an alarm is missing
        // before then, and it allows at most two alarms.
        for (int alarm = 0; alarm < 2 && cards.isEmpty(); alarm++) {
            assertTrue(Phone.fireNextAlarm());
            cards = Phone.openCards(null);
        }
        assertEquals(1, cards.size());
        List<String> texts = Phone.texts(cards.get(0).get());
        // containsAll checks only these four texts, whatever else the dialog shows. Passing texts
        // as the message prints what was found when it fails.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Spam calls nearby",
                "Spam calls were reported in your area. Turn on caller ID to spot them.", "[Turn on]", "[Not now]")));
        Phone.press(cards.get(0), "Not now");
        assertTrue(cards.get(0).get().isDestroyed());
        assertEquals(Arrays.asList("onFakeSpamShown", "onFakeSpamDismissed"), logged(ExampleActions.TAG));
    }
}
