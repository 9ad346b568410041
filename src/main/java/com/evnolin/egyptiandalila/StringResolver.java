/*
 * A static utility; resolve never reads its key argument.
 */
package com.evnolin.egyptiandalila;

// Decodes nothing: the text comes back as given.
public abstract class StringResolver {

    public static String resolve(String text, String key) {
        return text;
    }
}
