/*
 * Builds a runtime instance of the JsonClassDiscriminator annotation with discriminator "code", so
 * serializer descriptors and the sealed-class serializer can carry that setting as a value.
 */
package app.payment.model;

import kotlinx.serialization.json.JsonClassDiscriminator;

import kotlin.jvm.internal.Intrinsics;

public final class ClassDiscriminatorAnnotation implements JsonClassDiscriminator {
    @Override
    public final Class annotationType() {
        return JsonClassDiscriminator.class;
    }

    @Override
    public final String discriminator() {
        return "code";
    }

    @Override
    public final boolean equals(Object o) {
        // Any JsonClassDiscriminator whose discriminator() returns "code" counts as equal, not
        // only instances of this class.
        if (!(o instanceof JsonClassDiscriminator)) {
            return false;
        }
        if (!Intrinsics.areEqual("code", ((JsonClassDiscriminator) o).discriminator())) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 706652809;
    }

    @Override
    public final String toString() {
        return "@kotlinx.serialization.json.JsonClassDiscriminator(discriminator=code)";
    }
}
