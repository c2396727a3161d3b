/*
 * Static logging entry points with empty bodies; every call returns without recording anything.
 */
package app.debug;

public final class DebugLog {

	public static void logMessage (String message) {
	}

	public static void logValue (String valueName, Object value) {
	}

	public static void logValues (String type, Object value1, Object value2, Object value3) {
	}

	public static void clearLog () {
	}

}
