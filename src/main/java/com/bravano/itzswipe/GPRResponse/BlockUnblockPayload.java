/*
 * Wraps one BlockUnblockData under data; CardBlockUnblockResponse holds this as its payload.
 */
package com.bravano.itzswipe.GPRResponse;

public class BlockUnblockPayload {

    private BlockUnblockData data;

    public BlockUnblockData getData() {
        return data;
    }

    public void setData(BlockUnblockData data) {
        this.data = data;
    }
}
