package com.elrerix.ad;

/**
 * Enum defining the types of buttons 
 */
public enum AdvtButtonType
{
	/**
	 * Enum constant representing the button ok.
	 */
	OK(0),
	/**
	 * Enum constant representing the button cansel.
	 */
	CANCEL(1),
	/**
	 * Enum constant representing the button never show again.
	 */
	NEVERSHOWAGAIN(2),
	/**
	 * Enum constant representing an background.
	 */
	BACKGROUND(-1),
	/**
	 * Enum constant representing an baner.
	 */
	BANER(3),
	/**
	 * Enum constant representing an custom button type.
	 */
	YES(4),
	/**
	 * Enum constant representing an custom button type.
	 */
	NO(5),
	/**
	 * Enum constant representing an custom button type.
	 */
	CUSTOM_BUTTON_1(6),
	/**
	 * Enum constant representing an custom button type.
	 */
	CUSTOM_BUTTON_2(7),
	/**
	 * Enum constant representing an custom button type.
	 */
	CUSTOM_BUTTON_3(8);
		
	/**
	 * Ids do not follow declaration order. BACKGROUND is -1 and BANER is 3, so ordinal() cannot
	 * stand in for getId().
	 */
	private final int mId;
	
	/**
	 * Returns the id of the button type.
	 */
	public final int getId() 
	{
		return mId;
	}
	
	private AdvtButtonType(int pId)
	{
		mId = pId;
	}
	
}
