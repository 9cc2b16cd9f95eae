package defaults;

import handlers.HandlerBase;

/**
 * The handler HandlerBase keeps as its shared instance when no other handler is set: it adds
 * nothing to the base.
 */
public class DefaultHandler extends HandlerBase {
}
