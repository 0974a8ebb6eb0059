package io.quarkus.deployment.steps;

import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;
import io.vertx.core.Handler;
import io.vertx.ext.web.RoutingContext;

import java.util.function.Supplier;

/**
 * STAND-IN for the parts of the application that are not in this repository: its REST resources
 * (proxykey135, the handler on "/" and "/*"), the beans of its messaging, datasource, Jackson,
 * Agroal, managed executor, Flyway and OIDC tenant parts (proxykey118, 21, 78, 23, 69, 55, 72,
 * 36), and its two PgPools (proxykey97, 98). The handler answers 404 for every path, as an
 * application with no resource there does; a bean supplier fails when it is asked for its bean;
 * a PgPool value only names what it stands for.
 */
public class ApplicationStandIns$register_602837154 implements StartupTask {

    public ApplicationStandIns$register_602837154() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("ApplicationStandIns.register");
        deploy_0(context, new Object[1]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = (Handler<RoutingContext>) event -> event.response().setStatusCode(404).end();
        context.putValue("proxykey135", locals[0]);
        for (String key : new String[] { "proxykey118", "proxykey21", "proxykey78", "proxykey23", "proxykey69",
                "proxykey55", "proxykey72", "proxykey36" }) {
            context.putValue(key, (Supplier<Object>) () -> {
                throw new IllegalStateException("The bean stored as " + key + " is not in this repository");
            });
        }
        context.putValue("proxykey97", new RuntimeValue<>("PgPool stand-in"));
        context.putValue("proxykey98", new RuntimeValue<>("Mutiny PgPool stand-in"));
    }
}
