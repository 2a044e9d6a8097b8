package com.renrelix.example;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.ContactsContract;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrelix.fsdk.callmonitor.component.CallMonitorService;
import com.renrelix.fsdk.callmonitor.util.TelephonyUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowSystem;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import lookup.LookupServer;

/**
 * Plays the phone and its OS for the SDK under Robolectric, which only records started services
 * and activities: it delivers the call broadcasts, hands each recorded service start to the
 * service, waits for the SDK's background thread and opens the cards that the SDK started.
 */
public class Phone {

    public static LookupServer server;
    /**
     * A single service instance is created on the first start and reused for every later start, as
     * the OS keeps one running service.
     */
    private static ServiceController<CallMonitorService> service;
    /**
     * Start ids keep increasing across all starts, as the OS numbers them.
     */
    private static int startId;
    /**
     * The clock reached at the last tick. It is static, so it survives into later tests in the
     * same JVM.
     */
    private static long lastTime;
    /**
     * Cards opened and not yet destroyed.
     */
    private static final List<ActivityController<? extends Activity>> open = new ArrayList<>();

    /** The OS's and the user's part once the app has started: a fresh lookup server, permissions, network and operator, contacts, service. */
    public static void start() throws IOException {
        if (server != null) {
            server.stop();
        }
        server = LookupServer.start();
        System.setProperty("fsdk.lookup.url", server.url());
        // Destroys every card still open from an earlier start.
        closeFinished(true);
        ExampleContacts.CONTACTS.clear();
        ExampleActions.disabled.clear();
        ExampleActions.status = ExampleActions.flag = ExampleActions.count = 0;
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS, Manifest.permission.PROCESS_OUTGOING_CALLS,
                Manifest.permission.CALL_PHONE);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        shadowOf(TelephonyUtil.getTelephonyManager()).setNetworkOperator("310260");
        // AsyncTasks run inline on the calling thread, so their results exist when deliver
        // returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registered under the contacts authority, so the SDK's contacts queries reach
        // ExampleContacts.
        Robolectric.setupContentProvider(ExampleContacts.class, ContactsContract.AUTHORITY);
        // Handles the services started while the app was starting.
        deliver();
    }

    /** An incoming call: ringing, answered or not, the given seconds later idle. */
    public static void incoming(String number, boolean answered, int seconds) {
        // Each call begins 10 s after the previous step; an incoming call of 30 s moves the clock
        // 40 s in all.
        tick(10_000);
        phoneState(TelephonyManager.EXTRA_STATE_RINGING, number);
        if (answered) {
            phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, number);
        }
        // The multiplication is done as a long, so a large number of seconds cannot overflow an
        // int.
        tick(seconds * 1000L);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, number);
    }

    /** An outgoing call: dialled, connected or not, the given seconds later idle. */
    public static void outgoing(String number, boolean connected, int seconds) {
        tick(10_000);
        // For an outgoing call only this broadcast carries the number; the phone state broadcasts
        // that follow carry none.
        broadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, number));
        if (connected) {
            phoneState(TelephonyManager.EXTRA_STATE_OFFHOOK, null);
        }
        tick(seconds * 1000L);
        phoneState(TelephonyManager.EXTRA_STATE_IDLE, null);
    }

    public static void phoneState(String state, String number) {
        Intent intent = new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state);
        // With a null number the extra is left out entirely.
        if (number != null) {
            intent.putExtra(TelephonyManager.EXTRA_INCOMING_NUMBER, number);
        }
        broadcast(intent);
    }

    public static void broadcast(Intent intent) {
        RuntimeEnvironment.getApplication().sendBroadcast(intent);
        deliver();
    }

    /** The phone lies unused: screen off, SIM ready. */
    public static void screenOffSimReady() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIsInteractive(false);
        shadowOf(TelephonyUtil.getTelephonyManager()).setSimState(TelephonyManager.SIM_STATE_READY);
    }

    /** The OS fires the next alarm at its time; false when none is set. */
    public static boolean fireNextAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager.ScheduledAlarm alarm =
                shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        if (alarm == null) {
            return false;
        }
        // An alarm already due fires at once without moving the clock back.
        tick(Math.max(0, alarm.getTriggerAtMs() - ShadowSystem.currentTimeMillis()));
        try {
            alarm.operation.send();
        } catch (PendingIntent.CanceledException e) {
            throw new IllegalStateException(e);
        }
        // Runs what the alarm's PendingIntent started.
        deliver();
        return true;
    }

    /** Moves the SDK's clock (Robolectric's) on, and never back behind where an earlier test in this JVM left it. */
    public static void tick(long millis) {
        long now = ShadowSystem.currentTimeMillis();
        // If an earlier test left the clock ahead, the gap is added. For example, with lastTime
        // 100_000 and now 20_000, tick(5_000) idles 85_000 ms and lands at 105_000.
        long step = millis + Math.max(0, lastTime - now);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step));
        lastTime = ShadowSystem.currentTimeMillis();
    }

    /** Runs the main looper, hands each recorded service start to the service, and waits for the SDK. */
    public static void deliver() {
        Application app = RuntimeEnvironment.getApplication();
        // Runs the queued receivers first, so the services they start are recorded.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent;
        // Loops until no recorded start is left, including starts made during startCommand.
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            if (service == null) {
                service = Robolectric.buildService(CallMonitorService.class, intent).create();
            }
            service.withIntent(intent).startCommand(0, ++startId);
        }
        // The SDK's MessagePool handler threads are found by name and their queued work is run
        // now. The main looper then runs again for whatever they posted.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HandlerThread && "MessagePool".equals(thread.getName())) {
                shadowOf(((HandlerThread) thread).getLooper()).idle();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        closeFinished(false);
    }

    /** Destroys each open card that has finished (all, with every), as the OS would. */
    private static void closeFinished(boolean every) {
        // Iterates over a copy because cards are removed inside the loop.
        for (ActivityController<? extends Activity> card : new ArrayList<>(open)) {
            if (every || card.get().isFinishing()) {
                open.remove(card);
                try {
                    card.pause().stop().destroy();
                } catch (IllegalArgumentException e) {
                    // a card left from an earlier test: its receivers went with that test's app
                }
            }
        }
    }

    /** Opens each card activity that the SDK started, as the OS would; other started intents are returned in others. */
    public static List<ActivityController<? extends Activity>> openCards(List<Intent> others) {
        List<ActivityController<? extends Activity>> cards = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = cardClass(intent);
            if (type == null) {
                // With null others, non-card intents are still taken from the queue but dropped.
                if (others != null) {
                    others.add(intent);
                }
                continue;
            }
            cards.add(Robolectric.buildActivity(type, intent).setup());
            open.add(cards.get(cards.size() - 1));
            // Each card's posted work runs before the next started intent is taken.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return cards;
    }

    private static Class<? extends Activity> cardClass(Intent intent) {
        // Only activities in com.renrelix. packages are opened. Intents without a component, and
        // all others, go to others.
        if (intent.getComponent() == null || !intent.getComponent().getClassName().startsWith("com.renrelix.")) {
            return null;
        }
        try {
            return Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // A named class that is not on the classpath stops the run.
            throw new IllegalStateException(e);
        }
    }

    /** The visible texts of a card and of the dialog it shows; a button's text in brackets. */
    public static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        // Only the latest dialog is read; earlier dialogs are not.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collect(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view that is not visible hides its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped. A Button is a TextView, so it is caught here and shown in
        // brackets.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString();
            texts.add(view instanceof Button ? "[" + text + "]" : text);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * The user's press on a card: a button by its text, or back, home, outside (a touch beside the
     * card), close (the card's close image).
     */
    public static void press(ActivityController<? extends Activity> card, String what) {
        Activity activity = card.get();
        if ("back".equals(what)) {
            activity.onBackPressed();
        } else if ("home".equals(what)) {
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        } else if ("outside".equals(what)) {
            View decor = activity.getWindow().getDecorView();
            // A touch down at (-50, -50) lies outside the window's bounds.
            decor.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -50f, -50f, 0));
        } else {
            // The card's window is searched first; the dialog is searched only when nothing there
            // matches.
            View view = find(activity.getWindow().getDecorView(), what);
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (view == null && dialog != null && dialog.isShowing()) {
                view = find(dialog.getWindow().getDecorView(), what);
            }
            if (view == null) {
                // ExampleRun prints this message and goes on with the next press.
                throw new IllegalArgumentException("nothing to press: " + what);
            }
            // a touch on a text reaches the nearest clickable view around it
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
        deliver();
    }

    private static View find(View view, String what) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // close matches only a clickable view whose class is exactly ImageView, so subclasses are
        // excluded; the first such view in depth-first order wins.
        if ("close".equals(what) && view.isClickable() && view.getClass() == ImageView.class) {
            return view;
        }
        // The whole text must match exactly, including case; the first match in depth-first order
        // wins.
        if (view instanceof TextView && what.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), what);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
