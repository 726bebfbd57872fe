/*
 * Declares an empty class: no fields or methods, only the implicit constructor.
 */
package RalmeTra;

public class Arreglos{
}
