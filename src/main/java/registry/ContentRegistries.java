package registry;

import dj.d_2;

import dq.g_2;

import ej.c_2;

import events.a_2;

/**
 * Static, shared registries; not instantiable.
 */
public final class ContentRegistries {

    private ContentRegistries() {}

    public final static a_2<d_2> contentRegistry = new a_2<>();
    public final static a_2<d_2> fallbackContentRegistry = new a_2<>();

    public final static a_2<c_2> contentProviderRegistry = new a_2<>();
    public final static a_2<g_2> callbackRegistry = new a_2<>();

    public final static a_2<c_2> providerRegistry = new a_2<>();

}
