/*
 * Checks an IBAN's two check digits with the mod-97 routine of Apache Commons Validator's
 * IBANCheckDigit.
 */
package gr.soltano.automaticExchange.validator.common;

import org.apache.commons.validator.routines.checkdigit.IBANCheckDigit;

/**
 * IBAN check digits (ISO 13616 mod 97).
 */
public class IBAN {

	public static boolean isCheckDigitValid(String iban) {
		return IBANCheckDigit.IBAN_CHECK_DIGIT.isValid(iban);
	}

}
