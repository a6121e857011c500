/*
 * Subclass that adds nothing, so it behaves exactly like PageCcActivity under a separate activity
 * class.
 */
package com.nordatec.game.center.pge;

public class PageCccActivity extends PageCcActivity {
    public PageCccActivity() {
        super();
    }
}
