// Stand-in for IndexBar / SuspensionIndexBar (not served by Maven Central): only the members this app calls.
package com.mcxtzhang.indexlib.suspension;

/** A list item that belongs to a titled section. */
public interface ISuspensionInterface {
    boolean isShowSuspension();

    String getSuspensionTag();
}
