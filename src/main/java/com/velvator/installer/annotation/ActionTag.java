/*
 * Runtime-retained class annotation that marks action classes, with an optional name member.
 */
package com.velvator.installer.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ActionTag {
    String name() default "";
}
