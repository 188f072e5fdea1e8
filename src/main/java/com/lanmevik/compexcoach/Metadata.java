/*
 * A source-only annotation with the d1, d2 and mv members of kotlin.Metadata; the compiler drops
 * it, so nothing can read it at runtime.
 */
package com.lanmevik.compexcoach;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Holds the Kotlin metadata strings that a few Java sources carry, as they are. kotlinc does not
 * resolve a Java source class annotated with kotlin.Metadata (it takes it for a compiled Kotlin
 * class), so those sources use this source-only annotation of the same shape instead.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Metadata {
    String[] d1() default {};

    String[] d2() default {};

    int[] mv() default {};
}
