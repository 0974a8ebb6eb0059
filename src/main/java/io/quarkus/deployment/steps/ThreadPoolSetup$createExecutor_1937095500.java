/*
 * Creates the application executor by passing the shutdown context, thread-pool configuration,
 * NORMAL launch mode, a thread factory (proxykey40) and a context handler (proxykey27) to
 * ExecutorRecorder.setupRunTime. It publishes the result under proxykey53. Vert.x core build and
 * router finalization read proxykey53, so this task must run before them and after the task that
 * writes proxykey27.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.ExecutorRecorder;
import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.generated.Config;

import java.util.concurrent.ThreadFactory;

import org.jboss.threads.ContextHandler;

public class ThreadPoolSetup$createExecutor_1937095500 implements StartupTask {

    public ThreadPoolSetup$createExecutor_1937095500() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ThreadPoolSetup.createExecutor");
        deploy_0(context, new Object[2]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.ThreadPoolConfig;
        locals[0] = new ExecutorRecorder();
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        ThreadPoolConfig threadPoolConfig = (ThreadPoolConfig) locals[1];
        // The launch mode is fixed here rather than read from configuration or the context.
        LaunchMode launchMode = LaunchMode.NORMAL;
        ThreadFactory threadFactory = (ThreadFactory) context.getValue("proxykey40");
        ContextHandler contextHandler = (ContextHandler) context.getValue("proxykey27");
        Object executor = ((ExecutorRecorder) locals[0]).setupRunTime(shutdownContext, threadPoolConfig, launchMode, threadFactory, contextHandler);
        context.putValue("proxykey53", executor);
    }
}
