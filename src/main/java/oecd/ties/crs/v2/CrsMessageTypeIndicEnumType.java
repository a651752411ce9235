package oecd.ties.crs.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CrsMessageTypeIndic_EnumType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * 
 * <pre>
 * &lt;simpleType name="CrsMessageTypeIndic_EnumType">
 * 	&lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 * 		&lt;enumeration value="CRS701"/>
 * 		&lt;enumeration value="CRS702"/>
 * 		&lt;enumeration value="CRS703"/>
 * 	&lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CrsMessageTypeIndic_EnumType")
@XmlEnum
public enum CrsMessageTypeIndicEnumType {

	@XmlEnumValue("CRS701")
	CRS_701("CRS701"), @XmlEnumValue("CRS702")
	CRS_702("CRS702"), @XmlEnumValue("CRS703")
	CRS_703("CRS703");
	private final String value;

	CrsMessageTypeIndicEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * The match is exact, so "crs701" is rejected. Any unmatched input, null included, throws
	 * IllegalArgumentException carrying that input.
	 */
	public static CrsMessageTypeIndicEnumType fromValue(String v) {
		for (CrsMessageTypeIndicEnumType c : CrsMessageTypeIndicEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
