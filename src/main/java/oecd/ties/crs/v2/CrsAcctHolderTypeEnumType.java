package oecd.ties.crs.v2;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for CrsAcctHolderType_EnumType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within this class.
 * <p>
 * 
 * 
 * <pre>
 * &lt;simpleType name="CrsAcctHolderType_EnumType">
 * 	&lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 * 		&lt;enumeration value="CRS101"/>
 * 		&lt;enumeration value="CRS102"/>
 * 		&lt;enumeration value="CRS103"/>
 * 	&lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "CrsAcctHolderType_EnumType")
@XmlEnum
public enum CrsAcctHolderTypeEnumType {

	@XmlEnumValue("CRS101")
	CRS_101("CRS101"), @XmlEnumValue("CRS102")
	CRS_102("CRS102"), @XmlEnumValue("CRS103")
	CRS_103("CRS103");
	private final String value;

	CrsAcctHolderTypeEnumType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * The match is exact and case-sensitive. Unknown text, or null, ends in
	 * IllegalArgumentException.
	 */
	public static CrsAcctHolderTypeEnumType fromValue(String v) {
		for (CrsAcctHolderTypeEnumType c : CrsAcctHolderTypeEnumType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
