/*
 * Declares a validator whose public methods take a File or a ByteArrayInputStream, with or without
 * ValidateProperties. Its package-private business-rule methods take a CRSOECD. Every constructor
 * and method body throws java.lang.Error with a fixed message. Because the only constructor
 * throws, a new expression never yields an instance, and no method here returns a list.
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

/*
 * Every member of this class throws, because the class was built with unresolved compilation problems.
 */
public class Dac2Validator2_withoutCheckingEachControlling {

	static Logger logger;

	private static final String EL_PREFIX="GR";

	/**
	 * Error is unchecked, so the constructor declares nothing, yet every new expression ends in
	 * this throw. A caller's catch (Exception) does not intercept it, because Error extends
	 * Throwable and not Exception. Only catch (Error) or catch (Throwable) stops it.
	 */
	public Dac2Validator2_withoutCheckingEachControlling() {
		throw new Error("Unresolved compilation problems: \n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.commontypesfatcacrs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.crs.v1 cannot be resolved\n\tThe import oecd.ties.stf.v4 cannot be resolved\n\tThe import oecd.ties.stf.v4 cannot be resolved\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsBodyType cannot be resolved to a type\n\tCorrectableOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tReportingGroup cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tCorrectableAccountReportType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tPersonPartyType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tAddressType cannot be resolved to a type\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tControllingPersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tPersonPartyType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tBirthInfo cannot be resolved to a type\n");
	}

	/**
	 * The throws clause names ParserConfigurationException and IOException even though the body
	 * throws neither. Java checks the declared clause, not the body, so callers must still catch
	 * or declare both.
	 */
	public List<XMLError> validateXml(File file) throws ParserConfigurationException, IOException{
		throw new Error("Unresolved compilation problem: \n");
	}

	/**
	 * This overload and the ByteArrayInputStream one differ only in their first parameter, and
	 * File and ByteArrayInputStream are unrelated types. A call such as validateXml(null, props)
	 * is therefore ambiguous and does not compile until the null is cast.
	 */
	public List<XMLError> validateXml(File file, ValidateProperties vProperties) throws ParserConfigurationException, IOException{
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}

	/**
	 * The parameter is the concrete ByteArrayInputStream class, so a caller holding some other
	 * InputStream, such as a FileInputStream, cannot pass it here without first reading it into
	 * bytes.
	 */
	public List<XMLError> validateXml(ByteArrayInputStream isr, ValidateProperties vProperties) throws ParserConfigurationException, IOException{
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}
	
	/**
	 * Takes no ValidateProperties, unlike the validateXml overload with the same stream type. Like
	 * every member here, it throws an Error rather than any of its declared checked exceptions.
	 */
	public List<XMLError> validateXmltest(ByteArrayInputStream isr) throws ParserConfigurationException, IOException{
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}
	
	/**
	 * Has the same one-argument File shape as validateXml(File) and the same declared exceptions,
	 * which callers must handle even though only an Error is thrown.
	 */
	public List<XMLError> validateXmltest(File file) throws ParserConfigurationException, IOException{
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n\tCRSOECD cannot be resolved to a type\n");
	}
	
	/**
	 * Package-private, so only classes in gr.soltano.automaticExhange.dac2.v1.validator.app can call
	 * it. CRSOECD is the JAXB class oecd.ties.crs.v2.CRSOECD.
	 */
	List<XMLError> validateBusinessRules(CRSOECD crsoecd) {
		// Declares no checked exceptions, so a caller in the package needs no try block, but the
		// Error still propagates to it.
		throw new Error("Unresolved compilation problem: \n\tCRSOECD cannot be resolved to a type\n");
	}

	/**
	 * A call with two arguments always resolves to this overload by arity, even when the second is
	 * null. The one-argument form above has no ValidateProperties at all.
	 */
	List<XMLError> validateBusinessRules(CRSOECD crsoecd, ValidateProperties vProperties ) {
		throw new Error("Unresolved compilation problems: \n\tCRSOECD cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsBodyType cannot be resolved to a type\n\tCorrectableOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tReportingGroup cannot be resolved to a type\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tCrsMessageTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tCorrectableAccountReportType cannot be resolved to a type\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tOECDDocTypeIndicEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tAcctNumberTypeEnumType cannot be resolved to a variable\n\tOrganisationPartyType cannot be resolved to a type\n\tOrganisationINType cannot be resolved to a type\n\tNameOrganisationType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tPersonPartyType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tAddressType cannot be resolved to a type\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tCrsAcctHolderTypeEnumType cannot be resolved to a variable\n\tControllingPersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tOECDNameTypeEnumType cannot be resolved to a variable\n\tPersonPartyType cannot be resolved to a type\n\tTINType cannot be resolved to a type\n\tNamePersonType cannot be resolved to a type\n\tAddressType cannot be resolved to a type\n\tBirthInfo cannot be resolved to a type\n");
	}
	
}
