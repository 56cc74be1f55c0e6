package com.ibm.ram.common.data;

/**
 * An artifact that refers to a URL.
 */
public class URLArtifact extends Artifact {

	/**
	 * Kept as a plain string and not checked to be a well-formed URL.
	 */
	private String url;

	/** @return the URL */
	public String getURL() {
		return url;
	}

	/** @param url the URL */
	public void setURL(String url) {
		this.url = url;
	}
}
