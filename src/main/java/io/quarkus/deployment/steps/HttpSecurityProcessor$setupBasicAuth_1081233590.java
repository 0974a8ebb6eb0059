/*
 * Reads the HTTP build-time config, asks a fresh HttpSecurityRecorder for the basic authentication
 * value and stores that value in the startup context under its key.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;

/**
 * Startup step that publishes the basic authentication mechanism supplier as proxykey48, which
 * SyntheticBeansProcessor.initRuntime registers as a bean.
 */
public class HttpSecurityProcessor$setupBasicAuth_1081233590 implements StartupTask {

    public HttpSecurityProcessor$setupBasicAuth_1081233590() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("HttpSecurityProcessor.setupBasicAuth");
        // Two slots: 0 holds the recorder and 1 the config.
        deploy_0(context, new Object[2]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = Config.HttpBuildTimeConfig;
        locals[0] = new HttpSecurityRecorder();
        Object basicAuth = ((HttpSecurityRecorder) locals[0]).setupBasicAuth((HttpBuildTimeConfig) locals[1]);
        // ApplicationImpl runs this step right before SyntheticBeansProcessor.initRuntime, which
        // reads this key.
        context.putValue("proxykey48", basicAuth);
    }
}
