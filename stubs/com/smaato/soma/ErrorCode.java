// Stand-in for the Smaato SDK (com.smaato.soma): the outcome of a banner request; NO_ERROR means a
// banner was delivered.
package com.smaato.soma;

public enum ErrorCode {
	NO_ERROR
}
