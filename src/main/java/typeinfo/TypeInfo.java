/*
 * Value object pairing a Java reflection Type with a Kotlin class and a Kotlin type; hashCode
 * allows only the Kotlin type to be null. Equality and hashing use all three fields.
 */
package typeinfo;

import kotlin.reflect.KClass;
import kotlin.reflect.KType;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;

public final class TypeInfo {
    public final Type reifiedType;
    public final KClass<?> type;
    public final KType kotlinType;

    public TypeInfo(Type reifiedType, KClass type, KType kotlinType) {
        this.type = type;
        this.reifiedType = reifiedType;
        this.kotlinType = kotlinType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypeInfo)) {
            return false;
        } else {
            TypeInfo that = (TypeInfo) other;
            // The fields are compared in the order type, reifiedType, kotlinType using null-safe
            // Intrinsics.areEqual, and the comparison stops at the first mismatch.
            return !Intrinsics.areEqual(this.type, that.type) ? false : (!Intrinsics.areEqual(this.reifiedType, that.reifiedType) ? false : Intrinsics.areEqual(this.kotlinType, that.kotlinType));
        }
    }

    public int hashCode() {
        int result = this.type.hashCode();
        result = result * 31 + this.reifiedType.hashCode();
        int shifted = result * 31;
        KType currentKotlinType = this.kotlinType;
        int kotlinTypeHash = 0;
        if (currentKotlinType != null) {
            kotlinTypeHash = currentKotlinType.hashCode();
        }

        // Uses the usual 31-multiplier combination with a null kotlinType counted as 0: hashes 1
        // and 2 with no Kotlin type give (1*31+2)*31+0 = 1023.
        return shifted + kotlinTypeHash;
    }

    @Override
    public String toString() {
        return "TypeInfo(type=" + type + ", reifiedType=" + reifiedType + ", kotlinType=" + kotlinType + ")";
    }
}
