package com.velvator.installer.model;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for alignmentType.
 *
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 *
 * <pre>
 * &lt;simpleType name="alignmentType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="NORTH"/>
 *     &lt;enumeration value="SOUTH"/>
 *     &lt;enumeration value="EAST"/>
 *     &lt;enumeration value="WEST"/>
 *     &lt;enumeration value="CENTER"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 *
 */
@XmlType(name = "alignmentType")
@XmlEnum
public enum AlignmentType {

    NORTH,
    SOUTH,
    EAST,
    WEST,
    CENTER;

    /**
     * The XML value is the constant's name, as in the schema.
     */
    public String value() {
        return name();
    }

    public static AlignmentType fromValue(String v) {
        // Matching is case sensitive. An unknown value throws IllegalArgumentException, and null
        // throws NullPointerException.
        return valueOf(v);
    }

}
