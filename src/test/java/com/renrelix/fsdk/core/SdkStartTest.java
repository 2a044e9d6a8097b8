/*
 * Checks what starting the example app sets up, through Robolectric's telephony and package
 * shadows and the lists of started cards and events. The first test rings then idles the phone and
 * expects CallState to follow and one missed-call card to start. The second adds 5 to
 * ExampleActions.disabled and makes four incoming calls. It expects three cards carrying the sid
 * and ad_type the app hands in, and an "extimes:strangeReject" event last.
 */
package com.renrelix.fsdk.core;

import static com.renrelix.fsdk.Calls.cards;
import static com.renrelix.fsdk.Calls.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;

import com.renrelix.example.ExampleActions;
import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;
import com.renrelix.fsdk.callmonitor.util.CallState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The app's start: init, and what it hands in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class SdkStartTest {

    @Test
    public void initStartsServiceThatFollowsThePhoneState() throws Exception {
        Phone.start();
        TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_RINGING, "5550102");
        Phone.deliver();
        // CallState uses its own numbers. Ringing reads 3 and idle reads 1, unlike
        // TelephonyManager's constants, where ringing is 1 and idle is 0.
        assertEquals(3, CallState.INSTANCE.getState());
        shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE, "5550102");
        Phone.deliver();
        assertEquals(1, CallState.INSTANCE.getState());
        List<Intent> started = cards();
        assertEquals(1, started.size());
        // A ring that ends in idle without being answered starts a card with ISMISS set to true.
        assertTrue(started.get(0).getBooleanExtra("ISMISS", false));
    }

    @Test
    public void handedInCallbacksSlotIdsAndQuotasDecideTheAdCard() throws Exception {
        Phone.start();
        ExampleActions.disabled.add(5);
        for (int call = 0; call < 4; call++) {
            Phone.incoming("5550102", false, 5);
        }
        List<Intent> started = cards();
        // Four calls give three cards, so one call shows none. The last event logged is the quota
        // refusal for strangeReject.
        assertEquals(3, started.size());
        assertEquals(104, started.get(0).getIntExtra("sid", 0));
        assertEquals("A", started.get(0).getStringExtra("ad_type"));
        assertEquals(Arrays.asList("extimes:strangeReject"), events().subList(events().size() - 1, events().size()));
    }
}
