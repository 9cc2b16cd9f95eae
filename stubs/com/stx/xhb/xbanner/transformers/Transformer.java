// Stand-in for XBanner (not served by Maven Central): only the members this app calls.
package com.stx.xhb.xbanner.transformers;

/** Names of the page-turn effects. */
public enum Transformer {
    Default, Alpha, Rotate, Cube, Flip, Accordion, ZoomFade, ZoomCenter, ZoomStack, Stack, Depth, Zoom, Scale
}
