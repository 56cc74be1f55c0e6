package com.ibm.ram.internal.client.util;

import java.util.EventObject;

/**
 * Tells that objects changed; the flags name the kinds of objects. Base of
 * {@link BatchTargetModifiedEvent} and {@link RAMSessionModificationEvent}.
 */
abstract class ModificationEvent extends EventObject {

	/**
	 * The source field of EventObject is transient, so a deserialized event has a null source;
	 * only the flags travel.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Every flag starts false; setters only store the value and notify no one.
	 */
	private boolean fAssetsModified;
	private boolean fAssetTypesModified;
	private boolean fAttributesModified;
	private boolean fCategorizationsModified;
	private boolean fCommunitiesModified;
	private boolean fRelationshipTypesModified;
	private boolean fUsersModified;

	/**
	 * Package-private like the class, so only event types in this package extend it; EventObject
	 * rejects a null source.
	 */
	ModificationEvent(Object source) {
		super(source);
	}

	/** @return whether assets changed */
	public boolean isAssetsModified() {
		return fAssetsModified;
	}

	/** @param modified whether assets changed */
	public void setAssetsModified(boolean modified) {
		fAssetsModified = modified;
	}

	/** @return whether asset types changed */
	public boolean isAssetTypesModified() {
		return fAssetTypesModified;
	}

	/** @param modified whether asset types changed */
	public void setAssetTypesModified(boolean modified) {
		fAssetTypesModified = modified;
	}

	/** @return whether attributes changed */
	public boolean isAttributesModified() {
		return fAttributesModified;
	}

	/** @param modified whether attributes changed */
	public void setAttributesModified(boolean modified) {
		fAttributesModified = modified;
	}

	/** @return whether categorizations changed */
	public boolean isCategorizationsModified() {
		return fCategorizationsModified;
	}

	/** @param modified whether categorizations changed */
	public void setCategorizationsModified(boolean modified) {
		fCategorizationsModified = modified;
	}

	/** @return whether communities changed */
	public boolean isCommunitiesModified() {
		return fCommunitiesModified;
	}

	/** @param modified whether communities changed */
	public void setCommunitiesModified(boolean modified) {
		fCommunitiesModified = modified;
	}

	/** @return whether relationship types changed */
	public boolean isRelationshipTypesModified() {
		return fRelationshipTypesModified;
	}

	/** @param modified whether relationship types changed */
	public void setRelationshipTypesModified(boolean modified) {
		fRelationshipTypesModified = modified;
	}

	/** @return whether users changed */
	public boolean isUsersModified() {
		return fUsersModified;
	}

	/** @param modified whether users changed */
	public void setUsersModified(boolean modified) {
		fUsersModified = modified;
	}
}
