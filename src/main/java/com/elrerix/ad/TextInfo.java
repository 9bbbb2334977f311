/*
 * Plain holder of four public int text layout values, with no behaviour.
 */
package com.elrerix.ad;

public class TextInfo {
	
	public int paddingTop;
	public int fontSize;
	public int width;
	public int fontColor;
}
