/*
 * Computes the event loop thread count from the Vert.x config root through a fresh
 * VertxCoreRecorder and stores the result in the startup context as an untyped object.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

/**
 * Startup step that publishes the number of IO threads as proxykey31, which
 * VertxHttpProcessor.openSocket reads.
 */
public class VertxCoreProcessor$ioThreads1583312742 implements StartupTask {

    public VertxCoreProcessor$ioThreads1583312742() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.ioThreads");
        // Two slots: 0 holds the recorder and 1 the Vert.x config.
        deploy_0(context, new Object[2]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.VertxConfiguration;
        locals[0] = new VertxCoreRecorder();
        Object ioThreads = ((VertxCoreRecorder) locals[0]).calculateEventLoopThreads((VertxConfiguration) locals[1]);
        // Stored long before VertxHttpProcessor.openSocket reads it, since that is the last step
        // ApplicationImpl runs.
        context.putValue("proxykey31", ioThreads);
    }
}
