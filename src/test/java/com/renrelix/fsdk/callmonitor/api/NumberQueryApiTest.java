/*
 * Tests the number lookup three ways: querySingleNumber against the test server that Phone starts,
 * NumberInfoParser on hand-built JSON answers, and the raw request sent to a local HttpServer that
 * the fsdk.lookup.url property points the lookup at.
 */
package com.renrelix.fsdk.callmonitor.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.renrelix.example.ExampleApp;
import com.renrelix.example.Phone;
import com.renrelix.fsdk.callmonitor.model.PhoneNumberInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/** The number lookup: its request, the answer's parsing, and the user agent that goes with it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ExampleApp.class)
public class NumberQueryApiTest {

    @Test
    public void lookupGivesTheNumbersInfo() throws Exception {
        Phone.start();
        PhoneNumberInfo info = NumberQueryApi.querySingleNumber("5550100");
        // With no contact for the number, name is expected to equal the title.
        assertEquals("Spam Caller", info.name);
        assertEquals("Spam Caller", info.title);
        assertEquals("Telemarketing", info.tag);
        assertEquals("Springfield", info.location);
        assertEquals("Acme Mobile", info.carrier);
        assertEquals(14, info.callReason);
        assertEquals("+15550100", info.e164);
        assertTrue(Phone.server.received().contains("/whosthat/searchsdk number=5550100"));
        // A number the server has no answer for gives null, not an empty info.
        assertNull(NumberQueryApi.querySingleNumber("5550199"));
    }

    @Test
    public void answersWithoutStatusZeroOrAFieldGiveNothing() throws Exception {
        NumberInfoParser parser = new NumberInfoParser();
        // One data block is reused so each case differs only in the status code or one dropped
        // field; an empty tag still parses, and type becomes callReason.
        String data = "\"data\":{\"title\":\"t\",\"tag\":\"\",\"loc\":\"l\",\"carrier\":\"c\",\"type\":1,\"e164\":\"+1\"}";
        assertEquals(1, parser.parse(new JSONObject("{\"status\":{\"code\":0}," + data + "}")).callReason);
        assertNull(parser.parse(new JSONObject("{\"status\":{\"code\":2}," + data + "}")));
        assertNull(parser.parse(new JSONObject("{\"status\":{\"code\":0}," + data.replace("\"carrier\":\"c\",", "") + "}")));
    }

    @Test
    public void requestCarriesLanguageAppAndUserAgent() throws Exception {
        Phone.start();
        List<String> queries = new ArrayList<>();
        // Port 0 lets the system pick a free port, which is read back through getAddress to build
        // the lookup URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            queries.add(exchange.getRequestURI().getRawQuery());
            // -1 sends the 404 with no body, so the lookup returns null, but the query has already
            // been captured.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty("fsdk.lookup.url", "http://127.0.0.1:" + server.getAddress().getPort());
        try {
            assertNull(NumberQueryApi.querySingleNumber("555 0100"));
        } finally {
            server.stop(0);
        }
        String query = queries.get(0);
        // The raw query keeps its URL encoding, so the space in 555 0100 shows as +.
        assertTrue(query, query.startsWith("la=en&number=555+0100&country="));
        String env = query.substring(query.indexOf("&env=") + 5);
        assertTrue(query, query.contains("&form=com.renrelix.fsdk&env="));
        // env is decoded and split on -, so it must hold exactly 10 fields; a - inside any field
        // would change the count.
        String[] fields = URLDecoder.decode(env, StandardCharsets.UTF_8).split("-");
        assertEquals(10, fields.length);
        assertEquals("310", fields[5]);
        assertEquals("260", fields[6]);
        assertEquals("whosdk", fields[9]);
    }
}
