/*
 * Drives the example app under Robolectric from the run system property, one step per
 * ';'-separated part, and prints what the user would see. A step's key=value words set callback
 * state, a contact name and presses; the remaining words choose a call, the fake spam alarm, the
 * cooler screen or a notification delete, and anything else prints USAGE. After each step only log
 * lines not yet printed are shown, and at the end every request the lookup server received.
 */
package com.renrelix.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.util.Log;

import com.nortalin.cpucooler.cooldown.cpuguard.ui.GradientView;
import com.nortalin.cpucooler.cooldown.cpuguard.ui.NotificationDeleteReceiver;
import com.nortalin.cpucooler.cooldown.cpuguard.ui.NotificationSettings;
import com.renrelix.fsdk.R;
import com.renrelix.fsdk.adcard.AdCardBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Starts the example app under Robolectric and plays what -Drun gives (see the README):
 * a call, the fake spam alarm, the cooler screen or the notification's delete.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class ExampleRun {

    private static final String USAGE = "usage: -Drun=\"incoming|outgoing NUMBER answered|missed|rejected SECONDS"
            + " [contact=NAME] [status=N] [flag=N] [count=N] [off=TYPE,...] [press=TEXT ...]\""
            + " | \"fakespam [count=N] [press=TEXT]\" | \"cooler charging|discharging|full PERCENT\" | \"notification VALUE\"; steps apart by ';'";

    /**
     * Index of the first log entry not yet printed; it only grows, so each entry is printed at
     * most once across all steps.
     */
    private int logged;

    @Test
    public void run() throws Exception {
        // Robolectric and the SDK print their own diagnostics there; the run prints what the app shows.
        System.setErr(new PrintStream(OutputStream.nullOutputStream()));
        // With no stream Robolectric keeps log entries in memory only, where printLog picks them
        // up.
        ShadowLog.stream = null;
        Phone.start();
        // An unset or empty property still yields one step whose only word is the empty string,
        // which matches no form, so USAGE is printed.
        for (String step : System.getProperty("run", "").split(";")) {
            // Copied into an ArrayList because play removes and inserts words, which the
            // fixed-size list from Arrays.asList rejects.
            play(new ArrayList<>(Arrays.asList(step.trim().split("\\s+"))));
            printLog();
        }
        if (Phone.server != null) {
            for (String request : Phone.server.received()) {
                System.out.println("lookup server received: " + request);
            }
        }
    }

    private void play(List<String> words) throws Exception {
        // Callback state is reset per step, so status, flag, count and disabled types never carry
        // into the next step; contacts, in contrast, stay for the whole run.
        ExampleActions.disabled.clear();
        ExampleActions.status = ExampleActions.flag = ExampleActions.count = 0;
        List<String> presses = new ArrayList<>();
        String contact = null;
        for (String word : new ArrayList<>(words)) {
            int eq = word.indexOf('=');
            if (eq < 0) {
                continue;
            }
            words.remove(word);
            String key = word.substring(0, eq);
            // Underscores stand for spaces, so press=A_B presses the text A B.
            String value = word.substring(eq + 1).replace('_', ' ');
            if (key.equals("contact")) {
                contact = value;
            } else if (key.equals("press")) {
                presses.add(value);
            } else if (!value.matches("-?\\d+(,-?\\d+)*")) {
                words.add(0, "?");
            } else if (key.equals("off")) {
                for (String type : value.split(",")) {
                    ExampleActions.disabled.add(Integer.parseInt(type));
                }
            } else if (key.equals("status") || key.equals("flag") || key.equals("count")) {
                // Sets the ExampleActions field of the same name, so these three keys must match
                // its public static int fields.
                ExampleActions.class.getField(key).setInt(null, Integer.parseInt(value));
            } else {
                words.add(0, "?");
            }
        }
        String kind = words.get(0);
        // Exactly four words must remain: incoming 5551234 missed 0 gives number 5551234, not
        // answered, zero seconds.
        if ((kind.equals("incoming") || kind.equals("outgoing")) && words.size() == 4
                && words.get(3).matches("\\d+") && words.get(2).matches("answered|missed|rejected")) {
            // A lone - stands for no number; an incoming call's broadcasts then carry no incoming
            // number extra.
            String number = words.get(1).equals("-") ? null : words.get(1);
            if (contact != null) {
                // The name stays in CONTACTS for later steps too, since only Phone.start clears
                // it.
                ExampleContacts.CONTACTS.put(number, contact);
            }
            System.out.println("== " + String.join(" ", words));
            boolean answered = words.get(2).equals("answered");
            int seconds = Integer.parseInt(words.get(3));
            if (kind.equals("incoming")) {
                Phone.incoming(number, answered, seconds);
            } else {
                Phone.outgoing(number, answered, seconds);
            }
            showCards(presses);
        } else if (kind.equals("fakespam") && words.size() == 1) {
            fakeSpam(presses);
        } else if (kind.equals("cooler") && words.size() == 3 && words.get(2).matches("\\d+")) {
            cooler(words.get(1), Integer.parseInt(words.get(2)));
        } else if (kind.equals("notification") && words.size() == 2 && words.get(1).matches("-?\\d+")) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationDeleteReceiver.class)
                    .putExtra("notification_name", Integer.parseInt(words.get(1)));
            Phone.broadcast(intent);
            System.out.println("notification setting on: " + NotificationSettings.getInstance().isEnabled());
        } else {
            System.out.println(USAGE);
        }
    }

    private void showCards(List<String> presses) throws InterruptedException {
        List<Intent> others = new ArrayList<>();
        List<ActivityController<? extends Activity>> cards = Phone.openCards(others);
        printLog();
        if (cards.isEmpty()) {
            System.out.println("no card shown");
        }
        for (ActivityController<? extends Activity> card : cards) {
            show(card);
            for (String press : presses) {
                // Once a press has closed this card its remaining presses are skipped; the next
                // card still gets the whole list.
                if (card.get().isDestroyed()) {
                    break;
                }
                System.out.println("press " + press);
                try {
                    // When no view matches, press throws before delivering; the message is printed
                    // and the next press follows without waiting.
                    Phone.press(card, press);
                } catch (IllegalArgumentException e) {
                    System.out.println(e.getMessage());
                    continue;
                }
                waitForReports();
                CharSequence toast = ShadowToast.getTextOfLatestToast();
                if (toast != null) {
                    System.out.println("toast: " + toast);
                    ShadowToast.reset();
                }
                printLog();
                System.out.println(card.get().isDestroyed() ? "card closed" : "card: " + Phone.texts(card.get()));
            }
        }
        for (ActivityController<? extends Activity> card : Phone.openCards(others)) {
            show(card);
        }
        for (Intent intent : others) {
            System.out.println("started: " + intent.getAction() + " " + intent.getData()
                    + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        }
    }

    private void show(ActivityController<? extends Activity> card) {
        Activity activity = card.get();
        String kind = activity.getClass().getSimpleName();
        try {
            // Reads the activity's private card field by reflection; for an ad card it goes one
            // level further to infoCard, then appends that class name and the type extra, default
            // 0.
            Field field = activity.getClass().getDeclaredField(
                    kind.equals("CallCardActivity") ? "callCard" : "adCardBuilder");
            field.setAccessible(true);
            Object inner = field.get(activity);
            if (inner instanceof AdCardBuilder) {
                Field info = inner.getClass().getDeclaredField("infoCard");
                info.setAccessible(true);
                inner = info.get(inner);
            }
            kind += " / " + inner.getClass().getSimpleName() + " type " + activity.getIntent().getIntExtra(
                    kind.equals("CallCardActivity") ? "type" : "info_type", 0);
        } catch (ReflectiveOperationException e) {
            // an activity without a card: the fake spam dialog
        }
        System.out.println("card " + kind + ": " + Phone.texts(activity));
    }

    /** Reports and feedback go out on their own threads; give them a moment to reach the server. */
    private static void waitForReports() throws InterruptedException {
        // Polls every 50 ms up to 20 times, about one second, returning as soon as the server
        // holds any request beyond those counted here; if none arrives it returns quietly.
        int before = Phone.server.received().size();
        for (int i = 0; i < 20 && Phone.server.received().size() == before; i++) {
            Thread.sleep(50);
        }
    }

    private void fakeSpam(List<String> presses) throws InterruptedException {
        Phone.screenOffSimReady();
        // Fires up to five alarms, stopping once an activity has been started; peeking leaves that
        // intent queued for openCards.
        for (int round = 0; round < 5 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; round++) {
            if (!Phone.fireNextAlarm()) {
                System.out.println("no alarm set");
                return;
            }
            System.out.println("alarm fired, screen off, SIM ready");
        }
        showCards(presses);
    }

    private void cooler(String battery, int percent) {
        int status = battery.equals("charging") ? BatteryManager.BATTERY_STATUS_CHARGING
                : battery.equals("full") ? BatteryManager.BATTERY_STATUS_FULL : BatteryManager.BATTERY_STATUS_DISCHARGING;
        // Sent first, so BatteryMonitor holds the state before the screen is created.
        Phone.broadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_STATUS, status));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CoolerActivity.class)
                .putExtra(CoolerActivity.EXTRA_PERCENT, percent);
        Activity screen = Robolectric.buildActivity(CoolerActivity.class, intent).setup().get();
        // Advances the main looper clock by three seconds so work the screen posted with a delay
        // has run before its texts and background are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        GradientView background = (GradientView) screen.findViewById(R.id.cooler_background);
        System.out.println("cooler screen: " + Phone.texts(screen) + " background " + background.getCurrentType());
    }

    /** The app's callbacks, the SDK's call states and its reported events since the last print. */
    private void printLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        for (; logged < logs.size(); logged++) {
            ShadowLog.LogItem item = logs.get(logged);
            // && binds tighter than ||, so only CallMonitorService entries are filtered by level,
            // keeping info and above; the other three tags print at any level.
            if (item.tag.equals(ExampleActions.TAG) || item.tag.equals("REPORT") || item.tag.equals("EventReporter")
                    || item.tag.equals("CallMonitorService") && item.type >= Log.INFO) {
                System.out.println("  " + item.tag + ": " + item.msg.trim());
            }
        }
    }
}
