// Stand-in for the host program's class: its main view, on the console, and its start.
package com.mth.mymoney.shared.view;

import com.mth.mymoney.shared.plugin.MoneyPlugin;

/**
 * The host's main view, on the console
 */
public class MoneyView {

	/**
	 * Loads each plug-in named, hands it a view, starts and stops it
	 */
	public static void main(String[] args) throws Exception {
		for (String name : args) {
			MoneyPlugin plugin = (MoneyPlugin) Class.forName(name).getDeclaredConstructor().newInstance();
			plugin.setMoneyView(new MoneyView());
			plugin.start();
			plugin.stop();
		}
	}

	public void showMessage(String message) {
		System.out.println(message);
	}

	public void showException(String message, Exception e) {
		System.err.println(message);
		e.printStackTrace();
	}
}
