/*
 * Checks encodeValue. "a-b%" becomes "a_b%25", with the dash turned to an underscore and the
 * percent sign escaped, so a value cannot add a dash. null gives an empty string.
 */
package com.renrelix.fsdk.core;

import static org.junit.Assert.assertEquals;

import com.renrelix.example.ExampleApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class UserAgentBuilderTest {

    @Test
    public void valuesKeepTheirSlotBetweenDashes() {
        assertEquals("a_b%25", UserAgentBuilder.encodeValue("a-b%"));
        assertEquals("", UserAgentBuilder.encodeValue(null));
    }
}
