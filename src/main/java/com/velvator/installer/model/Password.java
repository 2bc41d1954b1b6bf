package com.velvator.installer.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * 
 *             Collect a Password from user.
 * 
 *          
 * 
 * <p>Java class for Password complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Password">
 *   &lt;complexContent>
 *     &lt;extension base="Component">
 *       &lt;attribute name="num-columns" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Password")
public class Password
    extends Component
{

    /**
     * Kept as Integer so an absent attribute is distinct from an explicit value and is not written
     * back on marshalling.
     */
    @XmlAttribute(name = "num-columns")
    protected Integer numColumns;

    /**
     * Gets the value of the numColumns property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public int getNumColumns() {
        // A missing num-columns attribute yields 50 columns; setNumColumns(null) returns to that
        // default.
        if (numColumns == null) {
            return  50;
        } else {
            return numColumns;
        }
    }

    /**
     * Sets the value of the numColumns property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setNumColumns(Integer value) {
        this.numColumns = value;
    }

}
