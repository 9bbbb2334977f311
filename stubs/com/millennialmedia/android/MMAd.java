// Stand-in for the Millennial Media SDK (com.millennialmedia.android): the ad that listener
// callbacks report; MMAdView is one.
package com.millennialmedia.android;

public interface MMAd {
}
