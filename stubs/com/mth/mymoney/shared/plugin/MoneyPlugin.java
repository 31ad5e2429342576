// Stand-in for the host program's class: the base of its plug-ins.
package com.mth.mymoney.shared.plugin;

import com.mth.mymoney.shared.view.MoneyView;

/**
 * The base of the host's plug-ins
 */
public abstract class MoneyPlugin {

	private MoneyView moneyView;

	public MoneyView getMoneyView() {
		return moneyView;
	}

	public void setMoneyView(MoneyView moneyView) {
		this.moneyView = moneyView;
	}

	public abstract void start();

	public abstract void stop();
}
