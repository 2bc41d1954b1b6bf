package com.velvator.test;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A bean with a name and a value. Its no-argument constructor is not public, for JAXB and the tests
 * of this package.
 */
@XmlRootElement(name = "SampleBean")
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "SampleBean", propOrder = { "name", "value" })
public class SampleBean {
	private String name;
	// An int defaults to 0, which the tests read as a value never set.
	private int value;

	// Package-private: JAXB can still use it, while outside this package only the two-argument
	// constructor is public.
	SampleBean() {
	}

	public SampleBean(String name, int value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
