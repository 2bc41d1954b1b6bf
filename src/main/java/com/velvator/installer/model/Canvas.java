package com.velvator.installer.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Canvas complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Canvas">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="param" type="{}Parameter" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="action" type="{}Action" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="scrollable" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="classname" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="width" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="height" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Canvas", propOrder = {"param", "action"})
public class Canvas {

    // Parameters and actions bind by field name as repeated child elements, params before actions,
    // as in propOrder.
    protected List<Parameter> param;
    protected List<Action> action;
    @XmlAttribute(name = "name")
    protected String name;
    @XmlAttribute(name = "scrollable")
    protected Boolean scrollable;
    // Required in the schema, though nothing here checks it when the object is built by hand.
    @XmlAttribute(name = "classname", required = true)
    protected String classname;
    @XmlAttribute(name = "width")
    protected Integer width;
    @XmlAttribute(name = "height")
    protected Integer height;

    /**
     * Gets the value of the param property. This accessor method returns a reference to the live
     * list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * param property. For example, to add a new item, do as follows:
     *
     * <pre>
     * getParam().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Parameter }
     *
     */
    public List<Parameter> getParam() {
        // Lazily created so that the returned list is live and never null.
        if (param == null) {
            param = new ArrayList<>();
        }
        return this.param;
    }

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
     * <p>
     * Objects of the following type(s) are allowed in the list {@link Action }
     *
     */
    public List<Action> getAction() {
        // Lazily created so that the returned list is live and never null.
        if (action == null) {
            action = new ArrayList<>();
        }
        return this.action;
    }

    /**
     * Gets the value of the name property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }

    /**
     * Gets the value of the scrollable property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isScrollable() {
        if (scrollable == null) {
            return false;
        } else {
            return scrollable;
        }
    }

    /**
     * Sets the value of the scrollable property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setScrollable(Boolean value) {
        this.scrollable = value;
    }

    /**
     * Gets the value of the classname property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getClassname() {
        return classname;
    }

    /**
     * Sets the value of the classname property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setClassname(String value) {
        this.classname = value;
    }

    /**
     * Gets the value of the width property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getWidth() {
        return width;
    }

    /**
     * Sets the value of the width property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setWidth(Integer value) {
        this.width = value;
    }

    /**
     * Gets the value of the height property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public Integer getHeight() {
        return height;
    }

    /**
     * Sets the value of the height property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setHeight(Integer value) {
        this.height = value;
    }

}
