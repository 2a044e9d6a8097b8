/*
 * Robolectric tests that play a call through Phone, open the single card it starts, then tap,
 * press or touch it. They check the card's texts, whether it finishes, the last reported event,
 * the toasts and the lookup server's requests. Other intents the cards start are gathered in a
 * list so their targets can be checked.
 */
package com.renrelix.fsdk.adcard;

import static com.renrelix.fsdk.Calls.events;
import static com.renrelix.fsdk.Calls.logged;
import static com.renrelix.fsdk.Calls.received;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.provider.ContactsContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.renrelix.example.ExampleActions;
import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The ad card screen: what it shows, how it is dismissed, and the reports made from it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class AdCardTest {

    /**
     * JUnit makes a new instance for each test, so this list starts empty every time;
     * Phone.openCards adds the non-card intents to it, such as the tel: intent checked below.
     */
    private final List<Intent> others = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Phone.start();
    }

    /**
     * Passes a fixed 20 as Phone.incoming's third argument and insists that exactly one card
     * opened, so a test can't silently act on the wrong card.
     */
    private ActivityController<? extends Activity> incoming(String number, boolean answered) {
        Phone.incoming(number, answered, 20);
        List<ActivityController<? extends Activity>> cards = Phone.openCards(others);
        assertEquals(1, cards.size());
        return cards.get(0);
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    @Test
    public void adCardShowsInfoOverAdAndReportsItsDismiss() {
        ActivityController<? extends Activity> card = incoming("5550104", false);
        List<String> texts = Phone.texts(card.get());
        assertEquals("Missed call", texts.get(0));
        assertTrue(texts.contains("5550104"));
        assertTrue(texts.contains("[Call back]"));
        assertTrue(texts.contains("Ad slot 107"));
        // events() turns each REPORT log line into event:value; showing the card is expected to
        // have logged misscard2 with displaynat.
        assertTrue(events().contains("misscard2:displaynat"));
        // a touch on the card by its right edge is not outside it
        View content = ((ViewGroup) card.get().findViewById(android.R.id.content)).getChildAt(0);
        int[] at = new int[2];
        content.getLocationInWindow(at);
        // Window coordinates from getLocationInWindow, moved 2 pixels in from the right and a
        // quarter of the height down, keep the point inside the content view.
        card.get().getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN,
                at[0] + content.getWidth() - 2, at[1] + content.getHeight() / 4, 0));
        assertFalse(card.get().isFinishing());
        Phone.press(card, "back");
        assertTrue(card.get().isDestroyed());
        assertEquals("carddis:carddis_back", last(events()));
    }

    @Test
    public void eachWayOfClosingIsReported() {
        // Entries in ExampleActions.disabled steer which card a call opens; each one is added
        // before the calls it is meant to affect and stays for the rest of the test.
        ExampleActions.disabled.add(5);
        Phone.press(incoming("5550102", false), "home");
        assertEquals("carddis:carddis_home", last(events()));
        Phone.press(incoming("5550102", false), "outside");
        assertEquals("carddis:carddis_out", last(events()));
        Phone.press(incoming("5550102", false), "Call back");
        assertEquals("carddis:carddis_call", last(events()));
        // Pressing Call back starts a tel: intent for the same number, which is gathered here
        // rather than counted as a card.
        Phone.openCards(others);
        assertEquals("tel:5550102", others.get(0).getData().toString());
        // the tag card stays open when touched beside it, and closes by its close image
        ActivityController<? extends Activity> tagCard = incoming("5550104", true);
        Phone.press(tagCard, "outside");
        assertFalse(tagCard.get().isDestroyed());
        Phone.press(tagCard, "close");
        assertEquals("carddis:carddis_close", last(events()));
        ExampleActions.disabled.add(3);
        ActivityController<? extends Activity> infoCard = incoming("5550102", true);
        // Add contact closes the card, reports banner_add and leaves a contact insert intent
        // carrying the number in its PHONE extra.
        Phone.press(infoCard, "Add contact");
        assertTrue(infoCard.get().isDestroyed());
        assertEquals("infocard:banner_add", last(events()));
        Phone.openCards(others);
        assertEquals("5550102", last(others).getStringExtra(ContactsContract.Intents.Insert.PHONE));
        ActivityController<? extends Activity> adClick = incoming("5550102", true);
        Phone.press(adClick, "Ad slot 103");
        assertTrue(adClick.get().isDestroyed());
        assertTrue(events().contains("infocard:ban_click"));
    }

    @Test
    public void spamCardReportsTheNumberOnce() throws Exception {
        ExampleActions.disabled.add(1);
        ActivityController<? extends Activity> card = incoming("5550100", true);
        // The first Spam tap thanks the user and sends one report to the lookup server with the
        // number, its e164 form, the tag and type 14.
        Phone.press(card, "Spam");
        assertEquals("Thanks for your report", ShadowToast.getTextOfLatestToast());
        // received polls for up to two seconds, because the request may reach the server after the
        // tap returns.
        assertTrue(received("/whosthat/report number=5550100 e164=+15550100 tag=Spam type=14"));
        Phone.press(card, "Spam");
        assertEquals("You have already reported this number", ShadowToast.getTextOfLatestToast());
        // The pause gives a second report, if one were sent, time to reach the server before the
        // count of report requests is checked against 1.
        Thread.sleep(200);
        assertEquals(1, Phone.server.received().stream().filter(r -> r.startsWith("/whosthat/report")).count());
    }

    @Test
    public void tagAndSuspectCardsReport() throws Exception {
        ActivityController<? extends Activity> tagCard = incoming("5550104", true);
        Phone.press(tagCard, "Services");
        assertTrue(received("/whosthat/report number=5550104 e164=+15550104 tag=Services type=1"));
        Phone.press(tagCard, "close");
        ActivityController<? extends Activity> suspect = incoming("5550101", true);
        Phone.press(suspect, "Yes");
        // A fixed pause instead of received, since two feedback requests must be counted, not just
        // one found.
        Thread.sleep(300);
        List<String> feedback = new ArrayList<>();
        for (String request : Phone.server.received()) {
            if (request.startsWith("/whosthat/log action=feedbackcard e164=+15550101")) {
                // A request without value= stands for the card being shown; one with a value keeps
                // just its value part.
                feedback.add(request.contains("value=") ? request.substring(request.indexOf("value=")) : "shown");
            }
        }
        // Sorting makes the check independent of arrival order; shown sorts before value=1 because
        // s comes before v.
        feedback.sort(null);
        assertEquals(List.of("shown", "value=1"), feedback);
        // ExampleActions logs called CallActions method names under its TAG, so this confirms that
        // the Yes tap reached the listener.
        assertTrue(logged(ExampleActions.TAG).contains("onSuspectCardClick"));
    }
}
