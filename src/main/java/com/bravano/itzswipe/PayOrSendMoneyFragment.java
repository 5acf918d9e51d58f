package com.bravano.itzswipe;

import com.bravano.itzswipe.payorsendmoney.SendMoneyViewPagerFragment;

/**
 * Send money as the wallet home's shortcut shows it: the same tabs as SendMoneyViewPagerFragment.
 */
public class PayOrSendMoneyFragment extends SendMoneyViewPagerFragment {
}
