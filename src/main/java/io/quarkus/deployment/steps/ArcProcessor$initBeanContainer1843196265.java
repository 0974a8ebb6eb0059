/*
 * Builds a map from policy name to policy supplier, holding three built-in policies and then one
 * roles-allowed policy for each configured role policy. It turns that map, with the build-time
 * config, into the permissions value, and passes that value in a one-element list to
 * initBeanContainer together with the container.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.ArcContainer;
import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.ShutdownContext;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.quarkus.runtime.generated.Config;
import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.security.AuthenticatedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.DenySecurityPolicy;
import io.quarkus.vertx.http.runtime.security.HttpSecurityRecorder;
import io.quarkus.vertx.http.runtime.security.PermitSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.RolesAllowedHttpSecurityPolicy;
import io.quarkus.vertx.http.runtime.security.SupplierImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Startup step that starts the ArC container and publishes the bean container as proxykey126,
 * which VertxHttpProcessor.finalizeRouter reads. Once the container is up, the HTTP permissions
 * are handed to PathMatchingHttpSecurityPolicy with the policies they may name.
 */
public class ArcProcessor$initBeanContainer1843196265 implements StartupTask {

    public ArcProcessor$initBeanContainer1843196265() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ArcProcessor.initBeanContainer");
        // Slot 0 holds the ArcRecorder, 1 the list, 2 the policy map and 3 the
        // HttpSecurityRecorder.
        deploy_0(context, new Object[4]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        try {
            locals[0] = new ArcRecorder();
            locals[2] = new HashMap();
            Map policies = (Map) locals[2];
            policies.put("permit", new SupplierImpl(new PermitSecurityPolicy()));
            policies.put("deny", new SupplierImpl(new DenySecurityPolicy()));
            policies.put("authenticated", new SupplierImpl(new AuthenticatedHttpSecurityPolicy()));
            for (Map.Entry<String, PolicyConfig> policy : Config.HttpBuildTimeConfig.auth.rolePolicy.entrySet()) {
                // Role policies are put after the built-ins, so a policy configured as permit,
                // deny or authenticated replaces the built-in one of that name. The entries come
                // from Config, which fills them from properties under quarkus.http.auth.policy.
                policies.put(policy.getKey(), new SupplierImpl(new RolesAllowedHttpSecurityPolicy(policy.getValue().rolesAllowed)));
            }
            locals[3] = new HttpSecurityRecorder();
            locals[1] = new ArrayList();
            ((List) locals[1]).add(((HttpSecurityRecorder) locals[3]).initPermissions(Config.HttpBuildTimeConfig, policies));
            ShutdownContext shutdownContext = (ShutdownContext) context.getValue("io.quarkus.runtime.ShutdownContext");
            // The shutdown context is found under its class name and given to getContainer.
            ArcContainer container = ((ArcRecorder) locals[0]).getContainer(shutdownContext);
            Object beanContainer = ((ArcRecorder) locals[0]).initBeanContainer(container, (List) locals[1]);
            context.putValue("proxykey126", beanContainer);
        } catch (Exception e) {
            // Any failure, whether from the config, a recorder or the container, is rethrown with
            // its cause. This ends the startup loop before any later step runs.
            throw new IllegalStateException("Failed to start the ArC container", e);
        }
    }
}
