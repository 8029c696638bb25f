package com.sc.clb.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sc.clb.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import standin.backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class RestClientTest {
    private BackendServer server;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /**
     * Success receives the raw body text, so the envelope is parsed here and only data.content is
     * returned.
     */
    private static String document(String type) {
        final AtomicReference<String> body = new AtomicReference<>();
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", type);
        RestClient.builder().url("clb/api/women/getWomenlist").params(params).success(body::set).build().get();
        Backend.await(() -> body.get() != null);
        final JSONObject envelope = JSON.parseObject(body.get());
        assertEquals(200, envelope.getIntValue("code"));
        return envelope.getJSONObject("data").getString("content");
    }

    @Test
    public void aCode200EnvelopeReachesSuccessWithTheBodyAndGetParamsArrive() {
        assertTrue(document("2").contains("用户协议"));
        assertTrue(document("3").contains("隐私声明"));
    }

    @Test
    public void aRawJsonPostArrivesAtTheServer() {
        final AtomicReference<String> body = new AtomicReference<>();
        RestClient.builder().url("clb/api/code/getCode")
                .raw(JSON.toJSONString(Collections.singletonMap("phone", "13711112222")))
                .success(body::set).build().post();
        Backend.await(() -> body.get() != null);
        assertEquals(server.lastCode("13711112222"),
                JSON.parseObject(body.get()).getJSONObject("data").getString("code"));
    }

    @Test
    public void anotherCodeReachesErrorWithCodeAndMsg() {
        final AtomicReference<String> error = new AtomicReference<>();
        final AtomicBoolean success = new AtomicBoolean();
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phone", "13722223333");
        params.put("code", "000000");
        RestClient.builder().url("clb/api/login/phoneLogin").params(params)
                .success(response -> success.set(true))
                .error((code, msg) -> error.set(code + " " + msg))
                .build().get();
        Backend.await(() -> error.get() != null);
        // For example a numeric code, one space and a one-word message; any code but 200 passes.
        assertTrue(error.get(), error.get().matches("\\d+ \\S+") && !error.get().startsWith("200 "));
        assertTrue(!success.get());
    }

    @Test
    public void aDeadPortReachesFailure() throws Exception {
        final int port;
        // Closing the socket frees the port, so nothing listens there and the request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("clb.base.url", "http://127.0.0.1:" + port + "/");
        final AtomicBoolean failure = new AtomicBoolean();
        final AtomicReference<String> other = new AtomicReference<>();
        RestClient.builder().url("clb/api/women/getWomenlist")
                .success(other::set).error((code, msg) -> other.set(msg))
                .failure(() -> failure.set(true))
                .build().get();
        Backend.await(failure::get);
        assertNull(other.get());
    }
}
