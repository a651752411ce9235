/*
 * Declares a validator API whose entry points take an XML document, as a File or a
 * ByteArrayInputStream and optionally with ValidateProperties, and return a list of XMLError, plus
 * package-private business-rule checks on a CRSOECD report. Every constructor and method body
 * throws java.lang.Error with a fixed message, so no instance can be built and no method returns a
 * list. Callers therefore cannot use it to validate anything: any call path that reaches it ends
 * in an unchecked Error that propagates until something catches Error or Throwable.
 */
package gr.soltano.automaticExhange.dac2.v1.validator.app;

import gr.soltano.automaticExchange.validator.common.XMLError;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.apache.log4j.Logger;

import oecd.ties.crs.v2.CRSOECD;

public class Dac2Validator2beforeUTF8Malformed {
		static Logger	logger;

	private static final String EL_PREFIX = "GR";

	/**
	 * Throws at once, so a new expression never yields an object. Because Error is unchecked and
	 * is not a subclass of Exception, a caller that wraps construction in catch (Exception e) will
	 * not stop it, and the thread unwinds unless Error or Throwable is caught.
	 */
	public Dac2Validator2beforeUTF8Malformed() {
		throw new Error("Unresolved compilation problems: \n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.stf.v4 cannot be resolved\n\tThe import oecd.ties.stf.v4 cannot be resolved\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsBodyType cannot be resolved to a type\n\tCorrectableOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tReportingGroup cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tCorrectableAccountReportType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tPersonPartyType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tAddressType cannot be resolved to a type\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tControllingPersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tPersonPartyType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tBirthInfo cannot be resolved to a type\n");
	}

	/**
	 * Takes only the file, with no ValidateProperties. The body throws Error before any parsing
	 * starts, so neither the declared ParserConfigurationException nor IOException is ever raised
	 * from here, and a missing or unreadable file gives the same Error as a valid one.
	 */
	public List<XMLError>  validateXml(File xmlFile) throws ParserConfigurationException, IOException {
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * Takes a File and ValidateProperties and throws Error before reading either argument. A null
	 * file or null props therefore produces this same Error rather than a NullPointerException,
	 * and the file is never opened.
	 */
	public List<XMLError>  validateXml(File xmlFile, ValidateProperties props) throws ParserConfigurationException, IOException {
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}

	/**
	 * In-memory variant that takes the document as a ByteArrayInputStream. The stream is neither
	 * read nor closed because the body throws Error first, so the caller keeps ownership of it and
	 * its read position is unchanged afterwards.
	 */
	public List<XMLError>  validateXml(ByteArrayInputStream xmlInputFile,ValidateProperties props) throws ParserConfigurationException, IOException {
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}

	/**
	 * Stream form with no ValidateProperties. It throws Error for every input, including null or
	 * an empty stream, and leaves the stream untouched.
	 */
	public List<XMLError>  validateXmltest(ByteArrayInputStream xmlInputFile) throws ParserConfigurationException, IOException {
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}

	/**
	 * File form with no ValidateProperties. Like the other entry points it throws Error without
	 * opening the file, so the declared checked exceptions never occur.
	 */
	public List<XMLError>  validateXmltest(File xmlFile) throws ParserConfigurationException, IOException {
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}

	/**
	 * Package-private, so only classes in this same package can call it. The report type is
	 * CRSOECD from the imported oecd.ties.crs.v2 package, and the body throws Error for any
	 * report, null included, without returning a list.
	 */
	List<XMLError> validateBusinessRules(CRSOECD report) {
		throw new Error("Unresolved compilation problem: \n\tCRSOECD cannot be resolved to a type\n");
	}

	/**
	 * Package-private overload that adds ValidateProperties. It throws Error regardless of the
	 * report or props passed in, so no business-rule result is ever produced and neither argument
	 * is inspected.
	 */
	List<XMLError> validateBusinessRules(CRSOECD report, ValidateProperties props) {
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsBodyType cannot be resolved to a type\n\tCorrectableOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tReportingGroup cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tCorrectableAccountReportType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tPersonPartyType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tAddressType cannot be resolved to a type\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tControllingPersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tPersonPartyType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tBirthInfo cannot be resolved to a type\n");
	}

}
