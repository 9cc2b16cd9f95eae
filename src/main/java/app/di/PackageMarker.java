/*
 * An empty final class that declares no fields, methods or constructors.
 */
package app.di;

public final class PackageMarker {
}
