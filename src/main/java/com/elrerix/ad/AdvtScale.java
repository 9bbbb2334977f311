/*
 * Two scale directions; the constructor discards its number, so only names and ordinals matter.
 */
package com.elrerix.ad;

public enum AdvtScale {
    HORIZONTALLY(0),
    VERTICALLY(1);

    AdvtScale(int value) {
    }
}
