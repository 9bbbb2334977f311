// Stand-in for the Smaato SDK (com.smaato.soma): the outcome of one banner request.
package com.smaato.soma;

public interface ReceivedBannerInterface {

	ErrorCode getErrorCode();
}
