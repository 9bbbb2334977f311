/*
 * Lists ad network types and maps between each type and its numeric code: getCode turns the
 * internal value into that code, and parseByCode goes back, falling back to Empty for unknown
 * codes.
 */
package com.elrerix.ad;

public enum AdvtSdkType {
	Empty(-1), AdMob(0), MMedia(1), M(2), Mojiva(3), Smaato(4), JumpTap(5), InMobi(6), AdFonic(7);
	
	private final int mValue;
	AdvtSdkType(int value) {
		mValue = value;
	}
	public final int getValue() {
		return mValue;
	}
	/**
	 * Compares against getCode one type at a time, e.g. 1002 misses M (1001) and then matches
	 * AdMob. MMedia is matched by the literal 1005, so its getCode value 28913 falls through to
	 * Empty.
	 */
	public static final AdvtSdkType parseByCode(int pCode) {
		AdvtSdkType retVal = Empty;
		if (pCode == M.getCode()) {
			retVal = M;
		}
		else if (pCode == AdMob.getCode()) {
			retVal = AdMob;
		}
		else if (pCode == InMobi.getCode()) {
			retVal = InMobi;
		}
		else if (pCode == 1005) {
			retVal = MMedia;
		}
		else if (pCode == Mojiva.getCode()) {
			retVal = Mojiva;
		}
		else if (pCode == Smaato.getCode()) {
			retVal = Smaato;
		}
		else if (pCode == JumpTap.getCode()) {
			retVal = JumpTap;
		}
		else if (pCode == AdFonic.getCode()) {
			retVal = AdFonic;
		}
		
		return retVal;
	}
	
	/**
	 * Empty has no branch and keeps -1.
	 */
	public final int getCode() {
		int retVal = -1;
		if (mValue == M.getValue()) {
			retVal = 1001;
		}
		else if (mValue == AdMob.getValue()) {
			retVal = 1002;
		}
		else if (mValue == InMobi.getValue()) {
			retVal = 1004;
		}
		else if (mValue == MMedia.getValue()) {
			retVal = 28913;
		}
		else if (mValue == Mojiva.getValue()) {
			retVal = 1006;
		}
		else if (mValue == Smaato.getValue()) {
			retVal = 1007;
		}
		else if (mValue == JumpTap.getValue()) {
			retVal = 1008;
		}
		else if (mValue == AdFonic.getValue()) {
			retVal = 1009;
		}
		
		return (retVal);
	}
}
