/*
 * Starts the application by running a fixed array of startup steps against one StartupContext,
 * which carries values from step to step, and then prints the startup time. Stopping closes that
 * context and prints the stop time, and getName supplies the name for both lines.
 */
package io.quarkus.runner;

import io.quarkus.bootstrap.runner.Timing;
import io.quarkus.deployment.steps.*;
import io.quarkus.runtime.Application;
import io.quarkus.runtime.Quarkus;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

/**
 * The application: runs the startup steps in an order where each step reads only values that an
 * earlier one stored; on stop it runs the shutdown tasks that the steps registered.
 */
public class ApplicationImpl extends Application {

    /**
     * Set by doStart and read by doStop, so doStop needs a started application; a new start
     * replaces the context.
     */
    StartupContext context;

    public ApplicationImpl() {
        super(false);
    }

    public static void main(String[] args) {
        Quarkus.run(args);
    }

    @Override
    protected void doStart(String[] args) {
        Timing.staticInitStarted(false);
        context = new StartupContext();
        context.setCommandLineArguments(args);
        // Moving a step ahead of the step that stores its input breaks startup. For example,
        // createThreadFactory must stay before ThreadPoolSetup.createExecutor because it stores
        // proxykey40, and finalizeRouter must stay before setupShutdown because it stores
        // proxykey140.
        StartupTask[] steps = {
                new LoggingResourceProcessor$setupLoggingRuntimeInit_1235809433(),
                new VertxCoreProcessor$createVertxContextHandlers_784870001(),
                new VertxCoreProcessor$createThreadFactory_1248603911(),
                new ThreadPoolSetup$createExecutor_1937095500(),
                new VertxCoreProcessor$build_1776260624(),
                new VertxCoreProcessor$ioThreads1583312742(),
                new ApplicationStandIns$register_602837154(),
                new SyntheticBeansProcessor$initStatic1190120725(),
                new ArcProcessor$initBeanContainer1843196265(),
                new HttpSecurityProcessor$setupBasicAuth_1081233590(),
                new SyntheticBeansProcessor$initRuntime_975230615(),
                new SmallRyeOpenApiProcessor$handlers_403918377(),
                new HttpSecurityProcessor$setupFilters_1975208711(),
                new VertxHttpProcessor$initializeRouter_2005395277(),
                new VertxHttpProcessor$finalizeRouter_617594651(),
                new ShutdownListenerBuildStep$setupShutdown_1640512437(),
                new VertxHttpProcessor$openSocket_2064782366() };
        // A step that throws ends the loop, so later steps never run and the startup time is not
        // printed.
        for (StartupTask step : steps) {
            step.deploy(context);
        }
        Timing.printStartupTime(getName(), "1.0.0-SNAPSHOT", "2.2.5.Final",
                "cdi, security, smallrye-health, smallrye-openapi, swagger-ui, vertx, vertx-http", "prod", false, false);
    }

    @Override
    protected void doStop() {
        // Application.stop has already run ShutdownRecorder.runShutdown(): the shutdown listeners are done.
        context.close();
        Timing.printStopTime(getName(), false);
    }

    @Override
    public String getName() {
        return "security";
    }
}
