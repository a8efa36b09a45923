/*
 * Method annotation with an int value, kept at runtime so it can be read through reflection.
 */
package com.bribeza.base.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.RUNTIME)
public @interface RequestCode {

    int value();
}
