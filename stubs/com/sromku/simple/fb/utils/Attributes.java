// Stand-in for Simple Facebook's com.sromku.simple.fb.utils.Attributes (Simple Facebook isn't
// served here).
package com.sromku.simple.fb.utils;

/**
 * Options of a requested profile field.
 */
public class Attributes {

    public static PictureAttributes createPictureAttributes() {
        return new PictureAttributes();
    }
}
