package handlers;

/**
 * The logger a HandlerHost hands to its handlers. No handler writes to it yet, so it declares no
 * members.
 */
public interface HandlerLogger {
}
