/*
 * Holds one BlockUnblockData under data and serves as the payload of BlockUnblockResponse.
 */
package com.bravano.itzswipe.GPRResponse;

public class GPRCardBlockUnblock {

    private BlockUnblockData data;

    public BlockUnblockData getData() {
        return data;
    }

    public void setData(BlockUnblockData data) {
        this.data = data;
    }
}
