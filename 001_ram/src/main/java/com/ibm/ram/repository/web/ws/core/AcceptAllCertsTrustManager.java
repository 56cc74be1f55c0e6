package com.ibm.ram.repository.web.ws.core;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * A trust manager that accepts every certificate chain, used for the SSL context that skips
 * certificate checks.
 */
public class AcceptAllCertsTrustManager implements X509TrustManager {

	/**
	 * Accepts every client chain.
	 */
	public void checkClientTrusted(X509Certificate[] chain, String authType) {
	}

	/**
	 * Accepts every server chain.
	 */
	public void checkServerTrusted(X509Certificate[] chain, String authType) {
	}

	/**
	 * @return an empty array: no issuer is singled out
	 */
	public X509Certificate[] getAcceptedIssuers() {
		// The interface expects a non-null array, so an empty one stands for no particular issuer
		// rather than a missing answer.
		return new X509Certificate[0];
	}
}
