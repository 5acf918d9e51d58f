package com.bravano.itzswipe.model;

import java.util.List;

/**
 * Answer of the card-statement call: the transactions, or a status description when there are
 * none.
 */
public class TransactionHistoryResponse {

    private List<TransactionData> transactions;

    private String statusDesc;

    public List<TransactionData> getTransactions() {
        return transactions;
    }

    public String getStatusDesc() {
        return statusDesc;
    }
}
