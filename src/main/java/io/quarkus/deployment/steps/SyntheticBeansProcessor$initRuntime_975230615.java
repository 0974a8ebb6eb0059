/*
 * Builds the runtime supplier-bean map for the ArC recorder and registers it through
 * initRuntimeSupplierBeans. First it wraps the runtime values under proxykey97 and proxykey98 into
 * suppliers and stores them under proxykey120 and proxykey121. Then it gathers eleven
 * startup-context values into a map keyed by bean identifier. The task relies on earlier tasks
 * having stored the keys it reads. For example, proxykey62, proxykey66 and proxykey67 are written
 * by the Vert.x core build task.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.RuntimeValue;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initRuntime_975230615 implements StartupTask {

    public SyntheticBeansProcessor$initRuntime_975230615() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initRuntime");
        // The three slots hold the recorder, the map, and the same map again as a Map, so the
        // array must reach index 2.
        deploy_0(context, new Object[3]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[0] = new ArcRecorder();
        Object pgPool = context.getValue("proxykey97");
        // The two suppliers must be stored before the map is filled, because the two PgPool
        // entries read them back by proxykey120 and proxykey121.
        context.putValue("proxykey120", ((ArcRecorder) locals[0]).createSupplier((RuntimeValue) pgPool));
        Object mutinyPgPool = context.getValue("proxykey98");
        context.putValue("proxykey121", ((ArcRecorder) locals[0]).createSupplier((RuntimeValue) mutinyPgPool));
        locals[1] = new HashMap();
        HashMap beans = (HashMap) locals[1];
        beans.put("io_netty_channel_EventLoopGroup_6dfeb892fe74673f0da1d912091f4301b010770d", context.getValue("proxykey67"));
        beans.put("io_vertx_core_Vertx_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey62"));
        beans.put("io_vertx_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", context.getValue("proxykey120"));
        beans.put("io_smallrye_context_SmallRyeManagedExecutor_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey69"));
        beans.put("io_quarkus_vertx_http_runtime_security_BasicAuthenticationMechanism_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey48"));
        beans.put("org_flywaydb_core_Flyway_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey55"));
        // Unlike the other entries, this one takes the raw command-line arguments that the startup
        // context holds under a fixed name.
        beans.put("java_lang_Object_378331e485730beeab5690cc37406fbaf5d47707", context.getValue("io.quarkus.runtime.StartupContext.raw-command-line-args"));
        beans.put("io_netty_channel_EventLoopGroup_680c87c5b8808c6f92499240dd1a2c28387f21e0", context.getValue("proxykey66"));
        beans.put("io_vertx_mutiny_pgclient_PgPool_aee89c01c07eb96690b216ec925fce9e6b29f8e2", context.getValue("proxykey121"));
        beans.put("io_quarkus_oidc_runtime_TenantConfigBean_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey72"));
        beans.put("io_agroal_api_AgroalDataSource_3cb728d15a0a04006cc75d03f784feb2bba9a5fb", context.getValue("proxykey36"));
        locals[2] = beans;
        Map runtimeBeans = (Map) locals[2];
        ((ArcRecorder) locals[0]).initRuntimeSupplierBeans(runtimeBeans);
    }
}
