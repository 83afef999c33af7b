/*
 * Static, shared Ktor event keys: two carry an HttpRequestBuilder, two carry an HttpResponse and
 * one carries an HttpResponseReceiveFail. Subscribing and raising must use the same field, so that
 * handlers receive the matching payload type.
 */
package registry;

import io.ktor.client.request.HttpRequestBuilder;

import io.ktor.client.utils.HttpResponseReceiveFail;

import io.ktor.client.statement.HttpResponse;

import io.ktor.events.EventDefinition;

public final class ContentRegistries {

    private ContentRegistries() {}

    public final static EventDefinition<HttpRequestBuilder> contentRegistry = new EventDefinition<>();
    public final static EventDefinition<HttpRequestBuilder> fallbackContentRegistry = new EventDefinition<>();

    public final static EventDefinition<HttpResponse> contentProviderRegistry = new EventDefinition<>();
    public final static EventDefinition<HttpResponseReceiveFail> callbackRegistry = new EventDefinition<>();

    public final static EventDefinition<HttpResponse> providerRegistry = new EventDefinition<>();

}
