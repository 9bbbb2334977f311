package com.elrerix.ad;

/**
 * Enum defining the direction of the normal axes.
 */
public enum AdvtDirection
{
	/**
	 * Enum constant representing the vertical view orientation.
	 */
	VERTICAL (0),
	/**
	 * Enum constant representing the horizontal view orientation.
	 */
	HORIZONTAL (1);
	
	/**
	 * The id argument is accepted but not stored.
	 */
	private AdvtDirection(int pID)
	{
	}
}
