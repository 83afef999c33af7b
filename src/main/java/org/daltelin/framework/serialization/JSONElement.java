/*
 * Kept at runtime so a serializer can read it by reflection, and allowed on fields as well as
 * methods. Its defaults act as markers that a reader has to check for rather than real values; the
 * annotation's own class as type, for example, stands for no type given.
 */
package org.daltelin.framework.serialization;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a getter (no argument) or a setter (one argument) as a JSON property. name is the
 * property's name in filter maps; bind is its JSON key (empty: the name). type and generic give
 * the concrete class and the type arguments to decode into (JSONElement.class: the setter's
 * parameter type); dateType and precision tune dates and decimals.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD, ElementType.FIELD})
public @interface JSONElement
{
    String name();

    String bind() default "";

    Class<?> type() default JSONElement.class;

    Class<?>[] generic() default {};

    DateType dateType() default DateType.TIMESTAMP;

    int precision() default -1;
}
