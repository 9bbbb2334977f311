/*
 * Single callback that a button invokes when its click completes.
 */
package com.velvatro.actors.douglaskirk.buttons;

public interface ButtonListener {

	public void onButtonClick();
	
}
