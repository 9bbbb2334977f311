// Stand-in for the Millennial Media SDK (com.millennialmedia.android): a request with no options
// set by the module.
package com.millennialmedia.android;

public class MMRequest {
}
