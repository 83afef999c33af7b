package typeinfo;

import gm.c_2;
import gm.m_2;

import java.lang.reflect.Type;

import zl.o_2;

/**
 * Value object; equality covers type, reifiedType and kotlinType.
 */
public final class TypeInfo {
    public final Type reifiedType;
    public final c_2<?> type;
    public final m_2 kotlinType;

    public TypeInfo(Type reifiedType, c_2 type, m_2 kotlinType) {
        this.type = type;
        this.reifiedType = reifiedType;
        this.kotlinType = kotlinType;
    }

    /**
     * All three fields must match; kotlinType may be null on both sides.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypeInfo)) {
            return false;
        } else {
            TypeInfo that = (TypeInfo) other;
            return !o_2.a(this.type, that.type) ? false : (!o_2.a(this.reifiedType, that.reifiedType) ? false : o_2.a(this.kotlinType, that.kotlinType));
        }
    }

    /**
     * Hash follows equals: type and reifiedType must be non-null here, a null kotlinType adds 0.
     */
    public int hashCode() {
        int result = this.type.hashCode();
        result = result * 31 + this.reifiedType.hashCode();
        // Combines as (type*31 + reified)*31 + kotlin, the usual 31-multiplier scheme.
        int shifted = result * 31;
        m_2 currentKotlinType = this.kotlinType;
        int kotlinTypeHash = 0;
        if (currentKotlinType != null) {
            kotlinTypeHash = currentKotlinType.hashCode();
        }

        return shifted + kotlinTypeHash;
    }

    @Override
    public String toString() {
        return "TypeInfo(type=" + type + ", reifiedType=" + reifiedType + ", kotlinType=" + kotlinType + ")";
    }
}
