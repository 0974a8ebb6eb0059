/*
 * Indexes a fixed list of classes with Jandex, runs ArC's bean processor over them and writes what
 * it generates under the folder named by the first argument. It then copies the Swagger UI assets
 * out of their jar and writes a configured index.html beside them. The processor reads classes
 * through a proxy index that indexes further classes on demand into a cache shared by all its
 * calls. One class loader serves class bytes, the proxy and the jar lookup.
 */
package io.quarkus.deployment;

import io.quarkus.arc.processor.AnnotationsTransformer;
import io.quarkus.arc.processor.BeanProcessor;
import io.quarkus.arc.processor.BuiltinScope;
import io.quarkus.arc.processor.ResourceOutput;
import io.smallrye.openapi.ui.IndexHtmlCreator;
import io.smallrye.openapi.ui.Option;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.net.JarURLConnection;
import java.net.URLConnection;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import javax.enterprise.context.Dependent;

import org.jboss.jandex.AnnotationTarget;
import org.jboss.jandex.ClassInfo;
import org.jboss.jandex.DotName;
import org.jboss.jandex.Index;
import org.jboss.jandex.IndexView;
import org.jboss.jandex.Indexer;

/**
 * Build step, run in process-classes with the classes folder as its argument. It generates with
 * ArC's processor the bean classes that Arc.initialize() finds through
 * META-INF/services/io.quarkus.arc.ComponentsProvider, and writes the Swagger UI files that
 * /swagger-ui serves to META-INF/swagger-ui-files, its index.html loading the document from /swagger.
 */
public class BuildTimeGenerator {

    /**
     * The trailing slash makes the startsWith test below match only entries under this folder, and
     * the bundle script in this folder is used to find the jar itself.
     */
    private static final String UI_FILES = "META-INF/resources/openapi-ui/";

    // The bean classes, and the qualifiers that their injection points use.
    static final String[] BEANS = {
            "io.smallrye.health.SmallRyeHealthReporter",
            "io.smallrye.health.AsyncHealthCheckFactory",
            "io.smallrye.health.registry.LivenessHealthRegistry",
            "io.smallrye.health.registry.ReadinessHealthRegistry",
            "io.smallrye.health.registry.StartupHealthRegistry",
            "io.smallrye.health.registry.WellnessHealthRegistry",
            "io.smallrye.config.inject.ConfigProducer",
            "org.eclipse.microprofile.health.Liveness",
            "org.eclipse.microprofile.health.Readiness",
            "org.eclipse.microprofile.health.Startup",
            "io.smallrye.health.api.Wellness",
            "io.smallrye.health.api.HealthGroup",
            "org.eclipse.microprofile.config.inject.ConfigProperty",
            "io.quarkus.smallrye.openapi.runtime.OpenApiDocumentService",
            "io.quarkus.vertx.http.runtime.security.HttpAuthenticator",
            "io.quarkus.vertx.http.runtime.security.HttpAuthorizer",
            "io.quarkus.vertx.http.runtime.security.PathMatchingHttpSecurityPolicy",
            "io.quarkus.security.runtime.IdentityProviderManagerCreator",
            "io.quarkus.security.runtime.AnonymousIdentityProvider",
            "io.quarkus.security.runtime.SecurityIdentityAssociation",
            "io.quarkus.security.spi.runtime.AuthorizationController" };

    public static void main(String[] args) throws IOException {
        Path output = Paths.get(args[0]);
        ClassLoader loader = BuildTimeGenerator.class.getClassLoader();
        Indexer indexer = new Indexer();
        for (String bean : BEANS) {
            // index returns null for a name the loader cannot find, and the result is ignored
            // here, so such a name is simply absent from the index.
            index(indexer, loader, bean);
        }
        Index index = indexer.complete();
        // The processor also asks for classes outside the beans (superclasses, producer types):
        // those are indexed from the class loader when first asked for.
        Map<DotName, ClassInfo> more = new HashMap<>();
        IndexView view = (IndexView) Proxy.newProxyInstance(loader, new Class<?>[] { IndexView.class },
                (proxy, method, arguments) -> {
                    Object found = method.invoke(index, arguments);
                    // Only getClassByName falls back to the loader; every other query sees only
                    // the listed classes.
                    if (found == null && method.getName().equals("getClassByName")) {
                        // Each extra class is indexed once, by a fresh Indexer. When index returns
                        // null, computeIfAbsent records nothing, so that name is looked up again
                        // on the next call.
                        return more.computeIfAbsent((DotName) arguments[0],
                                name -> index(new Indexer(), loader, name.toString()));
                    }
                    return found;
                });
        BeanProcessor.builder()
                .setBeanArchiveIndex(view)
                .setApplicationIndex(index)
                // A class with no scope of its own is a @Dependent bean.
                .addAnnotationTransformer(AnnotationsTransformer.builder().appliesTo(AnnotationTarget.Kind.CLASS)
                        .when(context -> !Modifier.isInterface(context.getTarget().asClass().flags())
                                && !BuiltinScope.isIn(context.getAnnotations()))
                        .transform(context -> context.transform().add(Dependent.class).done()))
                .setOutput(resource -> {
                    // Service provider files go to META-INF/services under the output folder and
                    // replace any earlier file of that name; every other resource writes itself
                    // into the output folder.
                    if (resource.getType() == ResourceOutput.Resource.Type.SERVICE_PROVIDER) {
                        Path file = output.resolve("META-INF/services/" + resource.getName());
                        Files.createDirectories(file.getParent());
                        Files.write(file, resource.getData());
                    } else {
                        resource.writeTo(output.toFile());
                    }
                })
                .build().process();

        Path swaggerUi = Files.createDirectories(output.resolve("META-INF/swagger-ui-files"));
        URLConnection bundle = loader.getResource(UI_FILES + "swagger-ui-bundle.js").openConnection();
        // Without caches the connection opens its own JarFile, so closing it below does not close
        // a JarFile shared through the URL cache.
        bundle.setUseCaches(false);
        try (JarFile jar = ((JarURLConnection) bundle).getJarFile()) {
            for (JarEntry entry : Collections.list(jar.entries())) {
                // Keeps only the name after the last slash.
                // META-INF/resources/openapi-ui/theme-muted.css gives theme-muted.css, which is
                // dropped below, and a folder entry gives an empty name, which is also dropped.
                String file = entry.getName().substring(entry.getName().lastIndexOf('/') + 1);
                // Of the theme files, only theme-feeling-blue.css is kept. Subfolders are
                // flattened, so a later entry with the same name replaces an earlier one.
                if (entry.getName().startsWith(UI_FILES) && !file.isEmpty()
                        && (!file.startsWith("theme-") || file.equals("theme-feeling-blue.css"))) {
                    Files.copy(jar.getInputStream(entry), swaggerUi.resolve(file), StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Map<Option, String> options = new EnumMap<>(Option.class);
        options.put(Option.url, "/swagger");
        options.put(Option.selfHref, "/swagger-ui");
        options.put(Option.oauth2RedirectUrl, "/swagger-ui/oauth2-redirect.html");
        // Written after the copy loop, so it replaces any index.html that came from the jar.
        Files.write(swaggerUi.resolve("index.html"), IndexHtmlCreator.createIndexHtml(options));
    }

    /**
     * Turns a dotted name into a resource path, e.g. io.smallrye.health.api.Wellness into
     * io/smallrye/health/api/Wellness.class, and returns null when the loader has no such
     * resource. IOException is wrapped unchecked so that the method can run inside the
     * computeIfAbsent function.
     */
    private static ClassInfo index(Indexer indexer, ClassLoader loader, String className) {
        try (InputStream in = loader.getResourceAsStream(className.replace('.', '/') + ".class")) {
            return in == null ? null : indexer.index(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
