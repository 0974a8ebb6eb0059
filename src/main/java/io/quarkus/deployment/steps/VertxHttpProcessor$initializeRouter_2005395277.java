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

import java.util.function.Supplier;

public class VertxHttpProcessor$initializeRouter_2005395277 implements StartupTask {

    public VertxHttpProcessor$initializeRouter_2005395277() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("VertxHttpProcessor.initializeRouter");
        // Routes and handlers use odd slots up to 33 plus slot 0 for the recorder, so 35 slots
        // cover every index written.
        deploy_0(context, new Object[35]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new VertxHttpRecorder();
        Supplier mainVertx = (Supplier) context.getValue("proxykey62");
        // The router is published immediately because every addRoute call on it reads it back from
        // proxykey137.
        context.putValue("proxykey137", ((VertxHttpRecorder) locals[0]).initializeRouter(mainVertx));
        locals[1] = new BasicRoute();
        BasicRoute swaggerRoute = (BasicRoute) locals[1];
        swaggerRoute.setPath("/swagger");
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), swaggerRoute, (Handler) context.getValue("proxykey38"), HandlerType.BLOCKING);
        locals[3] = new BasicRoute();
        BasicRoute swaggerUiRoute = (BasicRoute) locals[3];
        swaggerUiRoute.setPath("/swagger-ui");
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), swaggerUiRoute, (Handler) context.getValue("proxykey60"), HandlerType.NORMAL);
        locals[5] = new BasicRoute();
        BasicRoute swaggerUiWildcardRoute = (BasicRoute) locals[5];
        // The exact path and this wildcard path share the handler under proxykey60, so both forms
        // reach the same handler.
        swaggerUiWildcardRoute.setPath("/swagger-ui*");
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), swaggerUiWildcardRoute, (Handler) context.getValue("proxykey60"), HandlerType.NORMAL);
        Supplier frameworkVertx = (Supplier) context.getValue("proxykey62");
        // The second router uses the same Vert.x supplier key but receives only the health routes
        // registered below.
        context.putValue("proxykey138", ((VertxHttpRecorder) locals[0]).initializeRouter(frameworkVertx));
        locals[7] = new BasicRoute();
        BasicRoute healthRoute = (BasicRoute) locals[7];
        healthRoute.setPath("/health");
        // Each health path gets a freshly created handler instance rather than one taken from the
        // context.
        locals[9] = new SmallRyeHealthHandler();
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), healthRoute, (Handler) locals[9], HandlerType.BLOCKING);
        locals[11] = new BasicRoute();
        BasicRoute livenessRoute = (BasicRoute) locals[11];
        livenessRoute.setPath("/health/live");
        locals[13] = new SmallRyeLivenessHandler();
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), livenessRoute, (Handler) locals[13], HandlerType.BLOCKING);
        locals[15] = new BasicRoute();
        BasicRoute readinessRoute = (BasicRoute) locals[15];
        readinessRoute.setPath("/health/ready");
        locals[17] = new SmallRyeReadinessHandler();
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), readinessRoute, (Handler) locals[17], HandlerType.BLOCKING);
        locals[19] = new BasicRoute();
        BasicRoute healthGroupRoute = (BasicRoute) locals[19];
        healthGroupRoute.setPath("/health/group");
        locals[21] = new SmallRyeHealthGroupHandler();
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), healthGroupRoute, (Handler) locals[21], HandlerType.BLOCKING);
        locals[23] = new BasicRoute();
        BasicRoute wellnessRoute = (BasicRoute) locals[23];
        wellnessRoute.setPath("/health/well");
        locals[25] = new SmallRyeWellnessHandler();
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), wellnessRoute, (Handler) locals[25], HandlerType.BLOCKING);
        locals[27] = new BasicRoute();
        BasicRoute startupRoute = (BasicRoute) locals[27];
        startupRoute.setPath("/health/started");
        locals[29] = new SmallRyeStartupHandler();
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey138"), startupRoute, (Handler) locals[29], HandlerType.BLOCKING);
        locals[31] = new BasicRoute();
        BasicRoute rootRoute = (BasicRoute) locals[31];
        rootRoute.setPath("/");
        // The root and catch-all routes share order 10001 and the handler under proxykey135, and
        // they are added last on the main router.
        rootRoute.setOrder(10001);
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), rootRoute, (Handler) context.getValue("proxykey135"), HandlerType.NORMAL);
        locals[33] = new BasicRoute();
        BasicRoute catchAllRoute = (BasicRoute) locals[33];
        catchAllRoute.setPath("/*");
        // The same order value as the root route, so both entries sort together against other
        // routes.
        catchAllRoute.setOrder(10001);
        ((VertxHttpRecorder) locals[0]).addRoute((RuntimeValue) context.getValue("proxykey137"), catchAllRoute, (Handler) context.getValue("proxykey135"), HandlerType.NORMAL);
    }
}
