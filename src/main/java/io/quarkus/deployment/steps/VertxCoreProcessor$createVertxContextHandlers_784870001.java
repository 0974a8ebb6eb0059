/*
 * Gets the execution context handler from a fresh VertxCoreRecorder and publishes it under
 * proxykey27, where the executor setup task reads it as its ContextHandler, so this task must run
 * first.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;

public class VertxCoreProcessor$createVertxContextHandlers_784870001 implements StartupTask {

    public VertxCoreProcessor$createVertxContextHandlers_784870001() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.createVertxContextHandlers");
        deploy_0(context, new Object[1]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxCoreRecorder();
        Object contextHandler = ((VertxCoreRecorder) locals[0]).executionContextHandler();
        context.putValue("proxykey27", contextHandler);
    }
}
