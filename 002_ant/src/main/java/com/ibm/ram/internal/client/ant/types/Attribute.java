package com.ibm.ram.internal.client.ant.types;

import com.ibm.ram.client.RAMAction;
import com.ibm.ram.client.RAMAsset;
import com.ibm.ram.client.RAMAssetAttribute;
import com.ibm.ram.common.data.AssetAttribute;
import com.ibm.ram.common.data.exception.RAMRuntimeException;
import com.ibm.ram.internal.client.ant.LoggingUtil;

/**
 * Ant data type for an asset attribute. In an asset it sets the attribute's value or values; in the
 * create task it defines the attribute (description, valid values, single select, type); in a search
 * it matches assets whose attribute has the value (filterType "exact" matches the value as a phrase).
 */
public class Attribute extends RAMNamedType {

	/**
	 * A type name is matched against these in any case, so "NUMBER" and "number" both give
	 * TYPE_NUMBER.
	 */
	private static final String[] TYPES = { AssetAttribute.TYPE_TEXT, AssetAttribute.TYPE_BOOLEAN,
			AssetAttribute.TYPE_DATE, AssetAttribute.TYPE_LINK, AssetAttribute.TYPE_NUMBER, AssetAttribute.TYPE_USER,
			AssetAttribute.TYPE_XML, AssetAttribute.TYPE_RESOURCE };

	private String newDescription;
	private String validValues;
	private boolean singleSelect;
	private String type;
	private String value;
	private String values;
	private String filterType;
	private RAMAssetAttribute attribute;
	private RAMAsset asset;

	/**
	 * Sets the value or values of this attribute on the asset.
	 */
	public void commitModel() {
		if (isReference()) {
			// The referenced element is given this element's asset before committing. A shared
			// definition therefore sets values on the asset it is used in, and the last user's
			// asset stays set on it.
			getRef().setAsset(getAsset());
			getRef().commitModel();
			return;
		}
		// The value attribute wins over values. If neither is set, nothing is changed and only a
		// warning is logged.
		String[] newValues = getValues();
		if (newValues == null) {
			LoggingUtil.warnNoValueSpecified(this);
			return;
		}
		try {
			// The asset's attribute is found by the new name, so newName renames nothing here; it
			// only selects the attribute.
			RAMAssetAttribute attr = (RAMAssetAttribute) getAsset().getAssetAttribute(getNewName());
			if (attr == null) {
				LoggingUtil.errorGettingObject(this, getNewName());
			} else {
				attr.setValues(newValues);
			}
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e.getMessage(), e);
		}
	}

	/**
	 * @return the attribute: the one set by a task, else that of the asset, else the session's
	 *         attribute with the new name; null if there is none
	 */
	public RAMAssetAttribute getAttribute() {
		if (isReference()) {
			return getRef().getAttribute();
		}
		// An attribute set by a task wins. A looked-up attribute is not kept, so each call looks
		// it up again.
		if (attribute != null) {
			return attribute;
		}
		try {
			return (RAMAssetAttribute) lookUp(getNewName());
		} catch (RAMRuntimeException e) {
			LoggingUtil.error(this, e.getMessage(), e);
			return null;
		}
	}

	/**
	 * @return the asset's attribute with the name if there is an asset, else the session's
	 */
	protected Object lookUp(String name) {
		RAMAsset a = getAsset();
		// Nested in an asset, the asset's own attribute is used. Otherwise the session-wide
		// attribute with that name is used.
		return a != null ? a.getAssetAttribute(name) : getSession().getAssetAttribute(name);
	}

	/**
	 * Sets the attribute this element stands for; a newly created attribute also takes the type.
	 * 
	 * @param attribute the attribute
	 */
	public void setAttribute(RAMAssetAttribute attribute) {
		this.attribute = attribute;
		// A reference takes the type from the referenced element, read from its field.
		String t = isReference() ? getRef().type : type;
		// Only an attribute being created gets the type. An existing attribute keeps its type, and
		// a null type leaves a created one at its default.
		if (t != null && attribute != null && attribute.getAction() == RAMAction.CREATE) {
			try {
				attribute.setType(toAttributeType(t));
			} catch (RAMRuntimeException e) {
				LoggingUtil.error(this, e.getMessage(), e);
			}
		}
	}

	/*
	 * Maps a type name in any case to the attribute type constant; "string" means text.
	 */
	private static String toAttributeType(String t) {
		for (int i = 0; i < TYPES.length; i++) {
			if (TYPES[i].equalsIgnoreCase(t)) {
				return TYPES[i];
			}
		}
		// "string" in any case means text. Any other unknown name is passed on unchanged, so
		// "String" gives TYPE_TEXT while "txt" stays "txt".
		return "string".equalsIgnoreCase(t) ? AssetAttribute.TYPE_TEXT : t; //$NON-NLS-1$
	}

	/**
	 * @return the asset whose attribute this is: the one set, else that of the parent asset
	 */
	public RAMAsset getAsset() {
		// The parent's asset is fetched on every call and not stored. An asset set explicitly wins
		// over the parent's.
		if (asset == null && getParent() instanceof Asset) {
			return ((Asset) getParent()).getAsset();
		}
		return asset;
	}

	/**
	 * @param asset the asset whose attribute this is
	 */
	public void setAsset(RAMAsset asset) {
		this.asset = asset;
	}

	/**
	 * @return the description the attribute is given: newDescription if set, else description
	 */
	public String getNewDescription() {
		if (isReference()) {
			return getRef().getNewDescription();
		}
		return newDescription != null ? newDescription : getDescription();
	}

	/**
	 * @param newDescription the description the attribute is given
	 */
	public void setNewDescription(String newDescription) {
		checkAttributesAllowed();
		this.newDescription = newDescription;
	}

	/**
	 * @return the valid values of the attribute, or null to leave them unrestricted
	 */
	public String[] getValidValues() {
		if (isReference()) {
			return getRef().getValidValues();
		}
		return split(validValues);
	}

	/**
	 * @param validValues the valid values of the attribute, separated by commas
	 */
	public void setValidValues(String validValues) {
		checkAttributesAllowed();
		this.validValues = validValues;
	}

	/**
	 * @return true if an asset may take only one of the valid values
	 */
	public boolean isSingleSelect() {
		return isReference() ? getRef().isSingleSelect() : singleSelect;
	}

	/**
	 * @param singleSelect true if an asset may take only one of the valid values
	 */
	public void setSingleSelect(boolean singleSelect) {
		checkAttributesAllowed();
		this.singleSelect = singleSelect;
	}

	/**
	 * @param type the type of a created attribute: text (or string), boolean, date, link, number,
	 *            user, xml or resource
	 */
	public void setType(String type) {
		checkAttributesAllowed();
		this.type = type;
	}

	/**
	 * @param value the one value of the attribute
	 */
	public void setValue(String value) {
		checkAttributesAllowed();
		this.value = value;
	}

	/**
	 * @param values the values of the attribute, separated by commas
	 */
	public void setValues(String values) {
		checkAttributesAllowed();
		this.values = values;
	}

	/**
	 * @param filterType how a search matches the value: "exact" for the whole value as a phrase;
	 *            otherwise the value is used as query text
	 */
	public void setFilterType(String filterType) {
		checkAttributesAllowed();
		this.filterType = filterType;
	}

	/*
	 * The value attribute, then the values attribute; null if neither is set.
	 */
	String[] getValues() {
		if (isReference()) {
			return getRef().getValues();
		}
		// For example, values="a, b" gives ["a", "b"], and value="a, b" gives the single value "a,
		// b".
		return value != null ? new String[] { value } : split(values);
	}

	/*
	 * The query text a search matches the attribute value with.
	 */
	String getQueryValue() {
		if (isReference()) {
			return getRef().getQueryValue();
		}
		String v = value != null ? value : values;
		// Exact matching quotes the whole value and escapes inner quotes. For example, fast "red"
		// car becomes "fast \"red\" car", with the outer quotes included.
		if (v != null && "exact".equalsIgnoreCase(filterType)) { //$NON-NLS-1$
			v = '"' + v.replace("\"", "\\\"") + '"'; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return v;
	}

	private static String[] split(String list) {
		if (list == null) {
			return null;
		}
		// Inner empty entries are kept and trailing ones are dropped. "a,,b" gives ["a", "", "b"],
		// "a,b," gives ["a", "b"], and "" gives [""].
		String[] ret = list.split(","); //$NON-NLS-1$
		for (int i = 0; i < ret.length; i++) {
			ret[i] = ret[i].trim();
		}
		return ret;
	}

	/**
	 * @return the attribute
	 */
	public Object getModel() {
		return getAttribute();
	}

	protected Attribute getRef() {
		return (Attribute) getCheckedRef(Attribute.class, Attribute.class.getName());
	}
}
