package app.di;

/**
 * Has no members; being final, it cannot be subclassed to add any.
 */
public final class EmptyPlaceholder {
}
