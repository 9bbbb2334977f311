/*
 * Single callback passing which AdvtButtonType was clicked.
 */
package com.elrerix.ad;

public interface IAdvtButtonClickListener {
    public void onButtonClick(AdvtButtonType advtButtonType);
}
