/*
 * Single callback signalling that an ad dialog has finished its work.
 */
package com.elrerix.ad;

public interface IAdvtCallback {
    public void completedAdvtDialogWork();
}
