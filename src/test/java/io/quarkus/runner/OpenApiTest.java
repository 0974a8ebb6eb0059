/*
 * Fetches the OpenAPI document and the Swagger UI from the running application and checks status
 * codes, content types and text in the bodies.
 */
package io.quarkus.runner;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.net.http.HttpResponse;

import org.junit.jupiter.api.Test;

class OpenApiTest {

    @Test
    void documentIsYamlUnlessJsonIsAskedFor() throws Exception {
        HttpResponse<String> yaml = Started.request("GET", "/swagger");
        assertEquals(200, yaml.statusCode());
        assertTrue(yaml.headers().firstValue("content-type").get().startsWith("application/yaml"));
        assertTrue(yaml.body().contains("openapi: 3.0.3"));
        // The format query parameter switches the same route to JSON.
        HttpResponse<String> json = Started.request("GET", "/swagger?format=JSON");
        assertTrue(json.headers().firstValue("content-type").get().startsWith("application/json"));
        assertTrue(json.body().contains("\"openapi\" : \"3.0.3\""));
    }

    @Test
    void swaggerUiRedirectsToItsPageThatLoadsTheDocument() throws Exception {
        HttpResponse<String> redirect = Started.request("GET", "/swagger-ui");
        assertEquals(302, redirect.statusCode());
        assertEquals("/swagger-ui/", redirect.headers().firstValue("location").get());
        HttpResponse<String> page = Started.request("GET", "/swagger-ui/");
        assertEquals(200, page.statusCode());
        // This text comes from the index.html written at build time with the url option set to
        // /swagger.
        assertTrue(page.body().contains("url: '/swagger'"));
    }
}
