/*
 * Runs a loopback JDK HttpServer that records the method, path and URL-decoded body of each
 * request and answers with the status and JSON held in static fields, then points RestClient at it
 * through the valmerix.api.baseUrl system property before any test runs. Each test sets status and
 * reply, fires sendFeedback synchronously with execute(), and then checks what the handler
 * recorded or what came back. The fields are shared statics, so every test must set both status
 * and reply before its call.
 */
package com.valmerix.retrofit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;
import com.valmerix.datamodels.ApiResponse;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import retrofit2.Response;

/** A backend call goes out as a form POST of the CommonParams map to the configured .asmx base. */
public class RestClientTest {
    /**
     * Bound in startServer and stopped in stopServer. The handler writes the recorded fields on
     * the server's own thread, so they are volatile for the test thread to see them once execute()
     * returns.
     */
    private static HttpServer server;
    private static volatile String lastPath;
    private static volatile String lastMethod;
    private static volatile String lastBody;
    private static volatile int status = 200;
    private static volatile String reply = "";

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port, so the base URL is built from
        // getAddress().getPort() after binding. A backlog of 0 takes the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The root context catches every path, so the asserted path shows where the call was sent
        // rather than which context matched.
        server.createContext("/", exchange -> {
            lastMethod = exchange.getRequestMethod();
            lastPath = exchange.getRequestURI().getPath();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // Decoding the whole body undoes the form encoding, for example turning "Great+app"
            // into "Great app", so the plain contains checks below work; the & and = separators
            // stay as they are.
            lastBody = URLDecoder.decode(body.toString(StandardCharsets.UTF_8.name()), StandardCharsets.UTF_8.name());
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            // The content length is taken from the UTF-8 bytes, not from the string length, so
            // multi-byte text is still framed right.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // This is set before either test builds a call. The trailing slash lets Retrofit resolve
        // relative endpoint names such as sendFeedback under /service.asmx/.
        System.setProperty("valmerix.api.baseUrl",
                "http://127.0.0.1:" + server.getAddress().getPort() + "/service.asmx/");
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    private static CommonParams feedbackParams() {
        CommonParams.Builder builder = new CommonParams.Builder();
        // putParam and add take the value first and the key second, so this yields
        // apiKey=YOUR_API_KEY, token=user-token and message=Great app.
        builder.putParam("YOUR_API_KEY", "apiKey").add("user-token", "token").putParam("Great app", "message");
        return builder.build();
    }

    @Test
    public void sendFeedbackPostsTheParamsAndReadsTheReply() throws Exception {
        status = 200;
        reply = "{\"message\":\"Thanks\",\"statusCode\":200}";
        Response<ApiResponse> response = RestClient.getApiService().sendFeedback(feedbackParams().getMap()).execute();

        assertEquals("POST", lastMethod);
        assertEquals("/service.asmx/sendFeedback", lastPath);
        assertTrue(lastBody, lastBody.contains("apiKey=YOUR_API_KEY"));
        assertTrue(lastBody, lastBody.contains("token=user-token"));
        assertTrue(lastBody, lastBody.contains("message=Great app"));
        // feedbackParams never puts ER_AppVersion, so this checks that the builder or the call
        // adds it on its own.
        assertTrue(lastBody, lastBody.contains("ER_AppVersion=534"));
        assertEquals("Thanks", response.body().getMessage());
        assertEquals(200, response.body().getStatusCode());
    }

    @Test
    public void aFailedCallBecomesAnApiErrorWithTheServerMessage() throws Exception {
        // A 500 still yields a Response rather than an exception. parseError must read the
        // server's capitalised "Message" field from the error body, and a 5xx is expected to count
        // as retryable.
        status = 500;
        reply = "{\"Message\":\"Server is down\"}";
        Response<ApiResponse> response = RestClient.getApiService().sendFeedback(feedbackParams().getMap()).execute();

        APIError error = ErrorUtils.parseError(response);
        assertEquals(500, error.getCode());
        assertEquals("Server is down", error.getErrorMessage());
        assertTrue(error.isRetryable());
    }
}
