package com.ibm.ram.internal.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An error reported by the server: HTTP status, message and the server's stack trace.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "error")
public class Error {

	/**
	 * This stays 0 when the element is absent from the XML.
	 */
	private int statusCode;
	private String message;
	/**
	 * Frames are repeated trace elements with no wrapper. There is no setter, so callers and JAXB
	 * add to the list that getTrace returns.
	 */
	@XmlElement(name = "trace")
	private List<ErrorTraceElement> trace = new ArrayList<ErrorTraceElement>();

	/**
	 * @return the HTTP status
	 */
	public int getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode the HTTP status
	 */
	public void setStatusCode(int statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * @return the message
	 */
	public String getMessage() {
		return message;
	}

	/**
	 * @param message the message
	 */
	public void setMessage(String message) {
		this.message = message;
	}

	/**
	 * @return the stack trace, innermost frame first (live list)
	 */
	public List<ErrorTraceElement> getTrace() {
		return trace;
	}

	/**
	 * One frame of the server's stack trace.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "errorTraceElement")
	public static class ErrorTraceElement {

		private String className;
		private String methodName;
		private String fileName;
		private int lineNumber;

		/**
		 * Creates an empty frame.
		 */
		public ErrorTraceElement() {
		}

		/**
		 * @param frame the frame to copy
		 */
		public ErrorTraceElement(StackTraceElement frame) {
			// Copies the four values a StackTraceElement exposes, so a local frame can be sent in
			// the server's form. The line number is negative when unknown, and -2 for native
			// methods.
			className = frame.getClassName();
			methodName = frame.getMethodName();
			fileName = frame.getFileName();
			lineNumber = frame.getLineNumber();
		}

		/**
		 * @return the class name
		 */
		public String getClassName() {
			return className;
		}

		/**
		 * @return the method name
		 */
		public String getMethodName() {
			return methodName;
		}

		/**
		 * @return the file name, or <code>null</code>
		 */
		public String getFileName() {
			return fileName;
		}

		/**
		 * @return the line number, negative when not known
		 */
		public int getLineNumber() {
			return lineNumber;
		}
	}
}
