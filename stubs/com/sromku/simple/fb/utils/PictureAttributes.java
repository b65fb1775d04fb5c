// Stand-in for Simple Facebook's com.sromku.simple.fb.utils.PictureAttributes (Simple Facebook
// isn't served here).
package com.sromku.simple.fb.utils;

/**
 * Options of the requested profile picture; the stand-in has no picture, so the width goes unused.
 */
public class PictureAttributes extends Attributes {
    public void setWidth(int width) {
    }
}
