/*
 * Declares an empty class with no fields or methods.
 */
package com.lansario;

class bb_stack {
}
