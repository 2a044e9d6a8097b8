/*
 * Exercises the AdConfigStore singleton through the app's private "caller_sdk" preferences, which
 * the tests also write directly to force counts such as show_num. It expects a config missing a
 * slot to be refused whole. Per-slot counts are compared with their quotas inside a 24-hour
 * window. canShowAd is refused on the daily total, with no active network, or with the caller ID
 * package installed. Each refusal is checked through its entry in events().
 */
package com.renrelix.fsdk.callmonitor.util;

import static com.renrelix.fsdk.Calls.events;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;

import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad quota config, its 24-hour window and the refusals of canShowAd. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class AdConfigStoreTest {

    /**
     * Taken when the test object is built, before setUp starts the app.
     */
    private final AdConfigStore store = AdConfigStore.getInstance();
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        Phone.start();
        prefs = RuntimeEnvironment.getApplication().getSharedPreferences("caller_sdk", Context.MODE_PRIVATE);
    }

    @Test
    public void configMissingASlotIsRefusedWhole() {
        prefs.edit().clear().commit();
        // The first config names only strangeReject. The second names seven slots but leaves out
        // strangeReject, so both are refused.
        assertFalse(store.saveAdConfig("{\"adTotal\":5,\"strangeReject\":{\"num\":1}}"));
        assertFalse(store.saveAdConfig("{\"adTotal\":5,\"spamReject\":{\"num\":1},\"spamAnswer\":{},\"spamAnswerSec\":{},"
                + "\"strangeAnswer\":{},\"strangeAnswerSec\":{},\"contactAnswer\":{},\"unknownAnswer\":{}}"));
        // No adTotal key afterwards shows that a refused config writes nothing, not even its valid
        // parts.
        assertFalse(prefs.contains("adTotal"));
        assertFalse(store.saveAdConfig(""));
    }

    @Test
    public void quotasCountShowsWithinTheDay() {
        // With no stored count, num_sr at 0 is under the spamReject quota. After three increments
        // it no longer is.
        assertTrue(store.isCountGreater("spamReject", 0, "num_sr", 0));
        for (int show = 0; show < 3; show++) {
            store.incrementCount("num_sr");
        }
        assertFalse(store.isCountGreater("spamReject", 0, "num_sr", 0));
        assertTrue(store.canShowAd());
        // Forcing show_num to 20 makes canShowAd refuse and log an "extimesall" event.
        prefs.edit().putInt("show_num", 20).commit();
        assertFalse(store.canShowAd());
        assertTrue(events().contains("extimesall:"));
        // a day later the counts start again, also where saving the config restarts the day
        Phone.tick(24 * 60 * 60 * 1000L + 1);
        assertTrue(store.canShowAd());
        assertTrue(store.isCountGreater("spamReject", 0, "num_sr", 0));
        prefs.edit().putInt("show_num", 20).commit();
        Phone.tick(24 * 60 * 60 * 1000L + 1);
        // This save is refused, and canShowAd still passes after the second full day despite the
        // forced show_num of 20.
        assertFalse(store.saveAdConfig(""));
        assertTrue(store.canShowAd());
    }

    @Test
    public void noAdWithoutNetworkOrWithTheCallerIdApp() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is the no-network case, logged as "nointernet".
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertFalse(store.canShowAd());
        assertTrue(events().contains("nointernet:"));
        // Restarting before the package check lets the "insdc" refusal be asserted on its own,
        // apart from the no-network case.
        Phone.start();
        PackageInfo callerId = new PackageInfo();
        callerId.packageName = "com.whosthat.callerid";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(callerId);
        assertFalse(store.canShowAd());
        assertTrue(events().contains("insdc:"));
    }
}
