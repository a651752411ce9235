package oecd.ties.crsstf.v5;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OECDDocTypeIndic_EnumType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * 
 * <pre>
 * &lt;simpleType name="OECDDocTypeIndic_EnumType">
 * 	&lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 * 		&lt;enumeration value="OECD0"/>
 * 		&lt;enumeration value="OECD1"/>
 * 		&lt;enumeration value="OECD2"/>
 * 		&lt;enumeration value="OECD3"/>
 * 		&lt;enumeration value="OECD10"/>
 * 		&lt;enumeration value="OECD11"/>
 * 		&lt;enumeration value="OECD12"/>
 * 		&lt;enumeration value="OECD13"/>
 * 	&lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "OECDDocTypeIndic_EnumType")
@XmlEnum
public enum OECDDocTypeIndicEnumType {

	/**
	 * values() returns the constants in this order, which is the order fromValue() scans them.
	 * Two-digit codes sit after single-digit ones.
	 */
	@XmlEnumValue("OECD0")
	OECD_0("OECD0"), @XmlEnumValue("OECD1")
	OECD_1("OECD1"), @XmlEnumValue("OECD2")
	OECD_2("OECD2"), @XmlEnumValue("OECD3")
	OECD_3("OECD3"), @XmlEnumValue("OECD10")
	OECD_10("OECD10"), @XmlEnumValue("OECD11")
	OECD_11("OECD11"), @XmlEnumValue("OECD12")
	OECD_12("OECD12"), @XmlEnumValue("OECD13")
	OECD_13("OECD13");
	private final String value;

	OECDDocTypeIndicEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * equals compares whole strings, so "OECD1" matches only OECD_1 and never OECD_10. Unknown
	 * text or null throws IllegalArgumentException.
	 */
	public static OECDDocTypeIndicEnumType fromValue(String v) {
		for (OECDDocTypeIndicEnumType c : OECDDocTypeIndicEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
