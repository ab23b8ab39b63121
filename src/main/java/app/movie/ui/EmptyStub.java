/*
 * Declares an empty public class with no fields or methods.
 */
package app.movie.ui;

public class EmptyStub {

}
