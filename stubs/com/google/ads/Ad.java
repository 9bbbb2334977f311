// Stand-in for the AdMob SDK (com.google.ads): the ad that listener callbacks report; AdView is one.
package com.google.ads;

public interface Ad {
}
