/*
 * Finishes HTTP routing, starting with a graceful-shutdown filter that it stores under
 * proxykey140. It then mounts the router under proxykey138 into the one under proxykey137 at
 * "/q/", so the router-initialization task must have run first. Next it builds three filters from
 * handlers under proxykey25, proxykey28 and proxykey44. Finally it calls finalizeRouter with those
 * filters, configuration objects and context values including the Vert.x supplier (proxykey62) and
 * the executor (proxykey53).
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.BeanContainer;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.quarkus.vertx.http.runtime.filters.Filters;
import io.quarkus.vertx.http.runtime.filters.GracefulShutdownFilter;
import io.vertx.core.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import java.util.function.Supplier;

public class VertxHttpProcessor$finalizeRouter_617594651 implements StartupTask {

    public VertxHttpProcessor$finalizeRouter_617594651() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.finalizeRouter");
        // Thirteen slots cover the recorder, three filters stored twice each, the list and four
        // configuration values, up to index 12.
        deploy_0(context, new Object[13]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxHttpRecorder();
        Object gracefulShutdownFilter = ((VertxHttpRecorder) locals[0]).createGracefulShutdownHandler();
        // The filter is stored before use because finalizeRouter reads it back from proxykey140
        // rather than from this local.
        context.putValue("proxykey140", gracefulShutdownFilter);
        ((VertxHttpRecorder) locals[0]).mountFrameworkRouter((RuntimeValue) context.getValue("proxykey137"), (RuntimeValue) context.getValue("proxykey138"), "/q/");
        // Capacity three matches the filters added; they go in by insertion order, giving
        // priorities 200, 100, 300 in the list, not sorted.
        locals[7] = new ArrayList(3);
        locals[1] = new Filters.SimpleFilter();
        Filters.SimpleFilter firstFilter = (Filters.SimpleFilter) locals[1];
        firstFilter.setHandler((Handler) context.getValue("proxykey25"));
        firstFilter.setPriority(200);
        locals[2] = firstFilter;
        locals[3] = new Filters.SimpleFilter();
        Filters.SimpleFilter secondFilter = (Filters.SimpleFilter) locals[3];
        secondFilter.setHandler((Handler) context.getValue("proxykey28"));
        secondFilter.setPriority(100);
        locals[4] = secondFilter;
        locals[5] = new Filters.SimpleFilter();
        Filters.SimpleFilter thirdFilter = (Filters.SimpleFilter) locals[5];
        thirdFilter.setHandler((Handler) context.getValue("proxykey44"));
        thirdFilter.setPriority(300);
        locals[6] = thirdFilter;
        List filters = (List) locals[7];
        filters.add(locals[2]);
        filters.add(locals[4]);
        filters.add(locals[6]);
        locals[8] = filters;
        locals[9] = Config.LiveReloadConfig;
        // An empty Optional is passed in the finalizeRouter position right after the live-reload
        // configuration.
        locals[10] = Optional.empty();
        locals[11] = Config.HttpConfiguration;
        locals[12] = Config.ShutdownConfig;
        BeanContainer beanContainer = (BeanContainer) context.getValue("proxykey126");
        Consumer defaultRouteHandler = (Consumer) context.getValue("proxykey129");
        Supplier vertx = (Supplier) context.getValue("proxykey62");
        LiveReloadConfig liveReloadConfig = (LiveReloadConfig) locals[9];
        // The finalizeRouter call also passes "/", LaunchMode.NORMAL, false and null by position,
        // so keep the argument order if the recorder's signature changes.
        Optional emptyOption = (Optional) locals[10];
        ((VertxHttpRecorder) locals[0]).finalizeRouter(beanContainer, defaultRouteHandler, (List) locals[8], vertx, liveReloadConfig, emptyOption, (RuntimeValue) context.getValue("proxykey137"), "/", LaunchMode.NORMAL, false, null, (HttpConfiguration) locals[11], (GracefulShutdownFilter) context.getValue("proxykey140"), (ShutdownConfig) locals[12], (Executor) context.getValue("proxykey53"));
    }
}
