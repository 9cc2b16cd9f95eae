// Stand-in for Iconics (not served by Maven Central): only the members this app calls.
package com.mikepenz.iconics.typeface;

/** One icon of an icon font; an enum constant of the font's Icon enum implements it. */
public interface IIcon {
    String getName();
}
