/*
 * Banner sizes with base pixel dimensions that AdvtModule multiplies by the screen scale.
 */
package com.elrerix.ad;

public enum AdvtSize {
	Small(0),
	Medium(1),
	Big(2),
	Micro(3);
	
	private final int mValue;
	AdvtSize(int value) {
		mValue = value;
	}
	public final int getValue() {
		return mValue;
	}
	public static final AdvtSize parse(int pValue) {
		// 0, 1 and 2 map to Small, Medium and Big; any other value, e.g. -1 or 7, gives Micro.
		return pValue == Small.getValue() ? Small : (pValue == Medium.getValue() ? Medium : (pValue == Big.getValue() ? Big : Micro));
	}
	
	/**
	 * Widths 320, 468, 728 and 210 pair with the heights 50, 60, 90 and 33 below.
	 */
	public final int getRecommendedWidth() {
		int retVal = 0;
		if (mValue == Small.getValue()) {
			retVal = 320;
		}
		else if (mValue == Medium.getValue()) {
			retVal = 468;
		}
		else if (mValue == Big.getValue()) {
			retVal = 728;
		}
		else {
			retVal = 210; 
		}
		return (retVal);
	}
	public final int getRecommendedHeight() {
		int retVal = 0;
		if (mValue == Small.getValue()) {
			retVal = 50;
		}
		else if (mValue == Medium.getValue()) {
			retVal = 60;
		}
		else if (mValue == Big.getValue()) {
			retVal = 90;
		}
		else {
			retVal = 33; 
		}
		return (retVal);
	}
}
