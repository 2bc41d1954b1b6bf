package com.velvator.installer.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Image complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Image">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute ref="{}Component"/>
 *       &lt;attribute name="src" use="required" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="align" type="{}alignmentType" />
 *       &lt;attribute name="width" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="height" type="{http://www.w3.org/2001/XMLSchema}int" />
 *       &lt;attribute name="scale" type="{http://www.w3.org/2001/XMLSchema}double" />
 *       &lt;attribute name="size-to-fit" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *       &lt;attribute name="maintain-aspect-ratio" type="{http://www.w3.org/2001/XMLSchema}boolean" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Image")
public class Image extends Component {

    /**
     * Required by the schema; JAXB does not enforce it at runtime unless validation is on.
     */
    @XmlAttribute(name = "src", required = true)
    protected String src;
    @XmlAttribute(name = "align")
    protected AlignmentType align;
    @XmlAttribute(name = "width")
    protected Integer width;
    @XmlAttribute(name = "height")
    protected Integer height;
    @XmlAttribute(name = "scale")
    protected Double scale;
    @XmlAttribute(name = "size-to-fit")
    protected Boolean sizeToFit;
    @XmlAttribute(name = "maintain-aspect-ratio")
    protected Boolean maintainAspectRatio;

    /**
     * Gets the value of the src property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getSrc() {
        return src;
    }

    /**
     * Sets the value of the src property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setSrc(String value) {
        this.src = value;
    }

    /**
     * Gets the value of the align property.
     *
     * @return possible object is {@link AlignmentType }
     *
     */
    public AlignmentType getAlign() {
        if (align == null) {
            return AlignmentType.NORTH;
        } else {
            return align;
        }
    }

    /**
     * Sets the value of the align property.
     *
     * @param value allowed object is {@link AlignmentType }
     *
     */
    public void setAlign(AlignmentType value) {
        this.align = value;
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

    /**
     * Gets the value of the scale property.
     *
     * @return possible object is {@link Double }
     *
     */
    public double getScale() {
        if (scale == null) {
            return 1.0D;
        } else {
            return scale;
        }
    }

    /**
     * Sets the value of the scale property.
     *
     * @param value allowed object is {@link Double }
     *
     */
    public void setScale(Double value) {
        this.scale = value;
    }

    /**
     * Gets the value of the sizeToFit property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isSizeToFit() {
        if (sizeToFit == null) {
            return false;
        } else {
            return sizeToFit;
        }
    }

    /**
     * Sets the value of the sizeToFit property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setSizeToFit(Boolean value) {
        this.sizeToFit = value;
    }

    /**
     * Gets the value of the maintainAspectRatio property.
     *
     * @return possible object is {@link Boolean }
     *
     */
    public boolean isMaintainAspectRatio() {
        if (maintainAspectRatio == null) {
            return false;
        } else {
            return maintainAspectRatio;
        }
    }

    /**
     * Sets the value of the maintainAspectRatio property.
     *
     * @param value allowed object is {@link Boolean }
     *
     */
    public void setMaintainAspectRatio(Boolean value) {
        this.maintainAspectRatio = value;
    }

}
