/*
 * Sends requests without credentials to check the configured permissions, and checks the CORS
 * preflight answer for an allowed origin and for one other origin.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class SecurityTest {

    @Test
    void anonymousRequestsAreRefusedWhereAPolicyAsksForMore() throws Exception {
        // Both paths require more than anonymous access, while the health route stays open.
        assertEquals(403, Started.request("GET", "/secured/x").statusCode());
        assertEquals(403, Started.request("GET", "/admin/x").statusCode());
        assertEquals(200, Started.request("GET", "/q/health/live").statusCode());
    }

    @Test
    void corsPreflightAllowsOnlyTheConfiguredOrigin() throws Exception {
        HttpResponse<String> allowed = Started.request("OPTIONS", "/q/health", "Origin", "http://example.org",
                "Access-Control-Request-Method", "GET");
        assertEquals("http://example.org", allowed.headers().firstValue("access-control-allow-origin").get());
        HttpResponse<String> other = Started.request("OPTIONS", "/q/health", "Origin", "http://other.org",
                "Access-Control-Request-Method", "GET");
        // A preflight from an origin that is not configured gets no allow-origin header at all.
        assertTrue(other.headers().firstValue("access-control-allow-origin").isEmpty());
    }
}
