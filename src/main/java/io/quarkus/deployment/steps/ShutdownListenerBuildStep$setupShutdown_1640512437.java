package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.runtime.shutdown.ShutdownRecorder;

import java.util.ArrayList;
import java.util.List;

/**
 * Startup step that hands the GracefulShutdownFilter stored as proxykey140 by
 * VertxHttpProcessor.finalizeRouter to the shutdown, so that it refuses new requests and waits
 * for those in flight once shutdown begins.
 */
public class ShutdownListenerBuildStep$setupShutdown_1640512437 implements StartupTask {

    public ShutdownListenerBuildStep$setupShutdown_1640512437() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ShutdownListenerBuildStep.setupShutdown");
        deploy_0(context, new Object[3]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new ArrayList(1);
        ((List) locals[1]).add(context.getValue("proxykey140"));
        locals[2] = Config.ShutdownConfig;
        locals[0] = new ShutdownRecorder();
        ((ShutdownRecorder) locals[0]).setListeners((List) locals[1], (ShutdownConfig) locals[2]);
    }
}
