/*
 * Runs the shutdown listeners directly and expects a health route that answered 200 before to
 * answer 503 afterwards, with the application still running.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;

import io.quarkus.runtime.shutdown.ShutdownRecorder;

import org.junit.jupiter.api.Test;

class GracefulShutdownTest {

    @Test
    void requestsAfterShutdownBeganAreRefused() throws Exception {
        assertEquals(200, Started.request("GET", "/q/health/live").statusCode());
        ShutdownRecorder.runShutdown();
        assertEquals(503, Started.request("GET", "/q/health/live").statusCode());
    }
}
