/*
 * Starts the HTTP server by passing the Vert.x supplier (proxykey62), the shutdown context,
 * build-time and runtime HTTP configuration, NORMAL launch mode, three boolean flags, the
 * I/O-thread supplier (proxykey31) and an empty subprotocol list to startServer. Any Throwable
 * from this setup is rethrown unchanged through sneakyThrow, so checked exceptions escape deploy
 * without a throws clause.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public class VertxHttpProcessor$openSocket_2064782366 implements StartupTask {

    public VertxHttpProcessor$openSocket_2064782366() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.openSocket");
        // Slots hold the recorder, both configurations and the same list twice, up to index 4.
        deploy_0(context, new Object[5]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        try {
            locals[1] = Config.HttpBuildTimeConfig;
            locals[2] = Config.HttpConfiguration;
            locals[3] = new ArrayList();
            // Slot 4 aliases the same list, so startServer sees the empty list created here.
            locals[4] = locals[3];
            locals[0] = new VertxHttpRecorder();
            Supplier vertx = (Supplier) context.getValue("proxykey62");
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            HttpBuildTimeConfig buildTimeConfig = (HttpBuildTimeConfig) locals[1];
            HttpConfiguration httpConfiguration = (HttpConfiguration) locals[2];
            LaunchMode launchMode = LaunchMode.NORMAL;
            Supplier ioThreads = (Supplier) context.getValue("proxykey31");
            // An empty list of WebSocket subprotocols.
            List websocketSubProtocols = (List) locals[4];
            ((VertxHttpRecorder) locals[0]).startServer(vertx, shutdownContext, buildTimeConfig, httpConfiguration, launchMode, false, true, ioThreads, websocketSubProtocols, false);
        } catch (Throwable t) {
            // sneakyThrow never returns; the throw on its result only lets the catch block end in
            // a throw statement.
            throw sneakyThrow(t);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings({"ALL", "unchecked"})
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        // The cast to T is erased at runtime, so t is thrown as it is, including checked exception
        // types.
        throw (T) t;
    }
}
