/*
 * Gathers four startup-context values into a map keyed by bean identifier and passes it to a fresh
 * ArcRecorder's initStaticSupplierBeans. The keys it reads (proxykey118, proxykey21, proxykey78,
 * proxykey23) must already be filled by earlier tasks.
 */
package io.quarkus.deployment.steps;

import io.quarkus.arc.runtime.ArcRecorder;
import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.HashMap;
import java.util.Map;

public class SyntheticBeansProcessor$initStatic1190120725 implements StartupTask {

    public SyntheticBeansProcessor$initStatic1190120725() {
    }

    @Override
    public void deploy(StartupContext context) {
        context.setCurrentBuildStepName("SyntheticBeansProcessor.initStatic");
        // Slot 0 holds the recorder, and slots 1 and 2 hold the same map.
        deploy_0(context, new Object[3]);
    }

    @SuppressWarnings("ALL")
    public void deploy_0(StartupContext context, Object[] locals) {
        locals[1] = new HashMap();
        HashMap beans = (HashMap) locals[1];
        beans.put("io_quarkus_smallrye_reactivemessaging_runtime_SmallRyeReactiveMessagingRecorder$SmallRyeReactiveMessagingContext_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey118"));
        beans.put("io_quarkus_datasource_runtime_DataSourcesExcludedFromHealthChecks_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey21"));
        beans.put("io_quarkus_jackson_runtime_JacksonConfigSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey78"));
        beans.put("io_quarkus_agroal_runtime_DataSourceSupport_97d170e1550eee4afc0af065b78cda302a97674c", context.getValue("proxykey23"));
        locals[2] = beans;
        // The recorder is created after the map because filling the map does not involve it; only
        // the final call needs both.
        locals[0] = new ArcRecorder();
        Map staticBeans = (Map) locals[2];
        ((ArcRecorder) locals[0]).initStaticSupplierBeans(staticBeans);
    }
}
