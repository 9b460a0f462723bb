/*
 * Exercises CallBackOption's handling of the response envelope against a local JDK HttpServer,
 * which answers every path with whatever string the current test put in body. request points OkGo
 * at that server and wraps the success consumer in a CallBackOption bound to a Robolectric
 * activity. It then idles the main looper until OkHttp has no running calls, so the main-thread
 * callbacks get their turn. Each test then checks which outcome occurred: parsed data handed to
 * the consumer, an auth_failed event on LiveBus, or a toast with the server's message or the parse
 * error.
 */
package com.talteto.liferecord.net;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.sun.net.httpserver.HttpServer;
import com.talteto.liferecord.bean.ProtocolBean;
import com.talteto.liferecord.utils.event.LiveBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

/** The envelope rules every request rests on, through CallBackOption and OkGo against a local server. */
@RunWith(RobolectricTestRunner.class)
public class CallBackOptionTest {
    private HttpServer server;
    private String body;
    private ActivityController<AppCompatActivity> screen;
    private final List<ProtocolBean> received = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, and request reads the chosen port back from
        // getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // body is read on each exchange, not when the context is created, so request only has
            // to assign it before sending.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // setup() takes the activity through create, start and resume, so it is an active
        // lifecycle owner for unLoadBind and for the LiveBus observer.
        screen = org.robolectric.Robolectric.buildActivity(AppCompatActivity.class).setup();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void request(String answer) throws InterruptedException {
        body = answer;
        OkGo.<ProtocolBean>get("http://127.0.0.1:" + server.getAddress().getPort() + "/api/agreement")
                .execute(new CallBackOption<ProtocolBean>() {
                }.unLoadBind(screen.get()).execute(received::add));
        // Polls up to 300 times with a 10 ms sleep each, about three seconds in all. Each pass
        // idles the main looper so that delivered callbacks run, and the loop stops early once the
        // dispatcher reports no running calls.
        for (int i = 0; i < 300; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0) break;
        }
        // A last idle flushes anything the final call posted to the main thread after the loop saw
        // zero running calls.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void successHandsTheParsedDataToTheCallback() throws Exception {
        request("{\"code\":1,\"msg\":\"ok\",\"data\":{\"info\":\"<p>terms</p>\",\"tel\":\"400\"}}");
        assertEquals(1, received.size());
        assertEquals("<p>terms</p>", received.get(0).getInfo());
        assertEquals("400", received.get(0).getTel());
    }

    @Test
    public void authFailurePostsOnTheBus() throws Exception {
        List<String> events = new ArrayList<>();
        LiveBus.getInstance().with("auth_failed", String.class).observe(screen.get(), events::add);
        request("{\"code\":401,\"msg\":\"login first\",\"data\":null}");
        assertEquals(1, events.size());
        // A 401 reaches the bus but never the success consumer.
        assertEquals(0, received.size());
    }

    @Test
    public void otherCodeShowsTheServersMessage() throws Exception {
        request("{\"code\":0,\"msg\":\"wrong password\",\"data\":null}");
        assertEquals("wrong password", ShadowToast.getTextOfLatestToast());
        assertEquals(0, received.size());
    }

    @Test
    public void bodyThatIsNotJsonShowsTheParseError() throws Exception {
        request("<html>gateway error</html>");
        // A body that cannot be parsed ends in the parse-failure toast and never reaches the
        // consumer.
        assertEquals("数据解析异常", ShadowToast.getTextOfLatestToast());
        assertEquals(0, received.size());
    }
}
