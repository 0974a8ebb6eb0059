/*
 * Creates the worker thread factory through a fresh VertxCoreRecorder, with the launch mode fixed
 * to NORMAL, and stores it in the startup context. No config root is read.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

/**
 * Startup step that publishes the worker thread factory as proxykey40, which
 * ThreadPoolSetup.createExecutor reads.
 */
public class VertxCoreProcessor$createThreadFactory_1248603911 implements StartupTask {

    public VertxCoreProcessor$createThreadFactory_1248603911() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createThreadFactory");
        deploy_0(context, new Object[1]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxCoreRecorder();
        Object threadFactory = ((VertxCoreRecorder) locals[0]).createThreadFactory(LaunchMode.NORMAL);
        // ApplicationImpl runs this step just before ThreadPoolSetup.createExecutor, which reads
        // this key.
        context.putValue("proxykey40", threadFactory);
    }
}
