// Stand-in for the Millennial Media SDK (com.millennialmedia.android): why a request failed;
// passed to RequestListener.requestFailed.
package com.millennialmedia.android;

public class MMException extends Exception {

	private static final long serialVersionUID = 1L;
}
