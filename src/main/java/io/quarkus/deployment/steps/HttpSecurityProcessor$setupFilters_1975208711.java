/*
 * Uses one HttpSecurityRecorder for both security handlers and a CORSRecorder for the CORS
 * handler, and stores each result under its own key in the startup context. Nothing is read from
 * the context.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.cors.CORSRecorder;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup step that publishes the handlers of the three filters that
 * VertxHttpProcessor.finalizeRouter installs: authentication (proxykey25), authorization
 * (proxykey28) and CORS (proxykey44, null while quarkus.http.cors is off).
 */
public class HttpSecurityProcessor$setupFilters_1975208711 implements StartupTask {

    public HttpSecurityProcessor$setupFilters_1975208711() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupFilters");
        // Three slots: 0 holds the security recorder, 1 the CORS recorder and 2 the HTTP config.
        deploy_0(context, new Object[3]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new HttpSecurityRecorder();
        // Taken from the build-time HTTP config and passed only to the authentication handler.
        boolean proactive = Config.HttpBuildTimeConfig.auth.proactive;
        context.putValue("proxykey25", ((HttpSecurityRecorder) locals[0]).authenticationMechanismHandler(proactive));
        context.putValue("proxykey28", ((HttpSecurityRecorder) locals[0]).permissionCheckHandler());
        locals[2] = Config.HttpConfiguration;
        locals[1] = new CORSRecorder();
        // The CORS handler gets the runtime HTTP config, not the build-time one.
        context.putValue("proxykey44", ((CORSRecorder) locals[1]).corsHandler((HttpConfiguration) locals[2]));
    }
}
