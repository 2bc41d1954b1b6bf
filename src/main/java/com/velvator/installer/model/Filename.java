package com.velvator.installer.model;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for Filename complex type. The following schema fragment specifies the expected content
 * contained within this class.
 *
 * <pre>
 * &lt;complexType name="Filename">
 *   &lt;simpleContent>
 *     &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>string">
 *       &lt;attribute ref="{}Component"/>
 *       &lt;attribute name="filter" type="{http://www.w3.org/2001/XMLSchema}string" />
 *       &lt;attribute name="num-columns" type="{http://www.w3.org/2001/XMLSchema}int" />
 *     &lt;/extension>
 *   &lt;/simpleContent>
 * &lt;/complexType>
 * </pre>
 *
 *
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Filename")
public class Filename extends Component {

    @XmlAttribute(name = "filter")
    protected String filter;
    @XmlAttribute(name = "num-columns")
    protected Integer numColumns;

    /**
     * Gets the value of the filter property.
     *
     * @return possible object is {@link String }
     *
     */
    public String getFilter() {
        return filter;
    }

    /**
     * Sets the value of the filter property.
     *
     * @param value allowed object is {@link String }
     *
     */
    public void setFilter(String value) {
        this.filter = value;
    }

    /**
     * Gets the value of the numColumns property.
     *
     * @return possible object is {@link Integer }
     *
     */
    public int getNumColumns() {
        if (numColumns == null) {
            return 50;
        } else {
            return numColumns;
        }
    }

    /**
     * Sets the value of the numColumns property.
     *
     * @param value allowed object is {@link Integer }
     *
     */
    public void setNumColumns(Integer value) {
        this.numColumns = value;
    }

}
