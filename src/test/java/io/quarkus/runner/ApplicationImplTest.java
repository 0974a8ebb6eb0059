/*
 * Checks the values the startup steps left in the context of the application held by
 * Started.APPLICATION. It also checks the bean supplier map in ArcRecorder and the health routes
 * over HTTP.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.channel.EventLoopGroup;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.vertx.core.Vertx;

import java.net.http.HttpResponse;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.jupiter.api.Test;

class ApplicationImplTest {

    private final StartupContext context = Started.APPLICATION.context;

    @Test
    void workerPoolAndVertxSteps() throws Exception {
        CountDownLatch ran = new CountDownLatch(1);
        ((Executor) context.getValue("proxykey53")).execute(ran::countDown);
        // Passes only if the executor stored under proxykey53 runs a submitted task within five
        // seconds.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(((Supplier<?>) context.getValue("proxykey62")).get() instanceof Vertx);
        assertTrue(((Supplier<?>) context.getValue("proxykey66")).get() instanceof EventLoopGroup);
        assertTrue(((Supplier<?>) context.getValue("proxykey67")).get() instanceof EventLoopGroup);
    }

    @Test
    void beanMapsReachArc() {
        // Exactly fifteen entries are expected, so adding or removing a bean supplier changes this
        // count.
        assertEquals(4 + 11, ArcRecorder.supplierMap.size());
        // assertSame requires the map to hold the very supplier object that the context holds, not
        // an equal one.
        assertSame(context.getValue("proxykey62"),
                ArcRecorder.supplierMap.get("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c"));
        // Here the context holds a RuntimeValue, and its wrapped value must be the same object
        // that the map's supplier returns.
        assertSame(((RuntimeValue<?>) context.getValue("proxykey97")).getValue(), ArcRecorder.supplierMap
                .get("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2").get());
        assertSame(((RuntimeValue<?>) context.getValue("proxykey98")).getValue(), ArcRecorder.supplierMap
                .get("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2").get());
    }

    @Test
    void healthRoutesAnswerUp() throws Exception {
        // The empty route checks /q/health itself, and the route is the failure message of each
        // assertion.
        for (String route : new String[] { "", "/live", "/ready", "/group", "/well", "/started" }) {
            HttpResponse<String> response = Started.request("GET", "/q/health" + route);
            assertEquals(200, response.statusCode(), route);
            assertTrue(response.headers().firstValue("content-type").orElse("").startsWith("application/json"), route);
            // Matches the exact text, with a space after the colon.
            assertTrue(response.body().contains("\"status\": \"UP\""), route);
        }
    }
}
