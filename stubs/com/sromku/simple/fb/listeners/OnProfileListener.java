// Stand-in for Simple Facebook's com.sromku.simple.fb.listeners.OnProfileListener (Simple Facebook
// isn't served here).
package com.sromku.simple.fb.listeners;

import com.sromku.simple.fb.entities.Profile;

/**
 * Gets the answer of SimpleFacebook.getProfile. Each method does nothing until overridden.
 */
public class OnProfileListener {

    public void onComplete(Profile response) {
    }

    public void onFail(String reason) {
    }
}
