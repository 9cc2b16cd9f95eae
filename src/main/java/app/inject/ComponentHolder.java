/*
 * Declares an empty final class with no fields or methods.
 */
package app.inject;

public final class ComponentHolder {

}
