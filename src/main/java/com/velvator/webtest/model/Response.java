package com.velvator.webtest.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Response complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="Response">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element ref="{}header" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}param" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}tags" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}property" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element ref="{}text"/>
 *       &lt;/sequence>
 *       &lt;attribute name="status-line" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="status-code" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Response", propOrder = { "header", "param", "tags", "property", "text" })
public class Response {

    // The four lists are created lazily by their getters; a getter never returns null, though the
    // field can be null.
    protected List<Parameter> header;
    protected List<Parameter> param;
    protected List<Parameter> tags;
    protected List<Parameter> property;
    // Required by the schema, but nothing here enforces it; a null text stays null until something
    // sets it.
    @XmlElement(required = true)
    protected String text;
    @XmlAttribute(name = "status-line")
    protected String statusLine;
    // Boxed so an absent status-code attribute reads as null, not zero, and is left out when
    // written.
    @XmlAttribute(name = "status-code")
    protected Integer statusCode;

    // Returns the live list; changes made through it are what get marshalled.
    public List<Parameter> getHeader() {
        if (header == null) {
            header = new ArrayList<Parameter>();
        }
        return this.header;
    }

    public List<Parameter> getParam() {
        if (param == null) {
            param = new ArrayList<Parameter>();
        }
        return this.param;
    }

    public List<Parameter> getTags() {
        if (tags == null) {
            tags = new ArrayList<Parameter>();
        }
        return this.tags;
    }

    public List<Parameter> getProperty() {
        if (property == null) {
            property = new ArrayList<Parameter>();
        }
        return this.property;
    }

    // Null when the element was absent or nothing has set it yet.
    public String getText() {
        return text;
    }

    public void setText(String value) {
        this.text = value;
    }

    public String getStatusLine() {
        return statusLine;
    }

    public void setStatusLine(String value) {
        this.statusLine = value;
    }

    // Null means no status code was given, so callers must check before unboxing.
    public Integer getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(Integer value) {
        this.statusCode = value;
    }

}
