/*
 * Progress callbacks for a stream copy: total, cumulative bytes, finish.
 */
package com.brarelix.sdk.tool;

public interface TransferListener {
	public void onTotalLengthGet(int totalLength);

	public void onTransferProgressChanged(int writedLength);

	public void onTransferFinished();
}
