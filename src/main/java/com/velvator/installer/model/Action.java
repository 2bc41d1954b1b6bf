package com.velvator.installer.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

/**
 * <p>
 * Java class for Action complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Action">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute name="show-progress" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="msg" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="checkbox" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Action", propOrder = {"value"})
public class Action {

    // The element's text content, kept apart from its attributes.
    @XmlValue
    protected String value;
    @XmlAttribute(name = "show-progress")
    protected Boolean showProgress;
    @XmlAttribute(name = "msg")
    protected String msg;
    @XmlAttribute(name = "checkbox")
    protected String checkbox;

    /**
     * Gets the value of the value property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getValue() {
        return value;
    }

    /**
     * Sets the value of the value property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Gets the value of the showProgress property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isShowProgress() {
        if (showProgress == null) {
            return false;
        } else {
            return showProgress;
        }
    }

    /**
     * Sets the value of the showProgress property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setShowProgress(Boolean value) {
        this.showProgress = value;
    }

    /**
     * Gets the value of the msg property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getMsg() {
        return msg;
    }

    /**
     * Sets the value of the msg property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setMsg(String value) {
        this.msg = value;
    }

    /**
     * Gets the value of the checkbox property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCheckbox() {
        return checkbox;
    }

    /**
     * Sets the value of the checkbox property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCheckbox(String value) {
        this.checkbox = value;
    }

}
