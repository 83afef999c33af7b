/*
 * Holds five kinds of image-loading components in final list fields. Mappers, keyers and fetcher
 * factories are each paired with the Class they handle. Builder collects entries in mutable lists,
 * and build hands snapshots of them to a new registry. The copying Builder constructor lets an
 * existing registry be extended without changing it.
 */
package imageloader;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import coil.decode.Decoder;
import coil.fetch.Fetcher;
import coil.intercept.Interceptor;
import coil.key.Keyer;
import kotlin.Pair;
import coil.map.Mapper;

public final class ComponentRegistry {
    // INTERCEPTORS
    public final List<Interceptor> interceptors;
    // MAPPERS
    public final List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>> mappers;
    // KEYERS
    public final List<Pair<Keyer<? extends Object>, Class<? extends Object>>> keyers;
    // FETCHERS
    public final List<Pair<Fetcher.Factory<? extends Object>, Class<? extends Object>>> fetcherFactories;
    // DECODERS
    public final List<Decoder.Factory> decoderFactories;

    /**
     * Stores the given lists as they are and only casts away the wildcard element types. No copy
     * is made, so a caller that later changes a passed list changes this registry.
     */
    public ComponentRegistry(List<? extends Interceptor> interceptors, List<? extends Pair<? extends Mapper<? extends Object, ? extends Object>, ? extends Class<? extends Object>>> mappers, List<? extends Pair<? extends Keyer<? extends Object>, ? extends Class<? extends Object>>> keyers, List<? extends Pair<? extends Fetcher.Factory<? extends Object>, ? extends Class<? extends Object>>> fetcherFactories, List<? extends Decoder.Factory> decoderFactories) {
        this.interceptors = (List<Interceptor>) interceptors;
        this.mappers = (List<Pair<Mapper<? extends Object, ? extends Object>, Class<? extends Object>>>) mappers;
        this.keyers = (List<Pair<Keyer<? extends Object>, Class<? extends Object>>>) keyers;
        this.fetcherFactories = (List<Pair<Fetcher.Factory<? extends Object>, Class<? extends Object>>>) fetcherFactories;
        this.decoderFactories = (List<Decoder.Factory>) decoderFactories;
    }

    /**
     * Empty registry: all five lists are Kotlin's shared EmptyList. ImageLoader.Builder uses this
     * when no registry is set.
     */
    public ComponentRegistry() {
        this(EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE, EmptyList.INSTANCE);
    }

    /**
     * Collects components in mutable lists; build() passes each one through CollectionsKt.toList.
     */
    public static final class Builder {
        /**
         * Only fetcher factories and mappers have add methods. The other lists are filled through
         * these public fields directly.
         */
        public final ArrayList decoderFactories;
        public final ArrayList interceptors;
        public final ArrayList keyers;
        public final ArrayList mappers;
        public final ArrayList fetcherFactories;

        public Builder() {
            this.interceptors = new ArrayList();
            this.mappers = new ArrayList();
            this.keyers = new ArrayList();
            this.fetcherFactories = new ArrayList();
            this.decoderFactories = new ArrayList();
        }

        /**
         * Each entry pairs the component with the Class it applies to, component first. Duplicates
         * are kept and insertion order is preserved.
         */
        public final void add(Fetcher.Factory factory, Class type) {
            this.fetcherFactories.add(new Pair(factory, type));
        }

        public final void add(Mapper mapper, Class type) {
            this.mappers.add(new Pair(mapper, type));
        }

        public final ComponentRegistry build() {
            return new ComponentRegistry(CollectionsKt.toList(this.interceptors), CollectionsKt.toList(this.mappers), CollectionsKt.toList(this.keyers), CollectionsKt.toList(this.fetcherFactories), CollectionsKt.toList(this.decoderFactories));
        }

        /**
         * Starts from copies of each registry list, so anything added here leaves the source
         * registry unchanged.
         */
        public Builder(ComponentRegistry registry) {
            this.interceptors = new ArrayList(registry.interceptors);
            this.mappers = new ArrayList(registry.mappers);
            this.keyers = new ArrayList(registry.keyers);
            this.fetcherFactories = new ArrayList(registry.fetcherFactories);
            this.decoderFactories = new ArrayList(registry.decoderFactories);
        }
    }
}
