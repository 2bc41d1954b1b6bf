package com.velvator.installer.model;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Installation complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Installation">
 *   &lt;complexContent>
 *     &lt;restriction base="&lt;http://www.w3.org/2001/XMLSchema>anyType">
 *       &lt;sequence>
 *         &lt;element name="css" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="program-icon" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="installer-class-path" type="{http://www.w3.org/2001/XMLSchema}string" maxOccurs="unbounded"/>
 *         &lt;element name="image" type="{}Image" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="param" type="{}Parameter" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="page" type="{}Page" maxOccurs="unbounded" minOccurs="0"/>
 *       &lt;/sequence>
 *       &lt;attribute name="name" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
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
@XmlType(name = "Installation", propOrder = {"css", "programIcon", "installerClassPath", "image",
        "param", "page"})
public class Installation {

    // Required by the schema, but only checked when validation is on.
    @XmlElement(required = true)
    protected String css;
    @XmlElement(name = "program-icon")
    protected String programIcon;
    // Repeats for each installer-class-path element, and the schema requires at least one.
    @XmlElement(name = "installer-class-path", required = true)
    protected List<String> installerClassPath;
    protected List<Image> image;
    protected List<Parameter> param;
    protected List<Page> page;
    @XmlAttribute(name = "name", required = true)
    protected String name;
    @XmlAttribute(name = "width")
    protected Integer width;
    @XmlAttribute(name = "height")
    protected Integer height;

    /**
     * Gets the value of the css property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getCss() {
        return css;
    }

    /**
     * Sets the value of the css property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setCss(String value) {
        this.css = value;
    }

    /**
     * Gets the value of the programIcon property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getProgramIcon() {
        return programIcon;
    }

    /**
     * Sets the value of the programIcon property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setProgramIcon(String value) {
        this.programIcon = value;
    }

    /**
     * Gets the value of the installerClassPath property. This accessor method returns a reference
     * to the live list, not a snapshot. Therefore any modification you make to the returned list
     * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method
     * for the installerClassPath property. For example, to add a new item, do as follows:
     *
     * <pre>
     * getInstallerClassPath().add(newItem);
     * </pre>
     *
     *
     * <p> Objects of the following type(s) are allowed in the list {@link String }
     *
     */
    public List<String> getInstallerClassPath() {
        // Lazily created so that the returned list is live and never null.
        if (installerClassPath == null) {
            installerClassPath = new ArrayList<>();
        }
        return this.installerClassPath;
    }

    /**
     * Gets the value of the image property. This accessor method returns a reference to the live
     * list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * image property. For example, to add a new item, do as follows:
     *
     * <pre>
     * getImage().add(newItem);
     * </pre>
     *
     *
     * <p> Objects of the following type(s) are allowed in the list {@link Image }
     *
     */
    public List<Image> getImage() {
        // Lazily created so that the returned list is live and never null.
        if (image == null) {
            image = new ArrayList<>();
        }
        return this.image;
    }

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
     * <p> Objects of the following type(s) are allowed in the list {@link Parameter }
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
     * Gets the value of the page property. This accessor method returns a reference to the live
     * list, not a snapshot. Therefore any modification you make to the returned list will be
     * present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the
     * page property. For example, to add a new item, do as follows:
     *
     * <pre>
     * getPage().add(newItem);
     * </pre>
     *
     *
     * <p> Objects of the following type(s) are allowed in the list {@link Page }
     *
     */
    public List<Page> getPage() {
        // Pages are kept in document order.
        if (page == null) {
            page = new ArrayList<>();
        }
        return this.page;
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
     * Gets the value of the width property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public int getWidth() {
        if (width == null) {
            return 0;
        } else {
            return width;
        }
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
    public int getHeight() {
        if (height == null) {
            return 0;
        } else {
            return height;
        }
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
