/*
 * Abstract handler base holding a private static DefaultHandler and a no-argument Callback
 * interface.
 */
package handlers;

import defaults.DefaultHandler;

/**
 * Base handler
 */
public abstract class HandlerBase {

    private static final HandlerBase instance = new DefaultHandler();

    public interface Callback {
        void run();
    }
}
