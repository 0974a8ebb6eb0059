/*
 * Configures Vert.x from VertxConfiguration, the shutdown context, an empty options-consumer list
 * and the executor under proxykey53. It publishes the result under proxykey62. It then takes the
 * recorder's main and boss suppliers and stores them under proxykey66 and proxykey67. These three
 * keys are read later by the HTTP router tasks and the runtime bean map, so this task must run
 * before them.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.core.runtime.VertxCoreRecorder;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class VertxCoreProcessor$build_1776260624 implements StartupTask {

    public VertxCoreProcessor$build_1776260624() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxCoreProcessor.build");
        deploy_0(context, new Object[4]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.VertxConfiguration;
        locals[2] = new ArrayList();
        // Slot 3 aliases the same empty list, so configureVertx receives no options consumers from
        // this task.
        locals[3] = locals[2];
        locals[0] = new VertxCoreRecorder();
        VertxConfiguration vertxConfiguration = (VertxConfiguration) locals[1];
        LaunchMode launchMode = LaunchMode.NORMAL;
        ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
        List optionsConsumers = (List) locals[3];
        ExecutorService executorService = (ExecutorService) context.getValue("proxykey53");
        Object vertx = ((VertxCoreRecorder) locals[0]).configureVertx(vertxConfiguration, launchMode, shutdownContext, optionsConsumers, executorService);
        context.putValue("proxykey62", vertx);
        // The two event-loop suppliers are requested from the same recorder only after
        // configureVertx has returned.
        Object mainEventLoop = ((VertxCoreRecorder) locals[0]).mainSupplier();
        context.putValue("proxykey66", mainEventLoop);
        Object bossEventLoop = ((VertxCoreRecorder) locals[0]).bossSupplier();
        context.putValue("proxykey67", bossEventLoop);
    }
}
