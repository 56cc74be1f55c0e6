package com.ibm.ram.common.util;

import com.ibm.ram.common.data.CommunityInformation;
import com.ibm.ram.common.emf.ArtifactConstraint;
import com.ibm.ram.common.emf.ArtifactGrouping;
import com.ibm.ram.common.emf.AttributeConstraint;
import com.ibm.ram.common.emf.AttributeGrouping;
import com.ibm.ram.common.emf.CountType;
import com.ibm.ram.common.emf.RelationshipConstraint;
import com.ibm.ram.common.emf.RelationshipGrouping;
import com.ibm.ram.defaultprofile.Artifact;
import com.ibm.ram.defaultprofile.Asset;
import com.ibm.ram.defaultprofile.ClassificationSchema;
import com.ibm.ram.defaultprofile.DescriptorGroup;
import com.ibm.ram.defaultprofile.NodeDescriptor;
import com.ibm.ram.defaultprofile.RelatedAsset;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.regex.Pattern;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Checks a manifest against the configuration of its asset type and the repository. Subclasses supply the
 * repository data through the abstract hooks; {@link ManifestBuilder#setValidationManager(ValidationManager)}
 * ties a manager to a manifest.
 * <p>
 * {@link #validate()} checks the fields (name, version, short description, asset type known and allowed,
 * community allowed), the custom attributes (required values, allowed values, single values, number and
 * boolean values), the relationship and artifact constraints of the asset type (counts), and the categorization (schemas available
 * to the community, values that exist, one value below an exclusive category). It answers a map from
 * "field_errors", "custom_attributes_errors", "relationship_constraints_errors", "artifact_constraints_errors"
 * and "categorization_errors" to arrays of the matching error type ({@link FieldValidationError}[] and so on);
 * kinds without errors are left out. A missing name or version is a blocker; all else is an error.
 */
public abstract class ValidationManager {

	private static final String FIELD_ERRORS = "field_errors"; //$NON-NLS-1$
	private static final String ARTIFACT_CONSTRAINTS_ERRORS = "artifact_constraints_errors"; //$NON-NLS-1$
	private static final String CUSTOM_ATTRIBUTES_ERRORS = "custom_attributes_errors"; //$NON-NLS-1$
	private static final String RELATIONSHIP_CONSTRAINTS_ERRORS = "relationship_constraints_errors"; //$NON-NLS-1$
	private static final String CATEGORIZATION_ERRORS = "categorization_errors"; //$NON-NLS-1$

	/**
	 * Loaded once with the class; if the bundle is missing, the class fails to initialize.
	 */
	private static final ResourceBundle MESSAGES = ResourceBundle.getBundle("com.ibm.ram.common.util.validation"); //$NON-NLS-1$

	private ManifestBuilder builder;
	private CommunityInformation community;
	private FieldValidationError communityError, assetTypeError;
	private boolean assetTypeSet;
	private String assetTypeURI;

	/**
	 * @return the builder of the manifest this manager validates, or <code>null</code>
	 */
	public ManifestBuilder getBuilder() {
		return builder;
	}

	/**
	 * A new builder may carry another asset type, so the cached type is dropped and set again on
	 * next use.
	 */
	void setBuilder(ManifestBuilder builder) {
		this.builder = builder;
		unsetAssetType();
	}

	/**
	 * @return the community the asset is submitted to, or <code>null</code>
	 */
	public CommunityInformation getCommunity() {
		return community;
	}

	void changeCommunity(CommunityInformation community) {
		this.community = community;
		communityError = setCommunity(community);
	}

	/**
	 * Forgets the asset type, so that it is set again ({@link #setAssetType(String)}) before it is next used.
	 */
	public void unsetAssetType() {
		assetTypeSet = false;
	}

	/** The constraint groupings of the manifest's asset type, the asset type set first. */
	List getCheckedAssetTypeGroupings() {
		String uri = builder == null ? null : builder.getAssetTypeURI();
		// setAssetType runs only when the type was never set or its URI changed (null-safe
		// compare); otherwise the cached assetTypeError is reused.
		if (!assetTypeSet || (uri == null ? assetTypeURI != null : !uri.equals(assetTypeURI))) {
			assetTypeSet = true;
			assetTypeURI = uri;
			assetTypeError = setAssetType(uri);
		}
		List l = getAssetTypeGroupings();
		// A subclass answering null is treated as having no constraints.
		return l == null ? Collections.EMPTY_LIST : l;
	}

	/**
	 * @param validateResult a result of {@link #validate()}
	 * @return true if it holds a blocker
	 */
	public static boolean isAnyBlockers(Map validateResult) {
		if (validateResult != null) {
			for (Iterator i = validateResult.values().iterator(); i.hasNext();) {
				// Every map value must be a ValidationError[]; anything else fails the cast.
				for (ValidationError e : (ValidationError[]) i.next()) {
					if (e.isBlocker())
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * @param validateResult a result of {@link #validate()}
	 * @return true if it holds any error (blockers included)
	 */
	public static boolean isAnyErrors(Map validateResult) {
		if (validateResult != null) {
			for (Iterator i = validateResult.values().iterator(); i.hasNext();) {
				// validate never stores empty arrays, but this check keeps maps built elsewhere
				// with empty arrays from counting as errors.
				if (((ValidationError[]) i.next()).length > 0)
					return true;
			}
		}
		return false;
	}

	/**
	 * Validates the manifest of the builder.
	 * 
	 * @return the errors by kind (see the class comment); empty if the manifest is valid
	 */
	public Map validate() {
		Map<String, ValidationError[]> ret = new HashMap<String, ValidationError[]>();
		if (builder == null)
			return ret;
		// Must come before the reads of assetTypeURI and assetTypeError below, because it
		// refreshes both.
		List groupings = getCheckedAssetTypeGroupings();
		Asset m = builder.getManifest();

		List<FieldValidationError> fields = new ArrayList<FieldValidationError>();
		// Only a missing name or version is built as a blocker (true); every other field problem
		// is a plain error.
		if (UtilitiesCommon.isEmptyString(m.getName()))
			fields.add(new FieldValidationError(0, text("name"), true)); //$NON-NLS-1$
		if (UtilitiesCommon.isEmptyString(m.getVersion()))
			fields.add(new FieldValidationError(2, text("version"), true)); //$NON-NLS-1$
		if (UtilitiesCommon.isEmptyString(m.getShortDescription()))
			fields.add(new FieldValidationError(3, text("shortDescription"), false)); //$NON-NLS-1$
		if (assetTypeURI == null) {
			fields.add(new FieldValidationError(1, text("assetType"), false)); //$NON-NLS-1$
		} else {
			if (assetTypeError != null)
				fields.add(assetTypeError);
			else if (UtilitiesCommon.isEmptyString(getAssetTypeName(assetTypeURI)))
				fields.add(new FieldValidationError(1, text("assetType.unknown", assetTypeURI), false)); //$NON-NLS-1$
			// This runs even after an unknown-type error, so one asset type can add two field
			// errors.
			List valid = getValidAssetTypesForCreate();
			if (valid != null && !valid.contains(assetTypeURI))
				fields.add(new FieldValidationError(1, text("assetType.notValid", getAssetTypeName(assetTypeURI)), false)); //$NON-NLS-1$
		}
		if (community == null) {
			fields.add(new FieldValidationError(4, text("community"), false)); //$NON-NLS-1$
		} else {
			if (communityError != null)
				fields.add(communityError);
			List valid = getValidSubmitCommunities();
			// A null list means submission is unrestricted: found starts true and the loop never
			// runs.
			boolean found = valid == null;
			for (int i = 0; !found && i < valid.size(); i++)
				found = ((CommunityInformation) valid.get(i)).getId() == community.getId();
			if (!found)
				fields.add(new FieldValidationError(4, text("community.notValid", community.getName()), false)); //$NON-NLS-1$
		}
		// put leaves the key out when the list is empty.
		put(ret, FIELD_ERRORS, fields, new FieldValidationError[0]);

		List<CustomAttributeValidationError> attributes = new ArrayList<CustomAttributeValidationError>();
		List<RelationshipConstraintValidationError> relationships = new ArrayList<RelationshipConstraintValidationError>();
		List<ArtifactConstraintValidationError> artifacts = new ArrayList<ArtifactConstraintValidationError>();
		Map custom = builder.getCustomAttributes();
		for (Object g : groupings) {
			if (g instanceof AttributeGrouping) {
				for (AttributeConstraint c : ((AttributeGrouping) g).getConstraints()) {
					// Custom attributes are keyed by attribute URI; a missing entry counts as no
					// value, and the message then names the URI.
					ManifestAccessor.CustomAttribute a = (ManifestAccessor.CustomAttribute) custom.get(c.getAttributeURI());
					if (c.isRequired() && (a == null || !hasValue(a)))
						attributes.add(new CustomAttributeValidationError(text("attribute.required", a == null ? c.getAttributeURI() : a.getName()), false)); //$NON-NLS-1$
				}
			} else if (g instanceof RelationshipGrouping) {
				for (RelationshipConstraint c : ((RelationshipGrouping) g).getConstraints())
					checkRelationships(c, m, relationships);
			} else if (g instanceof ArtifactGrouping) {
				for (ArtifactConstraint c : ((ArtifactGrouping) g).getConstraints()) {
					// A manifest without a solution has zero artifacts; a null name pattern
					// matches every file.
					int n = countArtifacts(m.getSolution() == null ? null : m.getSolution().getArtifact(), glob(c.getNamePattern()));
					if (!inCount(c.getCountType(), c.getCount(), n))
						artifacts.add(new ArtifactConstraintValidationError(text("artifact.count", countText(c.getCountType(), c.getCount()), //$NON-NLS-1$
								c.getNamePattern() == null ? "*" : c.getNamePattern(), Integer.valueOf(n)), false)); //$NON-NLS-1$
				}
			}
		}
		// Type and allowed-value checks cover every custom attribute in the manifest, not only
		// those the asset type constrains.
		for (Object o : custom.values())
			checkValues((ManifestAccessor.CustomAttribute) o, attributes);
		put(ret, CUSTOM_ATTRIBUTES_ERRORS, attributes, new CustomAttributeValidationError[0]);
		put(ret, RELATIONSHIP_CONSTRAINTS_ERRORS, relationships, new RelationshipConstraintValidationError[0]);
		put(ret, ARTIFACT_CONSTRAINTS_ERRORS, artifacts, new ArtifactConstraintValidationError[0]);
		put(ret, CATEGORIZATION_ERRORS, checkCategorization(), new CategorizationConstraintValidationError[0]);
		return ret;
	}

	/**
	 * The typed empty array makes the map hold FieldValidationError[] and so on, as the class
	 * comment promises.
	 */
	private static <T extends ValidationError> void put(Map<String, ValidationError[]> map, String key, List<T> errors, T[] type) {
		if (!errors.isEmpty())
			map.put(key, errors.toArray(type));
	}

	private static boolean hasValue(ManifestAccessor.CustomAttribute a) {
		// A restricted attribute needs one selected node; an unrestricted one needs one non-blank
		// string.
		if (a.isRestrictedValues())
			return a.getRestrictedAttributeValues().length > 0;
		for (Object v : a.getUnrestrictedAttributeValues()) {
			if (v != null && ((String) v).trim().length() > 0)
				return true;
		}
		return false;
	}

	private void checkValues(ManifestAccessor.CustomAttribute a, List<CustomAttributeValidationError> errors) {
		if (a.isRestrictedValues()) {
			NodeDescriptor[] values = a.getRestrictedAttributeValues();
			List<NodeDescriptor> valid = Arrays.asList(a.getRestrictedValidAttributeValues());
			for (NodeDescriptor v : values) {
				if (!valid.contains(v))
					errors.add(new CustomAttributeValidationError(text("attribute.notAllowed", v.getName(), a.getName()), false)); //$NON-NLS-1$
			}
			// This is one extra error on top of any per-value "not allowed" errors.
			if (!a.isManySelect() && values.length > 1)
				errors.add(new CustomAttributeValidationError(text("attribute.single", a.getName()), false)); //$NON-NLS-1$
			return;
		}
		AttributeConstants.Type type = a.getType();
		for (Object o : a.getUnrestrictedAttributeValues()) {
			// Null and blank values are never type errors; a missing value is only reported by the
			// required check.
			String v = o == null ? "" : ((String) o).trim(); //$NON-NLS-1$
			boolean ok = true;
			if (v.length() > 0 && type == AttributeConstants.Type.NUMBER) {
				try {
					// Parses the trimmed text, so "1e3", "-0.5", "NaN" and "Infinity" all pass.
					Double.parseDouble(v);
				} catch (NumberFormatException e) {
					ok = false;
				}
			} else if (v.length() > 0 && type == AttributeConstants.Type.BOOLEAN) {
				// Only "true" or "false" in any case pass; "TRUE" is accepted, while "yes" and "1"
				// are errors.
				ok = "true".equalsIgnoreCase(v) || "false".equalsIgnoreCase(v); //$NON-NLS-1$ //$NON-NLS-2$
			}
			if (!ok)
				errors.add(new CustomAttributeValidationError(text("attribute.type", v, a.getName(), type), false)); //$NON-NLS-1$
		}
	}

	private void checkRelationships(RelationshipConstraint c, Asset m, List<RelationshipConstraintValidationError> errors) {
		// An empty required type means no type filter, like null.
		String required = UtilitiesCommon.isEmptyString(c.getRequiredAssetType()) ? null : c.getRequiredAssetType();
		int n = 0;
		for (RelatedAsset r : m.getRelatedAsset()) {
			// A null relationship on the constraint counts related assets of every relationship
			// type.
			if (c.getRelationship() != null && !c.getRelationship().equals(r.getRelationshipType()))
				continue;
			// The repository is asked for the type only when filtering; an unresolved type (null)
			// never counts.
			String type = required == null ? null : getAssetTypeURIString(r.getAssetId(), r.getAssetVersion());
			// endsWith also accepts a required value that is just the tail of the related asset's
			// type URI.
			if (required == null || (type != null && (type.equals(required) || type.endsWith(required))))
				n++;
		}
		if (!inCount(c.getCountType(), c.getCount(), n)) {
			// The message falls back to the raw relationship name and the raw type URI when no
			// display name is found.
			String name = c.getRelationship() == null ? null : getRelationshipDisplayName(c.getRelationship());
			String typeName = required == null ? null : getAssetTypeName(required);
			errors.add(new RelationshipConstraintValidationError(text(required == null ? "relationship.count" : "relationship.typedCount", //$NON-NLS-1$ //$NON-NLS-2$
					countText(c.getCountType(), c.getCount()), name == null ? c.getRelationship() : name,
					UtilitiesCommon.isEmptyString(typeName) ? required : typeName, Integer.valueOf(n)), false));
		}
	}

	private List<CategorizationConstraintValidationError> checkCategorization() {
		List<CategorizationConstraintValidationError> errors = new ArrayList<CategorizationConstraintValidationError>();
		Set<String> available = new HashSet<String>();
		// Without a community the set stays empty, and the availability check below is skipped.
		if (community != null) {
			for (Object uri : getAllCategoryURIs())
				available.add(((URI) uri).trimFragment().toString());
		}
		for (DescriptorGroup g : builder.groups()) {
			ClassificationSchema s = g.getClassificationSchema();
			if (s == null)
				continue;
			// An unresolved schema has no resource URI to look up, so the availability check is
			// skipped for it.
			if (s.eIsProxy() || s.eResource() == null)
				errors.add(new CategorizationConstraintValidationError(text("category.schemaMissing", EcoreUtil.getURI(s)), false)); //$NON-NLS-1$
			else if (community != null && !available.contains(s.eResource().getURI().toString()))
				errors.add(new CategorizationConstraintValidationError(text("category.notAvailable", s.getName(), community.getName()), false)); //$NON-NLS-1$
			// Counts start fresh for each descriptor group.
			Map<NodeDescriptor, Integer> chosen = new HashMap<NodeDescriptor, Integer>();
			for (NodeDescriptor n : g.getNodeDescriptor()) {
				if (n.eIsProxy()) {
					errors.add(new CategorizationConstraintValidationError(text("category.valueMissing", EcoreUtil.getURI(n)), false)); //$NON-NLS-1$
				} else if (n.getGeneral() != null && n.getGeneral().isExclusive()) {
					Integer count = chosen.get(n.getGeneral());
					chosen.put(n.getGeneral(), count == null ? 1 : count + 1);
					// The error is added only when the count reaches 2, so three values under one
					// exclusive category give one error, not two.
					if (count != null && count == 1)
						errors.add(new CategorizationConstraintValidationError(text("category.exclusive", n.getGeneral().getName()), false)); //$NON-NLS-1$
				}
			}
		}
		return errors;
	}

	private static int countArtifacts(List<Artifact> artifacts, Pattern pattern) {
		int n = 0;
		if (artifacts != null) {
			for (Artifact a : artifacts) {
				// Folders never count themselves, only the files inside them at any depth;
				// file-cache artifacts and unnamed files are skipped.
				if (ManifestAccessor.isFolder(a))
					n += countArtifacts(a.getArtifact(), pattern);
				else if (!ManifestAccessor.isFileCacheArtifact(a) && a.getName() != null && pattern.matcher(a.getName()).matches())
					n++;
			}
		}
		return n;
	}

	/** A name pattern with '*' and '?' wildcards as a case-insensitive regular expression. */
	private static Pattern glob(String pattern) {
		StringBuilder b = new StringBuilder();
		// The zero-width split cuts before and after each wildcard, e.g. "a*.txt" gives "a", "*"
		// and ".txt", which becomes quoted "a", then ".*", then quoted ".txt".
		for (String part : (pattern == null ? "*" : pattern).split("(?=[*?])|(?<=[*?])")) //$NON-NLS-1$ //$NON-NLS-2$
			b.append("*".equals(part) ? ".*" : "?".equals(part) ? "." : Pattern.quote(part)); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		// Used with matches(), so the pattern must cover the whole name, not just a part of it.
		return Pattern.compile(b.toString(), Pattern.CASE_INSENSITIVE);
	}

	private static boolean inCount(CountType type, int count, int n) {
		// A null count type falls through to the at-least test.
		if (type == CountType.EXACTLY)
			return n == count;
		if (type == CountType.AT_MOST)
			return n <= count;
		return n >= count;
	}

	private static String countText(CountType type, int count) {
		// Null maps to AT_LEAST, so the wording agrees with what inCount checked.
		return text("count." + (type == null ? CountType.AT_LEAST : type).getLiteral(), Integer.valueOf(count)); //$NON-NLS-1$
	}

	private static String text(String key, Object... args) {
		// MessageFormat treats apostrophes in the bundle text as quotes and formats numbers, like
		// the counts, for the default locale.
		return MessageFormat.format(MESSAGES.getString(key), args);
	}

	/**
	 * @return the URIs of the category schemas available to the current community (empty without community)
	 */
	protected abstract Collection getAllCategoryURIs();

	/**
	 * @return the constraint groupings ({@link com.ibm.ram.common.emf.ConstraintGrouping}) that the current
	 *         asset type, in the current community, puts on assets
	 */
	protected abstract List getAssetTypeGroupings();

	/**
	 * @param uris attribute URIs
	 * @return the definitions ({@link com.ibm.ram.common.emf.Attribute}) of those the repository knows
	 */
	protected abstract List getAttributes(String[] uris);

	/**
	 * @param assetTypeURI an asset type URI
	 * @return the name of the asset type, "" if unknown
	 */
	protected abstract String getAssetTypeName(String assetTypeURI);

	/**
	 * @param assetId the GUID of an asset
	 * @param version its version
	 * @return the URI of that asset's type, or <code>null</code>
	 */
	protected abstract String getAssetTypeURIString(String assetId, String version);

	/**
	 * @param relationshipRoleName the name of a relationship type
	 * @return its display name, or <code>null</code>
	 */
	protected abstract String getRelationshipDisplayName(String relationshipRoleName);

	/**
	 * @return access to the content of the validated asset's artifacts
	 */
	protected abstract ArtifactAccessor getArtifactAccessor();

	/**
	 * Called when the asset type to validate against is set or changes.
	 * 
	 * @param assetTypeURI the asset type URI, or <code>null</code>
	 * @return an error about the asset type, or <code>null</code>
	 */
	protected abstract FieldValidationError setAssetType(String assetTypeURI);

	/**
	 * Called when the community changes.
	 * 
	 * @param community the community, or <code>null</code>
	 * @return an error about the community, or <code>null</code>
	 */
	protected abstract FieldValidationError setCommunity(CommunityInformation community);

	/**
	 * @return the communities ({@link CommunityInformation}) the user may submit assets to, or <code>null</code>
	 *         if that is not restricted
	 */
	public abstract List getValidSubmitCommunities();

	/**
	 * @return the URIs of the asset types the user may create assets of, or <code>null</code> if that is not
	 *         restricted
	 */
	public abstract List getValidAssetTypesForCreate();
}
