// Stand-in: org.json's JSONWriter, which Android's org.json lacks (the app bundled it). The
// serializer framework writes through its object/array/key/value calls; here they are Android's
// JSONStringer's, which builds the same text.
package org.json;

/**
 * No Appendable constructor, unlike org.json's JSONWriter, which writes to a given Appendable.
 */
public class JSONWriter extends JSONStringer {
}
