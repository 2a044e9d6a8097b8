package com.renrelix.fsdk;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.renrelix.example.Phone;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/** What the tests read back: the cards the SDK started, its reported events, the lookup server's requests. */
public class Calls {

    /** The card activities started since the last call (other started intents are dropped). */
    public static List<Intent> cards() {
        List<Intent> cards = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents have no component and are skipped, so dial or contact intents never
            // count as cards.
            if (intent.getComponent() != null) {
                cards.add(intent);
            }
        }
        return cards;
    }

    /** The single card started since the last call: its class name, then its type. */
    public static String card() {
        List<Intent> cards = cards();
        if (cards.size() != 1) {
            // Returns text such as "0 cards" instead of failing, so the assertion message shows
            // the count.
            return cards.size() + " cards";
        }
        Intent card = cards.get(0);
        String name = card.getComponent().getShortClassName();
        // Call cards keep their type under "type" and ad cards under "info_type". The result is -1
        // when the extra is absent.
        return name.substring(name.lastIndexOf('.') + 1) + " " + card.getIntExtra(
                card.hasExtra("type") ? "type" : "info_type", -1);
    }

    public static List<String> logged(String tag) {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            // Trimmed so trailing whitespace in a log message does not break equality.
            messages.add(item.msg.trim());
        }
        return messages;
    }

    /** The SDK's reported events, as event:value. */
    public static List<String> events() {
        return logged("REPORT");
    }

    /** Waits up to two seconds for the lookup server to have received the request. */
    public static boolean received(String request) throws InterruptedException {
        // Forty polls 50 ms apart make two seconds. The request can reach the server after the
        // call returns.
        for (int i = 0; i < 40; i++) {
            if (Phone.server.received().contains(request)) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }
}
