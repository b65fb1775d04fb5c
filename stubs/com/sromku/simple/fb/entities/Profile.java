// Stand-in for Simple Facebook's com.sromku.simple.fb.entities.Profile (Simple Facebook isn't
// served here).
package com.sromku.simple.fb.entities;

import com.sromku.simple.fb.utils.Attributes;

/**
 * A signed-in user's profile; it carries only the picture URL.
 */
public class Profile {
    private final String picture;

    public Profile(String picture) {
        this.picture = picture;
    }

    /**
     * The picture URL, "" when there is no picture.
     */
    public String getPicture() {
        return picture;
    }

    /**
     * Which profile fields to ask for. The stand-in keeps nothing of them.
     */
    public static class Properties {

        public static class Builder {
            public Builder add(String property, Attributes attributes) {
                return this;
            }

            public Properties build() {
                return new Properties();
            }
        }
    }
}
