/*
 * Checks the texts a call card shows for each mix of card type, missed flag, and the example app's
 * static status and flag values, one card at a time. The card helper sets both values on
 * ExampleActions before each launch and closes the card before returning. The second test drives
 * the card activity's lifecycle by hand. It expects a launch made while a live card exists to
 * start nothing and finish that card. The held launch should start only once the live card is
 * destroyed.
 */
package com.renrelix.fsdk.callmonitor.card;

import static com.renrelix.fsdk.Calls.cards;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.renrelix.example.ExampleActions;
import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;
import com.renrelix.fsdk.callmonitor.component.CallCardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

/** The call cards' texts, chosen by the app's status (new or old wording) and flag (second button text); one card at a time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class CardTextsTest {

    /**
     * Status and flag are static, so they must be set before the launch for this card to read
     * them. Pressing close at the end keeps this card from being the one at index 0 on the next
     * call.
     */
    private static List<String> card(int type, boolean missed, int status, int flag) {
        ExampleActions.status = status;
        ExampleActions.flag = flag;
        CallCardActivity.launchCard(type, "", "5550102", "City Pizza", missed, 0, "");
        ActivityController<? extends Activity> card = Phone.openCards(null).get(0);
        List<String> texts = Phone.texts(card.get());
        Phone.press(card, "close");
        return texts;
    }

    @Test
    public void statusPicksTheWordingAndFlagTheButton() throws Exception {
        Phone.start();
        // Status 1 gives the new wording, as with type 3 missed: status 0 gives "Missed call" and
        // status 1 gives "Unknown caller".
        assertEquals(Arrays.asList("Want to keep a record of this call?", "[Try call recording]"), card(1, false, 1, 1));
        assertEquals(Arrays.asList("Missed call", "You missed a call from 5550102.", "[Identify every caller]"),
                card(3, true, 0, 1));
        // With the same status, flag 0 gives "Details" and flag 1 on type 5 gives "More details".
        // Flag 1 selects the second button text.
        assertEquals(Arrays.asList("Unknown caller", "5550102 is City Pizza.", "[Details]"), card(3, true, 1, 0));
        assertEquals(Arrays.asList("5550102 is City Pizza.", "[More details]"), card(5, false, 1, 1));
        // Spam cards follow the same rule: flag 0 gives "Block" and flag 1 gives "Block now".
        assertEquals(Arrays.asList("Suspected spam", "This caller has been reported as spam.", "[Block]"),
                card(2, false, 1, 0));
        assertEquals(Arrays.asList("Suspected spam", "5550102 was reported as spam.", "[Block now]"), card(7, true, 1, 1));
    }

    @Test
    public void aNewCardWaitsUntilTheLiveOneIsGone() throws Exception {
        Phone.start();
        cards();
        CallCardActivity.launchSimple(1, "5550102");
        // This card is set up and then finished but not destroyed. It is still finishing, not
        // live, when the next card is launched.
        ActivityController<CallCardActivity> finishing = Robolectric.buildActivity(CallCardActivity.class, cards().get(0)).setup();
        finishing.get().finish();
        CallCardActivity.launchSimple(1, "5550102");
        // The second launch still starts a card although the first is finishing. So only a card
        // that is not finishing holds a launch back.
        ActivityController<CallCardActivity> live = Robolectric.buildActivity(CallCardActivity.class, cards().get(0)).setup();
        finishing.pause().stop().destroy();
        CallCardActivity.launchSimple(1, "5550102");
        // With a live card present, the third launch starts no card intent and asks the live card
        // to finish instead.
        assertEquals(0, cards().size());
        assertTrue(live.get().isFinishing());
        live.pause().stop().destroy();
        // Destroying the live card lets the held launch start its single card.
        assertEquals(1, cards().size());
    }
}
