package com.ibm.ram.common.emf.impl;

import java.util.Arrays;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.impl.EPackageImpl;

/**
 * Base of the packages of this library: builds a metamodel in code. The constructor registers the
 * package under its namespace URI in the global package registry.
 */
public abstract class ModelPackageImpl extends EPackageImpl {
	/**
	 * @param name the package name
	 * @param nsURI the namespace URI
	 * @param nsPrefix the namespace prefix
	 * @param factory the factory of the package
	 */
	protected ModelPackageImpl(String name, String nsURI, String nsPrefix, EFactory factory) {
		// Registers the package under nsURI in the global registry. The name, URI and prefix are
		// then set on the package itself.
		super(nsURI, factory);
		setName(name);
		setNsURI(nsURI);
		setNsPrefix(nsPrefix);
	}

	/**
	 * Adds a class for a model interface.
	 * @param type the interface; its simple name names the class
	 * @param isAbstract whether the class is abstract
	 * @param supers the super classes
	 * @return the class
	 */
	protected EClass cls(Class<?> type, boolean isAbstract, EClass... supers) {
		EClass c = EcoreFactory.eINSTANCE.createEClass();
		c.setName(type.getSimpleName());
		c.setInstanceClass(type);
		c.setAbstract(isAbstract);
		// With no supers passed, the class has no super types.
		c.getESuperTypes().addAll(Arrays.asList(supers));
		getEClassifiers().add(c);
		return c;
	}

	/**
	 * Adds single-valued attributes of one type.
	 * @param owner the class
	 * @param type the attribute type
	 * @param names the attribute names
	 */
	protected void attrs(EClass owner, EClassifier type, String... names) {
		for (String name : names) {
			attr(owner, name, type, false);
		}
	}

	/**
	 * Adds an attribute; a many-valued one keeps duplicates.
	 * @param owner the class
	 * @param name the attribute name
	 * @param type the attribute type
	 * @param many whether it is many-valued
	 * @return the attribute
	 */
	protected EAttribute attr(EClass owner, String name, EClassifier type, boolean many) {
		EAttribute a = EcoreFactory.eINSTANCE.createEAttribute();
		a.setName(name);
		a.setEType(type);
		if (many) {
			// -1 means unbounded. Non-unique lets the list hold the same value more than once.
			a.setUpperBound(-1);
			a.setUnique(false);
		}
		owner.getEStructuralFeatures().add(a);
		return a;
	}

	/**
	 * Adds a reference.
	 * @param owner the class
	 * @param name the reference name
	 * @param type the referenced class
	 * @param containment whether the referenced objects are contained
	 * @param many whether it is many-valued
	 * @return the reference
	 */
	protected EReference ref(EClass owner, String name, EClass type, boolean containment, boolean many) {
		EReference r = EcoreFactory.eINSTANCE.createEReference();
		r.setName(name);
		r.setEType(type);
		// A contained object has at most one container, so adding it to another containment list
		// moves it.
		r.setContainment(containment);
		if (many) {
			// Unbounded. The reference keeps the default uniqueness, so one object appears in the
			// list at most once.
			r.setUpperBound(-1);
		}
		owner.getEStructuralFeatures().add(r);
		return r;
	}

	/**
	 * Ends the build: puts the package in a resource of its namespace URI and freezes it.
	 */
	protected void done() {
		// The resource gives the classifiers the namespace URI as their document URI when other
		// models refer to them. Freeze comes after, once nothing more will be added.
		createResource(getNsURI());
		freeze();
	}
}
