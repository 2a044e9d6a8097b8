package com.renrelix.fsdk.callmonitor.proxy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** A call on the proxy goes to the first receiver of the type, public or not, or returns null without one. */
public class ReceiverProxyTest {

    public static class Answer implements Callable<String> {
        private final String answer;

        Answer(String answer) {
            this.answer = answer;
        }

        @Override
        public String call() {
            return answer;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void firstMatchingReceiverAnswers() throws Exception {
        Set<Object> receivers = new LinkedHashSet<>();
        // The proxy reads the set on every call, so receivers added after it was built still
        // answer.
        Callable<String> proxy = (Callable<String>) new ReceiverProxy(Callable.class, receivers).proxy;
        // An empty set gives null.
        assertNull(proxy.call());
        // A receiver of another type is skipped, and the LinkedHashSet's insertion order decides
        // which one is first.
        receivers.add("not a callable");
        receivers.add(new Answer("first"));
        receivers.add(new Answer("second"));
        assertEquals("first", proxy.call());
        // a receiver whose class is not public, in another package
        receivers.clear();
        // Executors.callable returns an instance of a private class in java.util.concurrent.
        receivers.add(Executors.callable(() -> { }, "not public"));
        assertEquals("not public", proxy.call());
    }
}
