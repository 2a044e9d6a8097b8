/*
 * Robolectric tests that drive calls as phone-state broadcasts through Phone and check two
 * outputs: the call-state events a listener records, and the card each call starts. Cards are read
 * as class name plus type, as the info_type, sid and ad_type extras, or as the opened card's
 * texts. Contacts, ExampleActions.disabled entries and AdConfigStore are set before a call to
 * steer the routing.
 */
package com.renrelix.fsdk.callmonitor;

import static com.renrelix.fsdk.Calls.card;
import static com.renrelix.fsdk.Calls.cards;
import static com.renrelix.fsdk.Calls.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renrelix.example.ExampleActions;
import com.renrelix.example.ExampleApp;
import com.renrelix.example.ExampleContacts;
import com.renrelix.example.Phone;
import com.renrelix.fsdk.callmonitor.listener.CallListenerDispatcher;
import com.renrelix.fsdk.callmonitor.listener.CallStateListener;
import com.renrelix.fsdk.callmonitor.model.CallMessage;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.renrelix.fsdk.callmonitor.util.AdConfigStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Calls played as broadcasts, through the service, the state handler and the card chain. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class CallFlowTest {

    /**
     * UNKNOWN is the number the lookup returns nothing for, as NumberQueryApiTest checks.
     */
    private static final String SPAM = "5550100", SCAM = "5550101", PIZZA = "5550102", TAG_ONLY = "5550103",
            UNIDENTIFIED = "5550104", UNKNOWN = "5550199";

    /**
     * Static so the listener from the static block can write to it; setUp clears it because that
     * registration outlives each test.
     */
    private static final List<String> states = new ArrayList<>();

    static {
        // Registered once when the class loads; doing this in setUp would add another listener for
        // each test and record every state more than once.
        CallListenerDispatcher.getInstance().addListener(new CallStateListener() {
            public void onCallRinging(CallMessage m) { states.add("ringing " + m.phoneNumber); }
            public void onCallEnded(CallMessage m) { states.add("ended " + m.phoneNumber); }
            public void onCallRejected(CallMessage m) { states.add("rejected " + m.phoneNumber); }
            public void onCallAnswered(CallMessage m) { states.add("answered " + m.phoneNumber); }
            public void onCallMissed(CallMessage m) { states.add("missed " + m.phoneNumber); }
        });
    }

    @Before
    public void setUp() throws Exception {
        Phone.start();
        // Draining the started activities here means each test's cards() and card() see only the
        // cards its own calls start.
        cards();
        states.clear();
    }

    private static List<String> open() {
        // Passing null means this helper keeps none of the non-card intents that Phone.openCards
        // can collect.
        List<ActivityController<? extends Activity>> cards = Phone.openCards(null);
        assertEquals(1, cards.size());
        return Phone.texts(cards.get(0).get());
    }

    private static PhoneNumberInfo info(Intent adCard) {
        // The ad card carries the lookup result as a Parcelable extra under call_info.
        return adCard.getParcelableExtra("call_info");
    }

    @Test
    public void callTrackingEndsInListenerEvent() {
        Phone.incoming(PIZZA, true, 20);
        assertEquals(Arrays.asList("answered " + PIZZA), states);
    }

    @Test
    public void eachStateSequenceEndsInItsEvent() {
        // Each call is expected to add exactly one event, in the order listed below.
        Phone.incoming(PIZZA, false, 5);
        Phone.outgoing(PIZZA, true, 30);
        Phone.outgoing(PIZZA, true, 60);
        Phone.outgoing(PIZZA, true, 61);
        Phone.outgoing(PIZZA, false, 5);
        assertEquals(Arrays.asList("missed " + PIZZA, "ended " + PIZZA, "ended " + PIZZA, "ringing " + PIZZA,
                "rejected " + PIZZA), states);
    }

    @Test
    public void repeatedAndNumberlessStatesAreDropped() {
        // The clock moves ahead first so the opening ringing falls outside the 7.5 s repeat
        // window.
        Phone.tick(10_000);
        Phone.phoneState("RINGING", PIZZA);
        Phone.phoneState("RINGING", PIZZA);
        // Only one answered event comes from this run: the doubled RINGING and IDLE add nothing,
        // and the numberless OFFHOOK does not stop the call counting as answered.
        Phone.phoneState("OFFHOOK", null);
        Phone.phoneState("IDLE", PIZZA);
        Phone.phoneState("IDLE", PIZZA);
        // a ringing within 7.5 s of the last call's end is taken as a repeat
        Phone.phoneState("RINGING", PIZZA);
        Phone.phoneState("IDLE", PIZZA);
        Phone.incoming(null, true, 5);
        assertEquals(Arrays.asList("answered " + PIZZA), states);
    }

    @Test
    public void contactCallShowsRecordCard() {
        ExampleContacts.CONTACTS.put(PIZZA, "Alice");
        Phone.incoming(PIZZA, true, 20);
        // A contact's answered call opens the record card, showing its one line and its button.
        assertEquals(Arrays.asList("Record your calls and never miss a detail.", "[Start recording]"), open());
    }

    @Test
    public void contactRouting() {
        ExampleContacts.CONTACTS.put(PIZZA, "Alice");
        // With 6 disabled, the same call goes to the ad card instead: answered gives info_type 4
        // and sid 105 with the contact's name, and missed gives 7 and 107.
        ExampleActions.disabled.add(6);
        Phone.incoming(PIZZA, true, 20);
        Intent adCard = cards().get(0);
        assertEquals(4, adCard.getIntExtra("info_type", 0));
        assertEquals(105, adCard.getIntExtra("sid", 0));
        assertEquals("Alice", info(adCard).name);
        Phone.incoming(PIZZA, false, 5);
        adCard = cards().get(0);
        assertEquals(7, adCard.getIntExtra("info_type", 0));
        assertEquals(107, adCard.getIntExtra("sid", 0));
    }

    @Test
    public void spamCallShowsSpamCard() {
        Phone.incoming(SPAM, true, 20);
        assertEquals(Arrays.asList("Spam call", "You just talked to a number that others reported as spam.",
                "[Block spam calls]"), open());
    }

    @Test
    public void spamAndScamRouting() {
        Phone.incoming(SPAM, false, 5);
        // Missed spam and missed scam open call cards of types 7 and 8; an answered scam opens
        // type 9, with the number in e164 form.
        assertEquals("CallCardActivity 7", card());
        Phone.incoming(SCAM, false, 5);
        assertEquals("CallCardActivity 8", card());
        Phone.incoming(SCAM, true, 20);
        List<Intent> started = cards();
        assertEquals(9, started.get(0).getIntExtra("type", 0));
        assertEquals("+15550101", started.get(0).getStringExtra("format_number"));
        // a long answered spam call gets the ad card even with its call card on
        Phone.incoming(SPAM, true, 60);
        Intent adCard = cards().get(0);
        assertEquals(2, adCard.getIntExtra("info_type", 0));
        assertEquals(106, adCard.getIntExtra("sid", 0));
        assertEquals("B", adCard.getStringExtra("ad_type"));
        // After 1, 2, 9 and 10 are disabled, missed spam falls to ad card type 1 (sid 102, ad_type
        // B) and a 20-second answered spam call to type 2 with ad_type A; an answered scam then
        // starts nothing.
        ExampleActions.disabled.addAll(Arrays.asList(1, 2, 9, 10));
        Phone.incoming(SPAM, false, 5);
        adCard = cards().get(0);
        assertEquals(1, adCard.getIntExtra("info_type", 0));
        assertEquals(102, adCard.getIntExtra("sid", 0));
        assertEquals("B", adCard.getStringExtra("ad_type"));
        Phone.incoming(SPAM, true, 20);
        adCard = cards().get(0);
        assertEquals(2, adCard.getIntExtra("info_type", 0));
        assertEquals("A", adCard.getStringExtra("ad_type"));
        Phone.incoming(SCAM, true, 20);
        assertEquals("0 cards", card());
        // Marking SPAM true in AdConfigStore stops even the ad card, and a signed event is
        // expected among the reports.
        AdConfigStore.getInstance().putBoolean(SPAM, true);
        Phone.incoming(SPAM, true, 20);
        assertEquals("0 cards", card());
        assertTrue(events().contains("signed:"));
    }

    @Test
    public void identifiedStrangerShowsStrangeCard() {
        Phone.incoming(PIZZA, true, 20);
        assertEquals(Arrays.asList("5550102 is City Pizza.", "[See who called]"), open());
    }

    @Test
    public void strangerRouting() {
        // One second separates two call card types: answered 31 gives type 5 and answered 30 gives
        // type 3, so the split lies between 30 and 31.
        Phone.incoming(PIZZA, true, 31);
        assertEquals("CallCardActivity 5", card());
        Phone.incoming(PIZZA, true, 30);
        assertEquals("CallCardActivity 3", card());
        // A tag-only number opens ADCardActivity type 3; an unidentified one opens the ad card
        // with 7/107 when missed and 5/101 when answered; UNKNOWN opens nothing.
        Phone.incoming(TAG_ONLY, true, 20);
        assertEquals("ADCardActivity 3", card());
        Phone.incoming(UNIDENTIFIED, false, 5);
        Intent adCard = cards().get(0);
        assertEquals(7, adCard.getIntExtra("info_type", 0));
        assertEquals(107, adCard.getIntExtra("sid", 0));
        Phone.incoming(UNIDENTIFIED, true, 5);
        adCard = cards().get(0);
        assertEquals(5, adCard.getIntExtra("info_type", 0));
        assertEquals(101, adCard.getIntExtra("sid", 0));
        Phone.incoming(UNKNOWN, true, 5);
        assertEquals("0 cards", card());
        // With 3, 4 and 5 disabled, the identified stranger falls to the ad card: 3/103 when
        // answered, 6/104 when missed.
        ExampleActions.disabled.addAll(Arrays.asList(3, 4, 5));
        Phone.incoming(PIZZA, true, 20);
        adCard = cards().get(0);
        assertEquals(3, adCard.getIntExtra("info_type", 0));
        assertEquals(103, adCard.getIntExtra("sid", 0));
        Phone.incoming(PIZZA, false, 5);
        adCard = cards().get(0);
        assertEquals(6, adCard.getIntExtra("info_type", 0));
        assertEquals(104, adCard.getIntExtra("sid", 0));
    }

    @Test
    public void outgoingCallShowsAdCard() {
        Phone.outgoing(PIZZA, true, 30);
        List<String> texts = open();
        // The outgoing ad card shows the looked-up name, then the number, then ad slot 109.
        assertEquals(Arrays.asList("City Pizza", PIZZA), texts.subList(0, 2));
        assertTrue(texts.contains("Ad slot 109"));
    }

    @Test
    public void outgoingRouting() {
        Phone.outgoing(PIZZA, true, 90);
        // A 90-second outgoing call opens call card type 4; disabling 7 moves the same call to
        // ADCardActivity type 9.
        assertEquals("CallCardActivity 4", card());
        ExampleActions.disabled.add(7);
        Phone.outgoing(PIZZA, true, 90);
        assertEquals("ADCardActivity 9", card());
        Phone.outgoing(PIZZA, false, 5);
        Intent adCard = cards().get(0);
        assertTrue(adCard.getBooleanExtra("missed", false));
        ExampleContacts.CONTACTS.put(PIZZA, "Alice");
        Phone.outgoing(PIZZA, true, 20);
        adCard = cards().get(0);
        // A contact's outgoing call uses info_type 8 and sid 108 and carries the contact's name.
        assertEquals(8, adCard.getIntExtra("info_type", 0));
        assertEquals(108, adCard.getIntExtra("sid", 0));
        assertEquals("Alice", info(adCard).name);
        Phone.outgoing(UNKNOWN, true, 20);
        assertEquals("0 cards", card());
        // An outgoing call to UNKNOWN opens nothing, and datafalse appears among the reported
        // events.
        assertTrue(events().contains("datafalse:"));
    }
}
