// Stand-in for the AdMob SDK (com.google.ads): the banner sizes the module asks for.
package com.google.ads;

public enum AdSize {
	BANNER, IAB_LEADERBOARD
}
