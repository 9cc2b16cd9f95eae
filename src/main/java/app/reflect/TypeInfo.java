/*
 * Holds two class references and two boolean flags behind getters; there are no setters or
 * constructor arguments, so the fields start as null and false.
 */
package app.reflect;

public class TypeInfo {
    private Class<?> firstType;
    private Class<?> secondType;
    private boolean firstFlag;
    private boolean secondFlag;

    public Class<?> getFirstType() {
        return firstType;
    }

    public Class<?> getSecondType() {
        return secondType;
    }

    public boolean isSecondFlag() {
        return secondFlag;
    }

    public boolean isFirstFlag() {
        return firstFlag;
    }
}
