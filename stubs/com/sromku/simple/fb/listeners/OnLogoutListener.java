// Stand-in for Simple Facebook's com.sromku.simple.fb.listeners.OnLogoutListener (Simple Facebook
// isn't served here).
package com.sromku.simple.fb.listeners;

/**
 * Told when SimpleFacebook.logout has signed the user out. Does nothing until overridden.
 */
public class OnLogoutListener {

    public void onLogout() {
    }
}
