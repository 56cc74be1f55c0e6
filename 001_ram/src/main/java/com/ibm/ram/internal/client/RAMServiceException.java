package com.ibm.ram.internal.client;

import javax.xml.rpc.ServiceException;

/**
 * This exception extends {@link javax.xml.rpc.ServiceException}. 
 * The status code is used to identify different states that have resulted in the throwing of this 
 * exception.
 * <BR>
 *
 */
public class RAMServiceException extends ServiceException {

	/**
	 * Generated serial id
	 */
	private static final long serialVersionUID = 1775115942920700359L;
	
	/**
	 * Status codes run from 10000 to 10007, outside the three-digit HTTP status range.
	 */
	public final static int STATUS_CODE_VERSION_INCOMPATIBLE = 10000;
	
	public final static int STATUS_CODE_NO_SERVER = 10001;
	
	public final static int STATUS_CODE_UNKNOWN_TRANSPORT_EXCEPTION = 10002;
	
	public final static int STATUS_CODE_UNKNOWN_SERVER_EXCEPTION = 10003;
	
	public final static int STATUS_CODE_INVALID_LICENSE = 10004;

	public final static int STATUS_CODE_INVALID_SERVER_LOCATION = 10005;
	
	public final static int STATUS_CODE_UNKNOWN_EXCEPTION = 10006;

	public final static int STATUS_CODE_TIMEOUT = 10007;

	/**
	 * Both constructors overwrite this, so -1 is returned only when a caller passes it.
	 */
	private int statusCode = -1;
	
	public RAMServiceException(int statusCode, String errorMessage ){
		super(errorMessage);
		this.statusCode = statusCode ;
	}
	
	public RAMServiceException(int statusCode, String errorMessage , Throwable cause){
		super(errorMessage,cause);
		this.statusCode = statusCode ;
	}
	
	public int getStatusCode() {
		return statusCode;
	}

}
