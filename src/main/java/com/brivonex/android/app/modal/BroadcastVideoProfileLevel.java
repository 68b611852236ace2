/*
 * Enum of three levels, each carrying a fixed int code, with a case-insensitive parser.
 */
package com.brivonex.android.app.modal;

public enum BroadcastVideoProfileLevel {
	BASELINE(1), MAIN(3), HIGH(4);
	private final int value;

	BroadcastVideoProfileLevel(int value) {
		this.value = value;
	}

	/**
	 * A null argument does not throw, because equalsIgnoreCase returns false for null.
	 */
	public static BroadcastVideoProfileLevel getBroadcastVideoProfileLevelFromString(String broadcastVideoProfileLevel) {
		if (BASELINE.name().equalsIgnoreCase(broadcastVideoProfileLevel)) {
			return BASELINE;
		} else if (MAIN.name().equalsIgnoreCase(broadcastVideoProfileLevel)) {
			return MAIN;
		} else if (HIGH.name().equalsIgnoreCase(broadcastVideoProfileLevel)) {
			return HIGH;
		}

		//All unknown values are treated as Baseline
		return BASELINE;
	}

	/**
	 * Returns the code bound in the declaration; for example MAIN gives 3 and HIGH gives 4.
	 */
	public int value() {
		return value;
	}
}
