/**
 * Prints a message as one line on standard output.
 */
public class Log {
	public static void info(String message) {
		System.out.println(message);
	}
}
