/*
 * Declares an empty class with no fields or methods.
 */
package com.bravano.itzswipe.object;

public class ObjProfileReg {
}
