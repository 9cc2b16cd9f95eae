package base;

import javax.inject.Inject;

/**
 * Injected into each BaseMvpFragment by its subcomponent (BaseMvpFragment_MembersInjector.injectRouter).
 * It carries no state; the fragments navigate with plain Intents.
 */
public final class Router {

    @Inject
    public Router() {
    }
}
