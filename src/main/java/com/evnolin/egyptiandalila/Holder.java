/*
 * Declares an empty abstract class with no members.
 */
package com.evnolin.egyptiandalila;

public abstract class Holder {}
