package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.smallrye.openapi.runtime.OpenApiRecorder;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRecorder;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;

/**
 * Startup step that publishes the OpenAPI document handler as proxykey38 and the Swagger UI
 * handler as proxykey60, which VertxHttpProcessor.initializeRouter routes to /swagger and
 * /swagger-ui.
 */
public class SmallRyeOpenApiProcessor$handlers_403918377 implements StartupTask {

    public SmallRyeOpenApiProcessor$handlers_403918377() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SmallRyeOpenApiProcessor.handlers");
        deploy_0(context, new Object[5]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.OpenApiRuntimeConfig;
        locals[2] = Config.HttpConfiguration;
        locals[0] = new OpenApiRecorder();
        Object openApiHandler = ((OpenApiRecorder) locals[0]).handler((OpenApiRuntimeConfig) locals[1], (HttpConfiguration) locals[2]);
        context.putValue("proxykey38", openApiHandler);
        locals[4] = Config.SwaggerUiRuntimeConfig;
        locals[3] = new SwaggerUiRecorder();
        // The Swagger UI files are written to META-INF/swagger-ui-files by the build.
        Object swaggerUiHandler = ((SwaggerUiRecorder) locals[3]).handler("META-INF/swagger-ui-files", "/swagger-ui", (SwaggerUiRuntimeConfig) locals[4]);
        context.putValue("proxykey60", swaggerUiHandler);
    }
}
