package com.velvator.webtest.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Request complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Request">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}parameter" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}property" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="submit" type="{}SubmitMethod" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Request", propOrder = { "parameter", "property" })
public class Request {

    // Both lists stay null until first read, so an unmarshalled request with no such elements
    // holds null here, not an empty list.
    protected List<Parameter> parameter;
    protected List<Parameter> property;
    @XmlAttribute(name = "submit")
    protected SubmitMethod submit;

    // Returns the live list, not a copy; callers add or remove items on it directly because there
    // is no setter.
    public List<Parameter> getParameter() {
        if (parameter == null) {
            parameter = new ArrayList<Parameter>();
        }
        return this.parameter;
    }

    public List<Parameter> getProperty() {
        if (property == null) {
            property = new ArrayList<Parameter>();
        }
        return this.property;
    }

    // An absent submit attribute reads as HREF, yet the field stays null, so marshalling still
    // leaves the attribute out.
    public SubmitMethod getSubmit() {
        if (submit == null) {
            return SubmitMethod.HREF;
        } else {
            return submit;
        }
    }

    public void setSubmit(SubmitMethod value) {
        this.submit = value;
    }

}
