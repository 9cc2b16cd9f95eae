/*
 * Pairs one character code with the factory that supplies its typeface.
 */
package app.iconfont;

public interface IconSpec {

    char getCode();

    TypefaceFactory getTypefaceFactory();

}
