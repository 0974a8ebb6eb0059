/*
 * Static initialisation runs in textual order. The SmallRyeConfig is built and registered first,
 * then each root field is read into a fresh object, and only after that are the keyed maps filled,
 * since fill needs the roots already assigned. A failure anywhere surfaces as
 * ExceptionInInitializerError on first use, and any later use gets NoClassDefFoundError.
 */
package io.quarkus.runtime.generated;

import io.quarkus.runtime.LaunchMode;
import io.quarkus.runtime.LiveReloadConfig;
import io.quarkus.runtime.ThreadPoolConfig;
import io.quarkus.runtime.configuration.ConfigInstantiator;
import io.quarkus.runtime.configuration.ConfigUtils;
import io.quarkus.runtime.configuration.QuarkusConfigFactory;
import io.quarkus.runtime.console.ConsoleRuntimeConfig;
import io.quarkus.runtime.logging.LogBuildTimeConfig;
import io.quarkus.runtime.logging.LogConfig;
import io.quarkus.runtime.shutdown.ShutdownConfig;
import io.quarkus.smallrye.openapi.runtime.OpenApiRuntimeConfig;
import io.quarkus.swaggerui.runtime.SwaggerUiRuntimeConfig;
import io.quarkus.vertx.core.runtime.config.VertxConfiguration;
import io.quarkus.vertx.http.runtime.HttpBuildTimeConfig;
import io.quarkus.vertx.http.runtime.HttpConfiguration;
import io.quarkus.vertx.http.runtime.HttpHostConfigSource;
import io.quarkus.vertx.http.runtime.PolicyConfig;
import io.quarkus.vertx.http.runtime.PolicyMappingConfig;
import io.quarkus.vertx.http.runtime.SameSiteCookieConfig;
import io.smallrye.config.SmallRyeConfig;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.function.Supplier;

import org.eclipse.microprofile.config.spi.ConfigProviderResolver;

/**
 * The configuration roots that the startup steps read. They are filled once, when the class is
 * first used, from application.properties, system properties and the environment, each item
 * falling back to its default.
 */
public class Config {

    private static final SmallRyeConfig config = ConfigUtils.configBuilder(true, LaunchMode.NORMAL)
            .withSources(new HttpHostConfigSource(Integer.MIN_VALUE + 100)).build();

    static {
        // Registration happens before any root is read, and it ties the config to the context
        // class loader of the thread that first uses this class.
        QuarkusConfigFactory.setConfig(config);
        ConfigProviderResolver.instance().registerConfig(config, Thread.currentThread().getContextClassLoader());
    }

    /**
     * LogConfig and LogBuildTimeConfig are read separately from the same prefix quarkus.log, just
     * as HttpConfiguration and HttpBuildTimeConfig both use quarkus.http.
     */
    public static LogConfig LogConfig = read("quarkus.log", new LogConfig());
    public static LogBuildTimeConfig LogBuildTimeConfig = read("quarkus.log", new LogBuildTimeConfig());
    public static ConsoleRuntimeConfig ConsoleRuntimeConfig = read("quarkus.console", new ConsoleRuntimeConfig());
    public static ThreadPoolConfig ThreadPoolConfig = read("quarkus.thread-pool", new ThreadPoolConfig());
    public static VertxConfiguration VertxConfiguration = read("quarkus.vertx", new VertxConfiguration());
    public static LiveReloadConfig LiveReloadConfig = read("quarkus.live-reload", new LiveReloadConfig());
    public static HttpConfiguration HttpConfiguration = read("quarkus.http", new HttpConfiguration());
    public static ShutdownConfig ShutdownConfig = read("quarkus.shutdown", new ShutdownConfig());
    public static HttpBuildTimeConfig HttpBuildTimeConfig = read("quarkus.http", new HttpBuildTimeConfig());
    public static OpenApiRuntimeConfig OpenApiRuntimeConfig = read("quarkus.smallrye-openapi", new OpenApiRuntimeConfig());
    public static SwaggerUiRuntimeConfig SwaggerUiRuntimeConfig = read("quarkus.swagger-ui", new SwaggerUiRuntimeConfig());

    static {
        // Fields are named like their types. Here HttpBuildTimeConfig names the field, because a
        // variable in scope obscures a type of the same name.
        fill(HttpBuildTimeConfig.auth.permissions, "quarkus.http.auth.permission.", PolicyMappingConfig::new);
        fill(HttpBuildTimeConfig.auth.rolePolicy, "quarkus.http.auth.policy.", PolicyConfig::new);
        fill(HttpConfiguration.sameSiteCookie, "quarkus.http.same-site-cookie.", SameSiteCookieConfig::new);
    }

    // ConfigInstantiator fills a group from its items and their defaults, at the prefix given here.
    private static <T> T read(String prefix, T group) {
        try {
            Method handleObject = ConfigInstantiator.class.getDeclaredMethod("handleObject", String.class, Object.class,
                    SmallRyeConfig.class);
            handleObject.setAccessible(true);
            // handleObject is static, hence the null receiver; the group is filled in place and
            // then returned so that a field can be assigned from it.
            handleObject.invoke(null, prefix, group, config);
            return group;
        } catch (ReflectiveOperationException e) {
            // Covers a missing method and, wrapped as InvocationTargetException, any failure
            // inside handleObject.
            throw new IllegalStateException("Cannot read the configuration at " + prefix, e);
        }
    }

    // ConfigInstantiator leaves a map empty: each name under the prefix gets a group read at prefix + name.
    private static <T> void fill(Map<String, T> map, String prefix, Supplier<T> group) {
        for (String property : config.getPropertyNames()) {
            // Example with the prefix quarkus.http.auth.policy.: for
            // quarkus.http.auth.policy.admin.roles-allowed, end is the dot after admin, so the
            // group admin is read at quarkus.http.auth.policy.admin. For
            // quarkus.http.auth.policy.admin alone there is no later dot, so end is -1 and the
            // property is skipped.
            int end = property.indexOf('.', prefix.length());
            if (property.startsWith(prefix) && end > 0) {
                // When several properties fall under one name, its group is read only once, and a
                // name already in the map is kept as it is.
                map.computeIfAbsent(property.substring(prefix.length(), end), name -> read(prefix + name, group.get()));
            }
        }
    }
}
