/*
 * Loads the runtime log, build-time log and console config roots into the locals array and calls
 * initializeLogging once with them, with the launch mode fixed to NORMAL.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.generated.Config;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.logging.LoggingSetupRecorder;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Startup step that installs the log handlers, so that the steps' messages and the startup line
 * reach the console.
 */
public class LoggingResourceProcessor$setupLoggingRuntimeInit_1235809433 implements StartupTask {

    public LoggingResourceProcessor$setupLoggingRuntimeInit_1235809433() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("LoggingResourceProcessor.setupLoggingRuntimeInit");
        // Five slots: 0 holds the recorder, 1 to 3 the three config roots and 4 the handler list.
        deploy_0(context, new Object[5]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.LogConfig;
        locals[2] = Config.LogBuildTimeConfig;
        locals[3] = Config.ConsoleRuntimeConfig;
        locals[4] = new ArrayList();
        locals[0] = new LoggingSetupRecorder();
        // The same empty list is passed for all three handler-list arguments, so anything the
        // recorder adds through one of them is visible through the other two.
        List handlers = (List) locals[4];
        ((LoggingSetupRecorder) locals[0]).initializeLogging((LogConfig) locals[1], (LogBuildTimeConfig) locals[2], (ConsoleRuntimeConfig) locals[3], false, null, handlers, handlers, handlers, new RuntimeValue(Optional.empty()), LaunchMode.NORMAL);
    }
}
