package com.ibm.ram.internal.common.util;

import java.util.Locale;

/**
 * Context of the calling thread: the locale that language-sensitive comparisons use.
 */
public class SessionHandler {

	/**
	 * One handler per thread, created on that thread's first call. Its locale is fixed then, so
	 * later changes to the default don't reach it.
	 */
	private static final ThreadLocal<SessionHandler> HANDLERS = new ThreadLocal<SessionHandler>() {
		protected SessionHandler initialValue() {
			return new SessionHandler();
		}
	};

	private final Locale locale = Locale.getDefault();

	/**
	 * @return the handler of the calling thread
	 */
	public static SessionHandler getSessionHandler() {
		return HANDLERS.get();
	}

	/**
	 * @return the locale of this thread's session, the JVM default locale when the thread started using it
	 */
	public Locale getLocale() {
		return locale;
	}
}
