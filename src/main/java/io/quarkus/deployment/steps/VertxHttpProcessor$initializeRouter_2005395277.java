package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthGroupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeHealthHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeLivenessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeReadinessHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeStartupHandler;
import io.quarkus.smallrye.health.runtime.SmallRyeWellnessHandler;
import io.quarkus.vertx.http.runtime.BasicRoute;
import io.quarkus.vertx.http.runtime.HandlerType;
import io.quarkus.vertx.http.runtime.VertxHttpRecorder;
import io.vertx.core.Handler;

import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Startup step that creates two routers and registers their routes. Main router proxykey137 holds
 * the swagger and fallback routes. Router proxykey138 holds the health routes and is mounted under
 * "/q/" in finalizeRouter, so "/health/live" appears there as "/q/health/live".
 */
public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    public VertxHttpProcessor$initializeRouter_2005395277() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        deploy_0(context, new Object[35]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxHttpRecorder();
        Supplier mainVertx = (Supplier) context.getValue("proxykey62");
        // The router must be stored before any addRoute that reads proxykey137.
        context.putValue("proxykey137", ((VertxHttpRecorder) locals[0]).initializeRouter(mainVertx));
        locals[1] = new BasicRoute();
        BasicRoute swaggerRoute = (BasicRoute) locals[1];
        swaggerRoute.setPath("/swagger");
        locals[2] = swaggerRoute;
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), (Function) locals[2], (Handler) context.getValue("proxykey38"), HandlerType.BLOCKING);
        locals[3] = new BasicRoute();
        BasicRoute swaggerUiRoute = (BasicRoute) locals[3];
        swaggerUiRoute.setPath("/swagger-ui");
        locals[4] = swaggerUiRoute;
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), (Function) locals[4], (Handler) context.getValue("proxykey60"), HandlerType.NORMAL);
        locals[5] = new BasicRoute();
        BasicRoute swaggerUiWildcardRoute = (BasicRoute) locals[5];
        swaggerUiWildcardRoute.setPath("/swagger-ui*");
        locals[6] = swaggerUiWildcardRoute;
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), (Function) locals[6], (Handler) context.getValue("proxykey60"), HandlerType.NORMAL);
        Supplier frameworkVertx = (Supplier) context.getValue("proxykey62");
        // The second router uses the same Vert.x supplier, proxykey62, but is a separate router
        // stored as proxykey138.
        context.putValue("proxykey138", ((VertxHttpRecorder) locals[0]).initializeRouter(frameworkVertx));
        locals[7] = new BasicRoute();
        BasicRoute healthRoute = (BasicRoute) locals[7];
        healthRoute.setPath("/health");
        locals[8] = healthRoute;
        // The health handlers are created here rather than read from the context. All six health
        // routes are BLOCKING.
        locals[9] = new SmallRyeHealthHandler();
        locals[10] = locals[9];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), (Function) locals[8], (Handler) locals[10], HandlerType.BLOCKING);
        locals[11] = new BasicRoute();
        BasicRoute livenessRoute = (BasicRoute) locals[11];
        livenessRoute.setPath("/health/live");
        locals[12] = livenessRoute;
        locals[13] = new SmallRyeLivenessHandler();
        locals[14] = locals[13];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), (Function) locals[12], (Handler) locals[14], HandlerType.BLOCKING);
        locals[15] = new BasicRoute();
        BasicRoute readinessRoute = (BasicRoute) locals[15];
        readinessRoute.setPath("/health/ready");
        locals[16] = readinessRoute;
        locals[17] = new SmallRyeReadinessHandler();
        locals[18] = locals[17];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), (Function) locals[16], (Handler) locals[18], HandlerType.BLOCKING);
        locals[19] = new BasicRoute();
        BasicRoute healthGroupRoute = (BasicRoute) locals[19];
        healthGroupRoute.setPath("/health/group");
        locals[20] = healthGroupRoute;
        locals[21] = new SmallRyeHealthGroupHandler();
        locals[22] = locals[21];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), (Function) locals[20], (Handler) locals[22], HandlerType.BLOCKING);
        locals[23] = new BasicRoute();
        BasicRoute wellnessRoute = (BasicRoute) locals[23];
        wellnessRoute.setPath("/health/well");
        locals[24] = wellnessRoute;
        locals[25] = new SmallRyeWellnessHandler();
        locals[26] = locals[25];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), (Function) locals[24], (Handler) locals[26], HandlerType.BLOCKING);
        locals[27] = new BasicRoute();
        BasicRoute startupRoute = (BasicRoute) locals[27];
        startupRoute.setPath("/health/started");
        locals[28] = startupRoute;
        locals[29] = new SmallRyeStartupHandler();
        locals[30] = locals[29];
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), (Function) locals[28], (Handler) locals[30], HandlerType.BLOCKING);
        locals[31] = new BasicRoute();
        BasicRoute rootRoute = (BasicRoute) locals[31];
        rootRoute.setPath("/");
        rootRoute.setOrder(10001);
        locals[32] = rootRoute;
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), (Function) locals[32], (Handler) context.getValue("proxykey135"), HandlerType.NORMAL);
        locals[33] = new BasicRoute();
        BasicRoute catchAllRoute = (BasicRoute) locals[33];
        catchAllRoute.setPath("/*");
        catchAllRoute.setOrder(10001);
        locals[34] = catchAllRoute;
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), (Function) locals[34], (Handler) context.getValue("proxykey135"), HandlerType.NORMAL);
    }
}
