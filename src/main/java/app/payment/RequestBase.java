/*
 * Abstract and stateless, so each subclass's serializer produces the instances; the int
 * constructor matches the deserialization signature and does the same as the plain one.
 */
package app.payment;

import kotlinx.serialization.Serializable;

/**
 * Base of the requests sent to the VNE cash device. Requests travel polymorphically (the client's
 * serializers module registers each subclass); the base has no fields of its own.
 */
@Serializable
public abstract class RequestBase {

    public RequestBase() {
    }

    /**
     * Deserialization constructor: the base has no elements, so seen is not read.
     */
    public RequestBase(int seen) {
        this();
    }
}
