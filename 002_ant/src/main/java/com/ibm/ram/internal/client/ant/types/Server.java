/*
 * Holds the connection settings for a repository server and lazily opens one RAMSession from them,
 * which the superclass caches. Other data types reach it by reference id and take its session.
 * When this element is a reference, the getters and getModel go to the referenced Server, and the
 * setters reject attributes.
 */
package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMSession;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;
import com.ibm.ram.internal.client.bundles.ClientMessages;

import java.text.MessageFormat;
import java.util.List;

/**
 * Ant data type for a RAM server connection
 */ 
public class Server extends RAMDataType {

	private String url;
	private String username;
	private String password;

	/* (non-Javadoc)
	 * @see com.ibm.ram.internal.client.ant.types.RAMDataType#getSession()
	 */
	public RAMSession getSession() {
		// The session is created only on the first call. Any missing url, username or password is
		// reported before the connection is tried. A failed connection is logged, and the cached
		// session stays null, so the next call tries again.
		if (super.getSession() == null) {
		    if (getUrl() == null) {
		        LoggingUtil.errorRequiredAttribute(this, "url");
		    }
            if (getUsername() == null) {
                LoggingUtil.errorRequiredAttribute(this, "username");
            }
            if (getPassword() == null) {
                LoggingUtil.errorRequiredAttribute(this, "password");
            }
            try {
                super.setSession(new RAMSession(getUrl(), getUsername(), getPassword()));
            } catch (RAMRuntimeException e) {
                LoggingUtil.error(this, MessageFormat.format(ClientMessages.getString("Ant.ErrorConnectingToServer"), getUrl()), e);
            }
		}
		return super.getSession();
	}

	/**
	 * A server element has no nested elements.
	 */
	public List getChildren() {
		return null;
	}

    /**
     * The model of a server is its session, so asking for it may open the connection.
     */
    public Object getModel() {
        if (isReference()) {
            return getRef().getModel();
        }
        return getSession();
    }
    
    public String getUrl() {
        if (isReference()) {
            return getRef().getUrl();
        }
        return url;
    }

    /**
     * Resolves the refid target and checks that it is another Server.
     */
    protected Server getRef() {
        return (Server)getCheckedRef(Server.class, Server.class.getName()); //$NON-NLS-1$
    }

    /**
     * These setters throw on a reference element, because a reference may not carry its own
     * attributes.
     */
    public void setUrl(String url) {
        if (isReference()) {
            throw tooManyAttributes();
        }
		this.url = url;
	}

	public String getUsername() {
	    if (isReference()) {
            return getRef().getUsername();
        }
        return username;
    }

    public void setUsername(String username) {
        if (isReference()) {
            throw tooManyAttributes();
        }
        this.username = username;
    }


    public String getPassword() {
        if (isReference()) {
            return getRef().getPassword();
        }
        return password;
    }


    public void setPassword(String password) {
        if (isReference()) {
            throw tooManyAttributes();
        }
        this.password = password;
    }

}
