/*
 * Merges the eviction classes of several configs into one list with no duplicate class names and
 * emits it as a single value. setProviders must be called before collectClasses.
 */
package cache.rx;

import rxcache.EvictConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

final class ClassCollector {
    private List<EvictConfig> providers;

    ClassCollector() {
    }

    /**
     * Compares classes by getName rather than by identity, so two Class objects with the same name
     * count as one. It is a linear scan and returns false on an empty list.
     */
    private boolean containsClass(List<Class> classes, Class classToFind) {
        Iterator iterator = classes.iterator();

        Class aClass;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            aClass = (Class) iterator.next();
        } while (!aClass.getName().equals(classToFind.getName()));

        return true;
    }

    /**
     * Keeps the order in which classes are first seen: configs evicting [X, Y] and then [Y, Z]
     * give [X, Y, Z].
     */
    Observable<List<Class>> collectClasses() {
        List<Class> classes = new ArrayList();
        Iterator providerIterator = this.providers.iterator();

        while (providerIterator.hasNext()) {
            EvictConfig provider = (EvictConfig) providerIterator.next();
            List<Class> evictClasses = Arrays.asList(provider.getEvictClasses());
            Iterator classIterator = evictClasses.iterator();

            while (classIterator.hasNext()) {
                Class eClass = (Class) classIterator.next();
                if (!this.containsClass(classes, eClass)) {
                    classes.add(eClass);
                }
            }
        }

        return Observable.just(classes);
    }

    ClassCollector setProviders(List<EvictConfig> newProviders) {
        this.providers = newProviders;
        return this;
    }

}
