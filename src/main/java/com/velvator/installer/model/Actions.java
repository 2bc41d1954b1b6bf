package com.velvator.installer.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Actions complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Actions">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="action" type="{}Action" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="out" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="progress" type="{http://www.w3.org/2001/XMLSchema}string" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Actions", propOrder = {"action"})
public class Actions {

    // Without an @XmlElement, this list binds to repeated "action" child elements by field name.
    protected List<Action> action;
    @XmlAttribute(name = "out")
    protected String out;
    @XmlAttribute(name = "progress")
    protected String progress;

    /**
     * Gets the value of the action property. This accessor method returns a reference to the live
     * list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * action property. For example, to add a new item, do as follows:
     *
     * <pre>
     * getAction().add(newItem);
     * </pre>
     *
     *
     * <p> Objects of the following type(s) are allowed in the list {@link Action }
     *
     */
    public List<Action> getAction() {
        // Created lazily so that callers always get a live, non-null list to add to.
        if (action == null) {
            action = new ArrayList<>();
        }
        return this.action;
    }

    /**
     * Gets the value of the out property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getOut() {
        return out;
    }

    /**
     * Sets the value of the out property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setOut(String value) {
        this.out = value;
    }

    /**
     * Gets the value of the progress property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getProgress() {
        return progress;
    }

    /**
     * Sets the value of the progress property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setProgress(String value) {
        this.progress = value;
    }

}
