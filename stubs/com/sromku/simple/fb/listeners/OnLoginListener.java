// Stand-in for Simple Facebook's com.sromku.simple.fb.listeners.OnLoginListener (Simple Facebook
// isn't served here).
package com.sromku.simple.fb.listeners;

/**
 * Told when SimpleFacebook.login has signed the user in. Does nothing until overridden.
 */
public class OnLoginListener {

    public void onLogin() {
    }
}
